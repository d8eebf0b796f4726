/*
 * Styles a donut pie chart and fills it with one slice per item of a monthly alarm-type response.
 * pieChart sets the hole, rotation, highlighting and the entry animation; setData builds the
 * slices. setData also writes the summed total into the centre text using a bundled font.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.chartview

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF
import com.torsaro.weibao.lib_network.bull.response.myworkbench.AlarmTypeByMonthRsp
import com.torsaro.weibao.module_task.activity.myworkbench.valueformatter.UnitValueFormatter

object PieChartViewConfig {

    fun pieChart(chart: PieChart) {

        // Slices keep their raw counts rather than being converted to percentages.
        chart.setUsePercentValues(false)
        chart.description.isEnabled = false
        chart.setExtraOffsets(5f, 10f, 5f, 5f)

        chart.dragDecelerationFrictionCoef = 0.95f

        // 禁止滑动
        chart.setNestedScrollingEnabled(false)

        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        chart.setNoDataText("")

        // The hole covers 58% of the radius, and a translucent white ring extends it to 61%.
        chart.holeRadius = 58f
        chart.transparentCircleRadius = 61f

        chart.setDrawCenterText(true)

        chart.setRotationAngle(0f)

        // enable rotation of the chart by touch
        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)

        // 设置不显示文字
        chart.setDrawEntryLabels(false)

        // The Y animation runs for 1400 ms when the chart is configured.
        chart.animateY(1400, Easing.EaseInOutQuad)
        chart.setEntryLabelColor(Color.parseColor("#333333"))
        chart.setEntryLabelTextSize(12f)

        chart.legend.isEnabled = false
    }

    fun setData(
        chart: PieChart,
        data: AlarmTypeByMonthRsp
    ) {


        var sum = 0
        val entries = ArrayList<PieEntry>()

        data.forEach {
            entries.add(PieEntry(it.countFloat, ""))
            // Each count is truncated before it is added, so counts of 2.6 and 3.4 total 5, not 6.
            sum += it.countFloat.toInt()
        }

        val dataSet = PieDataSet(entries, "");
        dataSet.setDrawIcons(false)

        dataSet.sliceSpace = 3f
        dataSet.iconsOffset = MPPointF(0f, 40f)
        dataSet.selectionShift = 5f

        // With more than six items the colours repeat from the start of the list.
        dataSet.colors = pieChartColors

        val piedata = PieData(dataSet)
        piedata.setValueFormatter(PercentFormatter())
        piedata.setValueTextSize(11f)
        piedata.setValueTextColor(Color.WHITE)

        val amountFormatter = UnitValueFormatter()
        amountFormatter.pieChartNoValue = true

        // This call comes after the PercentFormatter call, so it is the formatter in effect for
        // slice values.
        piedata.setValueFormatter(amountFormatter)

        chart.data = piedata
        // Clears any selection left over from earlier data.
        chart.highlightValues(null)

        chart.centerText = generateCenterSpannableText(sum)
        chart.setCenterTextTypeface(
            Typeface.createFromAsset(
                chart.context?.assets,
                "fonts/DINAlternateBold.ttf"
            )
        )

        chart.invalidate()
    }

    /**
     * The number and newline are styled large, bold and blue, and the final 次 smaller, normal and
     * grey. For a total of 25 the text is "25\n次", of length 4: the first spans cover 0..3 and the
     * last cover 3..4.
     */
    private fun generateCenterSpannableText(total: Int): SpannableString {
        val s = SpannableString("$total\n次")
        s.setSpan(RelativeSizeSpan(2.8f), 0, s.length - 1, 0)
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#3178FF")),
            0,
            s.length - 1,
            0
        )
        s.setSpan(StyleSpan(Typeface.BOLD), 0, s.length - 1, 0)
        s.setSpan(RelativeSizeSpan(1.2f), s.length - 1, s.length, 0)
        s.setSpan(StyleSpan(Typeface.NORMAL), s.length - 1, s.length, 0)
        s.setSpan(
            ForegroundColorSpan(Color.parseColor("#333333")),
            s.length - 1,
            s.length,
            0
        )
        return s
    }
}
