/*
 * Wraps the logger settings read from LocalCache in a new LoggerConfigLiveData. initConfig must
 * run before loggerConfig is read, and each call replaces that instance.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import androidx.lifecycle.ViewModel

import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.module_mine.bean.LoggerConfigLiveData

class LoggerConfigViewModel : ViewModel() {
    lateinit var loggerConfig: LoggerConfigLiveData

    fun initConfig() {
        val loggerConfigBean = LocalCache.getLoggerConfig()
        loggerConfig = LoggerConfigLiveData()
        loggerConfig.value = loggerConfigBean
    }
}
