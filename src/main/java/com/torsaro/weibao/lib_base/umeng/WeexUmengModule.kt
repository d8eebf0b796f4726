/*
 * Exposes reportEvent to Weex JavaScript, run off the UI thread, and forwards each event ID to
 * UMengModule with the application as context.
 */
package com.torsaro.weibao.lib_base.umeng

import com.taobao.weex.annotation.JSMethod
import com.taobao.weex.common.WXModule
import com.torsaro.weibao.lib_base.MyApp

class WeexUmengModule : WXModule() {
    @JSMethod(uiThread = false)
    fun reportEvent(event_id: String) {
        try {
            UMengModule.reportEvent(MyApp.getInstance(), event_id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
