package com.torsaro.weibao.lib_network.wxb.req

/**
 * 更新密码的请求参数
 */
data class UpdatePasswordReq(
    //应用类型
    var applicationType: Int = 0,
    //新密码
    var password: String = "",
    //确认新密码
    var passwordConfirmed: String = "",
    //旧密码
    var passwordOld: String? = null,
    //用户Id
    var userId: Int = 0,
)
