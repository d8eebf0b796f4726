/*
 * Function object that returns an ObsPutResult's objectUrl unchanged, typed as a CharSequence.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult

internal object MaintOrderSeperateSignActivityHandleSubmit4Url : (ObsPutResult) -> CharSequence {
    override fun invoke(it: ObsPutResult): CharSequence {
        return it.objectUrl
    }

}
