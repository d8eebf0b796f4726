/*
 * Backs a change-password screen: the UI fills the old and new password LiveData, then calls
 * requestChangePassword. That method validates both values on the main dispatcher and, if they
 * pass, sends an update request on the IO dispatcher. Each outcome (validation error, loading,
 * server result or exception) is posted to updatePasswordResource for the UI to observe.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonElement
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.wxb.req.UpdatePasswordReq
import com.torsaro.weibao.module_mine.R
import com.torsaro.weibao.module_mine.bean.Resource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetLoginPasswordViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val phone = MutableLiveData<String>()

    init {
        // Read once from the saved-state key "extra_phone"; it stays null if the caller did not
        // supply it.
        phone.value = savedStateHandle.get<String>("extra_phone")
    }

    val oldPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val updatePasswordResource = MutableLiveData<Resource<JsonElement>>()

    fun requestChangePassword() {
        viewModelScope.launch{
            // Only null is rejected here; an empty string goes on to checkPassword. Each check
            // returns early, so only the first failing check posts its error.
            if (oldPassword.value == null){
                updatePasswordResource.value = Resource.Error("请输入旧密码")
                return@launch
            }

            if (newPassword.value == null){
                updatePasswordResource.value = Resource.Error("请输入新密码")
                return@launch
            }

            // The old password is checked with the flag true and the new one with false; what the
            // flag changes lies inside Utils.
            if (!Utils.checkPassword(oldPassword.value, true)){
                updatePasswordResource.value = Resource.Error("旧密码格式不正确")
                return@launch
            }

            if (!Utils.checkPassword(newPassword.value, false)){
                updatePasswordResource.value = Resource.Error(MyApp.getContext().getString(R.string.password_err_tips))
                return@launch
            }

            updatePasswordResource.value = Resource.Loading()
            // withContext hands back the try/catch result, so the assignment runs on the launching
            // dispatcher, not on IO.
            updatePasswordResource.value = withContext(Dispatchers.IO) {
                try {
                    val password = Utils.encodePassword(newPassword.value)
                    // The request's confirmation field is filled by encoding the new password a
                    // second time.
                    val confirmPassword = Utils.encodePassword(newPassword.value)
                    val encodedOldPassword = Utils.encodePassword(oldPassword.value)
                    val userGuid: Int = LocalCache.getUserGuid()
                    val req = UpdatePasswordReq(1, password, confirmPassword, encodedOldPassword, userGuid)
                    val resp = ServerManagerV2.INS.getWebService().updatePassword(req)
                    // For a non-200 code, the server's message is used, or a fixed fallback text
                    // when that message is null.
                    if (resp.code == 200) {
                        Resource.Success(resp.data)
                    } else Resource.Error(resp.message ?: "修改密码接口异常")
                } catch (e: Exception) {
                    // Any exception, such as a network failure, becomes an Error whose text is a
                    // fixed prefix plus e.message.
                    Resource.Error("修改密码失败" + e.message)
                }
            }
        }
    }
}
