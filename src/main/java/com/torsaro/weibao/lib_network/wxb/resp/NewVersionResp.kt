/*
 * Bundles a message and title with two optional VersionInfoDTO entries, either of which may be
 * null.
 */
package com.torsaro.weibao.lib_network.wxb.resp

data class NewVersionResp(
    val type: Int,
    val msg: String,
    val popupDisplay: Int,
    val title: String,
    val forceUpdate: VersionInfoDTO?,
    val generalUpdate: VersionInfoDTO?
)
