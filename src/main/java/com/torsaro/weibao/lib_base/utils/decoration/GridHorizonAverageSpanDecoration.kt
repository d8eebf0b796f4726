/*
 * Supplies per-item offsets for a RecyclerView grid so that every column gets the same total
 * horizontal padding and the gap between neighbours equals the column spacing. getItemOffsets
 * reads the span count, stores it in the public spanCount property and derives the column from the
 * adapter position. The first time a span count is seen, it caches a list of left/right pairs for
 * the columns. The top offset is the row spacing except on the first row, and the bottom offset is
 * always zero.
 */
package com.torsaro.weibao.lib_base.utils.decoration

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 适用于水平方向排列的Grid
 *
 * 坐标说明:
 *  水平方向，可以向右扩散，最大数量为spanCount
 *  注意：目前未验证瀑布流（StaggeredGridLayoutManager）
 *
 * @param rowSpacing 行间距
 * @param columnSpacing 列间距
 * @param includeEdge 是否包含两侧边缘间距
 *
 */
class GridHorizonAverageSpanDecoration(
        private val mRowSpacing: Int,
        private val mColumnSpacing: Int,
        private var includeEdge: Boolean = false
) :RecyclerView.ItemDecoration() {
    private val TAG = "GridHorizonAverageSpanDecoration"
    var mContext: Context? = null
        private set
    @SuppressLint("WrongConstant")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val spanCount = getSpanCount(parent).also { spanCount = it }
        // A removed or detached view reports a negative adapter position, and a layout manager
        // that is neither grid type yields -1. In either case outRect is left as it was passed in.
        if (itemPosition < 0 || spanCount <= 0) {
            System.err.println("invalid position info itemPosition:$itemPosition spanCount:$spanCount")
            return
        }
        val column = itemPosition % spanCount // item column

        // The map holds at most one entry: a span count with no cached list clears it, so the
        // column offsets are rebuilt whenever the span count changes.
        var itemSpacingInfos = itemSpacingMap[spanCount]
        if (itemSpacingInfos == null) {
            itemSpacingMap.clear()
            itemSpacingInfos = ArrayList()
            // 以 spanCount 为 key，spanCount 变化后间距需重新计算
            itemSpacingMap[this.spanCount] = itemSpacingInfos
        }
        if (itemSpacingInfos.isEmpty()) {
            // Every column gets the same left+right total, avg, by spreading the spacing slots
            // over the row: spanCount-1 inner gaps, plus the two edges when includeEdge is set.
            // Example: 3 columns with spacing 30 and no edge give maxCount 2 and avg 60/3 = 20.
            val maxCount = if (includeEdge) spanCount + 1 else spanCount - 1
            // 平均间距
            val avg = (maxCount * mColumnSpacing).toFloat() / spanCount.toFloat()

            var lastLeft = 0f
            for (i in 0 until spanCount) {
                val left: Float
                // Each left offset is what the spacing still needs after the previous column's
                // right offset, so each adjacent right+left pair sums to mColumnSpacing.
                // Continuing the example gives (0,20), (10,10), (20,0); with includeEdge, avg 40
                // gives (30,10), (20,20), (10,30).
                left = if (i == 0) {
                    if (includeEdge) { mColumnSpacing.toFloat() } else 0f
                } else {
                    mColumnSpacing - lastLeft
                }
                lastLeft = avg - left
                // Offsets are truncated to whole pixels. With spacing 10 and 3 columns, avg is
                // 6.67, so the first column gets (0,6).
                itemSpacingInfos.add(ItemSpacingInfo(left.toInt(), lastLeft.toInt()))
            }
        }
        // The column is the position modulo spanCount, so the offsets line up only when each item
        // fills one span; the index always falls within the spanCount cached entries.
        val itemSpacingInfo = itemSpacingInfos[column]
        if(itemSpacingInfo != null){
            val rowSpacing =  if (isFirstRow(parent, itemPosition, spanCount)) 0 else mRowSpacing
            outRect.set(itemSpacingInfo.leftSpacing, rowSpacing, itemSpacingInfo.rightSpacing, 0)
        }
    }

    /**
     * 按照column进行的margin信息，以px为单位
     * 【【这里只记录x轴】】
     */
    private val itemSpacingMap :HashMap<Int, MutableList<ItemSpacingInfo>> = HashMap()
    private class ItemSpacingInfo  constructor(
        val leftSpacing: Int,
        val rightSpacing: Int,
    )

    /**
     * spanCount 好像是个变量。会变化。
     */
    var spanCount:Int = 0

    private fun isFirstColumn(parent: RecyclerView, pos: Int, spanCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        return if (layoutManager is GridLayoutManager) {
            (pos % spanCount) == 0
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.orientation
            orientation == StaggeredGridLayoutManager.VERTICAL && pos % spanCount == 0
        } else false
    }

    private fun isLastColumn(parent: RecyclerView, pos: Int, spanCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        return if (layoutManager is GridLayoutManager) {
            (pos + 1) % spanCount == 0
        } else if (layoutManager is StaggeredGridLayoutManager) {
            val orientation = layoutManager.orientation
            if (orientation == StaggeredGridLayoutManager.VERTICAL && (pos + 1) % spanCount == 0) {
                true
            } else false
        } else false
    }

    private fun isLastRow(parent: RecyclerView, pos: Int, spanCount: Int, childCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        return if (layoutManager is GridLayoutManager) {
            // 最后一行第一个item的位置
            pos >= (Math.ceil(childCount.toDouble() / spanCount).toInt() - 1) * spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            false
        } else false
    }

    /**
     * 判断是否是第一行
     */
    private fun isFirstRow(parent: RecyclerView, pos: Int, spanCount: Int): Boolean {
        val layoutManager = parent.layoutManager
        // True only for positions below spanCount; for a staggered grid it is always false, so
        // every item there gets the row spacing on top.
        return if (layoutManager is GridLayoutManager) {
            if (pos / spanCount == 0) true else false
        } else if (layoutManager is StaggeredGridLayoutManager) {
            false
        } else false
    }

    /**
     * 计算spanCount
     */
    private fun getSpanCount(parent: RecyclerView): Int {
        // Stays -1 for a null or non-grid layout manager, which getItemOffsets rejects.
        var spanCount = -1
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }
}
