/*
 * Declares the app's HTTP calls (profile, ID and real-name check, feedback, dictionary lookup,
 * password change and validation, logout, version check and ObsConfig) as Retrofit suspend
 * functions, so each must be called from a coroutine. Retrofit generates the implementation. Every
 * call returns its payload wrapped in WebDataResp, typed as JsonElement where the response is not
 * parsed into a model. Request bodies come from the req data classes and are serialized by
 * whatever converter the Retrofit instance is built with.
 */
package com.torsaro.weibao.lib_network.wxb

import com.google.gson.JsonElement
import com.torsaro.weibao.lib_network.core.WebDataResp
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo
import com.torsaro.weibao.lib_network.wxb.req.NewVersionReq
import com.torsaro.weibao.lib_network.wxb.req.PersonInfoReq
import com.torsaro.weibao.lib_network.wxb.req.SubmitFeedBackReq
import com.torsaro.weibao.lib_network.wxb.req.UpdatePasswordReq
import com.torsaro.weibao.lib_network.wxb.resp.DictResp
import com.torsaro.weibao.lib_network.wxb.resp.NewVersionResp
import com.torsaro.weibao.lib_network.wxb.resp.ObsConfigDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface WebService {

    //获取修改后的的个人信息
    @GET
    suspend fun getMyInfo(@Url url: String): WebDataResp<UserMyInfo>

    // 实名认证
    @GET
    suspend fun idCardAuth(
        @Url url: String,
        @Query("cardNo") cardNo: String,
        @Query("realName") realName: String
    ): WebDataResp<JsonElement>

    // 应用反馈接口
    @POST
    suspend fun submitFeedBack(@Url url: String, @Body request: SubmitFeedBackReq): WebDataResp<JsonElement>

    // 字典接口
    @GET("auth-server/dictionary/getDictList")
    suspend fun dict(@Query("dictTypeCode") dictTypeCode: String): WebDataResp<DictResp>

    // 个人信息修改
    @POST
    suspend fun personInfo(@Url url: String, @Body request: PersonInfoReq): WebDataResp<JsonElement>

    // 修改密码
    @POST("auth-server/auth/resetPassword")
    suspend fun updatePassword(@Body request: UpdatePasswordReq): WebDataResp<JsonElement>

    // 退出登录（服务端）
    @POST("auth-server/auth/logout")
    suspend fun logout(): WebDataResp<JsonElement>

    // 设置密码路验证。
    @GET("auth-server/setPassword/validate")
    suspend fun setPasswordValidate(@Query("mobilePhone") mobilePhone: String): WebDataResp<JsonElement>

    // 查看是否有最新版本
    @POST("ant-server/user/new/version/v2")
    suspend fun newVersion(@Body request: NewVersionReq): WebDataResp<NewVersionResp>

    // ObsConfig
    @GET("pigeon-server/obsCfg")
    suspend fun obsConfig(): WebDataResp<ObsConfigDTO>
}
