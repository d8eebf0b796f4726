/*
 * Shows AMap POI search results, one inflated row per PoiItem, with the title as the name and the
 * snippet as the address. A tap hands the bound PoiItem itself and its current adapter position to
 * the callback, so the caller needs no lookup in the list. The list belongs to the caller, which
 * changes it and notifies the adapter.
 */
package com.torsaro.weibao.module_task.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.torsaro.weibao.module_task.R;

import java.util.List;

/**
 * 场所名称搜索结果：每行一个POI（名称、地址）
 */
public class PlotNameSearchAdapter extends RecyclerView.Adapter<PlotNameSearchAdapter.ViewHolder> {

    private final List<PoiItem> beans;
    private final Callback callback;

    public PlotNameSearchAdapter(List<PoiItem> beans, Callback callback) {
        this.beans = beans;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plot_name_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PoiItem bean = beans.get(position);
        holder.tv_name.setText(bean.getTitle());
        holder.tv_address.setText(bean.getSnippet());
        // The PoiItem is captured when bound, while the position is read when tapped, so the
        // position follows moves made since binding.
        holder.itemView.setOnClickListener(v -> callback.onClickItem(bean, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;

        ViewHolder(View itemView) {
            super(itemView);
            // Both views must exist in item_plot_name_search under these ids, or findViewById
            // returns null and binding fails.
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
        }
    }

    public interface Callback {
        void onClickItem(PoiItem bean, int position);
    }
}
