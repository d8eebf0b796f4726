/*
 * Wraps the list of DictItemDTO entries; the list itself may be null, so callers must null-check
 * it.
 */
package com.torsaro.weibao.lib_network.wxb.resp

data class DictResp(
    val dictionaries: List<DictItemDTO>?
)
