/*
 * Shows ContactSelectAB entries as rows that can each be switched on or off by tapping.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder copies avatar, name and member
 * count from the entry into the holder and sets a click listener. The selection flag lives on the
 * entries in the shared list, not in the adapter. A tap flips the entry, asks RecyclerView to
 * rebind that row, and then tells the Callback which position was tapped. The rebind reads the new
 * flag and sets the selected state of the cl_select container.
 */
package com.torsaro.weibao.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.bean.ContactSelectAB;

import java.util.List;

public class ContactMultiSelectAdapter extends RecyclerView.Adapter<ContactMultiSelectAdapter.ViewHolder> {

    /**
     * Assigned from the caller, not copied, so the adapter changes the same entries the caller
     * holds, and getItemCount follows the list's size.
     */
    private List<ContactSelectAB> beans;
    private Callback callback;

    public ContactMultiSelectAdapter(List<ContactSelectAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_multi_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int bindingAdapterPosition = holder.getAdapterPosition();
        ContactSelectAB b = beans.get(bindingAdapterPosition);

        final Context context = holder.itemView.getContext();
        final String avatarUrl = b.getAvatarUrl();
        final String name = b.getName();
        final int memberCount = b.getMemberCount();
        final int type = b.getType();
        final boolean isSelected = b.isSelected();

        // An empty or null URL skips loading. The view is cleared first so that a load still
        // pending from an earlier bind of this recycled holder cannot later replace the default
        // avatar.
        if (!TextUtils.isEmpty(avatarUrl)) {
            RequestOptions options = RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.mine_head_click)
                    .error(R.drawable.mine_head_click)
                    .priority(Priority.LOW);
            Glide.with(context)
                    .load(avatarUrl)
                    .apply(options)
                    .into(holder.iv_avatar);
        } else {
            Glide.with(context).clear(holder.iv_avatar);
            holder.iv_avatar.setImageResource(R.drawable.mine_head_click);
        }

        holder.tv_name.setText(name);
        holder.tv_member_count.setText(String.valueOf(memberCount));
        // When type is 1 the count is hidden, and any other value shows it. Both branches set
        // visibility because holders are reused.
        if (type == 1) {
            holder.tv_member_count.setVisibility(View.GONE);
        } else {
            holder.tv_member_count.setVisibility(View.VISIBLE);
        }

        // Toggle the selection state and redraw the item
        holder.itemView.setOnClickListener(view -> {
            // The flip happens before notifyItemChanged so the rebind that follows reads the new
            // value. The callback then receives the position captured when this row was bound.
            b.setSelected(!b.isSelected());
            notifyItemChanged(bindingAdapterPosition);
            callback.onClickItem(holder.itemView, bindingAdapterPosition);
        });
        holder.cl_select.setSelected(isSelected);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_avatar;
        private final TextView tv_name;
        private final TextView tv_member_count;
        private final ConstraintLayout cl_select;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_member_count = itemView.findViewById(R.id.tv_member_count);
            cl_select = itemView.findViewById(R.id.cl_select);
        }
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }
}
