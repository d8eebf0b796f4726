/*
 * Provides the recommended generic base adapter: subclasses give a layout id and a ViewHolder
 * type, and the base class inflates rows, wires clicks, tracks one selected position and edits the
 * shared list. A click first moves selectedPosition, refreshing the old and new rows, and then
 * calls the optional listener. An optional create listener fills each holder's extra value before
 * the convert hook runs. The list edit methods send fine-grained notify calls so that RecyclerView
 * can animate the changes.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 说明:
 *      RecyclerView 基础适配器 推荐
 * @param <T> Entity类型
 * @param <R> ViewHolder类型
 * @param <U> 传递给ViewHolder的额外数据类型
 */
public abstract class Base_RecyclerView_Adapter<T, R extends Base_RecyclerView_ViewHolder<U>, U> extends RecyclerView.Adapter<R> {

    private final String TAG = "Base_RecyclerView_Adapter";
    /**
     * 所持有的列表数据
     */
    protected List<T> mListData;
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 已选中的位置
     */
    protected int selectedPosition = -1;

    protected LayoutInflater mInflater;

    protected Base_RecyclerView_ViewHolder.OnItemClickListener mOnItemClickListener;

    /**
     * Receives the new holder and this adapter, and its result becomes holder.extra.
     */
    protected Base_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R,U> mHolderCreateListener;

    public Base_RecyclerView_Adapter(Context context, List<T> listData) {
        mContext = context;
        mListData = listData;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Returns the layout resource inflated for each holder of the given viewType.
     */
    public abstract int getItemLayoutResource(int viewType);

    public void setOnItemClickListener(Base_RecyclerView_ViewHolder.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置ViewHolder实例化后处理器
     */
    public void setViewHolderCreateHandler(Base_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R,U> listener) {
        mHolderCreateListener = listener;
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public final R onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
        // still lets the layout's root layout params apply.
        final View itemView =  mInflater.inflate(getItemLayoutResource(viewType), parent, false);
        final R holder = generateItemViewHolder(itemView);
        
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A NO_POSITION (-1) result is ignored by setSelectedPosition's range check but is
                // still passed to the listener.
                int pos = holder.getAdapterPosition();
                setSelectedPosition(pos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, pos);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(itemView, pos);
                }
                return true;
            }
        });
        
        
        // 在回调中设置ViewHolder的值（可绑定UI组件等）
        if (mHolderCreateListener != null) {
            // Unlike the BaseWy variant, this callback receives the adapter instead of the
            // viewType.
            holder.extra = mHolderCreateListener.onHolderCreate(holder, Base_RecyclerView_Adapter.this);
        }
        convert(itemView, viewType, holder);
        return holder;
    }

    /**
     * 子类可覆写此函数，在ViewHolder创建后对其做初始化
     */
    protected void convert(View itemView, int viewType, R itemViewHolder) {
    }

    /**
     * 子类实现这个函数，主要的作用是将子类的ViewHolder类返回
     */
    protected abstract R generateItemViewHolder(View itemView);

    @Override
    public abstract void onBindViewHolder(@NonNull R itemViewHolder, final int position);

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * 获取某个项目的位置
     * @param item 项目
     * @return -1：未找到、否则：项目的位置
     */
    public int getItemPosition(T item) {
        // Compares by reference with ==, so only the same object instance is found.
        for (int i = 0; i < mListData.size(); ++i) {
            if (mListData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 添加一个项目
     * @param position 待插入的位置
     * @param item     项目数据
     */
    public void addItem(int position, T item) {
        // Any out-of-range position appends; with 3 items, position 9 inserts at 3.
        if (position < 0 || position > mListData.size()) {
            position = mListData.size();
        }
        mListData.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * 添加一个项目列表
     * @param position 待插入的位置
     * @param list     项目数据列表
     */
    public void addItemList(int position, Collection<T> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        if (position < 0 || position > mListData.size()) {
            position = mListData.size();
        }
        mListData.addAll(position, list);
        // Notifies one contiguous range starting at the clamped position with the collection's
        // size.
        notifyItemRangeInserted(position, list.size());
    }

    /**
     * 移除一个项目
     */
    public void removeItem(T item) {
        int pos = getItemPosition(item);
        if (pos != -1) {
            removeItemAtPosition(pos);
        }
    }

    /**
     * 删除指定位置的项目
     */
    public void removeItemAtPosition(int itemPosition) {
        // 以下区间是半开区间，即：[left, right)
        if (itemPosition >= 0 && itemPosition < mListData.size()) {
            // Out-of-range positions throw instead of being ignored, unlike removeItem, which
            // checks for -1 first.
            mListData.remove(itemPosition);
            notifyItemRemoved(itemPosition);
        }else{
            throw new IndexOutOfBoundsException(itemPosition + " is out of boundary");
        }
    }

    /**
     * 用新的列表数据替换旧的列表数据
     *
     * @param newListData 新的列表数据
     */
    public void replaceListData(List<T> newListData) {
        if (newListData == null) {
            // 如果数据为空，不做任何处理
            return;
        }
        // 此处记录下原始的数据大小
        int size = mListData.size();
        // The new data is copied before the clear, so passing mListData itself, or a view backed
        // by it, does not end up empty. For example, 3 old items and 5 new ones send a removal of
        // range 0..3 and then an insertion of 5 items at 0.
        List<T> newData = new ArrayList<>(newListData);
        // 清空旧数据
        mListData.clear();
        notifyItemRangeRemoved(0, size);
        // 添加新数据
        mListData.addAll(newData);
        notifyItemRangeInserted(0, newData.size());
    }

    /**
     * 获得选择项的位置
     *
     * @return 选择项的位置
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 设置选择项
     *
     * @param newPosition 选择项位置
     */
    public void setSelectedPosition(int newPosition) {
        // Only in-range positions are accepted. With 8 items and 2 selected, choosing 5 refreshes
        // row 2, stores 5 and refreshes row 5.
        if (newPosition >= 0 && newPosition <= getItemCount()-1) {
            if (selectedPosition >= 0 && selectedPosition <= getItemCount() - 1) {
                // 刷新原选中项
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = newPosition;
            // 刷新新的选中项
            notifyItemChanged(selectedPosition);
        }
    }


    /**
     * 清除选择项
     */
    public void clearSlectedPosition() {
        // The old row is refreshed before reset, but the rebind happens later and so reads -1 and
        // draws the row unselected.
        if (selectedPosition != -1) {
            if (selectedPosition >= 0 && selectedPosition <= getItemCount() - 1) {
                notifyItemChanged(selectedPosition);
            }
            selectedPosition = -1;
        }
    }

    /**
     * 获得指定位置的项目
     *
     * @param position 位于列表中的位置
     * @return 项目数据
     */
    public T getItemAtPosition(int position) {
        // Returns null for an out-of-range position instead of throwing.
        if (position >= 0 && position <= getItemCount() - 1) {
            return mListData.get(position);
        } else {
            return null;
        }
    }
}
