/*
 * RecyclerView adapter base that builds holders in two steps. The final onCreateViewHolder takes a
 * LayoutInflater from the parent's context, asks the subclass to inflate its binding with
 * initBinding, then hands that binding to the subclass's onCreateViewHolder(T). Because the method
 * is final and viewType is ignored, every row of one adapter gets the same binding type.
 */
package com.torsaro.weibao.lib_base.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * 以 ViewBinding 创建 item 的 RecyclerView 适配器
 *
 * @param <T> item 的 ViewBinding 类型
 */
public abstract class ViewBindingAdapter<T extends ViewBinding> extends RecyclerView.Adapter<ViewBindingViewHolder<T>> {

    /**
     * 创建 item 的 binding
     */
    protected abstract T initBinding(LayoutInflater layoutInflater, ViewGroup parent);

    /**
     * 以创建好的 binding 创建 ViewHolder
     */
    protected abstract ViewBindingViewHolder<T> onCreateViewHolder(T binding);

    @NonNull
    @Override
    public final ViewBindingViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(initBinding(LayoutInflater.from(parent.getContext()), parent));
    }
}
