/*
 * Holds the lift details and alarm data of one fault order in nullable, mutable fields. Every
 * field defaults to null, so an object can be built even when a response leaves some of them out.
 */
package com.torsaro.weibao.lib_network.bull.response

/**
 * alarmTypeNames is a mutable list and alarmList is read-only, and both stay null when absent, so
 * callers must null-check them before use.
 */
data class FaultLiftInfoDto(var orderNo: String? = null,
                            var locationName: String? = null,
                            var liftName: String? = null,
                            var registerCode: String? = null,
                            var liftTypeName: String? = null,
                            var liftEquipmentName: String? = null,
                            var liftBrandName: String? = null,
                            var latestMaintenanceTime: String? = null,
                            var latestRepairTime: String? = null,
                            var issueSourceName: String? = null,
                            var alarmStartTime: String? = null,
                            var alarmTypeNames: MutableList<String>? = null,
                            var alarmList: List<AlarmListBean>? = null)
