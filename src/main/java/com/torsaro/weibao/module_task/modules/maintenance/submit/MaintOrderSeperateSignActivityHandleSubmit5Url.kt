/*
 * Returns the objectUrl of an ObsPutResult as a CharSequence, with no other processing.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult

internal object MaintOrderSeperateSignActivityHandleSubmit5Url : (ObsPutResult) -> CharSequence {
    override fun invoke(it: ObsPutResult): CharSequence {
        return it.objectUrl
    }

}
