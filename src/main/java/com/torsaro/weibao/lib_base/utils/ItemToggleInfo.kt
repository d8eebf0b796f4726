package com.torsaro.weibao.lib_base.utils

/**
 * Checked事件的通知信息
 */
class ItemToggleInfo(val position: Int, val isClickItem: Boolean)
