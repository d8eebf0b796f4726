/*
 * Binds UserCertificateListItemAB rows through ItemUserCertificateBinding and passes clicks to a
 * listener with view and position. It keeps the list it is given, so the list's current contents
 * are read on each bind and count. Only statusName is shown; the numeric status is not read here.
 */
package com.torsaro.weibao.module_mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.module_mine.bean.UserCertificateListItemAB;
import com.torsaro.weibao.module_mine.databinding.ItemUserCertificateBinding;

import java.util.List;

/**
 * Rows of the personal certificate list: work project, number, effective date and status; a click
 * reports the row's position.
 */
public class UserCertificateListAdapter extends RecyclerView.Adapter<UserCertificateListAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final List<UserCertificateListItemAB> list;
    private final OnItemClickListener listener;

    public UserCertificateListAdapter(List<UserCertificateListItemAB> list, OnItemClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUserCertificateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserCertificateListItemAB ab = list.get(position);
        // Each text is shown exactly as the bean holds it; null appears as empty text.
        holder.binding.tvTitle.setText(ab.getTitle());
        holder.binding.tvCertificateId.setText(ab.getCertificateId());
        holder.binding.tvEffectiveDate.setText(ab.getEffectiveDate());
        holder.binding.tvStatus.setText(ab.getStatusName());
        // The position is read at click time, so it follows moves and is RecyclerView.NO_POSITION
        // for a removed row.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so bind reaches its views without lookups.
         */
        final ItemUserCertificateBinding binding;

        ViewHolder(@NonNull ItemUserCertificateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
