/*
 * Runs real-name verification and publishes its progress in authResource as a Resource.
 * requestAuth posts Loading, runs getAuthResource on the IO dispatcher, then posts Success or
 * Error on the main scope. The name and ID number come from realNameLD and idCardLD, so the view
 * must fill them before calling. Two permission URLs gate the two network calls, which run in
 * sequence.
 */
package com.torsaro.weibao.module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonElement
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.wxb.req.PersonInfoReq
import com.torsaro.weibao.module_mine.bean.Resource

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineAuthViewModel: ViewModel() {
    val realNameLD = MutableLiveData<String>()
    val idCardLD = MutableLiveData<String>()
    val authResource = MutableLiveData<Resource<JsonElement>>()

    fun requestAuth() {
        viewModelScope.launch {
            authResource.value = Resource.Loading()
            val res: Resource<JsonElement> = try {
                withContext(Dispatchers.IO) {
                    getAuthResource()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception becomes an Error carrying its message, or a default text
                // when the message is null.
                Resource.Error(e.message ?: "实名认证失败")
            }

            authResource.value = res
        }
    }

    // 先校验身份证实名，成功后再写入个人信息
    private suspend fun getAuthResource(): Resource<JsonElement> {
        val allurl1 = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_VERIFY_EXECUTE")
        val allurl2 = UserPermissionUtil.getUrl("WB_MINE_PERSON_INFO_WRITE")
        // Both URLs must be present; if either is missing, no network call is made.
        if (allurl1.isNullOrEmpty() || allurl2.isNullOrEmpty()) {
            return Resource.Error("您没有权限实名认证")
        }

        // Unset fields are sent as empty strings rather than stopping the request.
        val realName = realNameLD.value ?: ""
        val idCardNumber = idCardLD.value ?: ""
        val authRetrofitService = ServerManagerV2.INS.webService

        val authResp = authRetrofitService.idCardAuth(allurl1, idCardNumber, realName)
        // Only code 200 lets the flow go on to the write call.
        if (authResp.code != 200) {
            return Resource.Error(authResp.message ?: "实名认证失败")
        }

        val writeResp = authRetrofitService.personInfo(
                allurl2,
                PersonInfoReq(realName = realName, idCode = idCardNumber)
        )
        if (writeResp.code == 200) {
            return Resource.Success(writeResp.data)
        } else {
            return Resource.Error(writeResp.message ?: "实名认证信息写入失败")
        }
    }
}
