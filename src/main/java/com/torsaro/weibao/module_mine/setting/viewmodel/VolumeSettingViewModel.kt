/*
 * Exposes the notification ding switch as LiveData, filled from shared preferences when initVolume
 * is called.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils

/**
  * 说明:  音量设置
 */
class VolumeSettingViewModel : ViewModel() {

    val voiceDing = MutableLiveData<Boolean>(false)

    fun initVolume() {
        // An unset key reads as true, which replaces the false initial value.
        val voice = SharedPreferencesUtils.getInstance().getBoolean("notification_push_voice_ding", true)
        voiceDing.value = voice
    }
}
