/*
 * Shows groups of lifts under a location header, as an expandable list. Each header row holds a
 * nested RecyclerView of lifts that gets a new LLLiftAdapter on each bind. The expanded state
 * lives on each LLLocationAB, so it survives when rows are recycled. The canAdd flag decides
 * whether the add-lift row appears and whether a header with no lifts can be toggled. Taps on a
 * header, on the add row and on a nested lift all go to one Callback, with the outer position
 * attached.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.utils.StringUtil;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.module_task.bean.LLLiftAB;
import com.torsaro.weibao.module_task.bean.LLLocationAB;
import com.torsaro.weibao.module_task.databinding.ItemLlLocationBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LLLocationAdapter extends ViewBindingAdapter<ItemLlLocationBinding> {
    /**
     * Read on each bind and in the header click handler. setCanAdd does not notify the adapter, so
     * rows already on screen change only when they are bound again.
     */
    private boolean canAdd = false;
    private final List<LLLocationAB> beans;
    private final Callback callback;

    public void setCanAdd(boolean canAdd) {
        this.canAdd = canAdd;
    }

    public LLLocationAdapter(List<LLLocationAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemLlLocationBinding> onCreateViewHolder(@NonNull ItemLlLocationBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemLlLocationBinding initBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return ItemLlLocationBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemLlLocationBinding> holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        LLLocationAB bean = beans.get(adapterPosition);
        Context c = holder.itemView.getContext();
        String name = bean.getName();
        int liftNum = bean.getLiftNum();
        List<LLLiftAB> lifts = bean.getLifts();
        boolean expand = bean.isExpand(); // 展开
        // Title shows the name followed by the lift count, for example "Block A(3)".
        holder.binding.tvTitle.setText(String.format(Locale.CHINA, "%s(%d)", StringUtil.emptyOrValue(name), liftNum));
        // The arrow rotation and the lift list visibility are restored from the bean, so a
        // recycled holder shows this entry's state rather than the last one.
        if (bean.isExpand()) {
            holder.binding.ivExpand.setRotation(180);
            holder.binding.llLifts.setVisibility(View.VISIBLE);
        } else {
            holder.binding.ivExpand.setRotation(0);
            holder.binding.llLifts.setVisibility(View.GONE);
        }
        SpannableString add = new SpannableString("+ 添加电梯");
        if (canAdd) {
            holder.binding.layAddLift.setVisibility(View.VISIBLE);
            // The separator above the add row shows only when there are lifts above it, so it is
            // hidden when lifts is null or empty.
            holder.binding.vLine1.setVisibility(lifts == null || lifts.size() <= 0 ? View.GONE : View.VISIBLE);
        } else {
            holder.binding.layAddLift.setVisibility(View.GONE);
            holder.binding.vLine1.setVisibility(View.GONE);
        }
        holder.binding.layAddLift.setOnClickListener(v -> callback.onClickAddLift(v, adapterPosition, bean));
        holder.binding.clTitle.setOnClickListener(v -> {
            // With adding turned off and a count of zero or less, there is nothing to reveal, so
            // the tap is ignored and the callback does not fire. For example, canAdd false with
            // liftNum 0 leaves the header inert.
            if (!canAdd && liftNum <= 0) {
                return;
            }
            // The list visibility changes at once, but the bean's flag flips only in the end
            // action of the 200 ms rotation. The arrow is disabled while the animation runs.
            if (bean.isExpand()) {
                holder.binding.llLifts.setVisibility(View.GONE);
                holder.binding.ivExpand.animate().rotation(0f).setDuration(200).withStartAction(() -> {
                    holder.binding.ivExpand.setEnabled(false);
                }).withEndAction(() -> {
                    holder.binding.ivExpand.setEnabled(true);
                    bean.setExpand(!bean.isExpand());
                }).start();

            } else {
                holder.binding.llLifts.setVisibility(View.VISIBLE);
                holder.binding.ivExpand.animate().rotation(180f).setDuration(200).withStartAction(() -> {
                    holder.binding.ivExpand.setEnabled(false);
                }).withEndAction(() -> {
                    holder.binding.ivExpand.setEnabled(true);
                    bean.setExpand(!bean.isExpand());
                }).start();
            }

            // This runs right after the animation starts, so a callback that reads bean.isExpand()
            // still sees the state from before the tap.
            callback.onClickTitle(holder.binding.clTitle, adapterPosition, bean);
        });

        // A divider is built on each bind, but it is added only when the nested list has no
        // decoration yet, so rebinding does not stack dividers.
        DividerItemDecorationWithoutLast divider = new DividerItemDecorationWithoutLast(c, 1);
        Drawable drawable = ContextCompat.getDrawable(c, R.drawable.shape_line_divider_with_margin16);
        if (drawable != null) {
            divider.setDrawable(drawable);
        }
        if (holder.binding.rvLift.getItemDecorationCount() < 1)
            holder.binding.rvLift.addItemDecoration(divider);
        // A null lift list is replaced with an empty one. Nested taps are forwarded with both the
        // outer position and the lift position.
        LLLiftAdapter adapter = new LLLiftAdapter(lifts == null ? new ArrayList<LLLiftAB>() : lifts, (v, liftPosition, lift) -> callback.onClickLift(holder.binding.rvLift, adapterPosition, liftPosition, bean, lift));
        holder.binding.rvLift.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /**
     * Implemented by the owning screen, which handles header taps, add-lift taps and taps on a
     * lift inside a location.
     */
    public interface Callback {
        void onClickTitle(View v, int position, LLLocationAB location);

        void onClickAddLift(View v, int position, LLLocationAB location);

        void onClickLift(View v, int position, int liftPosition, LLLocationAB location, LLLiftAB lift);
    }
}
