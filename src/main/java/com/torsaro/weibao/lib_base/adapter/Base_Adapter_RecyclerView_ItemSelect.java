/*
 * Adds single- or multi-choice selection on top of the binding adapter. Selection is kept as a set
 * of list positions. The constructor puts an internal click listener into the base slot so that
 * each click first toggles selection and then forwards the event to any listener set from outside.
 * Every change calls notifyItemChanged on the affected rows and then the onSelectItemChange hook.
 * In data binding mode, each bind writes whether the position is selected into the BR.selected
 * variable.
 */
package com.torsaro.weibao.lib_base.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torsaro.weibao.lib_base.BR;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 支持单选/多选的 RecyclerView 适配器
 *
 * @param <T> 数据类型
 * @param <R> 传递给ViewHolder的额外数据类型
 */
public abstract class Base_Adapter_RecyclerView_ItemSelect<T, R> extends Base_RecyclerView_BindingAdapter<T, R> {

    public enum SelectMode {
        TYPE_SINGLE, TYPE_MULTI
    }

    private final String TAG = "Base_Adapter_RecyclerView_ItemSelect";

    // 选中项位置记录
    private HashSet<Integer> mSelectedSet;
    private SelectMode mSelectMode;
    /**
     * Holds the caller's listener, because the base listener slot is taken by the internal one.
     */
    private Base_RecyclerView_ViewHolder.OnItemClickListener outterListener;

    /**
     * Calls super.setOnItemClickListener directly because this class's own override only stores
     * the listener in outterListener.
     */
    public Base_Adapter_RecyclerView_ItemSelect(Context context, List<T> dataList, SelectMode selectMode, WorkMode workMode) {
        super(context, dataList, workMode);
        mSelectMode = selectMode;
        mSelectedSet = new HashSet<>();
        // 设置内部实现接口
        super.setOnItemClickListener(new Base_RecyclerView_ViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is updated before the outside listener runs, so that listener already
                // sees the new state. The base click handler has also set selectedPosition before
                // this point.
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

    public Base_Adapter_RecyclerView_ItemSelect(Context context, List<T> dataList, SelectMode selectMode) {
        this(context, dataList, selectMode, WorkMode.TYPE_NORMAL);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBinding<R> itemViewHolder, int position) {
        // Set before super because super calls executePendingBindings, which applies both data and
        // selected in the same pass.
        if (workMode == WorkMode.TYPE_VIEWBINDING) {
            itemViewHolder.binding.setVariable(BR.selected, mSelectedSet.contains(position));
        }
        super.onBindViewHolder(itemViewHolder, position);
    }

    @Override
    public void setOnItemClickListener(Base_RecyclerView_ViewHolder.OnItemClickListener onItemClickListener) {
        // 外部的监听器被保存起来
        outterListener = onItemClickListener;
    }

    /**
     * 重置以前的选择集合，重新设置选择集合
     *
     * @param selectInfo 选择集合
     */
    public void resetSelectInfo(HashSet<Integer> selectInfo) {
        // Every row is refreshed so that rows leaving the old set and rows joining the new one are
        // both redrawn.
        mSelectedSet.clear();
        if (selectInfo != null && selectInfo.size() > 0) {
            mSelectedSet.addAll(selectInfo);
        }
        notifyItemRangeChanged(0, mListData.size());
    }

    /**
     * 选择某个位置的项目；多选模式下再次选择已选中的项目会取消选择
     *
     * @param position 项目位置
     */
    public void selectPosition(int position) {
        // Positions outside 0..size-1 are ignored.
        if (position < 0 || position > mListData.size() - 1) {
            return;
        }
        // In single mode with {2} selected, selecting 5 clears 2, adds 5 and refreshes both rows.
        // Selecting 5 again does nothing. In multi mode, a second select on the same position
        // removes it.
        if (!mSelectedSet.contains(position)) {
            if (mSelectMode == SelectMode.TYPE_SINGLE) {
                // 单选模式，清除之前所有的选择项
                // 此方法会调用一次onSelectItemChange()的处理
                clearSelect();
            }
            mSelectedSet.add(position);
            notifyItemChanged(position); // 更新UI
            onSelectItemChange();
        } else if (mSelectMode == SelectMode.TYPE_MULTI) {
            // 多选模式，取消之前的选择项
            mSelectedSet.remove(position);
            notifyItemChanged(position);  // 更新UI
            onSelectItemChange();
        }
    }

    /**
     * 取消一个选项
     *
     * @param position 项目位置
     */
    public void unselectPosition(int position) {
        // There is no range check; a position not in the set is a no-op without a notify call or
        // hook call.
        if (mSelectedSet.contains(position)) {
            mSelectedSet.remove(position);
            notifyItemChanged(position);  // 更新UI
            onSelectItemChange();
        }
    }

    /**
     * 清除所有选中的项目
     */
    public void clearSelect() {
        // The size is taken before removal so the hook fires only if something was actually
        // cleared.
        int size = mSelectedSet.size();
        Iterator<Integer> iterator = mSelectedSet.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            // Removes through the iterator so the set can change while it is being looped over.
            iterator.remove();
            notifyItemChanged(index); //更新UI
        }
        if (size > 0) {
            // 有实质的删除动作，才认为是数据有变化
            onSelectItemChange();
        }
    }

    /**
     * 获取选中的项目的位置集合
     *
     * @return 位置集合（内部集合本身）
     */
    public HashSet<Integer> getSelected() {
        return mSelectedSet;
    }

    /**
     * 选择某个项目
     *
     * @param item 所选择的项目
     */
    public void selectItem(T item) {
        // indexOf compares with equals, unlike the base getItemPosition, which compares
        // references.
        int position = mListData.indexOf(item);
        if (position != -1) {
            selectPosition(position);
        }
    }

    /**
     * 判断项目是否被选中
     *
     * @param position 待判断的项目位置
     * @return true：项目已被选中
     */
    public boolean isPositionSelected(int position) {
        return mSelectedSet.contains(position);
    }

    /**
     * 判断一个项目是否是选择状态
     *
     * @param item 待判断项目
     * @return true:被选状态
     */
    public boolean isItemSelected(T item) {
        int position = mListData.indexOf(item);
        if (position == -1) {
            // 项目不在集合中
            return false;
        }
        return isPositionSelected(position);
    }

    /**
     * 获得所选择项目的列表
     *
     * @return 所选择项目的列表
     */
    public List<T> getSelectedItemList() {
        // Items come out in HashSet iteration order, not in list order.
        List<T> list = new ArrayList<>();
        Iterator<Integer> iterator = mSelectedSet.iterator();
        while (iterator.hasNext()) {
            int index = iterator.next();
            list.add(mListData.get(index));
        }
        return list;
    }

    /**
     * 当选择项目发生改变时随之发生的一个处理事件,可以在外部覆写，以定制显示的方式
     */
    public void onSelectItemChange() {
    }
}
