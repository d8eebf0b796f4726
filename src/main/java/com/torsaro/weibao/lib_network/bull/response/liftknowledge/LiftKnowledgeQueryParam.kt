package com.torsaro.weibao.lib_network.bull.response.liftknowledge

/**
 * Paging defaults are index 1, the first page, and size 20 when not set; null filters are left
 * unset rather than matching empty values.
 */
data class LiftKnowledgeQueryParam(
    var brandId: Int? = null,
    var brandName: String? = null,
    var deviceModel: String? = null,
    var index: Int? = 1,
    var keyword: String? = null,
    var knowledgeName: String? = null,
    var size: Int? = 20,
    var typeCode: Int? = null,
    var updateTimeEnd: String? = null,
    var updateTimeStart: String? = null,
    var updateUserName: String? = null
)
