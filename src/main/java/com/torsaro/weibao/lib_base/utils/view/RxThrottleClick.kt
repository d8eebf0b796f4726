package com.torsaro.weibao.lib_base.utils.view

import android.view.View

/**
 * The same throttled click as View.rxThrottleClick, for callers that pass the view: rxThrottleClick(view) { ... }.
 */
fun <T : View> rxThrottleClick(view: T, throttleTime: Long = 200, listener: (T) -> Unit) {
    view.rxThrottleClick(throttleTime, listener)
}
