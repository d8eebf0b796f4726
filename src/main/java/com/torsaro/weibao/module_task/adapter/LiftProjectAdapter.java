/*
 * Shows projects as expandable headers, each with a nested list of lifts drawn by
 * AddTaskLiftAdapter. Only one project is meant to be open at a time. lastOpenPosition remembers
 * the open one, and expanding another project collapses it and rebinds it. Expanded state is
 * stored on each ProjectLiftsResponse, so it survives when rows are recycled. The task type given
 * to the constructor is passed to every nested adapter.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.widget.LinearLayoutManagerWrapper;
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse;
import com.torsaro.weibao.lib_network.bull.response.ProjectLiftsResponse;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.databinding.ItemLiftProjectBinding;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class LiftProjectAdapter extends ViewBindingAdapter<ItemLiftProjectBinding> {
    private final List<ProjectLiftsResponse> beans;
    private final Callback callback;
    /**
     * Set from the constructor and handed to each nested AddTaskLiftAdapter through setTaskType.
     */
    private int mTaskType = 1;

    /**
     * Index of the project most recently expanded, starting at 0. It is public, so the owning
     * screen can read or reset it.
     */
    public AtomicInteger lastOpenPosition = new AtomicInteger(0);

    public LiftProjectAdapter(List<ProjectLiftsResponse> beans, int taskType, Callback callback) {
        this.beans = beans;
        this.callback = callback;
        mTaskType = taskType;
    }

    @Override
    protected ViewBindingViewHolder<ItemLiftProjectBinding> onCreateViewHolder(@NonNull ItemLiftProjectBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemLiftProjectBinding initBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return ItemLiftProjectBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemLiftProjectBinding> holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        ProjectLiftsResponse bean = beans.get(adapterPosition);
        Context c = holder.itemView.getContext();
        String projectName = bean.getProjectName();
        List<LiftsResponse> lifts = bean.getLiftPageDTOS();

        holder.binding.tvTitle.setText(projectName);
        // Expanded headers get a rotated arrow, a visible lift list and a blue title. Collapsed
        // headers get the normal title color.
        if (bean.isExpand()) {
            holder.binding.ivExpand.setRotation(180);
            holder.binding.llLifts.setVisibility(View.VISIBLE);

            holder.binding.tvTitle.setTextColor(c.getResources().getColor(R.color.default_blue_color));
        } else {
            holder.binding.ivExpand.setRotation(0);
            holder.binding.llLifts.setVisibility(View.GONE);

            holder.binding.tvTitle.setTextColor(c.getResources().getColor(R.color.main_text_title));
        }

        holder.binding.clTitle.setOnClickListener(v -> {
            if (bean.isExpand()) {
                holder.binding.llLifts.setVisibility(View.GONE);
                holder.binding.ivExpand.animate().rotation(0f).setDuration(200).withStartAction(() -> {
                    holder.binding.ivExpand.setEnabled(false);
                }).withEndAction(() -> {
                    holder.binding.ivExpand.setEnabled(true);
                    bean.setExpand(!bean.isExpand());

                    holder.binding.tvTitle.setTextColor(c.getResources().getColor(R.color.main_text_title));
                }).start();
            } else {
                // Expanding a project other than the last-opened one collapses that project and
                // rebinds it. For example, with project 0 open, tapping project 2 sets project 0's
                // flag to false, notifies index 0 and stores 2. The comparison uses the position
                // captured at bind time.
                if (lastOpenPosition.get() != position) {
                    // The range check keeps a stored index from going past the end of the list
                    // after the list has shrunk.
                    if (lastOpenPosition.get() < beans.size()) {
                        beans.get(lastOpenPosition.get()).setExpand(false);
                    }
                    notifyItemChanged(lastOpenPosition.get());

                    lastOpenPosition.set(position);
                }

                holder.binding.llLifts.setVisibility(View.VISIBLE);
                holder.binding.ivExpand.animate().rotation(180f).setDuration(200).withStartAction(() -> {
                    holder.binding.ivExpand.setEnabled(false);
                }).withEndAction(() -> {
                    holder.binding.ivExpand.setEnabled(true);
                    // As in the collapse branch, the flag flips and the title color changes only
                    // when the 200 ms rotation ends.
                    bean.setExpand(!bean.isExpand());

                    holder.binding.tvTitle.setTextColor(c.getResources().getColor(R.color.default_blue_color));
                }).start();
            }

            // This fires before the animation finishes, so the project's expand flag still shows
            // the state from before the tap.
            callback.onClickTitle(holder.binding.clTitle, adapterPosition, bean);
        });

        //NOTE 设备们
        AddTaskLiftAdapter adapter = new AddTaskLiftAdapter(lifts,
                (v, liftPosition, lift) -> callback.onClickLift(holder.binding.rvLift, adapterPosition, liftPosition, bean, lift));
        // The nested adapter is rebuilt on each bind with this project's lifts and the
        // adapter-wide task type.
        adapter.setTaskType(mTaskType);
        // A new layout manager is set on each bind, before the adapter is attached.
        holder.binding.rvLift.setLayoutManager(new LinearLayoutManagerWrapper(c, LinearLayoutManager.VERTICAL, false));
        holder.binding.rvLift.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickTitle(View v, int position, ProjectLiftsResponse project);

        void onClickLift(View v, int position, int liftPosition, ProjectLiftsResponse project, LiftsResponse data);
    }
}
