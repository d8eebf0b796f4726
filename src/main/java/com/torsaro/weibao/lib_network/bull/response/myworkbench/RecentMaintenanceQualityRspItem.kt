/*
 * Holds one period's maintenance-quality counts as parsed by Gson, and turns them into values a
 * chart can use: a shortened date label, counts as non-negative floats, and marker text built from
 * those floats.
 */
package com.torsaro.weibao.lib_network.bull.response.myworkbench

import com.google.gson.annotations.SerializedName

data class RecentMaintenanceQualityRspItem(
    @SerializedName("dateTitle")
    private val _dateTitle: String? = null,

    @SerializedName("highQuality")
    var _highQuality: Int? = 0,

    @SerializedName("lowQuality")
    var _lowQuality: Int? = 0,

    @SerializedName("midQuality")
    var _midQuality: Int? = 0,

    @SerializedName("totalCount")
    var _totalCount: Int? = 0
) {
    /**
     * The date label comes from the raw date title and the four raw counts.
     */
    val dateTitle: String
        get() {
            // X轴（底部）日期文本
            // 当数据均为0时，也不展示日期。
            if (_highQuality == 0 && _lowQuality == 0 && _midQuality == 0 && _totalCount == 0) {
                // All four counts must be exactly zero for an empty label; a null count is not
                // equal to 0, so it keeps the date visible.
                return ""
            }
            // A null or empty raw date shows as a placeholder.
            if (_dateTitle.isNullOrEmpty()) return "--"
            // 日期格式：03-20，不展示前面的年
            return if (!_dateTitle.contains("-")) {
                _dateTitle
            } else {
                // With two or more dashes, everything up to and including the first dash is
                // dropped; a value such as 2022-03-20 keeps only 03-20.
                if (_dateTitle.count { it == '-' } < 2) {
                    // 03-20
                    _dateTitle
                } else {
                    // 2022-03-20 -> 03-20
                    _dateTitle.substring(_dateTitle.indexOf('-') + 1)
                }
            }
        }
    /**
     * A null or negative count becomes 0F, so the chart never receives a missing or negative
     * value; the three getters below follow the same rule.
     */
    val highQuality: Float
        get() = if (_highQuality == null || _highQuality!! < 0) {
            0F
        } else {
            _highQuality!!.toFloat()
        }
    val lowQuality: Float
        get() = if (_lowQuality == null || _lowQuality!! < 0) {
            0F
        } else {
            _lowQuality!!.toFloat()
        }
    val midQuality: Float
        get() = if (_midQuality == null || _midQuality!! < 0) {
            0F
        } else {
            _midQuality!!.toFloat()
        }
    val totalCount: Float
        get() = if (_totalCount == null || _totalCount!! < 0) {
            0F
        } else {
            _totalCount!!.toFloat()
        }
    /**
     * Markers turn the cleaned floats back into whole numbers, so a null or negative count shows
     * as 0.
     */
    val markerTotal
        get() = "总次数：${totalCount.toInt()}"
    val markerExcellent
        get() = "优秀：${highQuality.toInt()}"
    val markerMid
        get() = "中等：${midQuality.toInt()}"
    val markerPass
        get() = "及格：${lowQuality.toInt()}"
}
