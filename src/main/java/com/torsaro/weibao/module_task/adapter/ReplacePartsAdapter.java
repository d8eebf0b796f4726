/*
 * Binds a caller-owned list of replacement parts to RecyclerView rows. Each row has a name field,
 * a quantity stepper kept between 1 and 999, and a nested three-column photo grid driven by
 * ImageAddAdapter. Name and count edits are written straight back into the row's bean. Add, remove
 * and photo taps are only forwarded to Callback with the row position, so the caller decides how
 * the list changes and then calls the insert or remove helpers here. In read-only mode with
 * folding on, only the first part is shown.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding4.view.RxView;
import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.utils.EmojiFilter;
import com.torsaro.weibao.lib_base.widget.RecyclerViewEditText;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.ReplacePartsBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReplacePartsAdapter extends RecyclerView.Adapter<ReplacePartsAdapter.ViewHolder> {
    private List<ReplacePartsBean> beans;
    /**
     * Time in ms of the last accepted add or remove click. It is shared by both buttons on every
     * row, so a click within 1000 ms of any accepted click shows a wait toast instead of reaching
     * the callback.
     */
    private long lastActionTime;
    private boolean editable;
    /**
     * The add button appears only while the list holds fewer parts than this, so with 10 parts no
     * row offers it.
     */
    private static final int ITEM_LIMIT = 10;
    /**
     * Only consulted in read-only mode, where true collapses the list to at most its first row.
     */
    private boolean foldOn = true;
    private Callback callback;

    public ReplacePartsAdapter(List<ReplacePartsBean> beans, boolean editable, Callback callback) {
        this.beans = beans;
        this.editable = editable;
        this.callback = callback;
    }

    public List<ReplacePartsBean> getListData() {
        return beans;
    }

    public boolean isFoldOn() {
        return foldOn;
    }

    /**
     * A full rebind is needed because the visible count can jump between 1 and the whole list
     * size.
     */
    public void notifyFoldOn(boolean foldOn) {
        this.foldOn = foldOn;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_item_replace_parts, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Editable mode changes both each row's layout and getItemCount, so every row is rebound
     * rather than patched.
     */
    public void notifyDataSetChanged(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    /**
     * Out-of-range positions append at the end. When the list is folded, adding a part may not
     * change the visible count (3 parts shown as 1 stays at 1), so the code falls back to a full
     * refresh instead of an insert animation.
     */
    public void addItem(int position, ReplacePartsBean item) {
        if (0 > position || position > beans.size()) {
            position = beans.size();
        }
        int sizeBefore = getItemCount();
        beans.add(position, item);
        if (getItemCount() == sizeBefore + 1) {
            notifyItemInserted(position);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * A null or empty collection is a no-op. The range-insert notification is used only when the
     * visible count grew by exactly the collection's size; otherwise the whole list is refreshed.
     */
    public void addItemList(int position, Collection<ReplacePartsBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (0 > position || position > beans.size()) {
            position = beans.size();
        }
        int sizeBefore = getItemCount();
        beans.addAll(position, list);
        if (getItemCount() != sizeBefore + list.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, list.size());
        }
    }

    /**
     * Lookup is by reference, so an equal but different bean is treated as absent and nothing is
     * removed.
     */
    public void removeItem(ReplacePartsBean item) {
        int position = getItemPosition(item);
        if (position == -1) {
            return;
        }
        removeItemAtPosition(position);
    }

    /**
     * Invalid indices are ignored. When folding keeps the visible count unchanged, a full refresh
     * replaces the remove animation.
     */
    public void removeItemAtPosition(int position) {
        if (position < 0 || position >= beans.size()) {
            return;
        }
        int sizeBefore = getItemCount();
        beans.remove(position);
        if (getItemCount() == sizeBefore - 1) {
            notifyItemRemoved(position);
        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Compares with ==, not equals, and returns -1 when the exact instance is not in the list.
     */
    public int getItemPosition(ReplacePartsBean item) {
        for (int i = 0; i < beans.size(); i++) {
            if (beans.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Refills the same list instance that getListData returns, so callers holding that reference
     * see the new contents. A null argument leaves everything unchanged.
     */
    public void replaceListData(List<ReplacePartsBean> newListData) {
        if (newListData == null) {
            return;
        }
        beans.clear();
        beans.addAll(newListData);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Uses the holder's adapter position. Every listener below captures this value as it was
        // at bind time.
        int pos = holder.getAdapterPosition();
        Context context = holder.itemView.getContext();
        ReplacePartsBean bean = beans.get(pos);
        // Labels are numbered from 1, so the row at index 2 is labelled as part 3.
        holder.tv_action_remove.setText(String.format(Locale.CHINA, "删除配件%d", pos + 1));

        String fileName = bean.getName();
        // Editable rows show a numbered hint plus name and count inputs. Read-only rows fold the
        // name and count into the hint texts and hide the inputs.
        if (editable) {
            holder.tv_name_hint.setText(String.format(Locale.CHINA, "%s%d", "配件", pos + 1));
            holder.et_name.setVisibility(View.VISIBLE);
            holder.tv_count_hint.setText("数量");
            holder.ll_count.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name_hint.setText(String.format(Locale.CHINA, "%s%d：%s", "配件", pos + 1, bean.getName()));
            holder.et_name.setVisibility(View.GONE);
            holder.tv_count_hint.setText(String.format(Locale.CHINA, "数量：%d", bean.getCount()));
            holder.ll_count.setVisibility(View.GONE);
        }
        holder.et_name.setFilters(new InputFilter[]{new EmojiFilter()});
        holder.et_name.setText(fileName);
        holder.et_count.setText(String.valueOf(bean.getCount()));

        // Shows the photo count out of 3, for example "(2/3)"; a part with no image list counts 0.
        holder.tv_photo_number.setText(String.format(Locale.CHINA, "(%d/3)", bean.getImages() == null ? 0 : bean.getImages().size()));

        // Added only after the stored name is set on et_name, so binding itself does not fire it.
        // Each later edit stores the trimmed text on the bean.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputString = holder.et_name.getText().toString().trim();
                bean.setName(inputString);
            }
        };
        holder.et_name.addTextChangedListener(textWatcher);

        // The add button sits only on the last row while under ITEM_LIMIT. Remove is hidden only
        // when a single part is left, so the list never drops to zero through this row.
        boolean isLast = pos == beans.size() - 1;
        boolean canLoadMoreItem = beans.size() < ITEM_LIMIT;
        boolean showAdd = isLast && canLoadMoreItem;
        boolean showRemove = !(pos == 0 && beans.size() == 1);
        holder.tv_action_add.setVisibility(showAdd ? View.VISIBLE : View.GONE);
        holder.tv_action_remove.setVisibility(showRemove ? View.VISIBLE : View.GONE);
        holder.cl_action.setVisibility((showAdd || showRemove) ? View.VISIBLE : View.GONE);
        // throttleFirst drops repeat taps on the same button within 1 s, while lastActionTime also
        // blocks taps on other buttons and rows in that window.
        RxView.clicks(holder.tv_action_add)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastActionTime > 1000) {
                        callback.onClickAdd(holder.tv_action_add, pos);
                        lastActionTime = currentTime;
                    } else {
                        Toast.makeText(context, "请稍候", Toast.LENGTH_SHORT).show();
                    }
                });
        RxView.clicks(holder.tv_action_remove)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(unit -> {
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastActionTime > 1000) {
                        callback.onClickRemove(holder.tv_action_remove, pos);
                        lastActionTime = currentTime;
                    } else {
                        Toast.makeText(context, "请稍候", Toast.LENGTH_SHORT).show();
                    }
                });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        holder.rv_photos.setLayoutManager(gridLayoutManager);
        // When the bean has no image list, an empty list is used for display only; it is not set
        // back on the bean.
        List<CollectTempImageBean> images = bean.getImages();
        if (images == null) {
            images = new ArrayList<>(3);
        }
        // The limit of 3 matches the "(n/3)" counter above. Each image callback is re-sent with
        // the outer row holder and bind-time position so the receiver knows which part it
        // concerns.
        ImageAddAdapter imageAddAdapter = new ImageAddAdapter(images, editable, 3, new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder imageHolder, int imagePos) {
                callback.onClickItemImageAdd(holder, imageHolder, pos, imagePos);
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder imageHolder, int imagePos) {
                callback.onClickItemImagePreview(holder, imageHolder, pos, imagePos);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder imageHolder, int imagePos) {
                callback.onClickItemImageClear(holder, imageHolder, pos, imagePos);
            }
        });
        holder.rv_photos.setAdapter(imageAddAdapter);

        // Text that does not parse is treated as 1, so it never decrements and shows the minimum
        // toast. For example, "5" becomes 4 and the cursor moves to the end.
        holder.iv_count_reduce.setOnClickListener(v -> {
            if (editable) {
                int count;
                String countString = holder.et_count.getText().toString();
                try {
                    count = Integer.parseInt(countString);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    count = 1;
                }
                if (count > 1) {
                    count--;
                    String newCountString = String.valueOf(count);
                    bean.setCount(count);
                    // This setText fires countWatcher, which calls checkCountInputEnable to store
                    // the count again and refresh both buttons' enabled state.
                    holder.et_count.setText(newCountString);
                    holder.et_count.setSelection(newCountString.length());
                } else {
                    Toast.makeText(context, String.format(Locale.CHINA, "数量至少为%d", 1), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Unparsable text is treated as 1, so a tap turns it into 2. At 999 the value stays and a
        // maximum toast is shown.
        holder.iv_count_increase.setOnClickListener(v -> {
            if (editable) {
                int count;
                String countString = holder.et_count.getText().toString();
                try {
                    count = Integer.parseInt(countString);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    count = 1;
                }
                if (count < 999) {
                    count++;
                    String newCountString = String.valueOf(count);
                    bean.setCount(count);
                    holder.et_count.setText(newCountString);
                    holder.et_count.setSelection(newCountString.length());
                } else {
                    Toast.makeText(context, String.format(Locale.CHINA, "数量至多为%d", 999), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs on every count edit in editable mode, validating and storing the typed value.
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editable) {
                    String countString = s.toString();
                    checkCountInputEnable(holder, countString);
                }
            }
        };
        holder.et_count.addTextChangedListener(countWatcher);
        // Runs once at bind, whatever the mode, to set the stepper buttons from the shown count;
        // this also writes that count back into the bean.
        checkCountInputEnable(holder, holder.et_count.getText().toString());

        holder.et_name.setEnabled(editable);
        holder.et_count.setEnabled(editable);
        // Read-only rows hide the action bar even when showAdd or showRemove was computed as true.
        holder.cl_action.setVisibility(editable ? holder.cl_action.getVisibility() : View.GONE);
        holder.ll_photo_count.setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.v_photo_split_line.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        // Watchers added in onBindViewHolder are removed here before the holder is reused for
        // another bean.
        holder.et_count.clearTextChangedListeners();
        holder.et_name.clearTextChangedListeners();
        super.onViewRecycled(holder);
    }

    /**
     * Text that is empty or not a number parses as 0 and triggers a range toast. The parsed value
     * is stored even when out of range: "1200" is saved as 1200 and leaves only the reduce button
     * enabled. At 1 or below, reduce is disabled.
     */
    private void checkCountInputEnable(ViewHolder holder, String countString) {
        int intCount;
        try {
            intCount = Integer.parseInt(countString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            intCount = 0;
        }

        int min = 1;
        int max = 999;
        if (intCount < min) {
            Toast.makeText(holder.itemView.getContext(), String.format(Locale.CHINA, "请输入大于%d小于%d的数量", min - 1, max + 1), Toast.LENGTH_SHORT).show();
        }
        int pos = holder.getAdapterPosition();
        ReplacePartsBean bean = beans.get(pos);
        bean.setCount(intCount);

        if (intCount <= min) {
            holder.iv_count_reduce.setEnabled(false);
            holder.iv_count_increase.setEnabled(true);
        } else if (intCount >= max) {
            holder.iv_count_reduce.setEnabled(true);
            holder.iv_count_increase.setEnabled(false);
        } else {
            holder.iv_count_reduce.setEnabled(true);
            holder.iv_count_increase.setEnabled(true);
        }
    }

    /**
     * A folded read-only list shows one row when non-empty and none when empty; otherwise every
     * part is shown.
     */
    @Override
    public int getItemCount() {
        if (editable) {
            return beans.size();
        } else { // uneditable
            if (foldOn) {
                return beans.size() == 0 ? 0 : 1;
            }
            return beans.size();
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name_hint;
        private final RecyclerViewEditText et_name;
        private final ConstraintLayout cl_action;
        private final TextView tv_action_remove;
        private final TextView tv_action_add;
        private final View v_photo_split_line;
        private final LinearLayout ll_photo_count;
        private final TextView tv_photo_number;
        /**
         * Public, unlike the other views, so Callback receivers can reach a row's photo grid.
         */
        public final RecyclerView rv_photos;
        private final ImageView iv_count_reduce;
        private final ImageView iv_count_increase;
        private final TextView tv_count_hint;
        private final RecyclerViewEditText et_count;
        private final LinearLayout ll_count;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name_hint = itemView.findViewById(R.id.tv_name_hint);
            et_name = itemView.findViewById(R.id.et_name);
            cl_action = itemView.findViewById(R.id.cl_action);
            tv_action_remove = itemView.findViewById(R.id.tv_action_remove);
            tv_action_add = itemView.findViewById(R.id.tv_action_add);
            v_photo_split_line = itemView.findViewById(R.id.v_photo_split_line);
            ll_photo_count = itemView.findViewById(R.id.ll_photo_count);
            tv_photo_number = itemView.findViewById(R.id.tv_photo_number);
            rv_photos = itemView.findViewById(R.id.rv_photos);
            iv_count_reduce = itemView.findViewById(R.id.iv_count_reduce);
            iv_count_increase = itemView.findViewById(R.id.iv_count_increase);
            tv_count_hint = itemView.findViewById(R.id.tv_count_hint);
            et_count = itemView.findViewById(R.id.et_count);
            ll_count = itemView.findViewById(R.id.ll_count);
        }
    }

    /**
     * Every pos argument is the row position captured at bind time; image callbacks add imagePos
     * within that row's grid.
     */
    public interface Callback {
        void onClickItemImageAdd(ReplacePartsAdapter.ViewHolder holder, ImageAddAdapter.AddViewHolder imageHolder, int pos, int imagePos);

        void onClickItemImagePreview(ReplacePartsAdapter.ViewHolder holder, ImageAddAdapter.ImageViewHolder imageHolder, int pos, int imagePos);

        void onClickItemImageClear(ReplacePartsAdapter.ViewHolder holder, ImageAddAdapter.ImageViewHolder imageHolder, int pos, int imagePos);

        void onClickAdd(View v, int pos);

        void onClickRemove(View v, int pos);
    }
}
