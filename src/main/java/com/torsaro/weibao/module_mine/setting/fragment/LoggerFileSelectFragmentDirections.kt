/*
 * Builds the NavDirections for the move from the log file list to the log list view. The class has
 * no instances; callers use the companion factory, which returns the private action typed only as
 * NavDirections.
 */
package com.torsaro.weibao.module_mine.setting.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torsaro.weibao.module_mine.R

/**
 * Navigation from the log file list to the log list view, carrying the chosen file's path (what
 * the navigation safe-args plugin writes for the logger graph).
 */
class LoggerFileSelectFragmentDirections private constructor() {
    private data class ActionFragmentLoggerFileSelectToFragmentLoggerListView(
        val loggerFilePath: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_fragmentLoggerFileSelect_to_fragmentLoggerListView

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The destination must read its argument under this same key; a new Bundle is built on
            // every call.
            result.putString("loggerFilePath", this.loggerFilePath)
            return result
        }
    }

    companion object {
        fun actionFragmentLoggerFileSelectToFragmentLoggerListView(loggerFilePath: String): NavDirections =
            ActionFragmentLoggerFileSelectToFragmentLoggerListView(loggerFilePath)
    }
}
