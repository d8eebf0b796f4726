/*
 * Settings row; visible and latest are mutable, other fields fixed.
 */
package com.torsaro.weibao.module_mine.bean

data class SettingItemVersionCheckBean(
    val name: String,
    var visible: Int,
    val bottomSplitVisible: Int,
    var latest: Boolean
)
