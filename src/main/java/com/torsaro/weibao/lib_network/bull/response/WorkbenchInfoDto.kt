/*
 * Holds three nullable counts, each defaulting to zero when the constructor omits it.
 */
package com.torsaro.weibao.lib_network.bull.response

data class WorkbenchInfoDto(
    var maintOrderCount: Int? = 0,
    var rescueOrderCount: Int? = 0,
    var faultLiftCount: Int? = 0,
)
