/*
 * Replaces the held LoggerConfigBean with transform's result; if value is null, transform is
 * skipped and null is set again.
 */
package com.torsaro.weibao.module_mine.bean

import androidx.lifecycle.MutableLiveData

import com.torsaro.weibao.lib_base.entity.LoggerConfigBean

class LoggerConfigLiveData : MutableLiveData<LoggerConfigBean>() {
    fun modifyField(transform: (LoggerConfigBean) -> LoggerConfigBean) {
        this.value = this.value?.let {
            transform(it)
        }
    }
}
