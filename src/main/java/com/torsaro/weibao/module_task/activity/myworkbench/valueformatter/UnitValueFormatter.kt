/*
 * Turns chart axis or entry values into label text according to a set of mode flags.
 * getFormattedValue checks the flags in a fixed order, and the first one that is true decides the
 * format: date, month, blank pie value, thousands, fixed decimals, and otherwise a whole number.
 * In date and month mode the value is treated as a 1-based position into dateList or
 * faultLiftByMonthRsp.
 */
package com.torsaro.weibao.module_task.activity.myworkbench.valueformatter

import android.annotation.SuppressLint
import com.github.mikephil.charting.formatter.ValueFormatter
import com.torsaro.weibao.lib_network.bull.response.myworkbench.FaultLiftByMonthRsp

class UnitValueFormatter : ValueFormatter(){

    var pieChartNoValue : Boolean = false

    // 是否按千(k)格式化数值，默认false
    var formatThousandEnable : Boolean = false

    // 是否显示日期，默认false
    var dateEnable : Boolean = false

    // 是否显示月份，默认false
    var monthEnable : Boolean = false

    // 单位
    var unit:String =""

    // 是否显示float数值，默认true
    var floatValueEnable : Boolean = true

    // 保留几位小数，默认1
    var decimalPlaces : Int = 1

    /**
     * Used only in date mode, where the value 1 maps to dateList[0].
     */
    var dateList : List<String> = ArrayList()

    var faultLiftByMonthRsp =
        FaultLiftByMonthRsp()


    override fun getFormattedValue(value: Float): String {

        // The order matters: if dateEnable and formatThousandEnable are both set, the date label
        // wins. The unit is appended only in the last two branches.
        return when {
            this.dateEnable -> {
                formatDate(value)
            }

            this.monthEnable -> {
                formatMonth(value)
            }
            pieChartNoValue ->{
                ""
            }

            this.formatThousandEnable -> {
                formatThousandData(value)
            }
            this.floatValueEnable -> {
                "${formatFloat(value, decimalPlaces)}${unit}"
            }


            else -> {
                "${value.toInt()}${unit}"
            }

        }
    }


    @SuppressLint("DefaultLocale")
    private fun formatFloat(value:Float, decimalPlaces:Int = 1):String {
        // The pattern is built from the decimal count, for example "%.1f", and uses the default
        // locale, so the decimal separator may be a comma.
        return String.format("%."+decimalPlaces+"f", value)
    }

    private fun formatDate(value: Float): String {
        val index = value.toInt() - 1
        if (dateList.isEmpty()) {
            return "--"
        }
        // For a list of 3 dates, the value 3 returns dateList[2], while 0 or 4 returns "--".
        if (index < 0 || dateList.size <= index) {
            return "--"
        }
        return dateList[index]
    }

    @SuppressLint("SuspiciousIndentation")
    private fun formatMonth(value: Float): String {

        val index = value.toInt() - 1
        // Any exception thrown while looking up the month, including an index error, is caught and
        // gives the "-月" placeholder.
        return try {


        if (faultLiftByMonthRsp.isEmpty() || faultLiftByMonthRsp.size < index) {
            return "-月"
        }

        faultLiftByMonthRsp[index].monthTitleDesc
        }catch (e:Exception){
            e.printStackTrace()
            "-月"
        }
    }

    /**
     * 1500 gives "1.5k", while 999.9 gives "999" because toInt truncates. The unit is never added
     * in this mode.
     */
    private fun formatThousandData(value: Float): String {
        return if (value >= 1000) {
            "${formatFloat(value/1000)}k"
        } else {

            "${value.toInt()}"
        }
    }

}
