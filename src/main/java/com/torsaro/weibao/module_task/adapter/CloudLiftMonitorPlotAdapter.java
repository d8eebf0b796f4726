/*
 * Renders plot rows titled with the plot name and lift count; each row can expand to a nested list
 * of lifts drawn by CloudLiftMonitorLiftAdapter. The expanded flag lives on the bean and is
 * restored on every bind. A tap on the title shows or hides the list at once and animates the
 * arrow. Taps on nested lifts reach the Callback with the plot position and the lift position; the
 * plot row itself reports no clicks.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.module_task.bean.CloudLiftMonitorPlotAB;
import com.torsaro.weibao.module_task.databinding.ItemCloudLiftMonitorPlotBinding;

import java.util.List;
import java.util.Locale;

/**
 * 管理电梯
 */
public class CloudLiftMonitorPlotAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemCloudLiftMonitorPlotBinding>> {
    private List<CloudLiftMonitorPlotAB> beans;
    private Callback callback;

    public CloudLiftMonitorPlotAdapter(List<CloudLiftMonitorPlotAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemCloudLiftMonitorPlotBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCloudLiftMonitorPlotBinding bind = ItemCloudLiftMonitorPlotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemCloudLiftMonitorPlotBinding> holder, int position) {
        // The nested lift callback captures this bind-time position and reports it until the row
        // is bound again.
        int pos = holder.getAdapterPosition();
        CloudLiftMonitorPlotAB bean = beans.get(pos);
        Context context = holder.itemView.getContext();

        // Counted once at bind and used for both the title and the expand guard below.
        int listSize = bean.getLiftList().size();
        // Locale.CHINA fixes how %d is formatted; a plot named "A" with 3 lifts is titled "A(3)".
        holder.binding.tvTitle.setText(String.format(Locale.CHINA, "%s(%d)", bean.getName(), listSize));
        // Restores expansion without animation: the arrow is at 180 degrees with the list shown,
        // or at 0 with the list and divider gone.
        if (bean.isExpand()) {
            holder.binding.ivExpand.setRotation(180);
            holder.binding.vListSplit.setVisibility(View.VISIBLE);
            holder.binding.rvList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivExpand.setRotation(0);
            holder.binding.vListSplit.setVisibility(View.GONE);
            holder.binding.rvList.setVisibility(View.GONE);
        }

        //展开
        holder.binding.clTitle.setOnClickListener(v -> {
            // A plot with no lifts stays collapsed, even though its title still shows "(0)".
            if (listSize <= 0) {
                return;
            }

            // The list changes visibility at once while the arrow turns over 200 ms. The arrow is
            // disabled during the turn to block overlapping toggles. The bean flag flips only when
            // the animation ends.
            if (bean.isExpand()) {
                holder.binding.vListSplit.setVisibility(View.GONE);
                holder.binding.rvList.setVisibility(View.GONE);
                holder.binding.ivExpand.animate().rotation(0).setDuration(200).withStartAction(() -> holder.binding.ivExpand.setEnabled(false)).withEndAction(() -> {
                    holder.binding.ivExpand.setEnabled(true);
                    bean.setExpand(!bean.isExpand());
                }).start();
            } else {
                holder.binding.vListSplit.setVisibility(View.VISIBLE);
                holder.binding.rvList.setVisibility(View.VISIBLE);
                holder.binding.ivExpand.animate().rotation(180).setDuration(200).withStartAction(() -> holder.binding.ivExpand.setEnabled(false)).withEndAction(() -> {
                    holder.binding.ivExpand.setEnabled(true);
                    bean.setExpand(!bean.isExpand());
                }).start();
            }
        });

        //电梯列表
        LinearLayoutManager liftLayoutManager = new LinearLayoutManager(context);
        // A new layout manager and adapter are set on every bind. The divider is added only while
        // the list has no decoration, because recycled holders keep earlier decorations.
        holder.binding.rvList.setLayoutManager(liftLayoutManager);
        DividerItemDecorationWithoutLast liftDividerDecoration = new DividerItemDecorationWithoutLast(context, RecyclerView.VERTICAL);
        Drawable liftDrawableItem = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        if (liftDrawableItem != null) {
            liftDividerDecoration.setDrawable(liftDrawableItem);
        }
        if (holder.binding.rvList.getItemDecorationCount() < 1) {
            holder.binding.rvList.addItemDecoration(liftDividerDecoration);
        }
        // The lift adapter's callback is wrapped so the listener gets the captured plot position
        // as well as the lift's index within the plot.
        CloudLiftMonitorLiftAdapter liftAdapter = new CloudLiftMonitorLiftAdapter(bean.getLiftList(), (view, childPosition) -> {
            callback.onClickLiftItem(view, pos, childPosition);
        });
        holder.binding.rvList.setAdapter(liftAdapter);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickLiftItem(View view, int position, int childPos);
    }
}
