/*
 * A RecyclerView adapter over the list it is constructed with. It inflates item_balance_detail for
 * each row and fills the trade type, time and formatted amount from the BalanceDetailItem at that
 * position. The list is held by reference, so changes made by the caller show only after the
 * caller notifies the adapter. Every row click goes to the single listener with the row's current
 * adapter position.
 */
package com.torsaro.weibao.module_mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_network.bat.response.BalanceDetailItem;

import java.util.List;
import java.util.Locale;

/**
 * Rows of the balance details: trade type, time and amount; a click reports the row's position.
 */
public class BalanceDetailAdapter extends RecyclerView.Adapter<BalanceDetailAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<BalanceDetailItem> list;
    /**
     * Called on every row click with no null check, so it must not be null.
     */
    private final OnItemClickListener listener;

    public BalanceDetailAdapter(List<BalanceDetailItem> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_balance_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BalanceDetailItem item = list.get(position);
        holder.tvTradeType.setText(item.getTradeTypeName());
        holder.tvTime.setText(item.getCreateTime());
        // Locale.CHINA gives two decimals with a dot separator, for example 12.5 becomes "12.50"
        // and 3.456 becomes "3.46".
        holder.tvAmount.setText(String.format(Locale.CHINA, "%.2f", item.getAmount()));
        // The position is read when the click happens rather than captured at bind time, so it
        // stays correct after inserts or removals above the row. It is RecyclerView.NO_POSITION
        // (-1) if the row was removed before the click is handled.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the three TextViews once per inflated row, so rebinding a recycled row does not search
     * the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTradeType;
        final TextView tvTime;
        final TextView tvAmount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTradeType = itemView.findViewById(R.id.tv_trade_type);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
