/*
 * Lists people one per row with a round avatar, a name and a detail line, and passes row clicks to
 * the Callback with the row's adapter position. Avatars load through Glide, with a default head
 * image as placeholder and on error. Rows with no URL show that default image directly.
 */
package com.torsaro.weibao.module_task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.lib_base.binding.ViewBindingAdapter;
import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.module_task.R;
import com.torsaro.weibao.module_task.bean.AGNoGroupStaffAB;
import com.torsaro.weibao.module_task.databinding.ItemAGNoGroupStaffBinding;

import java.util.List;

// ==================== 未分组的人员 =========================
public class AGNoGroupStaffAdapter extends ViewBindingAdapter<ItemAGNoGroupStaffBinding> {

    private List<AGNoGroupStaffAB> beans;
    private Callback callback;

    public AGNoGroupStaffAdapter(List<AGNoGroupStaffAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @Override
    protected ViewBindingViewHolder<ItemAGNoGroupStaffBinding> onCreateViewHolder(ItemAGNoGroupStaffBinding binding) {
        return new ViewBindingViewHolder<>(binding);
    }

    @Override
    protected ItemAGNoGroupStaffBinding initBinding(LayoutInflater layoutInflater, ViewGroup parent) {
        return ItemAGNoGroupStaffBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void onBindViewHolder(ViewBindingViewHolder<ItemAGNoGroupStaffBinding> holder, int position) {
        // The position reported on click is this value, captured when the row is bound.
        int adapterPosition = holder.getAdapterPosition();

        AGNoGroupStaffAB bean = beans.get(adapterPosition);

        Context context = holder.itemView.getContext();
        String avatarUrl = bean.getAvatarUrl();
        String name = bean.getName();
        String detail = bean.getDetail();

        if (!TextUtils.isEmpty(avatarUrl)) {
            // Circle crop at low priority; the default image covers both the loading time and a
            // failed load.
            RequestOptions o = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.mine_head_click)
                    .error(R.drawable.mine_head_click)
                    .priority(Priority.LOW);
            Glide.with(context).load(avatarUrl).apply(o).into(holder.binding.ivAvatar);
        } else {
            // Clearing first stops any load still running for this recycled view. Such a load
            // could otherwise finish later and replace the default image with another row's
            // avatar.
            Glide.with(context).clear(holder.binding.ivAvatar);
            holder.binding.ivAvatar.setImageResource(R.drawable.mine_head_click);
        }

        holder.binding.tvName.setText(name);
        holder.binding.tvDetail.setText(detail);

        holder.itemView.setOnClickListener(view -> {
            callback.onClickItem(holder.itemView, adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }

}
