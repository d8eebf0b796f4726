/*
 * Maps an upload result to its object URL; the function type matches the transform parameter of
 * Kotlin's joinToString.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult

internal object MaintOrderSeperateSignActivityHandleSubmit2Url : (ObsPutResult) -> CharSequence {
    override fun invoke(it: com.torsaro.weibao.lib_network.obs.bean.ObsPutResult): CharSequence {
        return it.objectUrl
    }

}
