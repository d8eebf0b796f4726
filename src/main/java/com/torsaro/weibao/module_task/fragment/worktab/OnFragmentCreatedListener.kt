/*
 * Single callback signalling that a fragment has been created.
 */
package com.torsaro.weibao.module_task.fragment.worktab

interface OnFragmentCreatedListener {
    fun created()
}
