/*
 * Shows chosen ContactSelectAB entries as cells with an avatar and a name, with no click handling
 * and no callback. Each bind loads the avatar through Glide or falls back to the default drawable,
 * then writes the name. The name's visibility is decided from the size of the whole list, not from
 * the row.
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

public class ContactsSelectedDialogAdapter extends RecyclerView.Adapter<ContactsSelectedDialogAdapter.ViewHolder> {

    /**
     * Only read here. The adapter does not change it, so it shows whatever the owner puts in and
     * notifies.
     */
    private List<ContactSelectAB> beans;

    public ContactsSelectedDialogAdapter(List<ContactSelectAB> beans) {
        this.beans = beans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_contacts_selected, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int bindingAdapterPosition = holder.getAdapterPosition();
        ContactSelectAB b = beans.get(bindingAdapterPosition);

        final Context context = holder.itemView.getContext();
        final String avatarUrl = b.getAvatarUrl();
        final String name = b.getName();

        // A blank URL clears any pending Glide load on this reused ImageView before the default
        // drawable is set, so a late result from an earlier bind cannot replace it.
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

        // Names are only shown while the list holds four contacts or fewer
        if (beans.size() > 4) {
            holder.tv_name.setVisibility(View.GONE);
        } else {
            holder.tv_name.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_avatar;
        private final TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
