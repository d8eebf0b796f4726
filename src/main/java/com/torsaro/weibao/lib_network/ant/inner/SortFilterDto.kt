/*
 * A sort choice as a code plus a label, defaulting to code 1 with the nearest-distance-first
 * label.
 */
package com.torsaro.weibao.lib_network.ant.inner

data class SortFilterDto(
    var code:Int? = 1,
    var name:String? = "距离由近及远"
)
