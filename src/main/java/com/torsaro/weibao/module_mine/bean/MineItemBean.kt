/*
 * Holds one row's data; only setText can change after construction.
 */
package com.torsaro.weibao.module_mine.bean

/**
 * One row of the mine tab's lists and of the older settings list: id picks the action, setText is
 * the state shown at the row's end (for example "已设置") when showSetText is true.
 */
class MineItemBean(
    val id: Int,
    val icon: Int,
    val name: String?,
    var setText: String?,
    val showSetText: Boolean
) {
    /**
     * Builds a row with icon 0, which MineItemAdapter hides.
     */
    constructor(id: Int, name: String?, setText: String?, showSetText: Boolean) : this(id, 0, name, setText, showSetText)
}
