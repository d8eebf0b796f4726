/*
 * Loads the cached Weex ip and port into two LiveData fields when initWeexServer runs, and sets
 * each one independently.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torsaro.weibao.lib_base.storage.LocalCache

class WeexConsoleViewModel : ViewModel() {

    val ip = MutableLiveData<String>()

    val port = MutableLiveData<String>()

    fun initWeexServer() {
        val weexIp = LocalCache.getWeexIp()
        val weexPort = LocalCache.getWeexPort()
        // A null or empty cached value leaves its field untouched, so observers keep whatever it
        // held before.
        if (!TextUtils.isEmpty(weexIp)) {
            ip.value = weexIp
        }
        if (!TextUtils.isEmpty(weexPort)) {
            port.value = weexPort
        }
    }

}
