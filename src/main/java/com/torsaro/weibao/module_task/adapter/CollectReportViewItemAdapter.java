/*
 * Renders collected report fields in a RecyclerView. Each row's layout and holder class come from
 * the bean's numeric field type. getItemViewType returns that type, onCreateViewHolder maps it to
 * a holder, and onBindViewHolder maps the same type to a bind method, so the two switch statements
 * must stay in step or the casts in onBindViewHolder fail. Text, enum and status rows report taps
 * through onClickItemText and coordinate rows through onClickItemCoordinate. Image rows nest an
 * ImageViewAdapter whose taps reach onClickItemImage with both the row position and the image
 * index, and any type outside 1 to 8 falls back to a label-only unknown row.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.CollectTempItemBean;

import java.util.ArrayList;
import java.util.List;

public class CollectReportViewItemAdapter extends RecyclerView.Adapter<CollectReportViewItemAdapter.ViewHolder> {

    /**
     * The list is kept as passed, not copied, and getItemCount, getItemViewType and the bind
     * methods all read it directly, so any change to it needs a matching RecyclerView notify call.
     */
    private List<CollectTempItemBean> beans;
    /**
     * Invoked from every row and nested image grid without a null check, so it must be non-null
     * before any row is tapped.
     */
    private Callback callback;

    public CollectReportViewItemAdapter(List<CollectTempItemBean> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Types 1, 2, 6, 7 and 8 share the plain text layout and holder. Type 3 reuses the same
        // text layout but gets an EnumViewHolder, so it binds through bindEnumViewHolder instead.
        switch (viewType) {
            case 1:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_collect_view_type_text, parent, false));
                break;
            case 2:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_collect_view_type_text, parent, false));
                break;
            case 3:
                viewHolder = new EnumViewHolder(inflater.inflate(R.layout.item_collect_view_type_text, parent, false));
                break;
            case 4:
                viewHolder = new CoordinateViewHolder(inflater.inflate(R.layout.item_collect_view_type_coordinate, parent, false));
                break;
            case 5:
                viewHolder = new ImageViewHolder(inflater.inflate(R.layout.item_collect_view_type_image_video, parent, false));
                break;
            case 6:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_collect_view_type_text, parent, false));
                break;
            case 7:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_collect_view_type_text, parent, false));
                break;
            case 8:
                viewHolder = new TextViewHolder(inflater.inflate(R.layout.item_collect_view_type_text, parent, false));
                break;

            // Any other type, including 0 or negative values, gets the unknown layout; the default
            // branch in onBindViewHolder casts to UnknownViewHolder to match.
            default:
                viewHolder = new UnknownViewHolder(inflater.inflate(R.layout.item_collect_view_type_unknown, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // The passed index is used rather than the holder's adapter position, which can be
        // NO_POSITION (-1) while a layout update is pending.
        int adapterPosition = i;
        CollectTempItemBean bean = beans.get(adapterPosition);
        // The holder's own view type picks the bind method. Each case must match the holder class
        // created for the same type in onCreateViewHolder, or the cast throws ClassCastException.
        switch (viewHolder.getItemViewType()) {
            case 1:
                bindTextViewHolder((TextViewHolder) viewHolder, adapterPosition, bean);
                break;
            case 2:
                bindTextViewHolder((TextViewHolder) viewHolder, adapterPosition, bean);
                break;
            case 3:
                bindEnumViewHolder((EnumViewHolder) viewHolder, adapterPosition, bean);
                break;
            case 4:
                bindCoordinateViewHolder((CoordinateViewHolder) viewHolder, adapterPosition, bean);
                break;
            case 5:
                bindImageViewHolder((ImageViewHolder) viewHolder, adapterPosition, bean);
                break;
            case 6:
                bindTextViewHolder((TextViewHolder) viewHolder, adapterPosition, bean);
                break;
            case 7:
                bindTextViewHolder((TextViewHolder) viewHolder, adapterPosition, bean);
                break;
            case 8:
                bindTextViewHolder((TextViewHolder) viewHolder, adapterPosition, bean);
                break;
            default:
                bindTypeUnknown((UnknownViewHolder) viewHolder, adapterPosition, bean);
                break;
        }
    }

    /**
     * Shows the second comma-separated part of the value, e.g. "a,b,c" splits into three parts and
     * displays "b"; a null or empty value clears the text.
     */
    private void bindEnumViewHolder(EnumViewHolder viewHolder, int position, CollectTempItemBean bean) {
        viewHolder.tv_hint.setText(bean.getFieldName());
        String fieldValue = bean.getFieldValue();
        if (!TextUtils.isEmpty(fieldValue)) {
            String[] split = fieldValue.split(",");
            if(split != null && split.length > 1) {
                viewHolder.tv_value.setText(split[1]);
            } else {
                // With no comma, the raw value is shown only for these two properties. For any
                // other property the value text is cleared.
                // getFieldProperty must not be null here.
                if(bean.getFieldProperty().equalsIgnoreCase("key36") || bean.getFieldProperty().equalsIgnoreCase("position_address")) {
                    viewHolder.tv_value.setText(split[0]);
                } else {
                    viewHolder.tv_value.setText("");
                }
            }
        } else {
            viewHolder.tv_value.setText("");
        }

        // The tap reports the position captured at bind time, which stays accurate only until the
        // row is rebound after an insert or removal.
        viewHolder.itemView.setOnClickListener(v -> {
            callback.onClickItemText(viewHolder.itemView, position);
        });
    }

    /**
     * Unknown rows show only the field name and get no click listener, so taps on them reach no
     * callback.
     */
    private void bindTypeUnknown(UnknownViewHolder viewHolder, int position, CollectTempItemBean bean) {
        viewHolder.tv_hint.setText(bean.getFieldName());
    }

    /**
     * Builds a three-column vertical grid inside the row and gives it a fresh layout manager and
     * ImageViewAdapter on every bind.
     */
    private void bindImageViewHolder(ImageViewHolder viewHolder, int position, CollectTempItemBean bean) {
        // Unlike the other bind methods, this one reads the holder's adapter position instead of
        // the passed index, and that captured value is sent as the row position in
        // onClickItemImage.
        int adapterPosition = viewHolder.getAdapterPosition();
        Context context = viewHolder.itemView.getContext();
        viewHolder.tv_hint.setText(bean.getFieldName());

        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false);
        viewHolder.rv_list.setLayoutManager(layoutManager);

        // A null image list is replaced by an empty list so the nested adapter reports zero items;
        // the replacement is not stored back into the bean.
        List<CollectTempImageBean> beans;
        if (bean.getImageBeans() != null) {
            beans = bean.getImageBeans();
        } else {
            beans = new ArrayList<>(4);
        }

        // Tapping the image at index p inside this row forwards both the row position and p, which
        // arrives as currentIndex.
        viewHolder.rv_list.setAdapter(new ImageViewAdapter(beans, (v, p) -> {
            callback.onClickItemImage(v, adapterPosition, p);
        }));
    }

    /**
     * Coordinate rows show only the field name; no value is displayed, and the tap goes to
     * onClickItemCoordinate.
     */
    private void bindCoordinateViewHolder(CoordinateViewHolder viewHolder, int position, CollectTempItemBean bean) {
        viewHolder.tv_hint.setText(bean.getFieldName());

        viewHolder.itemView.setOnClickListener(v -> {
            callback.onClickItemCoordinate(viewHolder.itemView, position);
        });
    }

    /**
     * Plain text rows show the field name and raw value. A field whose property equals
     * "statusName" exactly (case-sensitive) is handed to bindStatusTextViewHolder instead.
     */
    private void bindTextViewHolder(TextViewHolder viewHolder, int position, CollectTempItemBean bean) {

        //设备状态 需要特殊处理
        if(TextUtils.equals("statusName", bean.getFieldProperty())) {
            bindStatusTextViewHolder(viewHolder, position, bean);
            return;
        }

        // Background and text colors are reset on each bind because holders are recycled, and a
        // status row may have left a colored background and white text on this view.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        viewHolder.tv_hint.setText(bean.getFieldName());
        viewHolder.tv_value.setText(bean.getFieldValue());

        viewHolder.tv_hint.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.font_title));
        viewHolder.tv_value.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.font_content));

        viewHolder.itemView.setOnClickListener(v -> {
            callback.onClickItemText(viewHolder.itemView, position);
        });
    }

    /**
     * Expects a value shaped like "code,label". The integer before the first comma picks one of
     * three background colors, and the part after it is shown in white, e.g. "3,label" parses 3,
     * applies the third color and shows "label".
     */
    private void bindStatusTextViewHolder(TextViewHolder viewHolder, int position, CollectTempItemBean bean) {
        viewHolder.tv_hint.setText(bean.getFieldName());
        String fieldValue = bean.getFieldValue();
        if (fieldValue != null) {
            String[] split = fieldValue.split(",");
            if(split != null && split.length > 1) {
                try {
                    // A non-numeric code throws NumberFormatException, which is only logged, and
                    // codes other than 1 to 3 set no background; in both cases the label is still
                    // shown in white.
                    int value = Integer.parseInt(split[0]);
                    switch (value) {
                        case 1:
                            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFB419"));
                            break;
                        case 2:
                            viewHolder.itemView.setBackgroundColor(Color.parseColor("#3CD2BE"));
                            break;
                        case 3:
                            viewHolder.itemView.setBackgroundColor(Color.parseColor("#FF5050"));
                            break;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                viewHolder.tv_value.setText(split[1]);
                viewHolder.tv_hint.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
                viewHolder.tv_value.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.white));
            } else {
                // With no comma, or with a null value, the text is cleared and the standard title
                // and content colors are restored.
                viewHolder.tv_value.setText("");
                viewHolder.tv_hint.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.font_title));
                viewHolder.tv_value.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.font_content));
            }
        } else {
            viewHolder.tv_value.setText("");
            viewHolder.tv_hint.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.font_title));
            viewHolder.tv_value.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.font_content));
        }

        viewHolder.itemView.setOnClickListener(v -> {
            callback.onClickItemText(viewHolder.itemView, position);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's field type doubles as the RecyclerView view type, so holders are only
        // recycled between rows of the same field type.
        return beans.get(position).getFieldType();
    }

    /**
     * Implemented by the host to react to taps; every position passed is the one captured when the
     * row was last bound.
     */
    public interface Callback {
        void onClickItemText(View v, int position);

        void onClickItemImage(View v, int position, int currentIndex);

        void onClickItemCoordinate(View v, int position);
    }

    /**
     * Common base that lets onCreateViewHolder return any of the row holders; as a non-static
     * inner class, each holder keeps a reference to the adapter.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public class UnknownViewHolder extends ViewHolder {
        private final TextView tv_hint;

        public UnknownViewHolder(View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
        }
    }

    /**
     * Also used by status rows, which reuse tv_hint and tv_value but recolor them and the row
     * background.
     */
    public class TextViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_value;

        public TextViewHolder(View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }

    /**
     * Holds the same views as TextViewHolder but is a separate class so type 3 rows bind through
     * the enum path.
     */
    public class EnumViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final TextView tv_value;

        public EnumViewHolder(View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }

    public class CoordinateViewHolder extends ViewHolder {
        private final TextView tv_hint;

        public CoordinateViewHolder(View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
        }
    }

    /**
     * rv_list hosts the nested image grid; its layout manager and adapter are replaced on every
     * bind.
     */
    public class ImageViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final RecyclerView rv_list;

        public ImageViewHolder(View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }

    public class VideoViewHolder extends ViewHolder {
        private final TextView tv_hint;
        private final RecyclerView rv_list;

        public VideoViewHolder(View itemView) {
            super(itemView);
            tv_hint = itemView.findViewById(R.id.tv_hint);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }
}
