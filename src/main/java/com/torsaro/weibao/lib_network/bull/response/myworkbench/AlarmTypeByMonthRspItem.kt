/*
 * Holds one alarm type name and its count as raw nullable fields, filled from the JSON keys named
 * in the Gson annotations. Its getters swap missing or invalid values for display defaults.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench

import com.google.gson.annotations.SerializedName

data class AlarmTypeByMonthRspItem(
    @SerializedName("alarmTypeName") var _alarmTypeName: String? = null,
    @SerializedName("count") var _count: Int? = 0,
){
    val alarmTypeName: String
        get() {
            if (_alarmTypeName==null || _alarmTypeName!!.isEmpty()) {
                return "--"
            }
            return _alarmTypeName!!
        }
    val count: String
        get() {
            // Null and negative counts both read as "0", so -2 gives "0" and 5 gives "5".
            if (_count==null || _count!!<0) {
                return "0"
            }
            return _count!!.toString()
        }

    val countFloat: Float
        get() {
            if (_count==null || _count!!<0) {
                return 0F
            }
            return _count!!.toFloat()
        }
}
