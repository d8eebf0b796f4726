/*
 * Host activity callback that receives the register code of a tapped lift row.
 */
package com.torsaro.weibao.module_task.activity.manuallytask

interface OnFragmentSelListener {
    fun selectRegister(code: String?)
}
