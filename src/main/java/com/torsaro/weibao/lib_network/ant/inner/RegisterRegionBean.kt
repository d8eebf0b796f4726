/*
 * Pairs a picker row index with its region and exposes that region's name and code.
 */
package com.torsaro.weibao.lib_network.ant.inner

import com.torsaro.weibao.lib_network.user.response.ItemRegionInfo

/**
 * One chosen level of the region picker: index is the picker row, selfBean the region at that row
 * (null when the level is empty).
 */
data class RegisterRegionBean(
    var index: Int,
    var selfBean: ItemRegionInfo?
) {
    /**
     * Read from selfBean on every access, so it is null while selfBean is null and follows any
     * reassignment.
     */
    val name: String?
        get() = selfBean?.districtValue

    val code: String?
        get() = selfBean?.districtCode
}
