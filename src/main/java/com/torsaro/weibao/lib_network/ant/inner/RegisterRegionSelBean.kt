/*
 * Holds four optional region picks and builds a display path from three of them.
 */
package com.torsaro.weibao.lib_network.ant.inner

data class RegisterRegionSelBean(
    var sheng:RegisterRegionBean?=null,
    var shi:RegisterRegionBean?=null,
    var qu:RegisterRegionBean?=null,
    var jie:RegisterRegionBean?=null
){
    /**
     * A missing part prints as "null".
     */
    fun getCityName(): String {
        return "${sheng?.name}/${shi?.name}/${qu?.name}"
    }
}
