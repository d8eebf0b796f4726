/*
 * Configures and starts the Baidu mobile ads SDK in two stages, keeping the built config in this
 * singleton. preInit builds a BDAdConfig with the app identity, an init-result listener, download
 * dialog settings and HTTPS, stores it and runs its pre-initialisation. init then completes
 * initialisation and sets the permission flags, running preInit first if it never ran. The stored
 * config is the only shared state between the two calls.
 */
package com.torsaro.weibao.lib_base.ad

import android.content.Context
import android.util.Log
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.torsaro.weibao.lib_base.R

object BaiduAdModule {

    //开屏广告id
    const val adSplashPlaceId: String = "14499465"
    //信息流广告id
    const val adFeedPlaceId: String = "14499501"

    private const val TAG = "BaiduAdModule"
    /**
     * Null until preInit runs; init reads it, so it must be set before bdAdConfig!!.init() is
     * reached.
     */
    private var bdAdConfig: BDAdConfig? = null

    fun preInit(cxt: Context){
        Log.i(TAG, "preInit: ${AdSettings.getSDKVersion()}")
        bdAdConfig = BDAdConfig.Builder()
            .setAppName("维小保维保")
            .setAppsid("YOUR_BAIDU_APPSID")
            .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                override fun fail() {
                    Log.e("MobadsApplication", "SDK初始化失败")
                }

                override fun success() {
                    Log.e("MobadsApplication", "SDK初始化成功")
                }

            })
            .setDialogParams(BDDialogParams.Builder()
                .setDlDialogType(0)
                .setDlDialogAnimStyle(0)
                .build())
            .setHttps(true)
            .setWXAppid("YOUR_WECHAT_APP_ID")
            .setDebug(false)
            .build(cxt)
        // The `!!` cannot fail here, because the builder result was assigned just above.
        bdAdConfig!!.preInit()
        AdSettings.setNotificationIcon(R.drawable.ic_launcher)
    }

    fun init(cxt: Context){
        Log.i(TAG, "init: ${AdSettings.getSDKVersion()}")
        // Lets callers skip preInit and call init alone. A non-null config is reused, so preInit
        // is not repeated.
        if (bdAdConfig == null) {
            preInit(cxt)
        }
        bdAdConfig!!.init()
        // These permission flags are set only after the SDK init call, on every init.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        MobadsPermissionSettings.setPermissionAppList(true);
        MobadsPermissionSettings.setPermissionLocation(true);
        MobadsPermissionSettings.setPermissionStorage(true);
    }

    /**
     * Only clears the SDK memory cache and leaves bdAdConfig as it is, so init can still run
     * afterwards.
     */
    fun clearMemery(){
        BDAdConfig.clearMemoryCache()
    }
}
