/*
 * Carries a summary of one repair order in nullable fields. Only status defaults to 0 instead of
 * null.
 */
package com.torsaro.weibao.lib_network.bull.response

data class RepairInfoDto(
        var orderNo: String? = null,
        var plotName: String? = null,
        var liftName: String? = null,
        var submitTime: String? = null,
        var statusName: String? = null,
        var source: String? = null,
        var status: Int? = 0)
