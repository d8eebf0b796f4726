/*
 * Renders plot rows, each with a selectable title, an expand arrow and a nested RecyclerView of
 * lift rows drawn by CloudLiftAuthApplyLiftAdapter. Selection and expansion are stored as flags on
 * the beans, so each bind restores them from the bean rather than from recycled view state.
 * Tapping the title flips the plot's selected flag, copies it to every lift in the plot, rebinds
 * the row and reports the click. Taps on lifts are forwarded with both the plot position and the
 * lift position. The list passed in is held as given, so callers that change it must notify this
 * adapter.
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
import com.torsaro.weibao.module_task.bean.CloudLiftAuthApplyLiftAB;
import com.torsaro.weibao.module_task.bean.CloudLiftAuthApplyPlotAB;
import com.torsaro.weibao.module_task.databinding.ItemCloudLiftAuthApplyPlotBinding;

import java.util.List;

/**
 * 申请授权小区适配器
 */
public class CloudLiftAuthApplyPlotAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<ItemCloudLiftAuthApplyPlotBinding>> {
    /**
     * Rows are read directly from this list, and its size is the item count.
     */
    private List<CloudLiftAuthApplyPlotAB> beans;
    /**
     * Called on every title tap and every nested lift tap without a null check, so it must be set.
     */
    private Callback callback;

    public CloudLiftAuthApplyPlotAdapter(List<CloudLiftAuthApplyPlotAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<ItemCloudLiftAuthApplyPlotBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCloudLiftAuthApplyPlotBinding bind = ItemCloudLiftAuthApplyPlotBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewBindingViewHolder<>(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemCloudLiftAuthApplyPlotBinding> holder, int position) {
        // The click lambdas below capture this bind-time position, so they report it until the row
        // is bound again.
        int pos = holder.getAdapterPosition();
        CloudLiftAuthApplyPlotAB bean = beans.get(pos);
        Context context = holder.itemView.getContext();

        holder.binding.tvTitle.setText(bean.getName());
        // Only the selected state is set; the icon's drawable decides how selected and unselected
        // look.
        holder.binding.ivSelect.setSelected(bean.isSelected());
        // Restores expansion without animation: an expanded plot shows its list with the arrow at
        // 180 degrees, and a collapsed plot hides the list and divider with the arrow at 0.
        if (bean.isExpand()) {
            holder.binding.ivExpand.setRotation(180);
            holder.binding.vListSplit.setVisibility(View.VISIBLE);
            holder.binding.rvList.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivExpand.setRotation(0);
            holder.binding.vListSplit.setVisibility(View.GONE);
            holder.binding.rvList.setVisibility(View.GONE);
        }

        //选中
        holder.binding.clTitle.setOnClickListener(v -> {
            boolean selected = !bean.isSelected();
            bean.setSelected(selected);
            holder.binding.ivSelect.setSelected(bean.isSelected());
            // Selecting or clearing a plot applies the same state to all of its lifts, so the
            // nested list matches after the rebind below.
            for (CloudLiftAuthApplyLiftAB liftAB : bean.getLiftList()) {
                liftAB.setSelected(bean.isSelected());
            }
            // Rebinding the row builds a new nested adapter, so the lift rows redraw with their
            // new flags.
            notifyItemChanged(pos);
            callback.onClickItem(holder.binding.clTitle, pos);
        });

        // Read once at bind; the expand listener uses this snapshot rather than the list's current
        // size.
        int listSize = bean.getLiftList().size();
        //展开
        holder.binding.ivExpand.setOnClickListener(v -> {
            // A plot with no lifts never expands.
            if (listSize <= 0) {
                return;
            }

            // The list is shown or hidden at once and only the arrow animates, over 200 ms. The
            // arrow is disabled while it turns, so a second tap cannot start an overlapping
            // toggle. The bean's expand flag flips only in the end action.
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
        // The layout manager and nested adapter are replaced on every bind. The divider is added
        // only while the list has no decoration, because recycled holders keep their decorations
        // and would otherwise gain one divider per bind.
        holder.binding.rvList.setLayoutManager(liftLayoutManager);
        DividerItemDecorationWithoutLast liftDividerDecoration = new DividerItemDecorationWithoutLast(context, RecyclerView.VERTICAL);
        Drawable liftDrawableItem = ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
        // When the drawable lookup returns null, setDrawable is skipped and the decoration keeps
        // whatever divider it starts with.
        if (liftDrawableItem != null) {
            liftDividerDecoration.setDrawable(liftDrawableItem);
        }
        if (holder.binding.rvList.getItemDecorationCount() < 1) {
            holder.binding.rvList.addItemDecoration(liftDividerDecoration);
        }
        // The lift callback is wrapped so the listener receives the captured plot position
        // together with the lift's own position.
        CloudLiftAuthApplyLiftAdapter liftAdapter = new CloudLiftAuthApplyLiftAdapter(bean.getLiftList(), (v, childPos) -> callback.onClickLiftItem(v, pos, childPos));
        holder.binding.rvList.setAdapter(liftAdapter);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position);

        void onClickLiftItem(View view, int position, int childPos);
    }
}
