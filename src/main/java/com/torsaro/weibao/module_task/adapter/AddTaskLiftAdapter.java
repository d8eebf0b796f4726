/*
 * Binds a list of LiftsResponse rows into lift cards for the manual add-task screens, switching
 * wording and countdown styling by taskType: 1 uses maintenance labels, and any other value uses
 * inspection labels. setTaskType should be called before the list is shown or refreshed, because
 * every bind reads the current value. Each card shows either the day count or, when that count is
 * missing or negative, a "not done" badge that opens an explanation dialog. Tapping the card
 * reports the row to Callback.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog;
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemManualProjectLiftBinding;

import java.util.List;

public class AddTaskLiftAdapter extends ViewBindingAdapter<ItemManualProjectLiftBinding> {
    /**
     * Defaults to 1 (maintenance wording) until setTaskType changes it.
     */
    private int taskType = 1;
    private final List<LiftsResponse> beans;
    private final Callback callback;

    public AddTaskLiftAdapter(List<LiftsResponse> beans, Callback callback){
        this.beans = beans;
        this.callback = callback;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    @Override
    protected ViewBindingViewHolder<ItemManualProjectLiftBinding> onCreateViewHolder(ItemManualProjectLiftBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemManualProjectLiftBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemManualProjectLiftBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemManualProjectLiftBinding> holder, int position) {
        // The position is read once at bind time and captured by the item click listener below, so
        // the callback gets the index the row had when it was bound.
        final int adapterPosition = holder.getAdapterPosition();

        LiftsResponse bean = beans.get(adapterPosition);
        final String plotName = bean.getPlotName();
        final String liftName = bean.getLiftName();
        final Context context = holder.binding.getRoot().getContext();

        // Plot name and lift name are joined with no separator between them, each falling back to
        // "-" through StringUtil.valueWithDefault.
        holder.binding.tvLift.setText(String.format("%s%s", StringUtil.valueWithDefault(plotName, "-"), StringUtil.valueWithDefault(liftName, "-")));
        holder.binding.tvTime.setText(StringUtil.valueWithDefault(bean.getSubmitTime(), "-"));

        if (taskType == 1) {
            holder.binding.tvTimeLable.setText("上次保养日期：");
            holder.binding.tvNok.setText("未保养");
            holder.binding.tvCountLable.setText("保养倒计时");
        } else {
            holder.binding.tvTimeLable.setText("上次巡检日期：");
            holder.binding.tvNok.setText("未巡检");
            holder.binding.tvCountLable.setText("未巡检时长");
        }

        // A null count and a negative count are handled the same way: there is no usable
        // countdown, so the count box goes INVISIBLE, keeping its layout space, and the badge is
        // shown instead.
        if (bean.getUnInspectDays() == null) {
            holder.binding.layCount.setVisibility(View.INVISIBLE);
            holder.binding.layNok.setVisibility(View.VISIBLE);
        } else if (bean.getUnInspectDays() < 0) {
            holder.binding.layCount.setVisibility(View.INVISIBLE);
            holder.binding.layNok.setVisibility(View.VISIBLE);
        } else {
            // Only counts of zero or more reach this branch; the badge is GONE, leaving no gap,
            // and a count of 5 reads "5天".
            holder.binding.layCount.setVisibility(View.VISIBLE);
            holder.binding.layNok.setVisibility(View.GONE);
            holder.binding.tvCount.setText(bean.getUnInspectDays() + "天");

            // For maintenance, more than three days shows green and 0 to 3 days shows orange, so 4
            // is green and 3 is orange; every other task type uses blue whatever the count.
            if (taskType == 1) {
                if (bean.getUnInspectDays() > 3) {
                    holder.binding.tvCount.setTextColor(context.getResources().getColor(R.color.green_00ce84));
                    holder.binding.layCount.setBackgroundResource(R.drawable.shape_stroke_green_rect_bg_8);
                } else {
                    holder.binding.tvCount.setTextColor(context.getResources().getColor(R.color.yellow_ff8413));
                    holder.binding.layCount.setBackgroundResource(R.drawable.shape_stroke_org_rect_bg_8);
                }
            } else {
                holder.binding.tvCount.setTextColor(context.getResources().getColor(R.color.default_blue_color));
                holder.binding.layCount.setBackgroundResource(R.drawable.shape_stroke_blue_rect_bg_8);
            }
        }

        // The dialog title and text follow taskType as it is when the badge is clicked, not when
        // the row was bound, because the listener reads the field when it runs.
        holder.binding.layNok.setOnClickListener(v -> {
            String dialogTitle;
            String dialogContent;
            if (taskType == 1) {
                dialogTitle = "未保养说明";
                dialogContent = "未保养的电梯可联系“单位管理员”设置保养计划或“自行完成”一次保养后，便可生成保养计划。";
            } else {
                dialogTitle = "未巡检说明";
                dialogContent = "未巡检的电梯说明该电梯从未完成过巡检任务。";
            }

            SpannableString spTitle = new SpannableString(dialogTitle);
            spTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, dialogTitle.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString spContent = new SpannableString(dialogContent);
            // Only the first six characters of the chosen text are bolded, which in both texts is
            // the leading phrase about the lifts not yet maintained or inspected.
            spContent.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            CommonDialog dialog = new CommonDialog(context, "加粗", "我知道了", true,null);
            dialog.setMessage("请谨慎操作！")
                    .setMessage(spTitle).setMessage2(spContent)
                    .setMessageColor(context.getResources().getColor(R.color.main_text_title))
                    .setMessage2Color(context.getResources().getColor(R.color.main_text_title))
                    .setMessage2Size(16)
                    .setOkColor(context.getResources().getColor(R.color.default_blue_color))
                    .show();
        });

        // Passes the row view, the bind-time position and the bound bean to the host.
        holder.itemView.setOnClickListener(v -> {
            callback.onClickItem(holder.itemView, adapterPosition, bean);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Implemented by the host to react to a tapped lift card.
     */
    public interface Callback{

        void onClickItem(View view, int position, LiftsResponse bean);

    }

}
