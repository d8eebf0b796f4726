/*
 * Parses an optional fee string into a Double, returning null for null or unparsable text.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

internal object MaintOrderSeperateSignActivityCollectOrderInfoGetFee : (String?) -> Double?{
    override fun invoke(p1: String?): Double? {
        return try { p1?.toDouble() } catch (e : Exception) {null}
    }
}
