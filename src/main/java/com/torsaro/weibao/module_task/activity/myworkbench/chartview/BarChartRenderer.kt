/*
 * Draws each bar highlight as a widened column reaching the top of the chart, but still places the
 * highlight's draw position at the touched bar. prepareBarHighlight stores the transformer that
 * setHighlightDrawPos needs, so until it has run once the base behaviour is used.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.chartview

import android.graphics.RectF

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

class BarChartRenderer constructor(chart: BarDataProvider?,
                                   animator: ChartAnimator?,
                                   viewPortHandler: ViewPortHandler?,
                                   val index: Int = 6
)
    : com.github.mikephil.charting.renderer.BarChartRenderer(chart, animator, viewPortHandler) {

    private var transformer: Transformer? = null

    override fun prepareBarHighlight(
        x: Float,
        y1: Float,
        y2: Float,
        barWidthHalf: Float,
        trans: Transformer
    ) {
        this.transformer = trans
        // highlight reaches the top of the chart and widens with index
        val b = mChart.yChartMax
        // With the default index of 6 the half-width grows by 0.12 x units, so a 0.72-wide bar
        // gets a 0.96-wide highlight.
        super.prepareBarHighlight(x, b, y2, barWidthHalf + index * 0.02f, trans)
    }

    override fun setHighlightDrawPos(high: Highlight, bar: RectF) {
        if (transformer != null) {
            val half = mChart.barData.barWidth / 2f
            val x = high.x
            val rect = RectF()
            // The rect is rebuilt from the highlight's own x and y down to 0, so the draw position
            // follows the bar's value rather than the full-height rect.
            rect.set(x - half, high.y, x + half, 0f)
            transformer!!.rectToPixelPhase(rect, mAnimator.phaseY)
            super.setHighlightDrawPos(high, rect)
        } else {
            super.setHighlightDrawPos(high, bar)
        }
    }


}
