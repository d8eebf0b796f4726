/*
 * Exposes whether uploading over mobile network goes together with submitting; the value stays
 * false until initSetting reads it from LocalCache.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torsaro.weibao.lib_base.storage.LocalCache

class UploadSettingViewModel: ViewModel() {

    val uploadTogether = MutableLiveData(false)

    fun initSetting(){
        val isUploadTogether = LocalCache.isMobileNetUploadAndSubmitTogether()
        uploadTogether.value = isUploadTogether
    }
}
