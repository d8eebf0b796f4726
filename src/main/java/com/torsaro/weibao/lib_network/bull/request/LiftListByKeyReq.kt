package com.torsaro.weibao.lib_network.bull.request

/**
 * Paging body of the lift search by a text segment.
 */
data class LiftListByKeyReq(
    var index: Int = 0,
    var size: Int = 0,
    var searchSegment: String? = null,
)
