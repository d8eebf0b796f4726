package com.torsaro.weibao.lib_network.bull.request

/**
 * Paging body of the lifts near a BD-09 point; lat and lng are null when no position is known.
 */
data class LiftsNearbyReq(
    var index: Int = 0,
    var size: Int = 0,
    var lat: Double? = null,
    var lng: Double? = null,
    var sortType: Int = 0,
)
