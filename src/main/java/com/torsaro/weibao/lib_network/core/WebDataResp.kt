/*
 * Generic response envelope: status code, optional message and typed payload.
 */
package com.torsaro.weibao.lib_network.core

data class WebDataResp<T>(val code: Int, val message: String?, val data: T)
