package com.torsaro.weibao.lib_network.wxb.req

/**
 * 个人信息修改 请求参数
 */
data class PersonInfoReq(
    var mobilePhone: String? = null,
    var nickname: String? = null,
    var sex: Int? = null,
    var address: String? = null,
    var imageUrl: String? = null,
    var realName: String? = null,
    var idCode: String? = null,
)
