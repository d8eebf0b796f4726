/*
 * Paged alarm query filters; alarmStatus and pageIndex must be passed (null status allowed), while
 * page size defaults to 20.
 */
package com.torsaro.weibao.lib_network.bull.request

data class LiftWarningReq(
    var alarmNo: String? = null,  // 告警編號
    var alarmStatus: Int?,  // 告警狀態
    var alarmName: String? = null,
    var pageIndex: Int,
    var pageSize: Int = 20
)
