/*
 * Adds single or multiple choice to the list adapter by placing its own click listener on the
 * superclass; a click selects that position and then forwards to the listener set from outside.
 * Selections are kept as positions in a set, so changing the list leaves them on whatever now sits
 * at those positions. Every change notifies the affected rows, and onSelectItemChange is the hook
 * that subclasses override to react.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 支持单选/多选的 RecyclerView 适配器（BaseWy_ 系列），选择逻辑同 Base_Adapter_RecyclerView_ItemSelect
 *
 * @param <T> 数据类型
 * @param <R> 传递给ViewHolder的额外数据类型
 */
public abstract class BaseWy_Adapter_RecyclerView_ItemSelect<T, R> extends BaseWy_RecyclerView_Adapter<T, R> {

    public enum SelectMode {
        TYPE_SINGLE, TYPE_MULTI
    }

    // 选中项位置记录
    private final HashSet<Integer> mSelectedSet = new HashSet<>();
    private final SelectMode mSelectMode;
    private BaseWy_RecyclerView_ViewHolder.OnItemClickListener outterListener;

    /**
     * The inner listener goes to the superclass here, and the override below only stores the outer
     * one, so callers can never replace the selection handling.
     */
    public BaseWy_Adapter_RecyclerView_ItemSelect(Context context, List<T> listData, SelectMode selectMode) {
        super(context, listData);
        mSelectMode = selectMode;
        // 设置内部实现接口
        super.setOnItemClickListener(new BaseWy_RecyclerView_ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The selection changes first, so the outer listener already sees the new state.
                selectPosition(position);
                if (outterListener != null) {
                    outterListener.onItemClick(view, position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (outterListener != null) {
                    outterListener.onItemLongClick(view, position);
                }
            }
        });
    }

    @Override
    public void setOnItemClickListener(BaseWy_RecyclerView_ViewHolder.OnItemClickListener onItemClickListener) {
        // 外部的监听器被保存起来
        outterListener = onItemClickListener;
    }

    /**
     * 选择某个位置的项目；多选模式下再次选择已选中的项目会取消选择
     */
    public void selectPosition(int position) {
        // Out-of-range positions are ignored, and on an empty list that is every position.
        if (position < 0 || position > mListData.size() - 1) {
            return;
        }
        if (!mSelectedSet.contains(position)) {
            // In single mode, picking 5 while 2 is selected clears 2 and then adds 5, notifying
            // both rows and calling onSelectItemChange twice; picking the selected item again
            // changes nothing.
            if (mSelectMode == SelectMode.TYPE_SINGLE) {
                // 单选模式，清除之前所有的选择项
                clearSelect();
            }
            mSelectedSet.add(position);
            notifyItemChanged(position);
            onSelectItemChange();
        } else if (mSelectMode == SelectMode.TYPE_MULTI) {
            // 多选模式，取消之前的选择项
            mSelectedSet.remove(position);
            notifyItemChanged(position);
            onSelectItemChange();
        }
    }

    /**
     * 清除所有选中的项目
     */
    public void clearSelect() {
        int size = mSelectedSet.size();
        // Removing through the iterator avoids a ConcurrentModificationException while each
        // cleared row is notified.
        Iterator<Integer> iterator = mSelectedSet.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            iterator.remove();
            notifyItemChanged(index);
        }
        // The hook fires only when something was actually cleared.
        if (size > 0) {
            onSelectItemChange();
        }
    }

    /**
     * 选择某个项目
     */
    public void selectItem(T item) {
        // indexOf matches by equals and takes the first equal item.
        int position = mListData.indexOf(item);
        if (position != -1) {
            selectPosition(position);
        }
    }

    public boolean isPositionSelected(int position) {
        return mSelectedSet.contains(position);
    }

    /**
     * 获得所选择项目的列表
     */
    public List<T> getSelectedItemList() {
        List<T> list = new ArrayList<>();
        // Iterates the HashSet, so the result is not in list order.
        for (int index : mSelectedSet) {
            list.add(mListData.get(index));
        }
        return list;
    }

    /**
     * 当选择项目发生改变时随之发生的一个处理事件,可以在外部覆写
     */
    public void onSelectItemChange() {
    }
}
