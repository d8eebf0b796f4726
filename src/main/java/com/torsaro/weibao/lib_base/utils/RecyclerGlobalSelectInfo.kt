/*
 * Tracks which list items are selected, keyed by an identity that subclasses derive from each
 * value through getChildIdentity. In NormalSelect mode mSelectMap holds the selected items; in any
 * other mode it holds the items left out, so select and unSelect swap their map operations and
 * isItemSelect inverts its lookup. selectCount reads the map the same way and needs totalCount to
 * be set by the caller for the non-normal modes. Entries created from identities alone start with
 * null values, which addSelectItemValueIfAbsent fills in later.
 */
package com.torsaro.weibao.lib_base.utils

/**
 * Kotlin版本的RV全局选中情况记录编辑类
 * T- 子项的标识对象
 * R- 选中的对象/值
 */
abstract class RecyclerGlobalSelectInfo<T, R> {
    val TAG = javaClass.simpleName
    /* 总数量,用来判断多选模式时,还有多少项未选中  */
    var totalCount = 0
    var selectMode = RecySelectMode.NormalSelect
    /*选中的子项列表 ,标准选择模式,映射内容为选中项的内容*/
    var mSelectMap: LinkedHashMap<T, R> =
        LinkedHashMap<T, R>()

    abstract fun getChildIdentity(child: R): T
    protected constructor()

    constructor(childList: Collection<R>, selectMode: RecySelectMode) {
        this.selectMode = selectMode
        mSelectMap = LinkedHashMap<T, R>()
        if (childList.isNotEmpty()) {
            for (item in childList) {
                if (item == null) {
                    continue
                }
                mSelectMap[getChildIdentity(item)] = item
            }
        }
    }

    /**
     * Builds entries from identities alone: the cast lets null values be stored under an R-typed
     * map, and these placeholders are what addSelectItemValueIfAbsent later fills.
     */
    constructor(selectMode: RecySelectMode, childIdentityList: Collection<T>?) {
        this.selectMode = selectMode
        mSelectMap = LinkedHashMap<T, R>()
        if (childIdentityList != null && childIdentityList.isNotEmpty()) {
            for (item in childIdentityList) {
                (mSelectMap as MutableMap<T, R?>)[item] = null
            }
        }
    }

    /*取消选中*/
    fun unSelect(index: T, `val`: R) {
        if (selectMode == RecySelectMode.NormalSelect) {
            mSelectMap.remove(index)
        } else {
            //反选模式下需要重新添加
            mSelectMap[index] = `val`
        }
    }

    /*选中子项*/
    fun select(index: T, `val`: R) {
        if (selectMode == RecySelectMode.NormalSelect) {
            mSelectMap[index] = `val`
        } else {
            //反选模式下需要删除
            mSelectMap.remove(index)
        }
    }

    /*判重*/
    fun isItemSelect(index: T): Boolean {
        var isSelect = mSelectMap.containsKey(index)
        // Example: outside NormalSelect, a key absent from the map counts as selected.
        isSelect = if (selectMode == RecySelectMode.NormalSelect) isSelect else !isSelect
        return isSelect
    }

    //把指定key的内容填充进来,用来实现选中父子节点联动,子节点可以看到最新对象
    fun addSelectItemValueIfAbsent(key: T, `val`: R): Boolean {
        // Returns true only when the key is present with a null value; an absent key is not added,
        // and an existing non-null value is kept.
        if (!mSelectMap.containsKey(key)) return false
        if (mSelectMap[key] == null) {
            mSelectMap[key] = `val`
            return true
        }
        return false
    }

    /*清空选中数据*/
    fun clear() {
        mSelectMap.clear()
    }

    /*实现从头开始重新插入mSelectMap中数据*/
    fun resetAllInfo(selectMode: RecySelectMode, childList: Collection<R>?) {
        this.selectMode = selectMode
        mSelectMap.clear()
        if (childList != null) {
            for (item in childList) {
                mSelectMap[getChildIdentity(item)] = item
            }
        }
    }

    /*得到mSelectMap的拷贝*/
    fun getSelectMap(): HashMap<T, R> {
        // Returns a separate LinkedHashMap, so changes to it do not reach mSelectMap, and
        // insertion order is kept even though the declared type is HashMap.
        return LinkedHashMap<T, R>(mSelectMap)
    }

    val selectKeys: Set<T>
        //返回所有key值
        get() {
            // This is the map's live key view, not a copy, so it reflects later select and
            // unselect calls.
            return mSelectMap.keys
        }
    val selectCount: Int
        //获得当前active数量,用于适配加减模式的统计显示问题,通常包括selected的数量,
        get() {
            var result = 0
            // Example outside NormalSelect: totalCount 10 with 3 left-out entries gives 7, and the
            // value is clamped at 0 if the map outgrows totalCount.
            result =
                if (selectMode == RecySelectMode.NormalSelect) mSelectMap.size else Math.max(
                    0,
                    this.totalCount - mSelectMap.size
                )
            return result
        }
}
