@file:JvmName("WXBStringUtilKt")

package com.torsaro.common.util

fun String?.orDefault(def: String): String {
    // Empty counts as missing, but a blank string like " " is kept.
    return if (null == this || this.length == 0) {
        def
    } else this
}

/**
 * Any unparsable text, including surrounding spaces, falls back to def.
 */
fun String?.toIntOrDefault(def: Int) = (this?.toIntOrNull() ?: def)

fun String?.toIntOrZero() = (this?.toIntOrNull() ?: 0)

fun String?.toDoubleOrDefault(def: Double) = (this?.toDoubleOrNull() ?: def)

fun String?.toDoubleOrZero() = (this?.toDoubleOrNull() ?: 0.0)
