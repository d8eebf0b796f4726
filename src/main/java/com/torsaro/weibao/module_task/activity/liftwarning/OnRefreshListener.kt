/*
 * Declares a single callback for asking a view to refresh itself.
 */
package com.torsaro.weibao.module_task.activity.liftwarning

interface OnRefreshListener {
    fun refreshView()
}
