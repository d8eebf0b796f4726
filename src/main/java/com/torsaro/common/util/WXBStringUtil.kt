/*
 * Parses and checks short strings: durations written with ' and ", ranges written as start~end,
 * percentages, ID-number shapes and passwords, plus null-tolerant string helpers. The duration
 * checks go through getTimeSecond, which turns the value and each side of the range into whole
 * seconds before an inclusive comparison. The @JvmStatic members let Java call the top-level
 * String? extensions at the end of the file as static methods.
 */
package com.torsaro.common.util

import android.text.TextUtils
import android.util.Log
import java.util.regex.Pattern

object WXBStringUtil {

    @JvmStatic
    fun getTimeSecond(time: String): Long {
        // The text before ' is multiplied by 60, and the text between ' and " (or from the start
        // when there is no ') is added as seconds: 3'25" gives 3*60+25 = 205, and 45" gives 45. A
        // part that fails to parse is logged and counts as 0, and empty input returns 0.
        var relYear = 0
        var relSecond = 0
        if (!TextUtils.isEmpty(time)) {
            val year = time.indexOf("'")
            val second = time.indexOf("\"")
            if (year >= 0) {
                var yearStr: String? = null
                try {
                    yearStr = time.substring(0, year)
                    if (yearStr != null) {
                        relYear = Integer.parseInt(yearStr)
                    }
                } catch (e: NumberFormatException) {
                    Log.e("StringUtil", "getTimeSecond: ", e)
                }

            }
            if (second >= 0) {
                var secondStr: String? = null
                try {
                    if (year >= 0) {
                        // 跳过分钟后的 ' 号
                        secondStr = time.substring(year + 1, second)
                    } else {
                        secondStr = time.substring(0, second)
                    }
                    if (secondStr != null) {
                        relSecond = Integer.parseInt(secondStr)
                    }
                } catch (e: NumberFormatException) {
                    Log.e("StringUtil", "getTimeSecond: ", e)
                }

            }
        }
        return (relYear * 60 + relSecond).toLong()
    }

    @JvmStatic
    fun isTimeQualified(time: String?, period: String): Boolean {
        // time must be non-null, since the !! throws otherwise; the seconds are scaled to
        // milliseconds only because the overload below divides back by 1000.
        val timeSecond = getTimeSecond(time!!)
        return isTimeQualified(timeSecond * 1000, period)
    }

    @JvmStatic
    fun isTimeQualified(timeMillisecond: Long, period: String): Boolean {
        if (!TextUtils.isEmpty(period)) {
            // Only the first two ~ parts are used, and both bounds are inclusive: 1'00"~5'00"
            // spans 60..300 s, so 205 s passes. Fewer than two parts returns false, and the
            // integer division truncates, so 59999 ms counts as 59 s.
            val split = period.split("~")
            if (split.size >= 2) {
                val startTime = split[0]
                val endTime = split[1]
                val currentSecond = timeMillisecond / 1000
                val startSecond = getTimeSecond(startTime)
                val endSecond = getTimeSecond(endTime)
                return if (startSecond <= currentSecond && currentSecond <= endSecond) {
                    true
                } else false
            }
        }
        return false
    }


    @JvmStatic
    fun isProbeRateQualified(rateStr: String, period: String): Boolean {
        if (!TextUtils.isEmpty(period)) {
            val split = period.split("~")
            if (split.size >= 2) {
                val startRateStr = split[0]
                val endRateStr = split[1]
                // Every % is stripped before parsing, so 50% against 30%~80% compares 30 <= 50 <=
                // 80 and returns true; a non-integer such as 50.5% throws inside the try and falls
                // through to false.
                val rateValueStr = (rateStr).replace("%", "")
                val startStr = startRateStr.replace("%", "")
                val endStr = endRateStr.replace("%", "")
                try {
                    val rateInt = Integer.parseInt(rateValueStr)
                    val startRateInt = Integer.parseInt(startStr)
                    val endRateInt = Integer.parseInt(endStr)
                    return startRateInt <= rateInt && rateInt <= endRateInt
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

            }
        }
        return false
    }

    @JvmStatic
    fun isCertNo(certNo: String?): Boolean {
        if (certNo == null) {
            return false
        }
        if (certNo.length != 15 && certNo.length != 18) {
            return false
        }

        // Every character but the last must be a digit, which is 17 characters for an 18-long
        // input and 14 for a 15-long one.
        val firstSixteenNo = certNo.substring(0, certNo.length - 1)

        val isDigits = isDigitsOnly(firstSixteenNo)
        if (!isDigits) {
            return false
        }
        val last = certNo[certNo.length - 1]
        // '9' + 1 is the character after '9', so this admits a digit, x or X as the final
        // character.
        return '0' <= last && last < '9' + 1 || last == 'x' || last == 'X'
    }


    @JvmStatic
    fun isPassword(password: String?): Boolean {
        // The lookaheads reject values made only of digits, only of letters, only of digits and
        // lowercase, or only of digits and uppercase. An accepted 8–16 character value therefore
        // needs a digit plus an upper- and a lower-case letter: Abcdefg1 passes, abcdefg1 does
        // not.
        return if (password == null) {
            false
        } else Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![0-9a-z]+$)(?![0-9A-Z]+$)[0-9A-Za-z]{8,16}$")
            .matcher(password).matches()
    }

    @JvmStatic
    fun orDefault(str: String?, def: String) = str.orDefault(def)

    @JvmStatic
    fun isNullOrEmpty(str: String?) = (null == str || str.isEmpty())

    @JvmStatic
    fun isNullOrBlank(str: String?) = (null == str || str.isBlank())

    @JvmStatic
    fun isDigitsOnly(str: String?) = (null != str && TextUtils.isDigitsOnly(str))

    @JvmStatic
    fun toIntOrDefault(str: String?, def: Int) = str.toIntOrDefault(def)

    @JvmStatic
    fun toIntOrZero(str: String?) = str.toIntOrZero()

    @JvmStatic
    fun toDoubleOrDefault(str: String?, def: Double) = str.toDoubleOrDefault(def)

    @JvmStatic
    fun toDoubleOrZero(str: String?) = str.toDoubleOrZero()

    @JvmStatic
    fun orEmpty(str: String?) = (str ?: "")

}

/**
 * Only null or zero length falls back, so a blank string such as " " is returned as is.
 */
fun String?.orDefault(def: String): String {
    return if (null == this || this.length == 0) {
        def
    } else this
}

/**
 * toIntOrNull does not trim or round, so "12.0" or " 12" yields def.
 */
fun String?.toIntOrDefault(def: Int) = (this?.toIntOrNull() ?: def)

fun String?.toIntOrZero() = (this?.toIntOrNull() ?: 0)

fun String?.toDoubleOrDefault(def: Double) = (this?.toDoubleOrNull() ?: def)

fun String?.toDoubleOrZero() = (this?.toDoubleOrNull() ?: 0.0)
