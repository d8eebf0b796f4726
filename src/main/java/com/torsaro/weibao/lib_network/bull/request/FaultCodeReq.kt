/*
 * Mutable data class of fault code filters: code, model and system by name or id, an update time
 * range and user name, plus paging values.
 */
package com.torsaro.weibao.lib_network.bull.request

/**
 * Every property has a default, so it can be built empty; index and size start at 0.
 */
data class FaultCodeReq(
    var faultCode: String? = null,
    var index: Int = 0,
    var modelName: String? = null,
    var size: Int = 0,
    var systemName:  String? = null,
    var modelId: Int? = null,
    var systemId: Int? = null,
    var updateTimeEnd: String? = null,
    var updateTimeStart: String? = null,
    var updateUserName: String? = null,
)
