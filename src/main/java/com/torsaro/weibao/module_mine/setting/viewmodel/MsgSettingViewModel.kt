/*
 * Backs a message-notification settings screen. Local voice and vibration items are built from
 * shared preferences, filtered by permission checks. Server-side notice options are fetched and
 * updated through blocking calls run on Dispatchers.IO. Each network action first posts Loading to
 * its LiveData, then posts Success or Error, and caught exceptions become Error carrying the
 * exception message. When an update fails, the switch that started it is flipped back.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import android.text.TextUtils
import android.widget.CompoundButton
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_network.ant.response.NoticeStateRequest
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.bean.MsgSettingItemAB
import com.torsaro.weibao.module_mine.bean.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MsgSettingViewModel : ViewModel() {

    val closeItemsResource = MutableLiveData<Resource<List<MsgSettingItemAB>>>()

    val updateCloseItemResource = MutableLiveData<Resource<JsonElement>>()

    var appOpenAll: MutableList<MsgSettingItemAB> = arrayListOf()

    val appOpenAllLiveData = MutableLiveData<List<MsgSettingItemAB>>()

    /**
     * Both preferences default to true, so with nothing stored both items start as "open". Each
     * item is appended only if its permission code is granted, so appOpenAll ends up with zero,
     * one or two entries.
     */
    fun initSetting() {
        val openVoice =
            SharedPreferencesUtils.getInstance().getBoolean("Checked_open_voice", true)
        val openVibration =
            SharedPreferencesUtils.getInstance().getBoolean("Checked_open_vibration", true)
        val voice = MsgSettingItemAB(
            id = 100,
            optionLab = "声音",
            noticeState = if (openVoice) "open" else "close"
        )
        val vibration = MsgSettingItemAB(
            id = 200,
            optionLab = "震动",
            noticeState = if (openVibration) "open" else "close"
        )

        val supportVoice = UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN_VOICE")
        val supportVibration = UserPermissionUtil.hasPermission("WB_MINE_SETTING_MESSAGE_OPEN_SHAKE")
        if (supportVoice) {
            appOpenAll.add(voice)
        }
        if (supportVibration) {
            appOpenAll.add(vibration)
        }
    }

    fun requestCloseItems() {
        // This handler only prints the stack trace; the try/catch below is what turns a failed
        // request into an Error value for the UI.
        val errorHandler = CoroutineExceptionHandler { _, e ->
            e.printStackTrace()
        }
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed,
            // and Loading is visible before the request starts.
            closeItemsResource.value = Resource.Loading()
            closeItemsResource.value = withContext(Dispatchers.IO + errorHandler) {
                try {
                    requestCloseItemsInternal()
                } catch (e: Exception) {
                    Resource.Error("获取用户通知配置信息错误(${e.message})")
                }
            }
        }
    }

    private fun requestCloseItemsInternal(): Resource<List<MsgSettingItemAB>> {

        // execute() blocks the calling thread, which is why callers run this inside
        // withContext(Dispatchers.IO). Retrofit's body() is null for non-2xx HTTP responses, so
        // those fall through to the plain default error.
        val response = ServerManagerV2.INS.userService.getNoticeStateSync("1").execute()
        val wrappedData = response.body()
        val defMessage = "获取用户通知配置信息错误"
        wrappedData?.let {
            // Only code 200 counts as success. A null data list gives the "(数据为空)" error rather
            // than an empty list, and each entry is mapped into a new MsgSettingItemAB field by
            // field.
            if (it.code == 200) {
                it.data ?: return Resource.Error(defMessage + "(数据为空)")
                return Resource.Success(it.data.map { v ->
                    MsgSettingItemAB(
                        userId = v.userId,
                        option = v.option,
                        optionLab = v.optionLab,
                        noticeState = v.noticeState,
                        noticeMode = v.noticeMode,
                        noticeModeLab = v.noticeModeLab
                    )
                })
            } else {
                return Resource.Error(defMessage + "(${it.message})")
            }
        } ?: return Resource.Error(defMessage)
    }

    fun requestUpdateCloseItem(option: String, isChecked: Boolean, view: CompoundButton) {
        viewModelScope.launch {
            updateCloseItemResource.value = Resource.Loading()
            updateCloseItemResource.value = withContext(Dispatchers.IO) {
                try {
                    requestUpdateCloseItemInternal(option, isChecked)
                } catch (e: Exception) {
                    Resource.Error("设置失败(${e.message})")
                }
            }
            // Revert the switch when the update failed
            if (updateCloseItemResource.value is Resource.Error) {
                view.toggle()
            }
        }
    }

    private fun requestUpdateCloseItemInternal(
        option: String,
        isChecked: Boolean
    ): Resource<JsonElement> {
        val list = UserPermissionUtil.getUrl("WB_MINE_SETTING_MESSAGE_CLOSE_LIST")
        // An empty or null URL for this permission code means the user may not change settings, so
        // no request is sent and the switch is reverted.
        if (TextUtils.isEmpty(list)) {
            return Resource.Error("您没有权限设置通知配置")
        }
        val request = NoticeStateRequest(
            option, if (isChecked) "open" else "close")
        val response =
            ServerManagerV2.INS.userService.setNoticeStateSync(request).execute()
        val wrappedData = response.body()
        val defMessage = "设置失败"
        wrappedData?.let {
            if (it.code == 200) {
                // it.data may be null here; Success wraps it as is.
                return Resource.Success(it.data)
            } else {
                return Resource.Error(defMessage + "(${it.message})")
            }
        } ?: return Resource.Error(defMessage)
    }
}
