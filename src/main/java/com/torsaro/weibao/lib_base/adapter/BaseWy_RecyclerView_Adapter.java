/*
 * Defines a generic RecyclerView adapter and ViewHolder pair in which subclasses build each row
 * view and bind data, while the base class handles creating holders, item clicks and list edits.
 * onCreateViewHolder wraps the subclass's view in a plain holder, routes click and long-click to
 * one optional listener, lets an optional create listener fill the holder's extra value, and then
 * calls the convert hook. The add, remove and replace methods change the shared list and send the
 * matching notify call. If the list size comes out unexpected, they fall back to a full refresh.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

/**
 *  RecyclerView 基础适配器
 * @param <T> 数据类型
 * @param <R> 传递给ViewHolder的额外数据类型
 */
public abstract class BaseWy_RecyclerView_Adapter<T, R> extends RecyclerView.Adapter<BaseWy_RecyclerView_ViewHolder<R>> {

    private final String TAG = "Base_RecyclerView_Adapter";

    /**
     * The adapter keeps the list passed to the constructor, not a copy, so the add and remove
     * methods here also change the caller's list. Changes made to that list from outside still
     * need a notify call.
     */
    public List<T> mListData;

    protected Context mContext;

    protected LayoutInflater mInflater;

    protected BaseWy_RecyclerView_ViewHolder.OnItemClickListener mOnItemClickListener;

    /**
     * Its return value is stored in each new holder's extra field before convert runs.
     */
    protected BaseWy_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R> mHolderCreateListener;

    /**
     * Context must be non-null because the inflater is taken from it, and listData must be
     * non-null because getItemCount calls size on it.
     */
    public BaseWy_RecyclerView_Adapter(Context context, List<T> listData) {
        mContext = context;
        mListData = listData;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The base class sets its own click and long-click listeners on the returned view, which
     * replace any set on that root view here.
     */
    protected abstract View createItemView(ViewGroup parent, int viewType);

    public void setOnItemClickListener(BaseWy_RecyclerView_ViewHolder.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 设置ViewHolder实例化后处理器
     */
    public void setViewHolderCreateHandler(BaseWy_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R> listener) {
        mHolderCreateListener = listener;
    }

    public BaseWy_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R> getViewHolderCreateHandler() {
        return mHolderCreateListener;
    }

    /**
     * ViewHolder实例化后处理器
     */
    public interface CreateViewHolderHandler<R> extends BaseWy_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R> {
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public final BaseWy_RecyclerView_ViewHolder<R> onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // Order matters: the view is built, wrapped, given listeners, given its extra value, and
        // only then passed to convert, so convert can already read holder.extra.
        final View itemView = createItemView(parent, viewType);
        final BaseWy_RecyclerView_ViewHolder<R> holder = new BaseWy_RecyclerView_ViewHolder<>(itemView);
        
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it is current even after inserts or
                // removals. It can be RecyclerView.NO_POSITION (-1), and that is passed to the
                // listener unchanged.
                int pos = holder.getAdapterPosition();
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
                // Returning true marks the long press as handled, so the click listener does not
                // also fire when the touch ends, even when no listener is set.
                return true;
            }
        });
        
        
        // 在回调中设置ViewHolder的值（可绑定UI组件等）
        if (mHolderCreateListener != null) {
            holder.extra = mHolderCreateListener.onHolderCreate(holder, viewType);
        }
        // Runs once per created holder, not once per bind.
        convert(itemView, viewType, holder);
        return holder;
    }

    protected void convert(View itemView, int viewType, BaseWy_RecyclerView_ViewHolder<R> holder) {
    }

    public List<T> getListData() {
        return mListData;
    }

    @Override
    public abstract void onBindViewHolder(@NonNull BaseWy_RecyclerView_ViewHolder<R> holder, int position);

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * 添加一个项目
     * @param position 待插入的位置
     * @param item     项目数据
     */
    public void addItem(int position, T item) {
        // Any out-of-range position appends instead. For example, with 3 items a position of -1 or
        // 7 becomes 3.
        if (position < 0 || position > mListData.size()) {
            position = mListData.size();
        }
        int oldCount = getItemCount();
        mListData.add(position, item);
        // Sends the fine-grained insert notification only when the list grew by exactly one;
        // otherwise the whole list is refreshed.
        if (getItemCount() == oldCount + 1) {
            // 添加成功
            notifyItemInserted(position);
        } else {
            // 数量不符，整体刷新
            notifyDataSetChanged();
        }
    }

    /**
     * 添加一个项目列表
     * @param position 待插入的位置
     * @param list     项目数据列表
     */
    public void addItemList(int position, Collection<T> list) {
        // A null or empty collection returns without changing anything or sending a notify call.
        if (list == null || list.size() == 0) {
            return;
        }
        if (position < 0 || position > mListData.size()) {
            position = mListData.size();
        }
        int oldCount = getItemCount();
        mListData.addAll(position, list);
        // With 4 items and a 2-element collection, the expected count is 6. Any other result
        // triggers a full refresh.
        if (getItemCount() != oldCount + list.size()) {
            // 数量不符，整体刷新
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, list.size());
        }
    }

    /**
     * 移除一个项目
     */
    public void removeItem(T item) {
        // The lookup compares by reference, so an equal but different object is not removed.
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
            // Out-of-range positions are ignored silently, with no notify call.
            int oldCount = getItemCount();
            mListData.remove(itemPosition);
            if (getItemCount() == oldCount - 1) {
                // 移除项目成功
                notifyItemRemoved(itemPosition);
            } else {
                // 数量不符，整体刷新
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 用新的列表数据替换旧的列表数据
     *
     * @param newListData 新的列表数据
     */
    public void replaceListData(List<T> newListData) {
        // Null is ignored with no refresh.
        if (newListData == null) {
            return;
        }
        // Clears the held list in place, so the caller's original list is emptied too; passing the
        // same list as newListData keeps its contents and only refreshes.
        if (newListData != mListData) {
            mListData.clear();
            mListData.addAll(newListData);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取某个项目的位置
     *
     * @param item 项目
     * @return -1：未找到、否则：项目的位置
     */
    public int getItemPosition(T item) {
        // Uses ==, not equals, and returns the first match.
        for (int i = 0; i < mListData.size(); ++i) {
            if (mListData.get(i) == item) {
                return i;
            }
        }
        return -1;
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
