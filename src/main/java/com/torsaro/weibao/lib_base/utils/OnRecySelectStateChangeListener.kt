/*
 * Callback contract for reporting that a list's selection state changed.
 */
package com.torsaro.weibao.lib_base.utils

interface OnRecySelectStateChangeListener {
    /**
     * 选择状态发生变化
     */
    fun onSelectStateChange()
}
