/*
 * Backs the settings screen. At construction it builds one display bean per settings row, shows or
 * hides each row by a permission check, and fills the password row from user info handed in
 * through the saved state. Each of the three request methods posts Loading and runs a network call
 * on the IO dispatcher. It then posts Success with the response data when the code is 200, or
 * Error with the server message, a fallback text or the exception message. Each request writes to
 * its own Resource LiveData that the screen observes, and pending requests end with viewModelScope
 * when the ViewModel is cleared.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.bean.SettingItemCommonBean
import com.torsaro.weibao.module_mine.bean.SettingItemPasswordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The saved state handle is read only once, in init, and is not kept.
 */
class SettingViewModel(savedStateHandle : SavedStateHandle): ViewModel() {

    /**
     * Each row bean is set once in init, so observers get a value as soon as they subscribe.
     */
    val passwordBean: MutableLiveData<SettingItemPasswordBean> = MutableLiveData()

    val videoBean = MutableLiveData<SettingItemCommonBean>()

    val messageBean = MutableLiveData<SettingItemCommonBean>()

    val uploadBean = MutableLiveData<SettingItemCommonBean>()

    val aboutBean = MutableLiveData<SettingItemCommonBean>()

    val voiceBean = MutableLiveData<SettingItemCommonBean>()

    //我的信息
    val myInfoResource = MutableLiveData<Resource<UserMyInfo>>()
    //获取验证码
    val passwordValidateResource = MutableLiveData<Resource<JsonElement>>()
    //退出登录
    val logoutResource = MutableLiveData<Resource<JsonElement>>()

    init {

        // Each flag decides whether its row is VISIBLE or GONE; the rows differ only in name and
        // permission key.
        val passwordBeanPermission = UserPermissionUtil.hasPermission("WB_MINE_SETTING_PASSWORD")
        val videoBeanPermission = UserPermissionUtil.hasPermission("WB_MINE_SETTING_VIDEO")
        val voiceBeanPermission = UserPermissionUtil.hasPermission("WB_MINE_SETTING_SOUND")
        val messageBeanPermission = UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE")
        val uploadBeanPermission = UserPermissionUtil.hasPermission("WB_MINE_SETTING_UPLOAD")
        val aboutBeanPermission = UserPermissionUtil.hasPermission("WB_MINE_SETTING_ABOUT")

        // May be null when nothing was stored under this key; the password row then falls back to
        // defaults.
        val myInfo = savedStateHandle.get<UserMyInfo>("extra_user_my_info")
        // With no saved info, the row shows no password set and no phone number.
        passwordBean.value = SettingItemPasswordBean(name = "密码设置", visible = if(passwordBeanPermission) View.VISIBLE else View.GONE, bottomSplitVisible = View.VISIBLE, passwordSet = (myInfo?.isSetPassword) ?: false, phone = (myInfo?.mobilephone) ?: "")
        videoBean.value = SettingItemCommonBean(name = "照片、视频设置", visible = if(videoBeanPermission) View.VISIBLE else View.GONE, bottomSplitVisible = View.VISIBLE)
        voiceBean.value = SettingItemCommonBean(name = "声音设置", visible = if(voiceBeanPermission) View.VISIBLE else View.GONE, bottomSplitVisible = View.VISIBLE)
        messageBean.value = SettingItemCommonBean(name = "消息设置", visible = if(messageBeanPermission) View.VISIBLE else View.GONE, bottomSplitVisible = View.VISIBLE)
        uploadBean.value = SettingItemCommonBean(name = "上传设置", visible = if(uploadBeanPermission) View.VISIBLE else View.GONE, bottomSplitVisible = View.VISIBLE)
        aboutBean.value = SettingItemCommonBean(name = "关于我们", visible = if(aboutBeanPermission) View.VISIBLE else View.GONE, bottomSplitVisible = View.VISIBLE)
    }

    /**
     * 获取我的信息
     */
    fun requestMyInfo(){

        viewModelScope.launch {

            // A null or empty URL is taken to mean the user lacks this permission.
            val url = UserPermissionUtil.getUrl("WB_MINE_INFO")

            if(url.isNullOrEmpty()){
                // Error is posted without a prior Loading, and no request is made.
                myInfoResource.value = Resource.Error("您没有权限获取我的信息")
                return@launch
            }

            // Posted only once the permission check passes, so observers see Loading before the
            // result.
            myInfoResource.value = Resource.Loading()

            // The network call runs on IO, and its Resource comes back to the main-thread
            // coroutine so that setting value below is allowed.
            val newValue = withContext(Dispatchers.IO) {
                try {
                    val res = ServerManagerV2.INS.webService.getMyInfo(url)
                    // Only code 200 counts as success; any other code becomes an Error carrying
                    // the server message or the fallback text.
                    if(res.code == 200){
                        Resource.Success(res.data)
                    }else{
                        Resource.Error(res.message ?: "获取我的信息接口异常")
                    }
                }catch (e: java.lang.Exception){
                    Resource.Error("获取我的信息失败${e.message}")
                }
            }

            myInfoResource.value = newValue
        }
    }

    /**
     * 获取验证码
     */
    fun requestPasswordValidate(phone: String){

        viewModelScope.launch {

            // isEmpty is true for both null and empty text, so no request is sent without a phone
            // number.
            if(TextUtils.isEmpty(phone)){
                passwordValidateResource.value = Resource.Error("手机号不能为空")
                return@launch
            }

            passwordValidateResource.value = Resource.Loading()

            val newValue = withContext(Dispatchers.IO) {
                try {
                    val res = ServerManagerV2.INS.webService.setPasswordValidate(phone)
                    if(res.code == 200){
                        Resource.Success(res.data)
                    }else{
                        Resource.Error(res.message ?: "获取验证码接口异常")
                    }
                }catch (e: java.lang.Exception){
                    Resource.Error("获取验证码失败${e.message}")
                }
            }

            passwordValidateResource.value = newValue
        }
    }

    /**
     * 退出登录
     */
    fun requestLogout(){

        viewModelScope.launch {

            // Unlike the other requests, logout has no precondition, so Loading is always posted
            // first.
            logoutResource.value = Resource.Loading()

            val newValue = withContext(Dispatchers.IO) {
                try {
                    val res = ServerManagerV2.INS.webService.logout()
                    if(res.code == 200){
                        Resource.Success(res.data)
                    }else{
                        Resource.Error(res.message ?: "登出接口异常")
                    }
                }catch (e: java.lang.Exception){
                    Resource.Error("登出失败${e.message}")
                }
            }

            // The screen learns the result only through this LiveData.
            logoutResource.value = newValue
        }
    }
}
