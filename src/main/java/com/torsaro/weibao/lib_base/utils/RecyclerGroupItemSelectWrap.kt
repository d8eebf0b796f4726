/*
 * Counts how many children of one group are selected in a shared RecyclerGlobalSelectInfo, and
 * routes that group's select and unselect calls to it. The constructor scans the children once: it
 * counts the selected ones, fills placeholder values in the shared map, and records immutable
 * children in two identity sets. Later, selectChild and unselectChild send mutable children to the
 * shared info, and they change the count only when the child's state actually flips. Immutable
 * children go only into the local sets and never touch the shared map or the count. With a null
 * global info, nothing is counted and both calls return early.
 */
package com.torsaro.weibao.lib_base.utils

/**
 * RV分组项的子项选中情况包装类
 * A- 分组的数据Bean
 * C- 子项数据
 * D- 子项的标识对象
 */
open class RecyclerGroupItemSelectWrap<A, C, D> {
    val TAG: String = javaClass.simpleName
    var mGlobalInfo: RecyclerGlobalSelectInfo<D, C>? = null

    protected var entity: A
    //本项的选中总数量
    var selectItemCount = 0
        /**
         * Changed only by the constructor scan, selectChild and unselectChild, and reset by clear;
         * selections made on the shared info from elsewhere are not reflected here.
         */
        private set

    /**
     * The default is false, so every child goes through the shared info unless a subclass
     * overrides this.
     */
    public open fun isChildImmutable(child : C): Boolean {
        return false
    }
    /**
     * Identities of immutable children treated as selected; immutableUnSelectedSet below holds
     * those treated as unselected.
     */
    var immutableSelectedSet : HashSet<D> = HashSet()
    var immutableUnSelectedSet : HashSet<D> = HashSet()
    /**
     * 创建item项-选中情况包装类
     * @param globalInfo 全局选中信息类,动态引用
     * @param group 该项的数据Bean
     * @param childList 子项数据
     */
    constructor(globalInfo: RecyclerGlobalSelectInfo<D, C>?, group: A, childList: List<C>?) {
        mGlobalInfo = globalInfo
        entity = group
        //从globalInfo里获得子项列表的选中情况
        if (childList != null && childList.isNotEmpty()) {
            mGlobalInfo?.let { info ->
                for (child in childList) {
                    val identity = info.getChildIdentity(child)
                    // isItemSelect honours the shared mode, so outside NormalSelect a child counts
                    // as selected when it is missing from the shared map.
                    if (globalInfo != null && globalInfo.isItemSelect(identity)) {
                        //被选中项的,同时刷新全局选中内容
                        globalInfo.addSelectItemValueIfAbsent(identity, child)
                        selectItemCount++
                        if(isChildImmutable(child) && immutableSelectedSet.contains(identity) == false){
                            immutableSelectedSet.add(identity)
                        }
                    } else {
                        if(isChildImmutable(child) && immutableUnSelectedSet.contains(identity) == false){
                            immutableUnSelectedSet.add(identity)
                        }
                    }
                }
            }
        }
    }


    /*选中一个子项*/
    fun selectChild(child: C) {
        val globalInfo = mGlobalInfo ?: return
        val indexOf = globalInfo.getChildIdentity(child)
        // Immutable children are only recorded locally; the shared selection and selectItemCount
        // stay unchanged.
        if(isChildImmutable(child)){
            if (!immutableSelectedSet.contains(indexOf)) {
                immutableSelectedSet.add(indexOf)
            }
        }else {
            // The check prevents double counting: selecting the same child twice leaves the count
            // at 1.
            if (!globalInfo.isItemSelect(indexOf)) {
                globalInfo.select(indexOf, child)
                selectItemCount++
            }
        }
    }

    /*取消选中一个子项*/
    fun unselectChild(child: C) {
        val globalInfo = mGlobalInfo ?: return
        val indexOf = globalInfo.getChildIdentity(child)
        if(isChildImmutable(child)){
            if (!immutableUnSelectedSet.contains(indexOf)) {
                immutableUnSelectedSet.add(indexOf)
            }
        }else {
            // Decrements only when the shared info currently reports the child as selected, so
            // repeated unselects change nothing.
            if (globalInfo.isItemSelect(indexOf)) {
                globalInfo.unSelect(indexOf, child)
                selectItemCount--
            }
        }
    }

    /*选中所有子项*/
    fun selectChilds(childList: List<C>?) {
        if (childList != null) {
            for (child in childList) {
                selectChild(child)
            }
        }
    }

    /*取消选中所有子项*/
    fun unselectChilds(childList: List<C>?) {
        if (childList != null) {
            for (child in childList) {
                unselectChild(child)
            }
        }
    }

    /**
     * Resets only local state; entries in the shared RecyclerGlobalSelectInfo stay as they were.
     */
    fun clear() {
        selectItemCount = 0
        immutableSelectedSet.clear()
        immutableUnSelectedSet.clear()
    }

}
