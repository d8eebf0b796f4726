/*
 * Carries four non-null String values, ak, sk, url and bucket, as one immutable object.
 */
package com.torsaro.weibao.lib_network.wxb.resp

data class ObsConfigDTO(
    val ak: String,
    val sk: String,
    val url: String,
    val bucket: String
)
