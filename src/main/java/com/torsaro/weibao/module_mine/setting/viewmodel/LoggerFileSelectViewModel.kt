/*
 * Lists the files in the app-private logger/wxb directory and publishes them through fileList on
 * each loadFileList call.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.io.File

class LoggerFileSelectViewModel : ViewModel() {
    val fileList: MutableLiveData<List<File>> by lazy {
        MutableLiveData<List<File>>()
    }

    fun loadFileList(context: Context) {
        val fileArray = arrayListOf<File>()
        var file = File(context.filesDir, "logger/wxb")
        // listFiles returns null when the directory does not exist, which leaves an empty list.
        // The entries come in no guaranteed order.
        file.listFiles()?.run {
            this.forEach {
                fileArray.add(it)
            }
        }
        fileList.value = fileArray
    }
}
