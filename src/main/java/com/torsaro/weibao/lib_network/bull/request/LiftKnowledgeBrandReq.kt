/*
 * Immutable data class describing a brand by name, logo, hot flag and id.
 */
package com.torsaro.weibao.lib_network.bull.request

/**
 * All properties are private vals, so values can only be set through the constructor; brandName
 * and coverLogo default to empty strings, not null.
 */
data class LiftKnowledgeBrandReq(
    private val brandName: String? = "",
    private val coverLogo: String? = "",
    private val hotFlag: Int? = null,
    private val id: Int? = null
)
