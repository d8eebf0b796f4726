/*
 * Shows search history keywords as tags inflated from item_search_history, writing each string
 * into tv_search. A tap hands the view and the tag's current adapter position to the callback, so
 * the caller reads the keyword from its own list. The list is shared with the caller, not copied,
 * and the caller must notify the adapter after changing it.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_task.R;

import java.util.List;

/**
 * @ClassName TodayMaintenanceSearchTagAdapter
 * @Description 搜索历史标签 adapter: one tag a history keyword, a tap hands its position to the callback
 */
public class TodayMaintenanceSearchTagAdapter extends RecyclerView.Adapter<TodayMaintenanceSearchTagAdapter.ViewHolder> {

    private final List<String> tags;

    private final Callback callback;

    public TodayMaintenanceSearchTagAdapter(List<String> tags, Callback callback) {
        this.tags = tags;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tv_search.setText(tags.get(position));
        // Unlike the place-name tag adapter, this one passes only the position, so the list must
        // not change between the tap and the caller's lookup.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public interface Callback {
        void onClickItem(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_search;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // item_search_history must contain a TextView with id tv_search, or binding fails on a
            // null view.
            tv_search = itemView.findViewById(R.id.tv_search);
        }
    }
}
