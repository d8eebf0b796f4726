/*
 * Three mutable data holders that wrap an int (default -1), a string and a boolean.
 */
package com.torsaro.weibao.lib_base.utils.RxBus

class RxBean {

    data class RxInt(var count: Int = -1)

    data class RxString(var str: String)

    data class RxBoolean(var isFinish: Boolean)

}
