/*
 * Loads a Baidu template feed ad each time refreshAd is called and shows the first returned ad
 * inside the given RelativeLayout. The constructor creates the native manager, the request
 * parameters and one shared load listener, and every refreshAd call reuses them. A successful load
 * stores the first response in nrAd, renderExpressResponses attaches its listeners and renders it,
 * and its view then replaces every child of parentView before a UMeng event is reported. Failure
 * and no-fill callbacks only log, and closing the ad removes its view from the container.
 */
package com.torsaro.weibao.module_task.fragment.worktab

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.torsaro.weibao.lib_base.umeng.UMengModule

/**
 * 百度广告接入
 */
class BaiduBannerHelper(
    val hostActivity: Activity,
    val parentView: RelativeLayout
) {
    /**
     * These three are assigned during construction, in init and initBaiduAd, so they are set
     * before refreshAd can use them.
     */
    private lateinit var mRequestAd: RequestParameters
    private lateinit var mBaiduNativeManager: BaiduNativeManager
    private lateinit var mExpressAdListener: BaiduNativeManager.ExpressAdListener

    private val TAG = "BdBannerHelper"

    /**
     * Null until the first successful load, then overwritten by each later successful load;
     * renderExpressResponses reads it.
     */
    private var nrAd: ExpressResponse? = null

    /**
     * 请注意appId
     */
    init {
        mBaiduNativeManager = BaiduNativeManager(hostActivity, "YOUR_BAIDU_AD_PLACE_ID")

        // Must run after the manager is created, because initBaiduAd calls setBidFloor on it.
        initBaiduAd()
    }

    private fun initBaiduAd() {
        mRequestAd = RequestParameters.Builder().apply {
            downloadAppConfirmPolicy(1)
            addExtra("sex", "0")
        }.build()

        mExpressAdListener = object : BaiduNativeManager.ExpressAdListener {
            override fun onNativeFail(errorCode: Int, message: String) { // 信息流拉取失败的回调
                Log.w(TAG, "onLoadFail reason:$message" + "errorCode:$errorCode")
            }

            override fun onNativeLoad(ads: List<ExpressResponse>?) { // 信息流拉取成功的回调
                Log.i(TAG, "onNativeLoad:${ads?.size}")

                // A null or empty result returns early, leaving any ad already shown in place and
                // reporting no event.
                if (ads.isNullOrEmpty()) {
                    return
                }

                // Only the first ad is used; with three ads returned, ads[0] is shown and the
                // other two are ignored.
                nrAd = ads[0]
                renderExpressResponses()

                // Reported only on this success path, not from onNativeFail or onNoAd.
                UMengModule.reportEvent(hostActivity, "e_workbench_baidu_ad")
            }

            override fun onNoAd(code: Int, msg: String) {
                Log.i(TAG, "onNoAd reason:$code-$msg")
                // 无广告
            }

            override fun onLpClosed() {
                Log.i(TAG, "onLpClosed.")
                // 广告落地页关闭的回调
            }

            override fun onVideoDownloadFailed() {
            }

            override fun onVideoDownloadSuccess() {
            }
        }

        mBaiduNativeManager.setBidFloor(0)
    }


    /**
     * Does nothing while nrAd is null; otherwise it wires up the listeners, renders the ad and
     * puts its view into parentView.
     */
    private fun renderExpressResponses() {
        nrAd?.let {
            Log.i(TAG, "getExpressAdView styleType: ${it.styleType}")

            it.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
                override fun onAdClick() {
                    Log.i(TAG, "onAdClick")
                }

                override fun onAdRenderFail(adView: View, reason: String, code: Int) {
                    Log.i(TAG, "onAdRenderFail: $reason$code")
                }

                override fun onAdRenderSuccess(adView: View, width: Float, height: Float) {
                    Log.i(TAG, "onAdRenderSuccess: $width, $height")
                }

                override fun onAdExposed() {
                    Log.i(TAG, "onADExposed")
                }

                override fun onAdUnionClick() {
                    Log.i(TAG, "onAdUnionClick")
                }
            })


            it.setAdPrivacyListener(object : ExpressResponse.ExpressAdDownloadWindowListener {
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


            it.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
                override fun onDislikeWindowShow() {
                    Log.i(TAG, "onDislikeWindowShow")
                }

                override fun onDislikeItemClick(reason: String) {
                    Log.i(TAG, "onDislikeItemClick: $reason")
                    Log.i(TAG, "Dislike AD title: ${it.getAdData().getTitle()}")
                }

                override fun onDislikeWindowClose() {
                    Log.i(TAG, "onDislikeWindowClose")
                }
            })


            // When the ad is closed, its view is taken out of the container.
            it.setAdCloseListener {
                parentView.removeView(it.getExpressAdView())
            }


            // 开始渲染模板广告
            it.render()
            // The view is fetched only after render() has been called on the same response.
            val expressAdView = it.expressAdView


            //向adView加载视图，可设定宽高
            val params: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Clears the previous ad, or any other child, so the container holds only the newest
            // ad.
            if (parentView.childCount > 0) {
                parentView.removeAllViews()
            }

            it.bindInteractionActivity(hostActivity)
            parentView.addView(expressAdView, params)
        }
    }


    /**
     * Each call sends a new request; the result arrives later at mExpressAdListener, which
     * replaces the ad on screen.
     */
    fun refreshAd() {
        mBaiduNativeManager.loadExpressAd(mRequestAd, mExpressAdListener)
    }

}
