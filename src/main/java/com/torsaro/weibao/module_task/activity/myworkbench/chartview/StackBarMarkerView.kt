/*
 * A popup marker for a bar chart that shows four prepared text values from the response item under
 * the touched bar. refreshContent maps the entry's x to an item index and fills the texts before
 * the base class lays the view out. getOffsetForDrawingAtPoint then moves the popup so it stays
 * inside the chart near the bottom and right edges.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.chartview

import android.content.Context
import android.util.Log
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.torsaro.weibao.lib_network.bull.response.myworkbench.RecentMaintenanceQualityRsp
import com.torsaro.weibao.module_task.R

class StackBarMarkerView(context: Context, val data: RecentMaintenanceQualityRsp) :
    MarkerView(context, R.layout.layout_stack_bar_marker_view) {
    private val TAG = "StackBarMarkerView"
    private val tvTotal: TextView
    private val tvExcellent: TextView
    private val tvMid: TextView
    private val tvPass: TextView

    init {
        Log.i(TAG, ": init ${data.size}")
        tvTotal = findViewById(R.id.tv_total)
        tvExcellent = findViewById(R.id.tv_excellent)
        tvMid = findViewById(R.id.tv_mid)
        tvPass = findViewById(R.id.tv_pass)
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight) {

        // highlight 要减1
        try {
            // Entries sit at x = 1..n, so x = 1 reads item 0. An index outside the response
            // throws, the exception is printed, and the previous texts stay shown.
            val i = e.x.toInt() - 1
            Log.i(TAG, "refreshContent: ${data[i]}")
            tvTotal.text = data[i].markerTotal
            tvExcellent.text = data[i].markerExcellent
            tvMid.text = data[i].markerMid
            tvPass.text = data[i].markerPass

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The base call comes after the texts are set, so the marker is measured and laid out with
        // its new content.
        super.refreshContent(e, highlight)

        Log.i(TAG, "refreshContent: ${e.x} ${e.y}")
    }

    override fun getOffset(): MPPointF {
        Log.i(TAG, "getOffset: ")
        return super.getOffset()
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        // The offset point returned by the base class is changed in place and returned.
        val offset = offset
        val chart = chartView
        val width = width
        val height = height
        val dp20 = 20f.dpToPx(context)
        // Example: with a 600 px chart, a 200 px marker and 20 dp = 60 px, any touch below 340
        // puts the marker above the point (y = −200). Only when the marker height exceeds the
        // touch y is it centred vertically instead.
        if (posY > chart.height - height - dp20) {
            if (posY < height) {
                offset.y = chart.height * 0.5f - height * 0.5f - posY
            } else {
                offset.y = -height.toFloat()
            }
        } else {
            offset.y = 0f
        }
        Log.i(TAG, "getOffsetForDrawingAtPoint: posX $posX , chart.width - width = ${chart.width - width * 1.3f}")
        // 左侧右侧点击的视图显示处理
        if (posX > chart.width - width * 1.3f) {
            offset.x = -width * 1.3f
        } else {
            offset.x = width * 0.3f
        }
        return offset
    }
}
