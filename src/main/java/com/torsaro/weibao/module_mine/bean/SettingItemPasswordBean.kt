/*
 * Settings row whose passwordSet and phone can change after construction.
 */
package com.torsaro.weibao.module_mine.bean

data class SettingItemPasswordBean(
    val name: String,
    val visible: Int,
    val bottomSplitVisible: Int,
    var passwordSet: Boolean,
    var phone: String
)
