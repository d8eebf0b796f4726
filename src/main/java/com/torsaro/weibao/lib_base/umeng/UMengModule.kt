/*
 * Sets up Umeng analytics and forwards sign-in, sign-out and custom events to MobclickAgent.
 * preInit and init both use a fixed channel and the key chosen by appKey, which picks the debug or
 * release key from the app's debuggable flag.
 */
package com.torsaro.weibao.lib_base.umeng

import android.content.Context
import android.content.pm.ApplicationInfo
import android.text.TextUtils
import android.util.Log
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.torsaro.weibao.lib_base.MyApp

object UMengModule {
    fun preInit(cxt: Context) {
        UMConfigure.preInit(cxt, appKey(), channel)
    }

    fun init(cxt: Context) {
        UMConfigure.init(
            cxt, appKey(), channel,
            UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        UMConfigure.setLogEnabled(false)
        UMConfigure.setProcessEvent(true) //支持多进程打点
    }

    fun login(loginType: String? = null, userId: String) {
        // A null or empty loginType falls back to the one-argument sign-in, which records only
        // userId.
        if (!TextUtils.isEmpty(loginType))
            MobclickAgent.onProfileSignIn(loginType, userId)   //推荐使用，以某个账号的第三方ID记录。
        else
            MobclickAgent.onProfileSignIn(userId) //以ID的方式统计
    }

    fun logout() {
        Log.d(TAG, "logout")
        MobclickAgent.onProfileSignOff()
    }

    fun reportEvent(context: Context?, event_id: String) {
        Log.d(TAG, "report event $event_id")
        try {
            // Any exception from onEvent is printed and dropped, so reporting cannot crash the
            // caller.
            MobclickAgent.onEvent(context, event_id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun _isDebugMode(): Boolean {
        var isDebug = false
        try {
            val info = MyApp.getInstance().applicationInfo
            // If MyApp.getInstance or its applicationInfo throws, isDebug stays false and appKey
            // returns the release key.
            isDebug = info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isDebug
    }

    private fun appKey(): String {
        return if (_isDebugMode()) {
            "YOUR_UMENG_DEBUG_APP_KEY"
        } else "YOUR_UMENG_APP_KEY"
    }

    enum class UMEventType {
        EnterPage, Clicked
    }


    const val TAG = "UMengModule statics—>"

    private const val channel = "default_channel"
}
