package com.torsaro.weibao.lib_network.bull.request

/**
 * Paging body of the lifts within a region; a null region code widens the search.
 */
data class LiftListByRegionReq(
    var index: Int = 0,
    var size: Int = 0,
    var provinceCode: String? = null,
    var cityCode: String? = null,
    var townCode: String? = null,
)
