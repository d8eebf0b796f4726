package com.torsaro.weibao.lib_network.bull.response.myworkbench

/**
 * 保留1位小数点
 * ,decimalPlaces保留几位小数点
 */
fun Float.formatFloat(decimalPlaces:Int=1): String {
    // Uses the default locale, so the decimal separator may be a comma, and then the "0.0" check
    // never matches.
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
    // Minutes to hours and minutes without zero padding, e.g. 125.0 gives "2:5".
    return String.format("%d:%d", (this/60).toLong(), (this%60).toLong())
}
