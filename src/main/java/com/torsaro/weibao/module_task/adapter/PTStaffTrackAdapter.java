/*
 * Draws a vertical track of staff events in a RecyclerView. The bean's numeric type picks each
 * row's point icon, text color, lift line and tag row, and the result code styles two optional
 * text tags. Connector lines stop at the first and last rows. bindTagView fills and styles the
 * tags first; then the type switch in onBindViewHolder sets the icon, colors, tag opacity and
 * visibility. Row taps go to the Callback with the row's index in the held list.
 */
package com.torsaro.weibao.module_task.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.PTStaffTrackAB;
import com.torsaro.weibao.module_task.databinding.ItemPTStaffTrackBinding;

import java.util.List;

public class PTStaffTrackAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemPTStaffTrackBinding>> {

    /**
     * Held by reference; the caller mutates it and notifies. First and last rows are judged
     * against its size at bind time. If only an appended item is notified, the previous last row
     * is not rebound and keeps its bottom line hidden.
     */
    private List<PTStaffTrackAB> beans;
    private Callback callback;

    public PTStaffTrackAdapter(List<PTStaffTrackAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemPTStaffTrackBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemPTStaffTrackBinding binding = ItemPTStaffTrackBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemPTStaffTrackBinding> holder, int position) {
        final int realPosition = holder.getAdapterPosition();
        PTStaffTrackAB bean = beans.get(realPosition);
        Context context = holder.itemView.getContext();
        // Both colors are resolved on every bind. Type 100 uses the main title color, and every
        // other type uses the lighter hint color.
        int fontMain = ContextCompat.getColor(context, R.color.font_title);
        int fontHintLight = ContextCompat.getColor(context, R.color.font_hint);

        holder.binding.tvType.setText(bean.getTypeName());
        holder.binding.tvDatetime.setText(bean.getDatetime());
        holder.binding.tvAddress.setText(bean.getAddress());
        holder.binding.tvLift.setText(bean.getLift());
        bindTagView(holder, bean, context);

        // With three items, row 0 hides its top line and row 2 hides its bottom line. A single
        // item is both first and last, so it hides both.
        boolean firstItem = realPosition == 0;
        boolean lastItem = beans.size() > 0 && realPosition == beans.size() - 1;
        // Type 100 hides the lift line and tag row at full opacity. 200, 300 and 400 show the lift
        // line. Any other value takes the default branch and hides the lift line. Every type
        // except 100 shows the tag row at half opacity.
        switch (bean.getType()) {
            case 100:
                holder.binding.ivPoint.setImageResource(R.drawable.staff_track_point_new);
                holder.binding.tvLift.setVisibility(View.GONE);
                bindTextColor(holder, fontMain);
                holder.binding.llTags.setAlpha(1f);
                holder.binding.llTags.setVisibility(View.GONE);
                break;
            case 200: // 保养
                holder.binding.ivPoint.setImageResource(R.drawable.staff_track_point_maintenance);
                holder.binding.tvLift.setVisibility(View.VISIBLE);
                bindTextColor(holder, fontHintLight);
                holder.binding.llTags.setAlpha(0.5f);
                holder.binding.llTags.setVisibility(View.VISIBLE);
                break;
            case 300: // 救援
                holder.binding.ivPoint.setImageResource(R.drawable.staff_track_point_rescue);
                holder.binding.tvLift.setVisibility(View.VISIBLE);
                bindTextColor(holder, fontHintLight);
                holder.binding.llTags.setAlpha(0.5f);
                holder.binding.llTags.setVisibility(View.VISIBLE);
                break;
            case 400: // 检查
                holder.binding.ivPoint.setImageResource(R.drawable.staff_track_point_inspect);
                holder.binding.tvLift.setVisibility(View.VISIBLE);
                bindTextColor(holder, fontHintLight);
                holder.binding.llTags.setAlpha(0.5f);
                holder.binding.llTags.setVisibility(View.VISIBLE);
                break;
            default: // 考勤
                holder.binding.ivPoint.setImageResource(R.drawable.staff_track_point_attendance);
                holder.binding.tvLift.setVisibility(View.GONE);
                bindTextColor(holder, fontHintLight);
                holder.binding.llTags.setAlpha(0.5f);
                holder.binding.llTags.setVisibility(View.VISIBLE);
                break;
        }

        holder.binding.vLineTop.setVisibility(firstItem ? View.GONE : View.VISIBLE);
        holder.binding.vLineBottom.setVisibility(lastItem ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> callback.onClickItem(holder.itemView, realPosition));
    }

    @SuppressLint("ResourceAsColor")
    private void bindTagView(ViewBindingViewHolder<ItemPTStaffTrackBinding> holder, PTStaffTrackAB bean, Context context) {
        // Only 0 gets the normal style. Every other result code, negative ones included, gets the
        // alternate background and text color.
        if (bean.getResultCode() == 0) {
            // resultCode=0 显示为正常考勤
            holder.binding.tvTag1.setBackgroundResource(R.drawable.task_shape_punch_time_status_normal);
            holder.binding.tvTag1.setTextColor(ContextCompat.getColor(context, R.color.punch_tag_normal));
        } else {
            holder.binding.tvTag1.setBackgroundResource(R.drawable.task_shape_punch_time_status_out);
            holder.binding.tvTag1.setTextColor(ContextCompat.getColor(context, R.color.punch_tag_out_site));
        }
        // tvTag1 shows the result description and tvTag2 the extend1 value. Each is hidden when
        // its text is null or empty, and the tag row is hidden only when both are.
        String tag1_text = bean.getResultDes();
        String tag2_text = bean.getExtend1();
        holder.binding.tvTag1.setText(tag1_text);
        holder.binding.tvTag2.setText(tag2_text);
        boolean tag1_empty = TextUtils.isEmpty(tag1_text);
        boolean tag2_empty = TextUtils.isEmpty(tag2_text);
        holder.binding.tvTag1.setVisibility(tag1_empty ? View.GONE : View.VISIBLE);
        holder.binding.tvTag2.setVisibility(tag2_empty ? View.GONE : View.VISIBLE);
        if (tag1_empty && tag2_empty) {
            holder.binding.llTags.setVisibility(View.GONE);
        } else {
            holder.binding.llTags.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets one color on the type, time, address and lift texts; the tags keep the colors set in
     * bindTagView.
     */
    private void bindTextColor(ViewBindingViewHolder<ItemPTStaffTrackBinding> holder, @ColorInt int color) {
        holder.binding.tvType.setTextColor(color);
        holder.binding.tvDatetime.setTextColor(color);
        holder.binding.tvAddress.setTextColor(color);
        holder.binding.tvLift.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        /**
         * Receives the tapped row view and its index into the beans list.
         */
        void onClickItem(View parent, int position);
    }
}
