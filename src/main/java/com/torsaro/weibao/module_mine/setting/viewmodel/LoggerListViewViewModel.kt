/*
 * Reads the log file named by the loggerFilePath navigation argument off the main thread. Each
 * non-empty line becomes a LoggerListViewItemV2Bean of up to five comma-separated fields, and the
 * finished list is published through loggerItems.
 */
package com.torsaro.weibao.module_mine.setting.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torsaro.weibao.module_mine.bean.LoggerListViewItemV2Bean

import java.io.File
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoggerListViewViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Throws at construction if the argument is absent.
     */
    private val loggerFilePath: String = savedStateHandle.get<String>(LOGGER_FILE_PATH)!!

    val loggerItems: MutableLiveData<List<LoggerListViewItemV2Bean>> by lazy {
        MutableLiveData<List<LoggerListViewItemV2Bean>>()
    }

    fun readLogs() {
        viewModelScope.launch {
            val itemList: MutableList<LoggerListViewItemV2Bean> = mutableListOf()
            val file = File(loggerFilePath)
            val list = try {
                withContext(Dispatchers.IO) { file.readLines() }
            } catch (e: IOException) {
                return@launch
            }

            // The index is the line's position in the file and still counts skipped blank lines.
            // Missing fields become null, so "a,b" gives a, b, null, null, null, and any fields
            // after the fifth are dropped.
            list.forEachIndexed { index: Int, s: String ->
                if (!TextUtils.isEmpty(s)) {
                    val streams = s.split(",", ignoreCase = true)
                    itemList.add(LoggerListViewItemV2Bean(
                        index,
                        streams.getOrNull(0),
                        streams.getOrNull(1),
                        streams.getOrNull(2),
                        streams.getOrNull(3),
                        streams.getOrNull(4)
                    ))
                }

            }
            loggerItems.value = itemList
        }
    }

    companion object {
        private const val LOGGER_FILE_PATH = "loggerFilePath"
    }
}
