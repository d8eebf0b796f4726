package com.torsaro.weibao.lib_network.bull.response

/**
 * Answer to a lift warning feedback. alarmType joins the alarm type names with "、".
 */
data class LiftWarnSubmitRsp(
    var feedbackNo: String? = null,
    var alarmSource: String? = null,
    var alarmType: String? = null,
    var alarmDesc: String? = null,
)
