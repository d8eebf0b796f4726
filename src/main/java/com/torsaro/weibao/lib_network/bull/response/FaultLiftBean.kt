/*
 * One faulted lift, which can carry several fault names in alarmTypeNames; alarmStartTime and
 * issueSourceName have no defaults, so each caller must pass them, even if only as null.
 */
package com.torsaro.weibao.lib_network.bull.response

data class FaultLiftBean(
    // 故障信息
    var alarmTypeNames: List<String>? = null,
    // 故障时间
    var alarmStartTime: String?,
    // 故障來源
    var issueSourceName: String?,
    // 設備名稱（梯號）
    var liftName: String? = null,
    // 電梯型號
    var liftTypeName: String? = null,
    // 設備地點
    var locationName: String? = null,
    // 保養合同號
    var orderNo: String? = null,
    // 设备登记代码
    var registerCode: String? = null
)
