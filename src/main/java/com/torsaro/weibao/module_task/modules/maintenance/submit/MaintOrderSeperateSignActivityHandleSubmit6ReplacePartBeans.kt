/*
 * Picks the text for a temporary image bean: its url when non-empty, otherwise its local path, or
 * an empty string when both are missing.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import com.torsaro.weibao.lib_base.bean.CollectTempImageBean

internal object MaintOrderSeperateSignActivityHandleSubmit6ReplacePartBeans : (CollectTempImageBean) -> CharSequence {
    override fun invoke(it: CollectTempImageBean): CharSequence {
        return if (it.url == null || it.url.isEmpty()) it.localPath ?: "" else it.url
    }

}
