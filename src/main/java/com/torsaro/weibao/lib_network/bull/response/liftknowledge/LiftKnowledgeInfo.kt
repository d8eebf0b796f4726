/*
 * Holds one lift knowledge record as mutable fields, each nullable and null unless supplied.
 */
package com.torsaro.weibao.lib_network.bull.response.liftknowledge

/**
 * Id and name pairs such as typeCode and typeName are set independently, and nothing here keeps
 * them matching.
 */
data class LiftKnowledgeInfo (
    var brandId: Int? = null,
    var brandName: String? = null,
    var deviceModel: String? = null,
    var id: Int? = null,
    var knowledgeName: String? = null,
    var remark: String? = null,
    var status: Int? = null,
    var typeCode: Int? = null,
    var typeName: String? = null,
    var updateTime: String? = null,
    var updateUser: Int? = null,
    var updateUserName: String? = null
)
