/*
 * Holds one dictionary entry as immutable values; every field is a non-null String except guid,
 * including dictItemOrder.
 */
package com.torsaro.weibao.lib_network.wxb.resp

data class DictItemDTO(
    val appCodes: String,
    val dictItemCode: String,
    val dictItemDesc: String,
    val dictItemName: String,
    val dictItemOrder: String,
    val dictTypeCode: String,
    val guid: Int,
    val parentId: String
)
