package com.torsaro.weibao.lib_network.wxb.req

/**
 * 应用反馈接口
 */
data class SubmitFeedBackReq(
    var opinionType: String = "",
    var content: String = "",
    // 图片路径
    var pic1: String? = null,
    var pic2: String? = null,
    var pic3: String? = null,
    var pic4: String? = null
)
