/*
 * Generic base for RecyclerView adapters over a List<T>, whose holders can carry an extra value of
 * type R. The final onCreateViewHolder gets the item view from createItemView and forwards taps
 * and long presses to the OnItemClickListener. It then fills holder.extra through the create
 * listener, if one is set, and lets convert adjust the new holder. Subclasses do the binding. The
 * mutation helpers change mListData in place and notify an exact range, or do a full refresh when
 * getItemCount does not move in step with the list.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 基类adapter
 * @param <T> 数据类型
 * @param <R> 一般很少会用到
 */
public abstract class WyBase_RecyclerView_Adapter<T, R> extends RecyclerView.Adapter<WyBase_RecyclerView_ViewHolder<R>> {
    private final String TAG = "Base_RecyclerView_Adapter";
    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Held by reference, not copied, so the add and remove helpers below change the caller's list.
     */
    protected List<T> mListData;
    protected WyBase_RecyclerView_ViewHolder.OnItemClickListener mOnItemClickListener;
    protected WyBase_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R>
            mHolderCreateListener;

    public WyBase_RecyclerView_Adapter(Context context, List<T> listData) {
        this.mContext = context;
        this.mListData = listData;
        this.mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(WyBase_RecyclerView_ViewHolder.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 通过该方法设置自定义辅助ViewHolder
     *
     * @param listener {@code OnRecyclerViewHolderCreateListener<R>}
     */
    public void setViewHolderCreateHandler(WyBase_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R> listener) {
        this.mHolderCreateListener = listener;
    }

    public WyBase_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R> getViewHolderCreateHandler() {
        return mHolderCreateListener;
    }

    /**
     * 自定义辅助ViewHolder的处理器（返回值存入holder.extra）
     */
    public interface ViewHolderCreateHandler<R> extends WyBase_RecyclerView_ViewHolder.OnRecyclerViewHolderCreateListener<R> {
        R createViewHolderExtra(WyBase_RecyclerView_ViewHolder<R> holder, int viewType);

        /**
         * Routes the base listener call to createViewHolderExtra, so implementers write only that
         * one method.
         */
        @Override
        default R onHolderCreate(WyBase_RecyclerView_ViewHolder<R> holder, int viewType) {
            return createViewHolderExtra(holder, viewType);
        }
    }


    public final WyBase_RecyclerView_ViewHolder<R> onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = createItemView(parent, viewType);
        final WyBase_RecyclerView_ViewHolder<R> holder = new WyBase_RecyclerView_ViewHolder<R>(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up at tap time so it stays correct after inserts and
                // removals.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(itemView, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemLongClick(itemView, position);
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        // extra is set before convert runs, so convert can already use it.
        if (this.mHolderCreateListener != null) {
            holder.extra = mHolderCreateListener.onHolderCreate(holder, viewType);
        }
        convert(itemView, viewType, holder);
        return holder;
    }


    public abstract void onBindViewHolder(WyBase_RecyclerView_ViewHolder<R> holder, int position);

    protected void convert(View itemView, int viewType, WyBase_RecyclerView_ViewHolder<R> holder) {
    }

    protected abstract View createItemView(ViewGroup parent, int viewType);


    public List<T> getListData() {
        return mListData;
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public void addItem(int position, T item) {
        // Out-of-range positions, negative ones included, append at the end.
        if (position < 0 || position > mListData.size()) {
            position = mListData.size();
        }
        int count = getItemCount();
        mListData.add(position, item);
        // Checks whether getItemCount grew by exactly one; a subclass whose count does not track
        // the list one-for-one gets a full refresh instead.
        if (getItemCount() == count + 1) {
            notifyItemInserted(position);
        } else {
            notifyDataSetChanged();
        }
    }

    public void addItemList(int position, Collection<T> list) {
        // Null or empty input returns before any change or notify.
        if (list == null || list.size() == 0) {
            return;
        }
        if (position < 0 || position > mListData.size()) {
            position = mListData.size();
        }
        int count = getItemCount();
        mListData.addAll(position, list);
        if (getItemCount() != count + list.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(position, list.size());
        }
    }

    public void removeItem(T item) {
        int position = this.getItemPosition(item);
        // -1 means no identical object was found, so nothing is removed.
        if (position != -1) {
            removeItemAtPosition(position);
        }
    }

    public void removeItemAtPosition(int position) {
        // Positions outside the list are ignored without error.
        if (position >= 0 && position < mListData.size()) {
            int count = getItemCount();
            mListData.remove(position);
            if (getItemCount() == count - 1) {
                notifyItemRemoved(position);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置数据
     *
     * @param listData 数据源
     */
    public void replaceListData(List<T> listData) {
        if (listData == null) {
            return;
        }
        int originSize = mListData.size();
        // Copied first because listData may be the same object as mListData, for example from
        // getListData(); clearing would then empty the source before addAll.
        List<T> newData = new ArrayList<>(listData);
        mListData.clear();
        // Removal and insertion are notified as two separate ranges.
        notifyItemRangeRemoved(0, originSize);

        mListData.addAll(newData);
        notifyItemRangeInserted(0, newData.size() );
    }


    public int getItemPosition(T item) {
        for (int i = 0; i < mListData.size(); i++) {
            // Matches by reference identity, not equals, so an equal but distinct object gives -1.
            if (mListData.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    public T getItemAtPosition(int position) {
        T item = null;
        // Returns null for any position outside 0 to getItemCount()-1.
        if (position >= 0 && position <= (getItemCount() - 1)) {
            item = mListData.get(position);
        }
        return item;
    }
}
