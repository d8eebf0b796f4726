package com.torsaro.weibao.lib_base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用型的
 * @param <T> 自定义的holder数据
 */
public class WyBase_RecyclerView_ViewHolder<T> extends RecyclerView.ViewHolder {
    /**
     * Per-holder data returned from OnRecyclerViewHolderCreateListener when the holder is created;
     * null if no listener is set.
     */
    public T extra;

    public WyBase_RecyclerView_ViewHolder(View rootView) {
        super(rootView);
    }

    /**
     * Positions come from getAdapterPosition and may be NO_POSITION while the layout is changing.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
    }

    /**
     * 在onCreateViewHolder()中创建holder时回调
     * @param <T>  自定义holder数据类型
     */
    public interface OnRecyclerViewHolderCreateListener<T> {
       /**
        * 创建holder
        * @param holder  holder对象
        * @param viewType  item视图类型
        * @return  返回绑定指定类型数据
        */
        T onHolderCreate(WyBase_RecyclerView_ViewHolder<T> holder, int viewType);
    }

}
