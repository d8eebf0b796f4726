/*
 * Binds UCSItemAB rows into the item_ucs layout and reports each click with the row's view and
 * position. The list is kept as given, not copied, so its size and items are read at each bind,
 * and the owner must notify the adapter after changing it.
 */
package com.torsaro.weibao.module_mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_mine.R;
import com.torsaro.weibao.module_mine.bean.UCSItemAB;

import java.util.List;

/**
 * Rows of the certificate statistics by work project: holder, phone, work project, effective date.
 */
public class UCSItemAdapter extends RecyclerView.Adapter<UCSItemAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<UCSItemAB> list;
    private final OnItemClickListener listener;

    /**
     * Neither argument is checked; a null listener fails only when a row is clicked.
     */
    public UCSItemAdapter(List<UCSItemAB> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ucs, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UCSItemAB ab = list.get(position);
        // Text fields go straight to setText, so a null field shows as empty text.
        holder.tvName.setText(ab.getName());
        holder.tvPhone.setText(ab.getPhone());
        holder.tvWorkProject.setText(ab.getWorkProjectName());
        holder.tvEffectiveDate.setText(ab.getEffectiveDate());
        // The lambda reads getBindingAdapterPosition at click time, so it stays right after moves
        // and gives RecyclerView.NO_POSITION for a removed row.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvPhone;
        final TextView tvWorkProject;
        final TextView tvEffectiveDate;

        /**
         * Views are found once here, so binding a reused holder only sets text.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvWorkProject = itemView.findViewById(R.id.tv_work_project);
            tvEffectiveDate = itemView.findViewById(R.id.tv_effective_date);
        }
    }
}
