/*
 * Shows alarm work orders in a RecyclerView. Each holder finds its five text views once, and
 * onBindViewHolder fills them from the bean at that position. Clicks go to an optional listener
 * with the holder's current position.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.R;
import com.torsaro.weibao.lib_network.bull.inner.WorkOrderDTO;

import java.util.List;

/**
 * Rows of alarm work orders: event type, happen time, lift and plot; with showErrorNo the alarm
 * number too. The list is the caller's own list, read at bind time, so the caller changes it in
 * place and calls notifyDataSetChanged.
 */
public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<WorkOrderDTO> beans;
    private final boolean showErrorNo;
    private final OnItemClickListener listener;

    public AlarmAdapter(List<WorkOrderDTO> beans, boolean showErrorNo, OnItemClickListener listener) {
        this.beans = beans;
        this.showErrorNo = showErrorNo;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching it; the RecyclerView
        // adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Set once per holder rather than on each bind. The position is read when the row is
        // clicked, so it stays right after rows move, and NO_POSITION clicks (a row being removed
        // or not laid out) are dropped.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WorkOrderDTO bean = beans.get(position);
        holder.tvEventType.setText(bean.getEventTypeName());
        holder.tvHappenTime.setText(bean.getHappenTime());
        holder.tvLiftName.setText(bean.getLiftName());
        holder.tvPlotName.setText(bean.getPlotName());
        // The alarm number shows only when asked for and non-empty: showErrorNo true with an
        // errorNo of "" gives GONE, and showErrorNo false hides it whatever it holds.
        holder.tvErrorNo.setVisibility(showErrorNo && !TextUtils.isEmpty(bean.getErrorNo()) ? View.VISIBLE : View.GONE);
        // Text is set even when the view is hidden, so a recycled row never keeps an older number.
        holder.tvErrorNo.setText(bean.getErrorNo());
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvEventType;
        final TextView tvHappenTime;
        final TextView tvLiftName;
        final TextView tvPlotName;
        final TextView tvErrorNo;

        ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in item_alarm; a missing one leaves its field null, and binding
            // then throws.
            tvEventType = itemView.findViewById(R.id.tv_event_type);
            tvHappenTime = itemView.findViewById(R.id.tv_happen_time);
            tvLiftName = itemView.findViewById(R.id.tv_lift_name);
            tvPlotName = itemView.findViewById(R.id.tv_plot_name);
            tvErrorNo = itemView.findViewById(R.id.tv_error_no);
        }
    }
}
