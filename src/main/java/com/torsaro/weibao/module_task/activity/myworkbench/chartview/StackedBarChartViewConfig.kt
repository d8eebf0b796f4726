/*
 * Sets up a stacked bar chart and fills it with recent maintenance quality data. configChartView
 * applies fixed axis, grid and interaction styling and stores the context. produceBarData turns
 * each list item into one three-segment bar at x positions 1, 2, 3 and so on. It then labels those
 * positions with the items' dateTitle through UnitValueFormatter and adds a marker, a renderer and
 * a rounded y-axis maximum. configChartView must run before produceBarData, because the marker is
 * built from the stored context.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.chartview

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_network.bull.response.myworkbench.RecentMaintenanceQualityRsp
import com.torsaro.weibao.module_task.activity.myworkbench.valueformatter.UnitValueFormatter
import kotlin.math.ceil

object StackedBarChartViewConfig {

    /**
     * Written by configChartView and read by produceBarData when it builds the marker, so reading
     * it before configChartView has run throws.
     */
    private lateinit var context: Context

    fun configChartView(
        context: Context,
        chart: BarChart

    ) {

        this.context = context
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.setScaleEnabled(false)
        chart.description.isEnabled = false
        // if more than 100 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(100)
        // At most ten x units are shown at once; any further bars sit outside the visible range.
        chart.setVisibleXRangeMaximum(10f)
        chart.setPinchZoom(false)
        chart.setDrawGridBackground(false)
        chart.setExtraBottomOffset(10f)
        val xAxis = chart.xAxis
        chart.setNoDataText("")
        chart.setHighlightFullBarEnabled(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // A granularity of 1 keeps x labels on whole numbers, which match the whole-number bar
        // positions assigned in produceBarData.
        xAxis.granularity = 1f
        xAxis.labelCount = 7
        xAxis.textSize = 12f
        xAxis.textColor = Color.parseColor("#999999")
        xAxis.enableAxisLineDashedLine(
            Utils.dip2px(4f),
            Utils.dip2px(2f),
            0f
        )

        val unitValueFormatter = UnitValueFormatter()
        // The left-axis labels switch to thousands at 1000: 1500 shows as "1.5k" and 800 as "800".
        unitValueFormatter.formatThousandEnable = true

        val custom: YAxis = chart.getAxisLeft()
        custom.setDrawGridLines(true)
        custom.enableGridDashedLine(Utils.dip2px(4f), Utils.dip2px(2f), 0f)
        custom.valueFormatter = unitValueFormatter
        custom.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        custom.spaceTop = 0f
        custom.axisMinimum = 0f // this replaces setStartAtZero(true)
        custom.textSize = 14f
        custom.textColor = Color.parseColor("#999999")
        chart.getAxisRight().isEnabled = false
        chart.getAxisLeft().setDrawAxisLine(false)
        chart.getLegend().setEnabled(false)
    }

    fun produceBarData(data: RecentMaintenanceQualityRsp, chart: BarChart) {

        Log.i("produceBarData", "produceBarData: $data")
        val unitValueFormatter = UnitValueFormatter()
        unitValueFormatter.dateEnable = true
        val dateList = ArrayList<String>()
        // The label at index i belongs to the bar at x = i + 1, because formatDate subtracts 1
        // from the axis value.
        data.forEach { dateList.add(it.dateTitle) }
        unitValueFormatter.dateList = dateList
        chart.xAxis.valueFormatter = unitValueFormatter

        var hasData = true
        // The data counts as empty if the list is empty or holds one item whose _totalCount is 0.
        // For example, [] and [{_totalCount=0}] both give false, while any two items give true.
        if (data.size <= 1) {
            if (data.size == 1) {
                if (data[0]._totalCount == 0) {
                    hasData = false
                }
            } else {
                hasData = false
            }
        }
        if (hasData) {
            // The marker is attached only when there is data, so tapping an empty chart never
            // builds one from an empty list.
            val mv = StackBarMarkerView(context, data)
            mv.setChartView(chart) // For bounds control
            chart.setMarker(mv) // Set the marker to the chart

        }
        val values = java.util.ArrayList<BarEntry>()

        // Positions start at 1, not 0, so the first bar's label resolves to dateList[0].
        var i = 1f




        if (hasData) {
            data.forEach {
                // The three values stack in this order, and each segment takes the colour at the
                // same index in colors.
                val vals = floatArrayOf(
                    it.highQuality,
                    it.midQuality,
                    it.lowQuality
                )
                values.add(
                    BarEntry(
                        i++,
                        vals
                    )
                )
            }
        }

        // A new renderer is created on every call, sized by the current item count.
        chart.renderer = BarChartRenderer(
            chart as BarDataProvider?,
            chart?.animator, chart?.viewPortHandler, data.size
        )

        chart.setHighlightFullBarEnabled(true)


        // The previous data is cleared first, so every call builds a fresh data set from the
        // new list along with the formatter, marker and renderer.
        chart.clear()
        // After clear() the chart has no data, so this block rebuilds the data set on each call.
        if (chart.data == null || (chart.data as BarData).dataSetCount <= 0) {

            val set1 = BarDataSet(values, "")
            set1.setDrawIcons(false)
            set1.colors = colors
            set1.highLightColor = Color.parseColor("#CCCCCC")
            set1.highLightAlpha = 63///透明度
            val dataSets = ArrayList<BarDataSet>()
            dataSets.add(set1)
            val chartData = BarData(dataSets)
            chartData.setValueTextSize(10f)

            // Value labels are still laid out above the bars but drawn in a transparent colour, so
            // the marker is the only way to read numbers.
            chartData.setValueTextColor(Color.TRANSPARENT)
            // Bar width grows with the item count: 7 items give a width of 0.7 x units.
            chartData.barWidth = data.size * 0.1f
            chart.getAxisLeft().setLabelCount(5, true)
            // yMax of a stacked set is the tallest stack's total. It is rounded up to a multiple
            // of 4 so the five forced labels fall on whole steps. For example, 13.2 becomes 14,
            // the remainder is 2, and the maximum becomes 16, giving labels 0, 4, 8, 12 and 16.
            var max = ceil(set1.yMax)
            val remainder = max % 4f
            if (remainder > 0) {
                max = max - remainder + 4f
            }
            val maxValue =
                if ((if (max == 0f) 0 else 1) != 0) max else 4f
            chart.getAxisLeft().setAxisMaximum(maxValue)
            chart.data = chartData
        }


        chart.invalidate()


    }

    /**
     * A new list is built on each access. Its three entries line up with the high, mid and low
     * segments.
     */
    private val colors: List<Int>
        get() {
            val colorsData = java.util.ArrayList<Int>()

            colorsData.add(Color.parseColor("#3178FF"))
            colorsData.add(Color.parseColor("#54D5FF"))
            colorsData.add(Color.parseColor("#FFE84E"))

            return colorsData
        }
}
