/*
 * Lists ContactSelectAB entries that have already been chosen, and each row reports two actions
 * through one Callback: a tap on the row and a tap on its delete view. Binding fills avatar, name
 * and member count from the entry, as the other contact rows do. The adapter has no code that
 * removes entries. After onClickItemDelete the caller has to change the list itself and notify the
 * adapter.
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

public class ContactsSelectedAdapter extends RecyclerView.Adapter<ContactsSelectedAdapter.ViewHolder> {

    /**
     * Shared with the caller. getItemCount and every bind read it directly, so a change in size
     * only shows once the caller notifies the adapter.
     */
    private List<ContactSelectAB> beans;
    private Callback callback;

    public ContactsSelectedAdapter(List<ContactSelectAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts_selected, parent, false);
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

        // When the URL is empty or null, any Glide request still tied to this recycled view is
        // cleared before the default drawable is set, so an older load cannot land on the wrong
        // contact.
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
        // A type of 1 hides the member count, and any other value shows it.
        if (type == 1) {
            holder.tv_member_count.setVisibility(View.GONE);
        } else {
            holder.tv_member_count.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(view -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition);
        });
        // The delete listener passes the delete view, not the whole row, to the callback along
        // with the bound position, so the two actions differ both by method and by view.
        holder.tv_delete.setOnClickListener(view -> {
            callback.onClickItemDelete(holder.tv_delete, bindingAdapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_avatar;
        private final TextView tv_name;
        private final TextView tv_member_count;
        private final TextView tv_delete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_member_count = itemView.findViewById(R.id.tv_member_count);
            tv_delete = itemView.findViewById(R.id.tv_delete);
        }
    }

    public interface Callback {
        void onClickItem(View view, int position);
        void onClickItemDelete(View view, int position);
    }
}
