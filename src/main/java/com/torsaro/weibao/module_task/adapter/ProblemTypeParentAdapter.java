/*
 * Shows problem-type groups as expandable rows, each with a title, an arrow and a nested
 * RecyclerView of its children driven by ProblemTypeChildAdapter. On bind, the bean's expand flag
 * decides whether the arrow is turned and the list shown. A title tap toggles visibility at once,
 * animates the arrow and then flips the flag, so later rebinds reproduce the same state. Child
 * clicks come back through Callback with the group index added. Each bind gives the nested list a
 * new layout manager and child adapter, but the divider is added only once per holder.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.widget.DividerItemDecorationWithoutLast;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeParentAB;
import com.torsaro.weibao.module_task.databinding.ItemProblemTypeParentBinding;

import java.util.List;

public class ProblemTypeParentAdapter
    extends RecyclerView.Adapter<ViewBindingViewHolder<ItemProblemTypeParentBinding>> {

  /**
   * Shared with the owner; expand state is stored on these beans.
   */
  private List<ProblemTypeParentAB> beans;
  private Callback callback;

  public ProblemTypeParentAdapter(
      List<ProblemTypeParentAB> beans, Callback callback) {
    this.beans = beans;
    this.callback = callback;
  }

  @NonNull
  @Override
  public ViewBindingViewHolder<ItemProblemTypeParentBinding> onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    return new ViewBindingViewHolder<>(
        ItemProblemTypeParentBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(
      @NonNull ViewBindingViewHolder<ItemProblemTypeParentBinding> holder, int i) {
    int position = holder.getAdapterPosition();
    Context context = holder.itemView.getContext();
    ProblemTypeParentAB bean = beans.get(position);
    holder.binding.tvTitle.setText(bean.getName());
    // 180 degrees marks the expanded arrow and 0 the collapsed one; the click handler animates
    // between the same two values.
    if (bean.isExpand()) {
      holder.binding.ivExpand.setRotation(180.0F);
      holder.binding.vListSplit.setVisibility(View.VISIBLE);
      holder.binding.rvList.setVisibility(View.VISIBLE);
    } else {
      holder.binding.ivExpand.setRotation(0.0F);
      holder.binding.vListSplit.setVisibility(View.GONE);
      holder.binding.rvList.setVisibility(View.GONE);
    }
    holder.binding.clTitle.setOnClickListener(
        v -> {
          // Branches on the state before the toggle; the flag itself flips only at the end of the
          // handler, after the animation has started.
          if (bean.isExpand()) {
            holder.binding.vListSplit.setVisibility(View.GONE);
            holder.binding.rvList.setVisibility(View.GONE);
            // The arrow turns back to 0 over 200 ms. The start and end actions disable and then
            // re-enable both the arrow and the title, so a tap during the turn cannot start a
            // second toggle halfway through.
            holder
                .binding
                .ivExpand
                .animate()
                .rotation(0.0F)
                .setDuration(200L)
                .withStartAction(
                    () -> {
                      holder.binding.ivExpand.setEnabled(false);
                      holder.binding.clTitle.setEnabled(false);
                    })
                .withEndAction(
                    () -> {
                      holder.binding.ivExpand.setEnabled(true);
                      holder.binding.clTitle.setEnabled(true);
                    })
                .start();
          } else {
            // Mirror of the collapse branch: the list shows immediately and the arrow turns to 180
            // under the same tap lock.
            holder.binding.vListSplit.setVisibility(View.VISIBLE);
            holder.binding.rvList.setVisibility(View.VISIBLE);
            holder
                .binding
                .ivExpand
                .animate()
                .rotation(180.0F)
                .setDuration(200L)
                .withStartAction(
                    () -> {
                      holder.binding.ivExpand.setEnabled(false);
                      holder.binding.clTitle.setEnabled(false);
                    })
                .withEndAction(
                    () -> {
                      holder.binding.ivExpand.setEnabled(true);
                      holder.binding.clTitle.setEnabled(true);
                    })
                .start();
          }
          bean.setExpand(!bean.isExpand());
          // Reports the title view and group index after the flag has changed, so the callback
          // reads the new expand state.
          callback.onClickTitle(holder.binding.tvTitle, position);
        });
    // A new layout manager on each bind replaces the one left from the holder's previous row.
    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    holder.binding.rvList.setLayoutManager(layoutManager);
    // Built on every bind, but added below only when the list has no decoration yet.
    DividerItemDecorationWithoutLast divider =
        new DividerItemDecorationWithoutLast(context, DividerItemDecoration.VERTICAL);
    // The drawable comes from lib_base's R, as imported; if it is null, the decoration keeps its
    // default.
    Drawable drawable =
        ContextCompat.getDrawable(context, R.drawable.shape_line_divider_with_margin16);
    if (drawable != null) {
      divider.setDrawable(drawable);
    }
    // 复用时避免重复添加分割线
    if (holder.binding.rvList.getItemDecorationCount() < 1) {
      holder.binding.rvList.addItemDecoration(divider);
    }
    // A new child adapter is built on each bind and fed the group bean's own children list, so
    // selection toggles stay in that list across collapses and rebinds.
    ProblemTypeChildAdapter adapter =
        new ProblemTypeChildAdapter(
            bean.getChildren(),
            (v, childPosition) -> {
              // position is the group index captured at bind, so a tap on child 1 of group 2
              // arrives as (2, 1).
              callback.onClickChildItem(v, position, childPosition);
            });
    holder.binding.rvList.setAdapter(adapter);
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  public interface Callback {
    void onClickTitle(View v, int parentPosition);

    void onClickChildItem(View v, int parentPosition, int childPosition);
  }
}
