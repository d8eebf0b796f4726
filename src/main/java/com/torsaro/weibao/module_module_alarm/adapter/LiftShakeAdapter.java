/*
 * Shows a single text row for a lift's shake record: the repair issue number when the record's
 * error info has one, otherwise a no-issue note. The bean must not be null, since every bind calls
 * getErrorInfo on it.
 */
package com.torsaro.weibao.module_module_alarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bull.response.LiftShakeBean;

/**
 * The shake record of a lift alarm, with the repair issue raised for it if there is one.
 */
public class LiftShakeAdapter extends RecyclerView.Adapter<LiftShakeAdapter.ViewHolder> {
    private final Context context;
    private final LiftShakeBean bean;

    public LiftShakeAdapter(Context context, LiftShakeBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiftShakeBean.ErrorInfo errorInfo = bean.getErrorInfo();
        // Both the error info and its issue number must be non-null for the number to show; either
        // one missing gives the 暂无维修单 text.
        holder.text.setText(errorInfo != null && errorInfo.getIssueNo() != null ? "维修单号：" + errorInfo.getIssueNo() : "暂无维修单");
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the bean holds; position plays no part in binding.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView text;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(android.R.id.text1);
        }
    }
}
