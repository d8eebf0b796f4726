/*
 * Holds last month's maintenance, repair and rescue figures and returns each one as display text,
 * with missing values defaulting to "0". When mockFlag is set, the two time averages are replaced
 * by random numbers. The file also adds Float.formatFloat, which formats those random values, and
 * Double.toTime, which turns minutes into hour text.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench

import kotlin.random.Random

data class LastMonthDataRsp(

    private var avgMaintenanceTime: String? = null,
    private var avgRepairCountPerLift: String? = null,
    private var avgRescueTime: String? = null,
    private var maintenanceCount: Int? = 0,
    private var repairCount: Int? = 0,
    private var rescueCount: Int? = 0,

) {

    //为true时，时间类数据返回随机生成的值
    private var mockFlag = false
    /**
     * Both defaults are "0": defaultValue is for the average strings and defaultTypeValue is for
     * the counts.
     */
    private val defaultValue: String = "0"
    private val defaultTypeValue: String = "0"
    fun getAvgMaintenanceTime(): String {
        if(mockFlag){
            // nextInt(999999) yields 0 to 999998; dividing by 60 and rounding to one decimal turns
            // 125 into "2.1".
            return ((Random.nextInt(999999).toFloat())/60).formatFloat()
        }
        return avgMaintenanceTime ?: defaultValue
    }
    fun getAvgRepairCountPerLift(): String {
        return avgRepairCountPerLift ?: defaultValue
    }
    fun getAvgRescueTime(): String {
        if(mockFlag){
            val toFloat: Float = (Random.nextInt(999999).toFloat())/60
            return toFloat.formatFloat()
        }
        return avgRescueTime ?: defaultValue
    }
    fun getMaintenanceCount(): String {
        // A null or negative count gives "0"; any other value gives its decimal text.
        if (maintenanceCount==null || maintenanceCount!!<0 || maintenanceCount!!>Integer.MAX_VALUE) {
            return defaultTypeValue
        }
        return maintenanceCount!!.toString()
    }
    fun getRepairCount(): String {
        if (repairCount==null || repairCount!!<0 || repairCount!!>Integer.MAX_VALUE) {
            return defaultTypeValue
        }
        return repairCount!!.toString()
    }
    fun getRescueCount(): String {
        if (rescueCount==null || rescueCount!!<0|| rescueCount!!>Integer.MAX_VALUE) {
            return defaultTypeValue
        }
        return rescueCount!!.toString()
    }
}

/**
 * 保留1位小数点
 * ,decimalPlaces保留几位小数点
 */
fun Float.formatFloat(decimalPlaces:Int=1): String {
    // Rounds half-up in the default locale. Only the exact text "0.0" becomes "0", so 0.04 gives
    // "0", while two decimal places still give "0.00".
    val formatStr = String.format("%.${decimalPlaces}f", this)
    return if (formatStr == "0.0"){
        "0"
    } else {
        formatStr
    }
}

/**
 * 时间类型（单位分钟）格式化为  小时：分钟
 */
fun Double.toTime(): String {
    // Gives whole hours, then the leftover minutes without padding: 135.0 gives "2:15" and 65.0
    // gives "1:5".
    return String.format("%d:%d", (this/60).toLong(), (this%60).toLong())
}
