/*
 * Keeps the row's binding on its holder so bind code reaches the views through binding; itemView
 * is always that binding's root.
 */
package com.torsaro.weibao.lib_base.binding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 持有 ViewBinding 的 ViewHolder
 *
 * @param <T> item 的 ViewBinding 类型
 */
public class ViewBindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {

    public final T binding;

    public ViewBindingViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
