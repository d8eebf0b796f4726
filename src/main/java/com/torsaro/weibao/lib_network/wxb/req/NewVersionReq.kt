/*
 * Body sent by newVersion: a client type code and version string.
 */
package com.torsaro.weibao.lib_network.wxb.req

data class NewVersionReq(val clientType: Int, val version: String)
