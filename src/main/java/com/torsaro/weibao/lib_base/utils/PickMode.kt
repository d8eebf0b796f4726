/*
 * Single- or multi-pick choice; the constants carry their own meaning.
 */
package com.torsaro.weibao.lib_base.utils

enum class PickMode {
    /**
     * 多选模式
     */
    Mode_Multi,

    /**
     * 单选模式
     */
    Mode_Single

}
