/*
 * Shows the same two address lines as PunchSiteAdapter from the same PunchSiteAB beans, but
 * reports only a whole-row click to Callback. Instead of overriding RecyclerView's
 * onCreateViewHolder directly, it implements the ViewBindingAdapter hooks. initBinding inflates
 * the row binding without attaching it to the parent, and onCreateViewHolder(binding) wraps that
 * binding in a holder.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.bean.PunchSiteAB;
import com.torsaro.weibao.module_task.databinding.ItemPunchSiteViewBinding;

import java.util.List;

/** 打卡地址列表Adapter（无删除） */
public class PunchSiteViewAdapter
    extends ViewBindingAdapter<ItemPunchSiteViewBinding> {

  /**
   * Only read here; the adapter never changes the list.
   */
  private List<PunchSiteAB> beans;
  private Callback callback;

  public PunchSiteViewAdapter(List<PunchSiteAB> beans, Callback callback) {
    this.beans = beans;
    this.callback = callback;
  }

  @Override
  protected ViewBindingViewHolder<ItemPunchSiteViewBinding> onCreateViewHolder(
      ItemPunchSiteViewBinding binding) {
    return new ViewBindingViewHolder<>(binding);
  }

  @Override
  protected ItemPunchSiteViewBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
    return ItemPunchSiteViewBinding.inflate(layoutInflater, parent, false);
  }

  @Override
  public void onBindViewHolder(
      @NonNull ViewBindingViewHolder<ItemPunchSiteViewBinding> holder, int i) {
    // The position is taken from the holder and captured by the listener, so a tap reports the
    // position the row had at bind time.
    int position = holder.getAdapterPosition();
    PunchSiteAB bean = beans.get(position);
    holder.binding.tvAddress1.setText(bean.getAddress1());
    holder.binding.tvAddress2.setText(bean.getAddress2());

    holder.itemView.setOnClickListener(
        v -> {
          callback.onClickItem(holder.itemView, position);
        });
  }

  @Override
  public int getItemCount() {
    return beans.size();
  }

  public interface Callback {
    void onClickItem(View v, int position);
  }
}
