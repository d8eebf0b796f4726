/*
 * Converts a date string to epoch milliseconds with the injected SimpleDateFormat, returning null
 * for null, empty or unparsable input instead of throwing.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import java.text.SimpleDateFormat

internal class MaintOrderSeperateSignActivitySubmitLocalMaintOrderConvertTime(private val sdf: SimpleDateFormat) : (String?) -> Long? {
    override fun invoke(p1: String?): Long? {
        return if (p1.isNullOrEmpty()) null else {
            try{sdf.parse(p1)?.time}catch (e : Exception) {null}
        }
    }

}
