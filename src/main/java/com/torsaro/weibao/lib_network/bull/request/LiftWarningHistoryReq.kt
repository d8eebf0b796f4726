/*
 * Holds an optional alarm number together with page index and size.
 */
package com.torsaro.weibao.lib_network.bull.request

/**
 * pageIndex has no default and must be given; pageSize defaults to 20.
 */
data class LiftWarningHistoryReq(
    var alarmNo: String? = null,
    var pageIndex: Int,
    var pageSize: Int = 20
)
