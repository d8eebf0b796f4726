/*
 * Drives a RecyclerView whose rows are groups, each with a child list whose children can be
 * selected. Per-group selection state lives in RecyclerGroupItemSelectWrap objects in mSelectMap,
 * keyed by the subclass-supplied group identity and built lazily from mGlobalSelectInfo, the group
 * item and its children. Bulk selection, group and child toggles, counting and binding all read or
 * fill that map, then notify the adapter (or a visible row's child adapter) and finally the
 * optional listener. Wraps capture the global info when created, so resetSelectInfo clears the map
 * to make later wraps use the new info.
 */
package com.torsaro.weibao.lib_base.utils

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

/**
 * A is the group item, B the group key in mSelectMap, C a child, and T the row holder; R is the
 * shared global select info that the wraps and isChildSelected consult.
 */
abstract class GroupRecyclerSelectAdapter<A, B, C, D, T : RecyclerView.ViewHolder, R : RecyclerGlobalSelectInfo<D, C>>(
    context: Context,
    protected val mRecyclerView: RecyclerView,
    protected var mListData: MutableList<A>,
    protected var mIsSelectMode: Boolean
) : RecyclerView.Adapter<T>() {
    private val TAG = "GroupRecyclerSelectAdapter"
    protected var mInflater: LayoutInflater = LayoutInflater.from(context)
    protected var mContext: Context = context
    //选择区域，由列表接管
    protected var mSelectMap: HashMap<B, RecyclerGroupItemSelectWrap<A, C, D>> = HashMap()

    /**
     * While null, isChildSelected reports false and getGlobalSelectChildCount returns 0.
     */
    protected var mGlobalSelectInfo: R? = null

    private var mSelectChangeListener: OnRecySelectStateChangeListener? = null

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Builds a fresh wrap for every group in mListData, replacing any cached one, so the result
     * does not depend on earlier per-group state; groups not in mListData are untouched.
     */
    open fun selectPageListData() {
        val count = itemCount
        for (i in 0 until count) {
            val wrap = generateSelectWrap(i)
            wrap.selectChilds(getGroupChildList(i))
            val groupIdentity: B = getGroupSelectIdentity(i)
            mSelectMap[groupIdentity] = wrap
        }
        notifyItemRangeChanged(0, mListData.size)
        mSelectChangeListener?.onSelectStateChange()
    }

    /**
     * Mirrors selectPageListData, replacing each group's wrap with a new one whose children are
     * unselected.
     */
    open fun unselectPageListData() {
        val count = itemCount
        for (i in 0 until count) {
            val wrap = generateSelectWrap(i)
            wrap.unselectChilds(getGroupChildList(i))
            val groupIdentity: B = getGroupSelectIdentity(i)
            mSelectMap[groupIdentity] = wrap
        }
        notifyItemRangeChanged(0, mListData.size)
        mSelectChangeListener?.onSelectStateChange()
    }

    open fun resetSelectInfo(globalSelectInfo: R?) {
        mGlobalSelectInfo = globalSelectInfo
        //清理页面勾选内容
        mSelectMap.clear()
        notifyItemRangeChanged(0, mListData.size)
        mSelectChangeListener?.onSelectStateChange()
    }

    /**
     * Sums selectItemCount over the groups in mListData, creating and caching any missing wrap as
     * a side effect; an empty list gives 0.
     */
    open fun getPageListSelectChildCount(): Int {
        val size: Int = itemCount
        var count = 0
        for (i in 0 until size) {
            val groupIdentity: B = getGroupSelectIdentity(i)
            var wrap: RecyclerGroupItemSelectWrap<A, C, D>? = mSelectMap[groupIdentity]
            if (wrap == null) {
                wrap = generateSelectWrap(i)
                mSelectMap[groupIdentity] = wrap
            }
            count += wrap.selectItemCount
        }
        return count
    }

    /*
    * 替换原有数据
    * */
    open fun replaceListData(newListData: List<A>?) {
        // A null list is ignored, while an empty list clears the rows; mSelectMap is kept, so a
        // group that returns with the same identity reuses its wrap.
        if (newListData == null) return
        val srcSize = mListData.size
        //先删除原有数据
        mListData.clear()
        // The old size is captured before clear so removal is announced for the old rows before
        // insertion is announced for the new ones.
        notifyItemRangeRemoved(0, srcSize)
        //添加新数据
        mListData.addAll(newListData)
        notifyItemRangeInserted(0, newListData.size)
    }

    open fun addItemList(list: Collection<A>?) {
        if (list == null || list.size == 0) return
        val start = mListData.size
        mListData.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    /**
     * 获取全局勾选的子节点数量
     */
    open fun getGlobalSelectChildCount(): Int {
        // Reads the count from the global info rather than from mSelectMap, so it can include
        // children outside this page.
        return mGlobalSelectInfo?.selectCount ?: return 0
    }

    open fun generateSelectWrap(position: Int): RecyclerGroupItemSelectWrap<A, C, D> {
        return RecyclerGroupItemSelectWrap(
            mGlobalSelectInfo,
            mListData.get(position),
            getGroupChildList(position)
        )
    }

    open fun setSelectChangeListener(listener: OnRecySelectStateChangeListener?) {
        mSelectChangeListener = listener
    }

    abstract fun getGroupSelectIdentity(groupPosition: Int): B

    abstract fun getGroupChildList(groupPosition: Int): List<C>

    abstract fun getChild(groupPosition: Int, childPosition: Int): C

    abstract fun getGroupChildAdapter(
        groupPosition: Int,
        t: T
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>?

    // Returns the holder of the group only if it is currently laid out on screen
    private fun searchItemViewHolder(groupPosition: Int): T? {
        var targetHolder: T? = null
        //找到
        val count = mRecyclerView.childCount
        if (count > 0) {
            // The first and last attached child views give the laid-out position range; a group
            // outside it, or an unplaced view reporting NO_POSITION, yields null.
            val firstView = mRecyclerView.getChildAt(0)
            val lastView = mRecyclerView.getChildAt(count - 1)
            val minPosition = mRecyclerView.getChildLayoutPosition(firstView)
            val maxPosition = mRecyclerView.getChildLayoutPosition(lastView)
            if ((minPosition != RecyclerView.NO_POSITION && maxPosition != RecyclerView.NO_POSITION)
                && (minPosition <= groupPosition && groupPosition <= maxPosition)
            ) {
                val holder = mRecyclerView.findViewHolderForLayoutPosition(groupPosition)
                if (holder != null) {
                    // Unchecked cast that assumes every holder in mRecyclerView is of type T.
                    targetHolder = holder as T?
                }
            }
        }
        return targetHolder
    }

    protected fun isChildSelected(child: C): Boolean {
        return if (mGlobalSelectInfo == null) false else mGlobalSelectInfo!!.isItemSelect(mGlobalSelectInfo!!.getChildIdentity(child))
    }

    protected fun isChildImmutable(groupPosition: Int, child: C): Boolean {
        // Creates and caches the group's wrap if needed before asking it.
        return getGroupSelectWrapCreateIfAbsent(groupPosition).isChildImmutable(child)
    }

    protected fun getGroupSelectWrapCreateIfAbsent(groupPosition: Int): RecyclerGroupItemSelectWrap<A, C, D> {
        val groupIdentity: B = getGroupSelectIdentity(groupPosition)
        var wrap: RecyclerGroupItemSelectWrap<A, C, D>? =
            mSelectMap.get(groupIdentity)
        if (wrap == null) {
            wrap = generateSelectWrap(groupPosition)
            mSelectMap.put(groupIdentity, wrap)
        }

        return wrap
    }

    open fun handleGroupToggleSelect(groupPosition: Int) {
        // Goes through the map so toggling a group keeps one wrap per identity.
        val wrap = getGroupSelectWrapCreateIfAbsent(groupPosition)
        Log.e(
            TAG,
            ("handleGroupToggleSelect() called with: groupPosition = [" + groupPosition
                    + "] wrap.selectCount:" + wrap.selectItemCount)
        )
        //目前没有全部勾选这下就全部勾选
        if (wrap.selectItemCount - wrap.immutableSelectedSet.size >= getGroupChildList(groupPosition).size - wrap.immutableSelectedSet.size - wrap.immutableUnSelectedSet.size) {
            // Clears the group when selected mutable children cover all mutable children: 10
            // children, 2 immutable selected, 1 immutable unselected and 9 selected gives 9-2=7 >=
            // 10-2-1=7, so unselect; with 8 selected, 6 < 7, so the else branch selects all.
            wrap.unselectChilds(getGroupChildList(groupPosition))
        } else {
            wrap.selectChilds(getGroupChildList(groupPosition))
        }

        notifyItemChanged(groupPosition);
        if (mSelectChangeListener != null) {
            //勾选列表变化了
            mSelectChangeListener!!.onSelectStateChange()
        }
    }

    open fun handleChildToggleSelect(groupPosition: Int, childPosition: Int) {
        val wrap = getGroupSelectWrapCreateIfAbsent(groupPosition)
        val child = getChild(groupPosition, childPosition)
        // The current state comes from the global info, not from the wrap, so a child selected
        // elsewhere is treated as selected here.
        if (isChildSelected(child)) {
            wrap.unselectChild(child)
        } else {
            wrap.selectChild(child)
        }

        //analyze select state for every child
        val holder = searchItemViewHolder(groupPosition)
        // Only a row on screen is refreshed in place, through its child adapter and
        // onItemSelectInfo; an offscreen group gets its counts when it is next bound.
        if (holder != null) {
            val adapter = getGroupChildAdapter(groupPosition, holder)
            adapter?.notifyItemChanged(childPosition)

            var size = 0
            val childList = getGroupChildList(groupPosition)
            // Null check on a non-null List type, so size is always the list's size.
            if (childList != null) {
                size = childList.size
            }
            onItemSelectInfo(
                holder,
                size,
                wrap.selectItemCount,
                wrap.immutableSelectedSet.size,
                wrap.immutableUnSelectedSet.size
            )
        }

        if (mSelectChangeListener != null) {
            //勾选列表变化了
            mSelectChangeListener!!.onSelectStateChange()
        }
    }

    /**
     * Final so select-mode reporting always follows the subclass bind; subclasses customize
     * through bindItemViewHolder and onItemSelectInfo.
     */
    final override fun onBindViewHolder(holder: T, position: Int) {
        bindItemViewHolder(holder, position)

        if (mIsSelectMode) {
            // Same create-if-absent lookup as getGroupSelectWrapCreateIfAbsent, so binding a row
            // also caches its wrap.
            val groupIdentity: B = getGroupSelectIdentity(position)
            var wrap: RecyclerGroupItemSelectWrap<A, C, D>? = mSelectMap[groupIdentity]
            if (wrap == null) {
                wrap = generateSelectWrap(position)
                mSelectMap[groupIdentity] = wrap
            }

            var size = 0
            val childList = getGroupChildList(position)
            if (childList != null) {
                size = childList.size
            }
            onItemSelectInfo(
                holder,
                size,
                wrap.selectItemCount,
                wrap.immutableSelectedSet.size,
                wrap.immutableUnSelectedSet.size
            )
        }
    }

    /**
     * Binds the row's own content, called before any selection info is reported for that row.
     */
    abstract fun bindItemViewHolder(holder: T, position: Int)

    /*解释一下勾选相关信息，可以在回调中选择性处理*/
    open fun onItemSelectInfo(
        holder: T,
        totalCount: Int,
        selectCount: Int,
        immutableSelectCount: Int,
        immutableUnSelectCount: Int
    ) {
    }
}
