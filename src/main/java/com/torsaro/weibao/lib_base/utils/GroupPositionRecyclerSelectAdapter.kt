/*
 * Keeps a selection of child items across a list of groups, where each group row shows its own
 * nested child list, and keeps the group rows and their nested lists in step with that selection.
 * mSelectMap records, for each group position, the set of selected child indices, and every select
 * and unselect path edits that map. When the affected group row is on screen, the same path
 * refreshes the nested child adapter and reports counts through onItemSelectInfo; when it is not,
 * only the map changes and the next onBindViewHolder redraws it. Subclasses provide the group
 * binding, the child lists, the child lookup and the nested adapters, and callers read the result
 * back as positions, entities or per-child flags.
 */
package com.torsaro.weibao.lib_base.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * 对于二级组合中的数据选择适配器，需要对齐元素外观进行统一管理
 *
 * 每个group条目都是为可判别的实体，组装的List<Entity>
 *
 * 主要动作包括：
 * 1、选择组(一级区域)
 * 2、取消选择组
 * 3、选择子项实体
 * 4、取消选中的子项
 * 5、选择所有条目(或分页全选)
 * 6、取消全选
 *
 * 子选中列表需要记录选中的子元素在组的位置，便于表格元素外观同步更新
 *
 */
abstract class GroupPositionRecyclerSelectAdapter<A, B, T : RecyclerView.ViewHolder>(context: Context,
                                                                                     recyclerView: RecyclerView,
                                                                                     listData: MutableList<A>,
                                                                                     selectMode: Boolean,
                                                                                     pickMode: PickMode = PickMode.Mode_Multi) : RecyclerView.Adapter<T>() {

    /**
     * Taken from the runtime class, so log lines carry the concrete subclass name rather than this
     * base class.
     */
    val TAG = this.javaClass.simpleName
    //context 用于调用各种资源
    protected var mInflater: LayoutInflater
    protected var mContext: Context
    protected var mIsSelectMode = false
    protected var mListData: MutableList<A>
    protected var mPickMode: PickMode
    /**
     * Key is a group position and value is the set of selected child indices in that group. A key
     * that maps to an empty set means nothing in that group is selected, which is why the counting
     * and reading methods skip or tolerate empty sets.
     */
    protected var mSelectMap: java.util.LinkedHashMap<Int, LinkedHashSet<Int>> = LinkedHashMap()

    protected val mRecyclerView: RecyclerView

    init {
        mInflater = LayoutInflater.from(context)
        mContext = context
        mRecyclerView = recyclerView
        mIsSelectMode = selectMode
        mListData = listData
        mPickMode = pickMode
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Selection is cleared even when the list is already empty, and the listener fires in both
     * cases. The range-removed notification is sent only when there were rows to remove.
     */
    open fun clearData() {
        val size = mListData.size
        mSelectMap.clear()
        if (size > 0) {
            mListData.clear()
            notifyItemRangeRemoved(0, size)
        }

        mSelectChangeListener?.onSelectStateChange()
    }

    /**
     * A null or empty argument leaves the adapter empty, because addItem(List) returns early.
     */
    fun replaceListData(listData: List<A>?){
        clearData()
        addItem(listData)

    }

    fun addItem(item: A) {
        val size = mListData.size
        mListData.add(item)
        notifyItemInserted(size)
    }

    fun addItem(listData: List<A>?) {
        if (listData.isNullOrEmpty())
            return

        val size = mListData.size
        // Inserting at the old size appends, so the notified range starts at the first new row.
        // For example, 4 rows plus 3 new ones notifies positions 4 to 6.
        mListData.addAll(size, listData)
        notifyItemRangeInserted(size, listData.size)
    }


    /**
     *
     * 选择一级区域中的所有项目
     */
    fun selectGroup(position: Int) {
        if (position >= 0 && position < itemCount) {
            handleGroupSelect(position)
            mSelectChangeListener?.onSelectStateChange()
        }
    }

    /**
     * 取消一级区域选择中的所有项目
     *
     */
    fun unSelectGroup(position: Int) {
        if (position >= 0 && position < itemCount) {
            //自行控制一级区域刷新
            handleUnselectGroup(position, true)
            mSelectChangeListener?.onSelectStateChange()
        }
    }

    /**
     * 选择某个一级区域中的某个子项
     */
    fun selectChild(groupPosition: Int, childPosition: Int) {
        // The toggle only runs when the child is not selected, so here it always acts as an add.
        // unselectChild below mirrors this and only removes.
        if (!isChildSelected(groupPosition, childPosition)) {
            handleChildToggleSelect(groupPosition, childPosition)
        }
    }

    /**
     * 取消某个一级区域中的某个子项
     */
    fun unselectChild(groupPosition: Int, childPosition: Int) {
        if (isChildSelected(groupPosition, childPosition)) {
            handleChildToggleSelect(groupPosition, childPosition)
        }
    }

    /**
     * 全选本页所有给的数据选项
     */
    fun selectPageListData() {
        // Every group's set is rebuilt from scratch. For example, groups with 2, 0 and 4 children
        // give {0:{0,1}, 1:{}, 2:{0,1,2,3}}. When mPickMode is not Mode_Multi only group 0 is
        // filled, giving {0:{0,1}}.
        mSelectMap.clear()
        val count = if (mPickMode == PickMode.Mode_Multi) itemCount else 1
        for (i in 0 until count) {
            val child = LinkedHashSet<Int>()
            val childCount = getGroupChildList(i)?.size ?: 0
            for (j in 0 until childCount) {
                child.add(j)
            }
            mSelectMap[i] = child
        }
        // All rows are rebound so that onBindViewHolder reports the new counts to each group row.
        notifyItemRangeChanged(0, itemCount)
        mSelectChangeListener?.onSelectStateChange()
    }

    /**
     * 取消当前列表中的所有选择数据
     */
    fun unselectPageListData() {
        mSelectMap.clear()
        notifyItemRangeChanged(0, mListData.size)
        mSelectChangeListener?.onSelectStateChange()
    }


    /**
     * 获取一级区域中的子项目总数量
     */
    fun getChildTotalCount(): Int {
        val groupCount = itemCount
        var childCount = 0
        for (i in 0 until groupCount) {
            // A group whose child list is null counts as 0.
            childCount += getGroupChildList(i)?.size ?: 0
        }
        return childCount
    }

    /**
     * 获取本页选中的所有子项
     */
    fun getPageListSelectChildCount(): Int {
        var selectCount = 0
        for (entry in mSelectMap.entries) {
            val value = entry.value
            // Empty sets add 0, so groups that were toggled off do not affect the count.
            selectCount += value.size
        }
        return selectCount
    }


    /**
     * 获取选择位置信息
     */
    fun getSelectPositionInfo(): HashMap<Int, kotlin.collections.LinkedHashSet<Int>> {
        val selectMap = HashMap<Int, kotlin.collections.LinkedHashSet<Int>>()
        // Only the map is copied. The inner sets are the same objects as in mSelectMap, so
        // changing them changes the adapter's selection.
        selectMap.putAll(mSelectMap)
        return selectMap
    }

    /**
     * 获取选择对象信息,组织对象<->选择对象映射记录
     * 方便外部业务操作
     */
    fun getGroupSelectEntityInfo(): kotlin.collections.HashMap<A, List<B>> {
        // Built as a LinkedHashMap so the result follows mSelectMap's insertion order. Children
        // that getChild resolves to null are dropped. A group is omitted when none of its selected
        // children resolve, and if two groups are equal as keys the later one replaces the
        // earlier.
        val selectMap = kotlin.collections.LinkedHashMap<A, List<B>>()
        for (entry in mSelectMap.entries) {
            val positionKey = entry.key
            val value = entry.value
            if (value.isNullOrEmpty())
                continue
            val childList = ArrayList<B>()
            for (x in value) {
                val child = getChild(positionKey, x)
                if (child != null)
                    childList.add(child)
            }
            if(childList.isNotEmpty())
                selectMap[mListData[positionKey]] = childList
        }
        return selectMap
    }

    /**
     * 获取已选择的子项目列表
     */
    fun getSelectChildList():List<B>{
        // The result is flat, ordered by group as they appear in mSelectMap and then by the order
        // in which children were selected.
        val selectChildList = ArrayList<B>()
        for (entry in mSelectMap.entries) {
            val positionKey = entry.key
            val value = entry.value
            if (value.isNullOrEmpty())
                continue
            for (x in value) {
                val child = getChild(positionKey, x)
                if (child != null)
                    selectChildList.add(child)
            }
        }
        return selectChildList
    }

    /**
     * 根据一级区域实体列表、然后构建实体元素与当前项是否被选中映射关系列表
     */
    fun getGroupSelectStateInfo(): HashMap<A, List<ItemSelectInfo<B>>> {
        // Unlike the methods above, this one walks mListData, so every group appears in the
        // result. A group with a null or empty child list gets an empty list, and each child is
        // flagged by whether its index is in that group's set.
        val selectStateMap = LinkedHashMap<A, List<ItemSelectInfo<B>>>()
        for (positionGroup in mListData.withIndex()) {
            val selectChild = mSelectMap[positionGroup.index]
            val selectInfoList = ArrayList<ItemSelectInfo<B>>()
            selectStateMap[positionGroup.value] = selectInfoList
            val childList = getGroupChildList(positionGroup.index)
            if (!childList.isNullOrEmpty()) {
                for (pair in childList!!.withIndex()) {
                    selectInfoList.add(ItemSelectInfo(pair.value, selectChild != null && selectChild!!.contains(pair.index)))
                }
            }
        }
        return selectStateMap
    }

    open fun setSelectChangeListener(listener: OnRecySelectStateChangeListener?) {
        mSelectChangeListener = listener
    }

    /**
     * Notified after most selection changes. Null disables notification.
     */
    private var mSelectChangeListener: OnRecySelectStateChangeListener? = null


    /**
     * Returns a holder only for a group whose row is currently attached and lies between the first
     * and last attached layout positions. It returns null when the RecyclerView has no children,
     * when a position is -1 (not yet laid out), or when the group is off screen.
     */
    fun searchItemViewHolder(groupPosition: Int): T? {
        val holder: T?
        val childCount = mRecyclerView.childCount
        if(childCount > 0) {
            val firstChild = mRecyclerView.getChildAt(0)
            val lastPosition = childCount - 1;
            val lastChild = mRecyclerView.getChildAt(lastPosition)
            val firstPosition = mRecyclerView.getChildLayoutPosition(firstChild)
            val lastPosition2 = mRecyclerView.getChildLayoutPosition(lastChild)
            if (firstPosition != -1 && lastPosition2 != -1) {
                Log.e(TAG, "searchItemAdapter() called with: groupPosition = [$groupPosition] firstPosition:$firstPosition lastPosition:$lastPosition2")
                holder = if (groupPosition in firstPosition..lastPosition2) {
                    val viewHolder = mRecyclerView.findViewHolderForLayoutPosition(groupPosition)
                    if (viewHolder != null) {
                        (viewHolder as T?)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                holder = null
            }
        } else {
            holder = null
        }
        return holder
    }

    /**
     * 当前<一、二级>元素是否选中
     */
    fun isChildSelected(groupPosition:Int, childPosition:Int):Boolean{
        val childList = mSelectMap[groupPosition]
        return childList != null && childList.contains(childPosition)
    }

    /**
     * Clears a selection that has at least one child; otherwise selects every child. For example,
     * with 3 children {} becomes {0,1,2}, and a partial {1} becomes {}.
     */
    open fun handleGroupToggleSelect(groupPosition: Int) {
        Log.e(TAG, "handleGroupToggleSelect() called with: groupPosition = [$groupPosition]")
        if (groupPosition in 0..(mListData.size - 1)) {
            // In any mode other than Mode_Multi, the other groups are emptied first, with
            // forceRefresh false, so their rows are not notified here.
            if (mPickMode != PickMode.Mode_Multi) {
                //单选模式，其他单元格项目自动选择不成功
                for (i in 0 until itemCount) {
                    //清除除当前组以外其他组的选择状态
                    if (groupPosition != i) {
                        handleUnselectGroup(i, false)
                    }
                }
            }

            // getOrPut puts an empty set into the map for a group that has none, so the group
            // always has a key after this call.
            val selectListPos = mSelectMap.getOrPut(groupPosition) { LinkedHashSet() }
            if (selectListPos.isEmpty()) {
                //选择全部选项
                val childCount = getGroupChildList(groupPosition)?.size ?: 0
                for (i in 0 until childCount) {
                    selectListPos.add(i)
                }
            } else {
                selectListPos.clear()
            }

            //统一刷新列表中的显示
            notifyItemChanged(groupPosition)
            mSelectChangeListener?.onSelectStateChange()
        }
    }


    /**
     * 选择一级区域中的子项数量
     */
    private fun handleGroupSelect(groupPosition: Int) {
        val selectPositionList = mSelectMap.getOrPut(groupPosition) { LinkedHashSet() }
        val childCount = getGroupChildList(groupPosition)?.size ?: 0
        // Returns early when the group's set is already as large as its child list, so a group
        // that is already full sends no notifications.
        if (selectPositionList.size == childCount) {
            return
        }
        Log.d(TAG, "selectGroupSelect() groupPosition = [$groupPosition] " + " group unselect item just change")
        val holder = searchItemViewHolder(groupPosition)
        // Holder and adapter can be null when the row is off screen; then only the map is updated.
        val adapter = getGroupChildAdapter(groupPosition, holder)

        val selectChildCount = getGroupChildList(groupPosition)?.size ?: 0
        for (i in 0 until selectChildCount) {
            if (!selectPositionList.contains(childCount)) {
                selectPositionList.add(i)
                adapter?.notifyItemChanged(i)
            }
        }
        if (holder != null) {
            // Reports the group as fully selected, with the total passed as both counts.
            onItemSelectInfo(holder, childCount, childCount)
        }
    }

    /**
     * 取消取消选择某个一级区域中的子项
     */
    private fun handleUnselectGroup(groupPosition: Int, forceRefresh: Boolean) {
        //查找列表中是否已经被选中，如果没被选中元素则自动返回
        val selectPositionSet = mSelectMap[groupPosition] ?: return

        // A group with no key or an empty set has nothing to clear and is not refreshed, even when
        // forceRefresh is true.
        if (selectPositionSet.isEmpty()) {
            return
        }

        Log.d(TAG, "unselectGroupSelect() groupPosition = [$groupPosition] forceRefresh:$forceRefresh group has select item just change")
        val holder = searchItemViewHolder(groupPosition)
        val adapter = getGroupChildAdapter(groupPosition, holder)
        Log.d(TAG, "unselectGroupSelect() holder:$holder adapter:$adapter")
        // Without a visible row, the set is simply emptied; the row picks up the change on its
        // next bind.
        if (holder == null || adapter == null) {
            //都没有取值或更新的方式
            selectPositionSet.clear() //暂定处理方式
        } else {
            // Iterates over a snapshot made by toList because elements are removed from the set
            // inside the loop.
            for (selectPosition in selectPositionSet.toList()) {
                selectPositionSet.remove(selectPosition)
                adapter.notifyItemChanged(selectPosition)
            }
            onItemSelectInfo(holder, getGroupChildList(groupPosition)?.size ?: 0, 0)
        }

        // The single-pick callers pass false, so they leave the group row's own rebind to later.
        if (forceRefresh) {
            notifyItemChanged(groupPosition)
        }
    }

    open fun handleChildToggleSelect(groupPosition: Int, childPosition: Int) {
        Log.e(TAG, "handleChildToggleSelect() called groupPosition = [$groupPosition], childPosition = [$childPosition] ")
        // The set is fetched or created before the other groups are cleared, and the loop below
        // never touches this group's entry.
        val selectSet = mSelectMap.getOrPut(groupPosition) { LinkedHashSet() }
        // Only Mode_Single triggers the clearing here, whereas handleGroupToggleSelect clears for
        // any mode other than Mode_Multi.
        if (mPickMode == PickMode.Mode_Single) {
            //单选模式，其他单元格项目自动选择不成功
            for (i in 0 until itemCount) {
                //清除除当前组以外其他组的选择状态
                if (groupPosition != i) {
                    handleUnselectGroup(i, false)
                }
            }
        }

        toggleChildSelectAndRefresh(selectSet, groupPosition, childPosition)
        mSelectChangeListener?.onSelectStateChange()
    }

    /**
     * 刷新某个一级区域中的子项，具体的某个元素实现，将统一化管理，暂定
     */
    private fun toggleChildSelectAndRefresh(selectSet: HashSet<Int>, groupPosition: Int, childPosition: Int) {
        Log.d(TAG, "toggleChildSelectAndRefresh() called groupPosition = [" + groupPosition + "], childPosition = ["
                + childPosition + "] " + "isselect:" + selectSet.contains(childPosition))
        // Flips membership: a present index is removed and an absent one is added.
        if (selectSet.contains(childPosition)) {
            selectSet.remove(childPosition)
        } else {
            selectSet.add(childPosition)
        }

        // When the group row is off screen, only the set changes, and onBindViewHolder reports the
        // counts when the row is next bound.
        val holder = searchItemViewHolder(groupPosition)
        if (holder != null) {
            val adapter = getGroupChildAdapter(groupPosition, holder)
            adapter?.notifyItemChanged(childPosition)

            //更新组拥有子项的选中与计数标签显示
            onItemSelectInfo(holder, getGroupChildList(groupPosition)?.size ?: 0, selectSet.size)

        }
    }

    /**
     * Final so that every bind reports selection counts after the subclass's binding. For example,
     * 5 children with set {0,3} calls onItemSelectInfo(holder, 5, 2), and a group with no key
     * reports 0 selected.
     */
    final override fun onBindViewHolder(holder: T, position: Int) {
        bindItemViewHolder(holder, position)
        //选择信息刷新
        if (mIsSelectMode) {
            val selectSet = mSelectMap[position]
            onItemSelectInfo(holder, getGroupChildList(position)?.size ?: 0, selectSet?.size ?: 0)
        }
    }

    /**
     * @param holder viewholder 当前的元素
     * @param totalCount 总子元素数
     * @param selectCount 选中元素数量
     */
    open fun onItemSelectInfo(holder: T, totalCount: Int, selectCount: Int) {

    }

    /**
     * 绘制自身ViewHoder元素
     */
    abstract fun bindItemViewHolder(holder: T, position: Int)

    /**
     * 用于获取一级区域子显示列表的RecyclerView.Adapter
     *
     * @param groupPosition 指定要查找的适配器在一级区域中的位置
     */
    abstract fun getGroupChildAdapter(groupPosition: Int, holder: T?): RecyclerView.Adapter<RecyclerView.ViewHolder>?

    abstract fun getGroupChildList(groupPosition: Int): MutableList<B>?

    abstract fun getChild(groupPosition: Int, childPosition: Int): B?
}
