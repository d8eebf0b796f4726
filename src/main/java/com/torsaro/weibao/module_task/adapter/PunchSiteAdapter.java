/*
 * Lists punch addresses with two text lines per row and two click targets per row: the whole row
 * and a delete icon. Each target is reported to Callback with the row position.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.PunchSiteAB;
import com.torsaro.weibao.module_task.databinding.ItemPunchSiteBinding;

import java.util.List;

/** 打卡地址列表Adapter */
public class PunchSiteAdapter
    extends RecyclerView.Adapter<ViewBindingViewHolder<ItemPunchSiteBinding>> {

  /**
   * Only read here; neither listener changes it, so removing a row after onClickDeleteItem falls
   * to the callback side, which must also notify this adapter.
   */
  private List<PunchSiteAB> beans;
  private Callback callback;

  public PunchSiteAdapter(List<PunchSiteAB> beans, Callback callback) {
    this.beans = beans;
    this.callback = callback;
  }

  @NonNull
  @Override
  public ViewBindingViewHolder<ItemPunchSiteBinding> onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    return new ViewBindingViewHolder<>(
        ItemPunchSiteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemPunchSiteBinding> holder, int i) {
    int position = holder.getAdapterPosition();
    PunchSiteAB bean = beans.get(position);
    holder.binding.tvAddress1.setText(bean.getAddress1());
    holder.binding.tvAddress2.setText(bean.getAddress2());

    // Row taps outside the delete icon arrive as onClickItem with the position captured at bind.
    holder.itemView.setOnClickListener(
        v -> {
          callback.onClickItem(holder.itemView, position);
        });
    // The icon has its own listener and takes its own taps, so those taps reach onClickDeleteItem
    // rather than onClickItem.
    holder.binding.ivDelete.setOnClickListener(
        v -> {
          callback.onClickDeleteItem(holder.binding.ivDelete, position);
        });
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  public interface Callback {
    void onClickItem(View v, int position);

    void onClickDeleteItem(View v, int position);
  }
}
