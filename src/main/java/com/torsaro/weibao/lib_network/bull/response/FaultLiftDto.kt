/*
 * Groups faulted lifts under one project name; expand is a nullable flag starting false.
 */
package com.torsaro.weibao.lib_network.bull.response

data class FaultLiftDto(
    var liftInfoList: List<FaultLiftBean>? = null,
    var projectName: String? = null,
    var expand : Boolean? = false
)
