/*
 * Wraps the Qiyu customer-service SDK in static calls that Java can reach through @JvmStatic. init
 * registers the app key with Unicorn and a Glide-based image loader. openChat opens the SDK's
 * service screen, tagged with where the user came from, and getUnreadCount reads the SDK's
 * unread-message count.
 */
package com.torsaro.weibao.lib_base.qiyukf

import android.content.Context
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.R

object QiyuKfModule {
    const val TAG = "QiyuKfModule"

    @JvmStatic
    fun init(cxt: Context) {
        val appKey = "YOUR_QIYU_APP_KEY"
        Unicorn.init(cxt, appKey, null, GlideImageLoader(cxt))
    }

    private fun ysfOptions(cxt: Context): YSFOptions? {
        val options = YSFOptions()
        options.statusBarNotificationConfig = StatusBarNotificationConfig()
        options.statusBarNotificationConfig.notificationSmallIconId = R.drawable.ic_launcher
        options.statusBarNotificationConfig.notificationExtraType =
            NotificationExtraTypeEnum.MESSAGE
        options.gifImageLoader = GlideGifImagerLoader(cxt)
        return options
    }

    @JvmStatic
    fun openChat(cxt: Context?, fromUri: String?, fromTitle: String?, extra: String?) {
        val consultSource = ConsultSource(fromUri, fromTitle, extra)
        // A null context falls back to the application context from MyApp. The three source
        // arguments may be null and go unchanged into ConsultSource.
        Unicorn.openServiceActivity(cxt ?: MyApp.getContext(), "在线客服", consultSource)
    }

    @JvmStatic
    fun getUnreadCount(): Int {
        return Unicorn.getUnreadCount()
    }
}
