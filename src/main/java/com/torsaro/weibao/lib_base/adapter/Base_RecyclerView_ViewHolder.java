/*
 * Declares the holder type for Base_RecyclerView_Adapter, which carries one generic extra value,
 * along with the click and holder-creation callback interfaces that adapter calls.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class Base_RecyclerView_ViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * 存储控件引用或其他额外数据
     */
    public T extra;

    public Base_RecyclerView_ViewHolder(View rootView) {
        super(rootView);
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);

    }

    /**
     * The value returned here is stored in holder.extra by the adapter when the holder is created.
     */
    public interface OnRecyclerViewHolderCreateListener<R extends Base_RecyclerView_ViewHolder, T> {
        /**
         * 当ViewHolder被创建完成时，会调用此方法。
         */
        T onHolderCreate(R holder, Base_RecyclerView_Adapter adapter);
    }
}
