package com.torsaro.weibao.lib_base.utils

/**
 * Recyc选择模式
 */
enum class RecySelectMode {
    /**
     * 普通选中模式
     */
    NormalSelect,

    /**
     * 反选模式
     */
    ReverseSelect
}
