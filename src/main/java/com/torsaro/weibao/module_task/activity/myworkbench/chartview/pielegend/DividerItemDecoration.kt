/*
 * Gives each pie chart legend item a gap of space pixels on its right and bottom, with nothing on
 * the left or top. Neighbouring items are spaced apart while the first row and column sit against
 * the list's edge.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.chartview.pielegend

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels to the right of and below each legend item of the pie chart grid.
 */
class DividerItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With a space of 10, each item is followed by 10 pixels across and 10 pixels down.
        outRect.set(0, 0, space, space)
    }
}
