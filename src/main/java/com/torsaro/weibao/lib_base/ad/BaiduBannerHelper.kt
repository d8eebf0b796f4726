/*
 * Loads a Baidu template (express) feed ad and shows it as a banner inside the given
 * RelativeLayout. Construction builds the request parameters and the load listener but requests
 * nothing. Each refreshAd call sends a load request. When ads arrive, the first one is stored in
 * nrAd and rendered, its view replaces whatever parentView held, and an analytics event is
 * reported. The listeners attached at render time only log, except the close listener, which
 * removes the ad view from parentView.
 */
package com.torsaro.weibao.lib_base.ad

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.torsaro.weibao.lib_base.umeng.UMengModule

class BaiduBannerHelper(val hostActivity: Activity, val parentView: RelativeLayout) {

    private val TAG: String = "BdBannerHelper"
    /**
     * Uses the feed placement id from BaiduAdModule, so the banner shares that placement.
     */
    private val mBaiduNativeManager: BaiduNativeManager = BaiduNativeManager(
        hostActivity,
        BaiduAdModule.adFeedPlaceId
    )
    private lateinit var mExpressAdListener: BaiduNativeManager.ExpressAdListener
    /**
     * Holds the most recently loaded response, and each successful load overwrites it.
     * renderExpressResponses reads it.
     */
    private var nrAd: ExpressResponse? = null
    private lateinit var mRequestAd: RequestParameters


    /**
     * Property initializers and init blocks run in declaration order. mBaiduNativeManager already
     * exists here, and the lateinit request and listener are set before any refreshAd call can
     * read them.
     */
    init {
        initBaiduAd()
    }

    private fun initBaiduAd() {
        // Built once and reused for every refreshAd call.
        mRequestAd = RequestParameters.Builder()
            .downloadAppConfirmPolicy(
                1
            )
            .addExtra("sex", "0")
            .build()

        mExpressAdListener = object : BaiduNativeManager.ExpressAdListener {

            override fun onNoAd(code: Int, msg: String) {
                Log.i(
                    TAG,
                    "onNoAd reason:" + code + "-" + msg
                )
            }

            override fun onNativeLoad(list: List<ExpressResponse>?) {
                Log.i(TAG, "onNativeLoad:" + list?.size)
                // A null or empty list leaves the current banner untouched. With several ads, for
                // example three, only list[0] is shown.
                if (list != null && list.isNotEmpty()) {
                    nrAd = list[0]
                    renderExpressResponses()
                    // Reported once per non-empty load, after the view has been added.
                    UMengModule.reportEvent(hostActivity, "e_workbench_baidu_ad")
                }
            }

            override fun onNativeFail(reason: Int, errorDescription: String) {
                Log.w(
                    TAG,
                    "onLoadFail reason:${errorDescription}errorCode:$reason"
                )
            }

            override fun onVideoDownloadSuccess() {
            }

            override fun onVideoDownloadFailed() {
            }

            override fun onLpClosed() {
                Log.i(TAG, "onLpClosed.")
            }
        }
        mBaiduNativeManager.setBidFloor(0)
    }

    private fun renderExpressResponses() {
        // The response is the receiver here, so render, expressAdView and the setters act on it.
        // Nothing happens if nrAd is null.
        nrAd?.run {
            Log.i(TAG, "getExpressAdView styleType: $styleType")
            setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                override fun onAdClick() {
                    Log.i(TAG, "onAdClick")
                }

                override fun onAdUnionClick() {
                    Log.i(TAG, "onAdUnionClick")
                }

                override fun onAdExposed() {
                    Log.i(TAG, "onADExposed")
                }

                override fun onAdRenderFail(view: View, reason: String, errorCode: Int) {
                    Log.i(TAG, "onAdRenderFail: $reason$errorCode")
                }

                override fun onAdRenderSuccess(view: View, width: Float, height: Float) {
                    Log.i(TAG, "onAdRenderSuccess: $width, $height")
                }
            })
            setAdPrivacyListener(object : ExpressResponse.ExpressAdDownloadWindowListener {
                override fun onADPrivacyClick() {
                    Log.i(TAG, "onADPrivacyClick")
                }

                override fun onADFunctionClick() {
                    Log.i(TAG, "onADFunctionClick")
                }

                override fun onADPermissionShow() {
                    Log.i(TAG, "onADPermissionShow")
                }

                override fun onADPermissionClose() {
                    Log.i(TAG, "onADPermissionClose")
                }

                override fun adDownloadWindowShow() {
                    Log.i(TAG, "AdDownloadWindowShow")
                }

                override fun adDownloadWindowClose() {
                    Log.i(TAG, "adDownloadWindowClose")
                }
            })
            setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
                override fun onDislikeWindowShow() {
                    Log.i(TAG, "onDislikeWindowShow")
                }

                override fun onDislikeItemClick(reason: String) {
                    Log.i(TAG, "onDislikeItemClick: $reason")
                    // Inside the anonymous listener, `this` is the listener itself, so this@run
                    // reaches the ad response.
                    Log.i(TAG, "Dislike AD title: " + this@run.adData.title)
                }

                override fun onDislikeWindowClose() {
                    Log.i(TAG, "onDislikeWindowClose")
                }
            })
            //设置关闭广告监听（模板渲染）
            this.setAdCloseListener { nativeExpressADView ->
                parentView.removeView(nativeExpressADView.expressAdView)
            }
            // The listeners are attached before render so they can receive its callbacks, and
            // expressAdView is read after render.
            render()
            val adView: View = this.expressAdView
            val layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Clears the previous ad's view so parentView holds only one banner at a time.
            if (parentView.childCount > 0) {
                parentView.removeAllViews()
            }
            // Binds the ad to the host activity before its view is attached.
            bindInteractionActivity(hostActivity)
            parentView.addView(adView, layoutParams)
        }
    }

    /**
     * Starts a new load with the shared request; results come back only through
     * mExpressAdListener's callbacks.
     */
    fun refreshAd(){
        mBaiduNativeManager.loadExpressAd(mRequestAd, mExpressAdListener)
    }
}
