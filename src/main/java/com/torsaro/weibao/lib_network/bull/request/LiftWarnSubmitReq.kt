/*
 * Mutable data class carrying an alarm number, register code, fault reason and remarks.
 */
package com.torsaro.weibao.lib_network.bull.request

/**
 * faultReason defaults to 20 and realType to 0; the other fields stay null unless set.
 */
data class LiftWarnSubmitReq(
    var alarmNo: String? = null,
    var registerCode: String? = null,
    var faultOtherReason: String? = null,
    var faultReason: Int? = 20,
    var realType: Int? = 0,
    var remarks: String? = null
)
