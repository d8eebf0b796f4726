/*
 * Shows one expandable row per project, with its name, the number of faulty lifts under it, and a
 * nested FaultLiftAdapter listing those lifts. Each bean's expand flag sets the arrow rotation,
 * the lift list visibility and the title color at bind time, and a title tap animates the change
 * and flips the flag when the animation ends. lastOpenPosition records the row most recently
 * opened, so opening another row collapses it. Title taps go to onClickTitle, and lift taps go to
 * onClickLift with both the project row position and the lift position.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.bull.response.FaultLiftBean;
import com.torsaro.weibao.lib_network.bull.response.FaultLiftDto;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemFaultLocationBinding;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 描述 故障电梯位置列表适配器
 */
public class FaultLocationAdapter extends ViewBindingAdapter<ItemFaultLocationBinding> {

    /**
     * Index of the row last opened by a title tap, starting at 0; it changes only when a collapsed
     * row is opened, never when a row is collapsed.
     */
    public AtomicInteger lastOpenPosition = new AtomicInteger(0);
    private final List<FaultLiftDto> beans;
    private final Callback callback;
    private final ActivityResultLauncher resultLauncher;

    public FaultLocationAdapter(List<FaultLiftDto> beans, ActivityResultLauncher resultLauncher, Callback callback) {
        this.beans = beans;
        this.resultLauncher = resultLauncher;
        this.callback = callback;
    }

    @NonNull
    @Override
    protected ViewBindingViewHolder<ItemFaultLocationBinding> onCreateViewHolder(@NonNull ItemFaultLocationBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemFaultLocationBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemFaultLocationBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemFaultLocationBinding> holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        FaultLiftDto bean = beans.get(adapterPosition);
        Context context = holder.itemView.getContext();
        String projectName = bean.getProjectName();
        List<FaultLiftBean> liftInfoList = bean.getLiftInfoList(); //单位名下的电梯列表
        // getLiftInfoList must not return null here; an empty list gives a count of 0, which makes
        // the title tap return early.
        int liftCount = liftInfoList.size(); //数量
        List<FaultLiftBean> liftInfos = bean.getLiftInfoList();
        holder.binding.tvTitle.setText(projectName);
        holder.binding.tvCount.setText(String.valueOf(liftCount));

        //是否展开
        if (bean.getExpand()) {
            // Bind-time state is applied without animation so a recycled row shows its bean's
            // state at once.
            holder.binding.ivExpand.setRotation(180);
            holder.binding.llLifts.setVisibility(View.VISIBLE);
            holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.default_blue_color));
        } else {
            holder.binding.ivExpand.setRotation(0);
            holder.binding.llLifts.setVisibility(View.GONE);
            holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.main_text_title));
        }

        holder.binding.clTitle.setOnClickListener(v -> {
            if (liftCount <= 0) {
                return;
            }

            // The flag flips only in withEndAction, so until the 200 ms animation finishes
            // getExpand still reports the old state; the arrow view is disabled meanwhile.
            if (bean.getExpand()) {
                holder.binding.llLifts.setVisibility(View.GONE);
                holder.binding.ivExpand.animate().rotation(0)
                        .setDuration(200)
                        .withStartAction(() -> holder.binding.ivExpand.setEnabled(false))
                        .withEndAction(() -> {
                            holder.binding.ivExpand.setEnabled(true);
                            bean.setExpand(!bean.getExpand());
                            holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.main_text_title));
                        })
                        .start();
            } else {
                // Opening a row other than the last opened one clears that row's flag and rebinds
                // it. For example, with row 0 open, tapping row 3 collapses row 0, notifies it and
                // stores 3. The comparison uses the position captured at bind time.
                if (lastOpenPosition.get() != position) {
                    // Skips the flag reset when the list has shrunk below the stored index.
                    if (lastOpenPosition.get() < beans.size()) {
                        (beans.get(lastOpenPosition.get())).setExpand(false);
                    }
                    notifyItemChanged(lastOpenPosition.get());
                    lastOpenPosition.set(position);
                }

                holder.binding.llLifts.setVisibility(View.VISIBLE);
                holder.binding.ivExpand.animate().rotation(180)
                        .setDuration(200)
                        .withStartAction(() -> holder.binding.ivExpand.setEnabled(false))
                        .withEndAction(() -> {
                            holder.binding.ivExpand.setEnabled(true);
                            bean.setExpand(!bean.getExpand());
                            holder.binding.tvTitle.setTextColor(context.getResources().getColor(R.color.default_blue_color));
                        })
                        .start();
            }

            // Fires right away rather than when the animation ends, so the bean it receives still
            // holds the expand flag from before the tap.
            callback.onClickTitle(holder.binding.clTitle, adapterPosition, bean);
        });

        // Each bind builds a new nested adapter. Its lift taps are forwarded with this project's
        // position and bean alongside the lift's own position and bean.
        FaultLiftAdapter liftAdapter = new FaultLiftAdapter(liftInfos, resultLauncher, (v, p, b) -> {
            callback.onClickLift(holder.binding.rvLift, adapterPosition, p, bean, b);
        });
        holder.binding.rvLift.setAdapter(liftAdapter);

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickTitle(View v, int position, FaultLiftDto bean);

        void onClickLift(View v, int position, int position2, FaultLiftDto bean, FaultLiftBean bean2);
    }
}
