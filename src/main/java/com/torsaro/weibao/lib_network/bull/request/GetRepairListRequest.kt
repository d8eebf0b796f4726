package com.torsaro.weibao.lib_network.bull.request

/**
 * Paging body of the repair list. Note the order: endTime comes before startTime. A null filter
 * is left out of the body.
 */
data class GetRepairListRequest(
    var index: Int = 0,
    var size: Int = 0,
    var keyword: String? = null,
    var endTime: String? = null,
    var startTime: String? = null,
    var sourceCode: String? = null,
)
