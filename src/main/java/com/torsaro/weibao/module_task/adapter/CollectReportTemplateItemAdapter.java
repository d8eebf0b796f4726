/*
 * Renders a list of form fields in a RecyclerView, using one row layout per field type and filling
 * it from a CollectTempItemBean. getItemViewType returns the bean's field type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the holder back and passes it to one
 * bind method per type. Text and phone rows write typed input straight back into the bean through
 * a TextWatcher kept in the EditText's tag, so the caller's list ends up holding the edited
 * values. Taps that need a picker, scanner, map or image action are not handled here; they go to
 * the Callback with the row's adapter position.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.adapter.ImageAddAdapter;
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.lib_base.storage.LocalCache;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;

import java.util.ArrayList;
import java.util.List;

public class CollectReportTemplateItemAdapter extends RecyclerView.Adapter<CollectReportTemplateItemAdapter.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy. Beans are read on every bind and changed by
     * the text watchers, so the caller sees edits without any extra call.
     */
    private List<CollectTempItemBean> beans;
    /**
     * Click listeners call this without a null check, so it must be non-null for any row that can
     * be tapped.
     */
    private Callback callback;

    public CollectReportTemplateItemAdapter(List<CollectTempItemBean> result, Callback callback) {
        this.beans = result;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder holder = null;
        // Field types 1 to 8 each get their own layout and holder class. Any other value,
        // including 0 or a negative type, falls back to the unknown layout, which has only a label
        // and the required marker.
        switch (viewType) {
            case 1:
                holder = new TextViewHolder(inflater.inflate(R.layout.item_collect_temp_type_text, parent, false));
                break;
            case 2:
                holder = new PhoneViewHolder(inflater.inflate(R.layout.item_collect_temp_type_phone, parent, false));
                break;
            case 3:
                holder = new EnumViewHolder(inflater.inflate(R.layout.item_collect_temp_type_enum, parent, false));
                break;
            case 4:
                holder = new CoordinateViewHolder(inflater.inflate(R.layout.item_collect_temp_type_coordinate, parent, false));
                break;
            case 5:
                holder = new ImageViewHolder(inflater.inflate(R.layout.item_collect_temp_type_image_video, parent, false));
                break;
            case 6:
                holder = new LiftRegisterCodeViewHolder(inflater.inflate(R.layout.item_collect_temp_type_lift_code, parent, false));
                break;
            case 7:
                holder = new DateViewHolder(inflater.inflate(R.layout.item_collect_temp_type_date, parent, false));
                break;
            case 8:
                holder = new DateTimeViewHolder(inflater.inflate(R.layout.item_collect_temp_type_datetime, parent, false));
                break;
            default:
                holder = new UnknownViewHolder(inflater.inflate(R.layout.item_collect_temp_type_unknown, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The bean is fetched by the holder's adapter position rather than by the position
        // parameter.
        int ap = viewHolder.getAdapterPosition();
        CollectTempItemBean bean = beans.get(ap);
        // Each cast below relies on a type number mapping to the same holder class as in
        // onCreateViewHolder. A new type must be added to both switches, or the cast throws
        // ClassCastException.
        switch (viewHolder.getItemViewType()) {
            case 1:
                bindTypeTextViewHolder(bean, (TextViewHolder) viewHolder);
                break;
            case 2:
                bindTypePhoneViewHolder(bean, (PhoneViewHolder) viewHolder);
                break;
            case 3:
                bindTypeEnumViewHolder(bean, (EnumViewHolder) viewHolder);
                break;
            case 4:
                bindTypeCoordinateViewHolder(bean, (CoordinateViewHolder) viewHolder);
                break;
            case 5:
                bindTypeImageViewHolder(bean, (ImageViewHolder) viewHolder);
                break;
            case 6:
                bindTypeLiftRegisterCodeViewHolder(bean, (LiftRegisterCodeViewHolder) viewHolder);
                break;
            case 7:
                bindTypeDateViewHolder(bean, (DateViewHolder) viewHolder);
                break;
            case 8:
                bindTypeDateTimeViewHolder(bean, (DateTimeViewHolder) viewHolder);
                break;
            default:
                bindTypeUnknown(bean, (UnknownViewHolder) viewHolder);
                break;
        }
    }

    /**
     * Unknown types show only the field name and whether it is required. They have no value view
     * and no listener, so such a field cannot be edited from the list.
     */
    private void bindTypeUnknown(CollectTempItemBean bean, UnknownViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
    }


    /**
     * Shows the stored value as read-only text. The listener reads the adapter position at tap
     * time, so a row moved after binding still reports its current index. This adapter never
     * writes a date value back to the bean.
     */
    private void bindTypeDateViewHolder(CollectTempItemBean bean, DateViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.tv_value.setHint(bean.getHint());
        viewHolder.tv_value.setText(bean.getFieldValue());
        viewHolder.itemView.setOnClickListener(view -> callback.onClickItemDate(viewHolder, viewHolder.getAdapterPosition()));
    }

    /**
     * Works like the date row, but the tap goes to onClickItemDateTime.
     */
    private void bindTypeDateTimeViewHolder(CollectTempItemBean bean, DateTimeViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.tv_value.setHint(bean.getHint());
        viewHolder.tv_value.setText(bean.getFieldValue());
        viewHolder.itemView.setOnClickListener(view -> callback.onClickItemDateTime(viewHolder, viewHolder.getAdapterPosition()));
    }

    private void bindTypeImageViewHolder(CollectTempItemBean bean, ImageViewHolder itemViewHolder) {
        itemViewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        // Read once at bind time and captured by the three image callbacks below. They report this
        // outer index together with the inner position within the image grid.
        int ap = itemViewHolder.getAdapterPosition();
        Context context = itemViewHolder.itemView.getContext();
        itemViewHolder.tv_hint.setText(bean.getFieldName());
        itemViewHolder.tv_hint_bottom.setText(bean.getHint());
        // A new GridLayoutManager and ImageAddAdapter are created on every bind, so nothing from a
        // field this row showed before remains in the inner list.
        GridLayoutManager manager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        itemViewHolder.rv_list.setLayoutManager(manager);
        List<CollectTempImageBean> imageBeans = bean.getImageBeans();
        // A bean without an image list gets an empty one with room for four, so the inner adapter
        // always receives a list.
        if (imageBeans == null) {
            imageBeans = new ArrayList<>(4);
        }
        // The true flag and the bean's item limit go to ImageAddAdapter unchanged. Each inner
        // click is forwarded with both the outer holder and the inner holder, so the handler can
        // reach either.
        ImageAddAdapter adapter = new ImageAddAdapter(imageBeans, true, bean.getItemLimit(), new ImageAddAdapter.Callback() {
            @Override
            public void onClickItemImageAdd(ImageAddAdapter.AddViewHolder viewHolder, int position) {
                callback.onClickItemImageAdd(itemViewHolder, viewHolder, ap, position);
            }

            @Override
            public void onClickItemImagePreview(ImageAddAdapter.ImageViewHolder viewHolder, int position) {
                callback.onClickItemImagePreview(itemViewHolder, viewHolder, ap, position);
            }

            @Override
            public void onClickItemImageClear(ImageAddAdapter.ImageViewHolder viewHolder, int position) {
                callback.onClickItemImageClear(itemViewHolder, viewHolder, ap, position);
            }
        });
        itemViewHolder.rv_list.setAdapter(adapter);
    }

    /**
     * Scan rows show the stored code as read-only text. A tap anywhere on the row asks the
     * callback to start a scan for this adapter position.
     */
    private void bindTypeLiftRegisterCodeViewHolder(CollectTempItemBean bean, LiftRegisterCodeViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.tv_value.setHint(bean.getHint());
        viewHolder.tv_value.setText(bean.getFieldValue());
        viewHolder.itemView.setOnClickListener(view -> callback.onClickItemScan(viewHolder, viewHolder.getAdapterPosition()));
    }


    /**
     * The raw coordinate value is never displayed. The row shows one of two fixed labels, chosen
     * by whether the value is empty: null or an empty string gives the second label, and any
     * stored text gives the first.
     */
    private void bindTypeCoordinateViewHolder(CollectTempItemBean bean, CoordinateViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.tv_value.setHint(bean.getHint());
        if (!TextUtils.isEmpty(bean.getFieldValue())) {
            viewHolder.tv_value.setText("点击更新地图位置");
        } else {
            viewHolder.tv_value.setText("选择地图位置");
        }
        viewHolder.itemView.setOnClickListener(view -> callback.onClickItemCoordinate(viewHolder, viewHolder.getAdapterPosition()));
    }

    private void bindTypeEnumViewHolder(CollectTempItemBean bean, EnumViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.tv_value.setHint(bean.getHint());
        String fieldValue = bean.getFieldValue();
        if (!TextUtils.isEmpty(fieldValue)) {
            // A stored value is split on commas and the part after the first comma is shown. For
            // example, "3,North" shows "North", and "3,North,x" also shows "North".
            String[] ss = fieldValue.split(",");
            if (ss.length > 1) {
                viewHolder.tv_value.setText(ss[1]);
            } else if (bean.getFieldProperty().equalsIgnoreCase("key36")) {
                viewHolder.tv_value.setText(ss[0]);
            } else if (bean.getFieldProperty().equalsIgnoreCase("position_address")) {
                viewHolder.tv_value.setText(ss[0]);
            }
        } else {
            // An empty or null value clears the text so that the hint shows.
            viewHolder.tv_value.setText("");
        }
        viewHolder.itemView.setOnClickListener(view -> callback.onClickItemEnum(viewHolder, viewHolder.getAdapterPosition()));
    }

    /**
     * Phone rows use the same length limit and watcher handling as text rows, but without the
     * action area or the property-specific focus rules.
     */
    private void bindTypePhoneViewHolder(CollectTempItemBean bean, PhoneViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.et_value.setHint(bean.getHint());
        // A recycled row still holds the watcher of the field it showed before: drop it first
        viewHolder.et_value.removeTextChangedListener((TextWatcher) viewHolder.et_value.getTag(R.id.et_value));
        // A length limit of 0 means no limit was set and becomes 20 characters: 0 gives a maximum
        // of 20, and 11 gives 11. setFilters replaces whatever filter the previous field left on
        // the view.
        int i = bean.getLengthLimit() == 0 ? 20 : bean.getLengthLimit();
        InputFilter[] filters = {new InputFilter.LengthFilter(i)};
        viewHolder.et_value.setFilters(filters);
        // The value is set while no watcher is attached, so binding does not write back into the
        // bean. The new watcher is added only after this line.
        viewHolder.et_value.setText(bean.getFieldValue());
        changeItemBeanEditTextValue(bean, viewHolder.et_value);
    }

    private void bindTypeTextViewHolder(CollectTempItemBean bean, TextViewHolder viewHolder) {
        viewHolder.tv_hint_required.setVisibility(bean.isRequired() ? View.VISIBLE : View.GONE);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.et_value.setHint(bean.getHint());
        // A recycled row still holds the watcher of the field it showed before: drop it first
        viewHolder.et_value.removeTextChangedListener((TextWatcher) viewHolder.et_value.getTag(R.id.et_value));
        int i = bean.getLengthLimit() == 0 ? 20 : bean.getLengthLimit();
        InputFilter[] filters = {new InputFilter.LengthFilter(i)};
        viewHolder.et_value.setFilters(filters);
        viewHolder.et_value.setText(bean.getFieldValue());
        // Address and plot-name fields are made non-focusable so that tapping them does not open
        // the keyboard. The switch further down sets the final state for these same properties.
        if (TextUtils.equals("position_address", bean.getFieldProperty())
                || TextUtils.equals("plotName", bean.getFieldProperty())) {
            viewHolder.et_value.setFocusable(false);
            viewHolder.et_value.setClickable(true);
        } else {
            viewHolder.et_value.setFocusable(true);
            viewHolder.et_value.setClickable(false);
        }
        // Only the propertyName field shows the action area. Its icon is selected when the cached
        // property list is non-empty and deselected otherwise.
        if (TextUtils.equals("propertyName", bean.getFieldProperty())) {
            viewHolder.ll_action.setVisibility(View.VISIBLE);
            viewHolder.ll_action.setOnClickListener(view -> callback.onClickItemTextAction(viewHolder.ll_action, viewHolder.getAdapterPosition()));

            if (LocalCache.getCollectPropertyInfoList().size() > 0) {
                viewHolder.iv_action.setSelected(true);
            } else {
                viewHolder.iv_action.setSelected(false);
            }
        } else {
            viewHolder.ll_action.setVisibility(View.GONE);
        }

        // Runs after the block above and overrides its focus and click settings. plotName opens a
        // picker through the callback, position_address takes no taps, and every other property
        // becomes an ordinary editable field. In that default case the click listener is cleared
        // so a recycled plot-name row stops calling the callback.
        switch (bean.getFieldProperty()) {
            case "plotName": {
                viewHolder.et_value.setFocusable(false);
                viewHolder.et_value.setClickable(true);
                viewHolder.et_value.setOnClickListener(view -> callback.onClickItemPlotName(viewHolder.et_value, viewHolder.getAdapterPosition()));
                break;
            }
            case "position_address": {
                viewHolder.et_value.setFocusable(false);
                viewHolder.et_value.setClickable(false);
                viewHolder.et_value.setOnClickListener(null);
                break;
            }
            default: {
                viewHolder.et_value.setFocusable(true);
                viewHolder.et_value.setFocusableInTouchMode(true);
                viewHolder.et_value.setClickable(false);
                viewHolder.et_value.setOnClickListener(null);
                break;
            }
        }

        // Attached last so that the watcher only sees edits made by the user after binding.
        changeItemBeanEditTextValue(bean, viewHolder.et_value);
    }


    /**
     * Creates a watcher that copies the whole text into the bean after each change. It is stored
     * under the et_value id tag so the next bind of this EditText can find and remove it. Without
     * that lookup, a recycled row would keep updating a bean it no longer shows.
     */
    private void changeItemBeanEditTextValue(CollectTempItemBean bean, EditText editText) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setFieldValue(s.toString());
            }
        };
        editText.setTag(R.id.et_value, watcher);
        editText.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's field type is used directly as the view type, so it decides both which layout
        // is inflated and which bind method runs.
        return beans.get(position).getFieldType();
    }

    /**
     * Implemented by the code that hosts the list. Each method receives the tapped holder or view
     * and the outer adapter position. The image methods also get the inner holder and its position
     * in the image grid.
     */
    public interface Callback {
        void onClickItemCoordinate(CoordinateViewHolder viewHolder, int adapterPosition);

        void onClickItemEnum(EnumViewHolder itemViewHolder, int adapterPosition);

        void onClickItemImageAdd(ImageViewHolder itemViewHolder, ImageAddAdapter.AddViewHolder addViewHolder, int adapterPosition, int position);

        void onClickItemImagePreview(ImageViewHolder itemViewHolder, ImageAddAdapter.ImageViewHolder imageViewHolder, int adapterPosition, int position);

        void onClickItemImageClear(ImageViewHolder itemViewHolder, ImageAddAdapter.ImageViewHolder imageViewHolder, int adapterPosition, int position);

        void onClickItemScan(LiftRegisterCodeViewHolder itemViewHolder, int adapterPosition);

        void onClickItemPlotName(View view, int adapterPosition);

        void onClickItemTextAction(View view, int adapterPosition);

        void onClickItemDate(DateViewHolder itemViewHolder, int adapterPosition);

        void onClickItemDateTime(DateTimeViewHolder itemViewHolder, int adapterPosition);
    }


    /**
     * Common base type so that one adapter can hold every row kind. It adds nothing to
     * RecyclerView.ViewHolder.
     */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Views are looked up once here and reused each time the recycled row is bound again.
     */
    public static class TextViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;
        private final EditText et_value;
        private final LinearLayout ll_action;
        private final ImageView iv_action;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            et_value = itemView.findViewById(R.id.et_value);
            ll_action = itemView.findViewById(R.id.ll_action);
            iv_action = itemView.findViewById(R.id.iv_action);
        }
    }

    public static class PhoneViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;
        private final EditText et_value;

        public PhoneViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            et_value = itemView.findViewById(R.id.et_value);
        }
    }

    public static class EnumViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;
        private final TextView tv_value;

        public EnumViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }

    public static class CoordinateViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;
        private final TextView tv_value;

        public CoordinateViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Its fields are public, so code that receives this holder through the Callback can reach its
     * views, including the inner image list, directly.
     */
    public static class ImageViewHolder extends ViewHolder {
        public final TextView tv_hint;
        public final TextView tv_hint_bottom;
        public final TextView tv_hint_required;
        public final RecyclerView rv_list;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_bottom = itemView.findViewById(R.id.tv_hint_bottom);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }

    public static class LiftRegisterCodeViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;
        private final TextView tv_value;
        private final ImageView iv_scan;

        public LiftRegisterCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            tv_value = itemView.findViewById(R.id.tv_value);
            iv_scan = itemView.findViewById(R.id.iv_scan);
        }
    }

    public static class DateViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;
        private final TextView tv_value;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }

    public static class DateTimeViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;
        private final TextView tv_value;

        public DateTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
    /**
     * Holder for field types that match no other case. It has no value view.
     */
    public static class UnknownViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_hint_required;

        public UnknownViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_hint_required = itemView.findViewById(R.id.tv_hint_required);
        }
    }
}
