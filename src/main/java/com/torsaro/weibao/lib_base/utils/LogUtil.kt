/*
 * Top-level log helpers write under one fixed tag and drop messages below the threshold i; a null
 * message is logged as empty text.
 */
package com.torsaro.weibao.lib_base.utils

import android.util.Log

// 日志级别
var i = Log.DEBUG

fun d(msg: Any?) {
    // With i at its default Log.DEBUG, every helper passes its check.
    if (Log.DEBUG >= i) {
        val logMessage = msg?.toString() ?: ""
        Log.d("zwflog", logMessage)
    }
}

fun i(msg: Any?) {
    if (Log.INFO >= i) {
        val s = msg?.toString() ?: ""
        Log.i("zwflog", s)
    }
}

fun w(msg: Any?) {
    if (Log.WARN >= i) {
        val s = msg?.toString() ?: ""
        Log.w("zwflog", s)
    }
}

fun e(msg: Any?) {
    if (Log.ERROR >= i) {
        val s = msg?.toString() ?: ""
        Log.e("zwflog", s)
    }
}
