/*
 * Immutable row for one log entry; every text field may be null.
 */
package com.torsaro.weibao.module_mine.bean

data class LoggerListViewItemV2Bean(
    val index: Int,
    val timestamp: String?,
    val time: String?,
    val priority: String?,
    val tag: String?,
    val log: String?)
