/*
 * List adapter that shows plots and lets the user narrow them by name. beans holds the full list
 * and showBeans the rows on screen, and filter rebuilds showBeans from beans. A row is marked as
 * current when its plot id equals selectedPlotId, and a tap hands the row to the Callback.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bat.response.PlotDTO;
import com.torsaro.weibao.module_module_alarm.R;

import java.util.ArrayList;
import java.util.List;

public class SelectPlotAdapter extends RecyclerView.Adapter<SelectPlotAdapter.ViewHolder> {

    /**
     * Kept by reference, so later changes to the caller's list are picked up on the next filter
     * call.
     */
    private List<PlotDTO> beans;
    private List<PlotDTO> showBeans;
    private Integer selectedPlotId;
    private Callback callback;


    public SelectPlotAdapter(List<PlotDTO> beans, Integer selectedPlotId, Callback callback) {
        this.beans = beans;
        this.showBeans = new ArrayList<>(20);
        // The visible list starts as a copy of every bean, so all plots show until filter is
        // called.
        this.showBeans.addAll(beans);
        this.selectedPlotId = selectedPlotId;
        this.callback = callback;
    }

    @Override
    public SelectPlotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alarm_item_select_plot, parent, false);
        return new SelectPlotAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectPlotAdapter.ViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        // Indexes the filtered list, so the position is relative to showBeans, not to beans.
        PlotDTO bean = showBeans.get(adapterPosition);
        holder.tv_name.setText(bean.getPlotName());
        holder.tv_current_mark.setVisibility(isSelectedPlot(bean) ? View.VISIBLE : View.GONE);
        holder.iv_current_mark.setVisibility(isSelectedPlot(bean) ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(v -> {
            // The position passed to the callback is the index within the current filtered list.
            callback.onClickItem(holder.itemView, adapterPosition, bean);
        });
    }

    /**
     * Uses Integer.equals rather than ==, so boxed ids compare by value. A null plot id never
     * matches.
     */
    private boolean isSelectedPlot(PlotDTO bean) {
        if (selectedPlotId == null) return false;
        return selectedPlotId.equals(bean.getPlotId());
    }


    /**
     * Keeps plots whose name contains the keyword as a case-sensitive substring. For example, "东"
     * keeps "东苑" and drops "西苑". An empty or null keyword restores every plot, and a null or empty
     * name never matches a non-empty keyword.
     */
    public void filter(String keyword) {
        showBeans.clear();

        if (TextUtils.isEmpty(keyword)) {
            showBeans.addAll(this.beans);
        } else {
            for (int i = 0; i < this.beans.size(); i++) {
                PlotDTO bean = this.beans.get(i);
                String name = bean.getPlotName();
                if (!TextUtils.isEmpty(name) && name.contains(keyword)) {
                    showBeans.add(bean);
                }
            }
        }

        // The whole list is rebound, because rows can vanish or shift anywhere in it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return showBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_current_mark;
        ImageView iv_current_mark;

        ViewHolder(View itemView) {
            super(itemView);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.tv_current_mark = itemView.findViewById(R.id.tv_current_mark);
            this.iv_current_mark = itemView.findViewById(R.id.iv_current_mark);
        }
    }

    public interface Callback {
        /**
         * 点击处理
         */
        void onClickItem(View view, int position, PlotDTO bean);
    }
}
