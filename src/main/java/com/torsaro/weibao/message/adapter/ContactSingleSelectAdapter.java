/*
 * Shows ContactSelectAB entries as rows that report a tap to a Callback, without keeping any
 * selection state. onCreateViewHolder inflates the single-select row layout. onBindViewHolder
 * fills avatar, name and member count from the entry at the holder's position, then sets a click
 * listener that passes the row view and that position on. What a tap does is left to the Callback
 * implementation.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.torsaro.weibao.message.R;
import com.torsaro.weibao.message.bean.ContactSelectAB;

import java.util.List;

public class ContactSingleSelectAdapter extends RecyclerView.Adapter<ContactSingleSelectAdapter.ViewHolder> {

    private List<ContactSelectAB> beans;
    private Callback callback;

    public ContactSingleSelectAdapter(List<ContactSelectAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_single_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position comes from the holder rather than the parameter, and the click listener
        // below captures it, so the callback gets the index this row had when it was bound.
        final int bindingAdapterPosition = holder.getAdapterPosition();
        ContactSelectAB b = beans.get(bindingAdapterPosition);

        final Context context = holder.itemView.getContext();
        final String avatarUrl = b.getAvatarUrl();
        final String name = b.getName();
        final int memberCount = b.getMemberCount();
        final int type = b.getType();

        // A non-empty URL loads through Glide as a circle crop at low priority, with the default
        // head drawable as placeholder and on error. Otherwise any pending request on the reused
        // view is cleared and the default drawable is set directly.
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
        // The count is always written as text, so 12 becomes "12", and only its visibility depends
        // on type: 1 hides it and any other value shows it.
        holder.tv_member_count.setText(String.valueOf(memberCount));
        if (type == 1) {
            holder.tv_member_count.setVisibility(View.GONE);
        } else {
            holder.tv_member_count.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(view -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_avatar;
        private final TextView tv_name;
        private final TextView tv_member_count;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_member_count = itemView.findViewById(R.id.tv_member_count);

        }
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }
}
