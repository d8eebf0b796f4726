/*
 * Shows saved place-name search keywords, one inflated row per string. A tap passes the keyword
 * itself and its current adapter position to the callback. The list belongs to the caller, which
 * adds or removes keywords and then notifies the adapter.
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
 * 场所名称搜索历史：每行一个关键字
 */
public class PlotNameSearchTagAdapter extends RecyclerView.Adapter<PlotNameSearchTagAdapter.ViewHolder> {

    private final List<String> beans;
    private final Callback callback;

    public PlotNameSearchTagAdapter(List<String> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plot_name_search_tag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String bean = beans.get(position);
        holder.tv_name.setText(bean);
        // The keyword string is captured when bound, so the callback gets the text shown even if
        // the position has changed.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(bean, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        ViewHolder(View itemView) {
            super(itemView);
            // item_plot_name_search_tag must contain a TextView with id tv_name, or binding fails
            // on a null view.
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface Callback {
        void onClickItem(String bean, int position);
    }
}
