/*
 * Holds a text filter, paging values and a sort field for a list query.
 */
package com.torsaro.weibao.lib_network.bull.request

/**
 * sortField defaults to "projectName" unless the caller passes another value.
 */
data class FaultListReq(
    var filter: String? = null,
    var index: Int? = 0,
    var pageSize: Int? = 0,
    var sortField: String? = "projectName"
)
