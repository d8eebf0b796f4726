/*
 * Carries the one required string argument, loggerFilePath, for the log-list screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "loggerFilePath". Both readers
 * reject a missing key or a null value with IllegalArgumentException, so a built instance always
 * holds a non-null path.
 */
package com.torsaro.weibao.module_mine.setting.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LoggerListViewFragmentArgs(
    val loggerFilePath: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("loggerFilePath", this.loggerFilePath)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("loggerFilePath", this.loggerFilePath)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoggerListViewFragmentArgs {
            // Set before any read so the bundle unpacks its contents with this class's class
            // loader.
            bundle.classLoader = LoggerListViewFragmentArgs::class.java.classLoader
            val __loggerFilePath : String?
            if (bundle.containsKey("loggerFilePath")) {
                __loggerFilePath = bundle.getString("loggerFilePath")
                if (__loggerFilePath == null) {
                    throw IllegalArgumentException("Argument \"loggerFilePath\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"loggerFilePath\" is missing and does not have an android:defaultValue")
            }
            return LoggerListViewFragmentArgs(__loggerFilePath)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LoggerListViewFragmentArgs {
            // Works like fromBundle but reads from a SavedStateHandle.
            val __loggerFilePath : String?
            if (savedStateHandle.contains("loggerFilePath")) {
                __loggerFilePath = savedStateHandle["loggerFilePath"]
                if (__loggerFilePath == null) {
                    throw IllegalArgumentException("Argument \"loggerFilePath\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"loggerFilePath\" is missing and does not have an android:defaultValue")
            }
            return LoggerListViewFragmentArgs(__loggerFilePath)
        }
    }
}
