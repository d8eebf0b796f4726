/*
 * Lists punch members with a name, a department and a circular avatar loaded by Glide, and reports
 * row taps through Callback with the row position. Rows without an avatar URL show a fixed default
 * head image instead.
 */
package com.torsaro.weibao.module_task.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.PunchMemberAB;
import com.torsaro.weibao.module_task.databinding.ItemPunchMemberBinding;

import java.util.List;

public class PunchMemberAdapter
    extends RecyclerView.Adapter<ViewBindingViewHolder<ItemPunchMemberBinding>> {

  private List<PunchMemberAB> beans;
  private Callback callback;

  public PunchMemberAdapter(List<PunchMemberAB> beans, Callback callback) {
    this.beans = beans;
    this.callback = callback;
  }

  @NonNull
  @Override
  public ViewBindingViewHolder<ItemPunchMemberBinding> onCreateViewHolder(
      @NonNull ViewGroup parent, int viewType) {
    return new ViewBindingViewHolder<>(
        ItemPunchMemberBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewBindingViewHolder<ItemPunchMemberBinding> holder, int i) {
    int position = holder.getAdapterPosition();
    PunchMemberAB bean = beans.get(position);
    holder.binding.tvName.setText(bean.getName());
    holder.binding.tvDepartment.setText(bean.getDepartment());
    String avatarUrl = bean.getAvatarUrl();
    // Null and empty URLs both take the else branch, since TextUtils.isEmpty treats null as empty.
    if (!TextUtils.isEmpty(avatarUrl)) {
      // Circle crop, with the same default image used as the placeholder while loading and as the
      // fallback on failure. Low priority lets other Glide requests go first.
      RequestOptions options =
          RequestOptions.circleCropTransform()
              .placeholder(R.drawable.mine_head_click)
              .error(R.drawable.mine_head_click)
              .priority(Priority.LOW);
      Glide.with(holder.itemView.getContext()).load(avatarUrl).apply(options).into(holder.binding.ivAvatar);
    } else {
      // Cancels any load still aimed at this ImageView from the holder's previous row, so that
      // load cannot replace the default image set on the next line.
      Glide.with(holder.itemView.getContext()).clear(holder.binding.ivAvatar);
      holder.binding.ivAvatar.setImageResource(R.drawable.mine_head_click);
    }
    holder.itemView.setOnClickListener(
        v -> {
          // Reports the position captured at bind time, not one read at tap time.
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
