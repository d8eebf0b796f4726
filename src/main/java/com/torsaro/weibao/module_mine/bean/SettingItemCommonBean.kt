package com.torsaro.weibao.module_mine.bean

/**
 * 一般配置项
 */
data class SettingItemCommonBean(
    val name: String,
    val visible: Int,
    val bottomSplitVisible: Int
)
