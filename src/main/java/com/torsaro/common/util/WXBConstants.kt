/*
 * Holds shared constants: resource type codes, date and time pattern strings, and integer values
 * for off and on.
 */
package com.torsaro.common.util

object WXBConstants {
    const val RES_TYPE_FILE = 100
    const val RES_TYPE_URL = 200

    const val FORMAT_DATETIME_1 = "yyyy-MM-dd HH:mm:ss"
    const val FORMAT_DATETIME_2 = "yyyy年MM月dd日 HH:mm"

    const val FORMAT_DATE_1 = "yyyy-MM-dd"

    const val FORMAT_TIME_1 = "HH:mm:ss"

    const val SWITCH_OFF = 0
    const val SWITCH_ON = 1

}
