/*
 * Binds a list of DictionSelectBean to checkable rows: each row shows the bean's name and is
 * checked exactly when the bean is selected. Clicks go out through OnItemClickListener with the
 * row's current position. The adapter never changes selection itself, so the listener must update
 * the beans and notify the adapter for the checks to move.
 */
package com.torsaro.weibao.lib_base.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torsaro.weibao.lib_base.binding.ViewBindingViewHolder;
import com.torsaro.weibao.lib_base.databinding.LayoutDialogListviewItem4checkBinding;
import com.torsaro.weibao.lib_base.ui.bean.DictionSelectBean;

import java.util.List;

/**
 * 字典选择列表：已选中的一项打勾
 */
public class DictionSelectAdapter extends RecyclerView.Adapter<ViewBindingViewHolder<LayoutDialogListviewItem4checkBinding>> {

    /**
     * The caller's list is held by reference; changes to it show up only after the adapter is
     * notified.
     */
    private final List<DictionSelectBean> beans;
    private final OnItemClickListener listener;

    public DictionSelectAdapter(List<DictionSelectBean> beans, OnItemClickListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewBindingViewHolder<LayoutDialogListviewItem4checkBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutDialogListviewItem4checkBinding binding = LayoutDialogListviewItem4checkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewBindingViewHolder<LayoutDialogListviewItem4checkBinding> holder = new ViewBindingViewHolder<>(binding);
        // The listener is attached once per holder, and the position is looked up at click time. A
        // recycled holder therefore reports the row it currently shows, and NO_POSITION, for
        // example while the item is being removed, is ignored.
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewBindingViewHolder<LayoutDialogListviewItem4checkBinding> holder, int position) {
        DictionSelectBean bean = beans.get(position);
        holder.binding.tv.setText(bean.getName());
        holder.binding.tv.setChecked(bean.isSelected());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called against it.
        return beans == null ? 0 : beans.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
