/*
 * Describes one version record and is the type of NewVersionResp's forceUpdate and generalUpdate;
 * version, versionSize and createTime are Strings, so numeric comparison needs parsing first.
 */
package com.torsaro.weibao.lib_network.wxb.resp

data class VersionInfoDTO(
    val clientType: Int,
    val createTime: String,
    val id: Int,
    val popupDisplay: Int,
    val remark: String,
    val updateType: Int,
    val url: String,
    val version: String,
    val versionName: String,
    val versionSize: String
)
