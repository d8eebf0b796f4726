/*
 * Lists child problem types as rows that toggle on tap. A tap flips the bean's selected flag,
 * rebinds that row so the selected state of clSelect matches, and then tells Callback which row
 * was tapped. Selection is kept per row: tapping one row leaves the others unchanged, so several
 * can be selected at once.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeChildAB;
import com.torsaro.weibao.module_task.databinding.ItemProblemTypeChildBinding;

import java.util.List;

public class ProblemTypeChildAdapter
    extends RecyclerView.Adapter<ViewBindingViewHolder<ItemProblemTypeChildBinding>> {

  /**
   * Shared with the owner; selection changes are written into these beans.
   */
  private List<ProblemTypeChildAB> beans;
  private Callback callback;

  public ProblemTypeChildAdapter(
      List<ProblemTypeChildAB> beans, Callback callback) {
    this.beans = beans;
    this.callback = callback;
  }

  @NonNull
  @Override
  public ViewBindingViewHolder<ItemProblemTypeChildBinding> onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    return new ViewBindingViewHolder<>(
        ItemProblemTypeChildBinding.inflate(
            LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(
      @NonNull ViewBindingViewHolder<ItemProblemTypeChildBinding> holder, int i) {
    int position = holder.getAdapterPosition();
    ProblemTypeChildAB bean = beans.get(position);
    holder.binding.tvName.setText(bean.getName());
    // The selected state of clSelect mirrors the bean on every bind, so a rebind always shows the
    // stored choice.
    holder.binding.clSelect.setSelected(bean.isSelected());
    holder.itemView.setOnClickListener(
        v -> {
          // The flag flips before notifyItemChanged so that the rebind reads the new state. The
          // callback comes last, after the row has already been updated.
          bean.setSelected(!bean.isSelected());
          notifyItemChanged(position);
          callback.onClickItem(holder.itemView, position);
        });
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  public interface Callback {
    void onClickItem(View v, int childPosition);
  }
}
