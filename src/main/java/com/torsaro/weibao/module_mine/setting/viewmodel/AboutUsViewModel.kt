/*
 * Holds the rows of the About Us settings screen and the state of an app version check. The four
 * plain rows and the version row are built once in init, and the version row's visibility depends
 * on a user permission. requestVersionInfo runs the network call on the IO dispatcher and
 * publishes Loading, then Success or Error, through versionInfoResource.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.wxb.req.NewVersionReq
import com.torsaro.weibao.lib_network.wxb.resp.NewVersionResp
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.bean.SettingItemCommonBean
import com.torsaro.weibao.module_mine.bean.SettingItemVersionCheckBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutUsViewModel : ViewModel() {
    val scoreBean: MutableLiveData<SettingItemCommonBean> = MutableLiveData()
    val agreementBean: MutableLiveData<SettingItemCommonBean> = MutableLiveData()
    val privacyBean: MutableLiveData<SettingItemCommonBean> = MutableLiveData()
    val websiteBean: MutableLiveData<SettingItemCommonBean> = MutableLiveData()
    val versionCheckBean: MutableLiveData<SettingItemVersionCheckBean> = MutableLiveData()
    val versionInfoResource: MutableLiveData<Resource<NewVersionResp>> = MutableLiveData()

    init {
        val score = SettingItemCommonBean("去评分", 0, 0)
        val agreement = SettingItemCommonBean("用户协议", 0, 0)
        val privacy = SettingItemCommonBean("隐私政策", 0, 0)
        val website = SettingItemCommonBean("官方网站", 0, 0)
        val versionCheck = SettingItemVersionCheckBean("版本更新", 0, 0, true)

        // Without the WB_MINE_SETTING_ABOUT_GX permission the version row is GONE, so it takes no
        // space in the layout instead of being merely invisible.
        val hasNotify = UserPermissionUtil.hasPermission("WB_MINE_SETTING_ABOUT_GX")
        scoreBean.value = score
        agreementBean.value = agreement
        privacyBean.value = privacy
        websiteBean.value = website
        if (hasNotify) {
            versionCheck.visible = View.VISIBLE
        } else {
            versionCheck.visible = View.GONE
        }
        versionCheckBean.value = versionCheck
    }

    fun requestVersionInfo(clientType: Int, version: String) {
        viewModelScope.launch {
            // Loading is set on the main thread before the switch to IO, so observers see it
            // before any result arrives.
            versionInfoResource.value = Resource.Loading()
            val v = withContext(context = Dispatchers.IO) {
                try {
                    val req = NewVersionReq(clientType, version)
                    val rsp =
                        ServerManagerV2.INS.getWebService().newVersion(
                            req
                        )
                    // Only code 200 counts as success. Any other code gives an Error with the
                    // server message, or a fixed fallback text when that message is null.
                    if (rsp.code == 200) {
                        Resource.Success<NewVersionResp>(rsp.data)
                    } else {
                        Resource.Error<NewVersionResp>(rsp.message ?: "获取版本信息接口异常")
                    }
                } catch (e: Exception) {
                    // Any exception from building the request or making the call becomes an Error
                    // whose text ends with the exception message, so the launched coroutine does
                    // not fail.
                    Resource.Error<NewVersionResp>("获取版本信息失败${e.message}")
                }
            }
            versionInfoResource.value = v
        }
    }
}
