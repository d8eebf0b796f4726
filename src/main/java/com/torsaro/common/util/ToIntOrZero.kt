package com.torsaro.common.util

/**
 * The number in str, 0 when it is missing or not a number (the work tab sorts its actions by it).
 */
fun toIntOrZero(str: String?): Int = str.toIntOrZero()
