/*
 * Styles an MPAndroidChart bar chart and fills it with one bar per item of a monthly fault
 * response. configChartView sets axes, grid and touch behaviour; produceBarData builds the data
 * set, installs the custom renderer sized by item count, and fixes the left axis maximum. Both
 * write into the same chart, and produceBarData replaces any earlier data on each call.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.chartview

import android.graphics.Color
import android.util.Log

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_network.bull.response.myworkbench.FaultLiftByMonthRsp
import com.torsaro.weibao.module_task.activity.myworkbench.valueformatter.UnitValueFormatter

object BarChartViewConfig {


    private var curSelect: Entry? = null

    /**
     * 本月维修统计
     */
    fun configChartView(chart: BarChart) {

        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.setScaleEnabled(false)
        chart.description.isEnabled = false
        // Value labels are drawn only while the chart holds fewer than 100 entries.
        chart.setMaxVisibleValueCount(100)
        chart.setVisibleXRangeMaximum(20f)

        chart.setPinchZoom(false)

        chart.setDrawGridBackground(false)
        chart.setExtraBottomOffset(20f)
        chart.setNoDataText("")
        chart.setHighlightFullBarEnabled(true)


        val x = chart.xAxis
        x.position = XAxis.XAxisPosition.BOTTOM
        x.setDrawGridLines(false)
        // A step of 1 keeps x labels on whole numbers, where produceBarData places the bars.
        x.granularity = 1f
        x.labelCount = 6
        x.textSize = 14f
        x.textColor = Color.parseColor("#999999")
        x.enableAxisLineDashedLine(Utils.dip2px(4f), Utils.dip2px(2f), 0f)

        val amountFormatter = UnitValueFormatter()
        amountFormatter.formatThousandEnable = true

        val leftAxis = chart.axisLeft
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(true)
        leftAxis.enableGridDashedLine(Utils.dip2px(4f), Utils.dip2px(2f), 0f)
        leftAxis.valueFormatter = amountFormatter
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        // No headroom is added above the maximum, because produceBarData sets that maximum itself.
        leftAxis.spaceTop = 0f
        leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
        leftAxis.textSize = 14f
        leftAxis.textColor = Color.parseColor("#999999")

        val rightAxis = chart.axisRight

        rightAxis.isEnabled = false
        chart.legend.isEnabled = false
    }

    /**
     * Builds one bar per response item and installs the custom renderer. Any existing chart data is
     * cleared first, so a later call replaces the bars with the new response.
     */
    fun produceBarData(data: FaultLiftByMonthRsp, chart: BarChart) {

        Log.i("BarChartViewConfig", "produceBarData: ${data.size} $data")

        val amountFormatter = UnitValueFormatter()
        amountFormatter.monthEnable = true
        // The x-axis formatter gets the whole response, so it can label each bar position from it.
        amountFormatter.faultLiftByMonthRsp = data

        chart.xAxis.valueFormatter = amountFormatter

        val values = ArrayList<BarEntry>()

        // one bar per item, x starts at 1
        for (i in 1..data.size) {
            // Bars sit at x = 1..n, so bar 1 reads item 0.
            val d = data[i - 1].countFloat;
            values.add(BarEntry(i.toFloat(), d))
        }
        // The item count becomes the renderer's index, so each extra item widens the highlight's
        // half-width by 0.02 x units.
        chart.renderer = BarChartRenderer(chart, chart.animator, chart.viewPortHandler,data.size)
        chart.setHighlightFullBarEnabled(true)


        // Because clear() has just removed the data, the branch below builds a fresh data set on
        // each call.
        chart.clear()
        if (chart.data == null ||
            chart.data.dataSetCount <= 0
        ) {
            val set1 = BarDataSet(values, "")

            set1.setDrawIcons(false)
            set1.color = Color.parseColor("#6E4DF3");
            set1.setHighLightColor(Color.parseColor("#CCCCCC"))
            // The highlight alpha is 63 on a 0–255 scale, drawn over the light grey highlight
            // colour.
            set1.highLightAlpha = 63

            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)

            val barData = BarData(dataSets)


            barData.setValueTextSize(14f)
            barData.setValueTextColor(Color.parseColor("#6E4DF3"))
            // Bar width scales with item count up to 8 items (0.96 in x units), so bars one unit
            // apart never overlap: 6 items give 0.72, 12 items stay at 0.96.
            barData.barWidth = 0.12f * minOf(data.size, 8)
            // The text depends only on whether the chart has any highlight. With one, each value
            // prints as a whole number plus 台 (12.7 becomes "12台"). With none, the labels are
            // empty.
            barData.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {

                    val h: Highlight? = chart.getHighlighted()?.first()

                    return if (h != null)
                        "${value.toInt()}台"
                    else
                        ""
                }
            })

            // Four forced labels split the axis into three equal steps, so a maximum that is a
            // multiple of 3 gives whole-number labels.
            chart.axisLeft.setLabelCount(4, true)
            // round the axis maximum up to a multiple of 3
            var maxValue = Math.ceil(set1.yMax.toDouble()).toFloat()
            val default = 3f
            // Example: a yMax of 7.2 rounds up to 8; 8 % 3 is 2, so the maximum becomes 8 − 2 + 3
            // = 9, with labels 0, 3, 6 and 9. A yMax of 6 stays at 6.
            val suffix = maxValue % default
            if (suffix > 0) {
                maxValue -= suffix
                maxValue += default
            }
            // When every count is 0, the maximum would be 0, so 3 is used to keep a visible axis
            // range.
            chart.axisLeft.axisMaximum = if (maxValue == 0f) {
                default
            } else {
                maxValue
            }

            // The data is assigned only after the axis maximum is fixed, and invalidate() below
            // then redraws with both.
            chart.data = barData


        }
        chart.invalidate()
    }
}
