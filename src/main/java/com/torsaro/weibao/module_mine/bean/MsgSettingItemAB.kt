/*
 * Message setting row; every field defaults to null, and only noticeState can be reassigned.
 */
package com.torsaro.weibao.module_mine.bean

data class MsgSettingItemAB(
    val id: Int? = null,
    val userId: Int? = null,
    val option: String? = null,
    val optionLab: String? = null,
    var noticeState: String? = null,
    val noticeMode: String? = null,
    val noticeModeLab: String? = null
)
