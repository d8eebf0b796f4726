package com.torsaro.weibao.lib_base.utils

/**
 * 选中事件的通知信息
 */
class ItemSelectInfo<T>(val item: T, val isSelected: Boolean)
