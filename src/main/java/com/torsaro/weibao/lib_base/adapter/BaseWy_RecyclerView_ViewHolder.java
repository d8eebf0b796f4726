/*
 * Declares the plain holder used by BaseWy_RecyclerView_Adapter, which carries one generic extra
 * value, along with the click and holder-creation callback interfaces that adapter invokes.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseWy_RecyclerView_ViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * 存储控件引用或其他额外数据
     */
    public T extra;

    public BaseWy_RecyclerView_ViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }

    /**
     * The adapter stores the returned value in holder.extra right after creating the holder.
     */
    public interface OnRecyclerViewHolderCreateListener<T> {
        /**
         * 当ViewHolder被创建完成时，会调用此方法。
         */
        T onHolderCreate(BaseWy_RecyclerView_ViewHolder<T> holder, int viewType);
    }

}
