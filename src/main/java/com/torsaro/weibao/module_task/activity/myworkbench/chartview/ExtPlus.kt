package com.torsaro.weibao.module_task.activity.myworkbench.chartview

import android.content.Context
import android.graphics.Color
import android.util.TypedValue

/**
 * 饼图的颜色列表
 */
val pieChartColors: ArrayList<Int> = arrayListOf(
    Color.parseColor("#3178FF"),
    Color.parseColor("#54D5FF"),
    Color.parseColor("#4DF3AD"),
    Color.parseColor("#6E4DF3"),
    Color.parseColor("#FE993A"),
    Color.parseColor("#FFE84E")
)

/**
 * dp 转换成 px
 */
fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)
