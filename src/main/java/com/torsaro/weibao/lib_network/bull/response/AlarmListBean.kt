/*
 * One alarm entry; every field defaults to null, so it can be built with no arguments.
 */
package com.torsaro.weibao.lib_network.bull.response

data class AlarmListBean(
    var alarmTypeName: String? = null,
    var alarmNo: String? = null,
    var alarmTime: String? = null,
    var problemPosition: String? = null,
    var alarmSearchName: String? = null
)
