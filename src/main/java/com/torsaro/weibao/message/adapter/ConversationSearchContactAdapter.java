/*
 * Shows search results as rows of ConversationSearchContactAB entries, each with an avatar, a name
 * and a property name, and reports row taps to a Callback. onCreateViewHolder inflates the search
 * row layout once per holder. onBindViewHolder refills the three views from the entry at the
 * holder's position and attaches a listener that passes the row view and that position back. How
 * to react to the tap is left to the caller.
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
import com.torsaro.weibao.message.bean.ConversationSearchContactAB;

import java.util.List;

public class ConversationSearchContactAdapter extends RecyclerView.Adapter<ConversationSearchContactAdapter.ViewHolder> {

    /**
     * Supplied by the caller and read on each bind and in getItemCount. A change to its contents
     * shows only after the owner calls a notify method.
     */
    private List<ConversationSearchContactAB> beans;
    private Callback callback;

    public ConversationSearchContactAdapter(List<ConversationSearchContactAB> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_search_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The index is taken from the holder and captured by the listener below, so the callback
        // receives the index as it was at this bind.
        final int bindingAdapterPosition = holder.getAdapterPosition();
        ConversationSearchContactAB b = beans.get(bindingAdapterPosition);

        final Context context = holder.itemView.getContext();
        final String avatarUrl = b.getAvatarUrl();
        final String name = b.getName();
        final String propertyName = b.getPropertyName();

        // A non-empty URL loads as a circle crop at low priority, with the default head drawable
        // as placeholder and on error. Otherwise the view's pending Glide request is cleared
        // first, so a recycled row cannot show an earlier contact's image.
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
        holder.tv_property_name.setText(propertyName);

        holder.itemView.setOnClickListener(view -> {
            callback.onClickItem(holder.itemView, bindingAdapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_avatar;
        private final TextView tv_name, tv_property_name;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_property_name = itemView.findViewById(R.id.tv_property_name);
        }
    }
}
