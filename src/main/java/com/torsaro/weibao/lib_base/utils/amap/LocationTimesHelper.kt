/*
 * Starts AMap location updates for an activity once location permission is granted, and keeps the
 * last address from a successful fix. The constructor requests fine and coarse location. Only when
 * permission is granted does it build a client through AMapUtil with the given interval and start
 * it. That client uses the caller's listener, or this class when none is given. Because this class
 * is the listener only in that fallback case, curAddress is filled only then. stop releases the
 * client, and if permission never came through it only logs.
 */
package com.torsaro.weibao.lib_base.utils.amap

import android.Manifest
import android.app.Activity
import android.util.Log

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.CustomToast

class LocationTimesHelper: AMapLocationListener {

    private var locationClient: AMapLocationClient? = null

    var curAddress: String? = null
        private set

    constructor(
        context: Activity,
        interval: Int = 2000,
        callback: AMapLocationListener? = null
    ){
        this.context = context
        Log.d("zwfloc", context.javaClass.simpleName+" init")

        PermissionHelper.checkAndRequestPermission(context,
            object: IPermissionCb{
                override fun onPermitted() {
                    try{
                        // The qualified this is needed because a plain this here would be the
                        // IPermissionCb object, not the helper.
                        locationClient = AMapUtil.getAMapCoordinate(context, interval, callback ?: this@LocationTimesHelper)
                        locationClient?.startLocation()
                    }catch (e: Exception){
                        Log.e("LocationTimesHelper", "init err:${e.message}")
                        e.printStackTrace()
                    }
                }

                override fun onDenied() {
                    CustomToast.showToast(R.string.permission_refuse)
                }

                override fun onDialogDenied() {
                    CustomToast.showToast(R.string.permission_refuse)
                }

                // The user chose not to be asked again, so a retry prompt is shown instead of a
                // toast.
                override fun onNeverAsked() {
                    PermissionHelper.doNeverAskRetry(context, MyApp.getInstance().getString(R.string.common_permission_location))
                }

            },
            MyApp.getInstance().getString(R.string.common_permission_location),
            *arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    val context: Activity


    fun stop() {
        locationClient?.apply {
            stopLocation()
            onDestroy()
        }

        // Clearing the field makes a second call to stop a no-op apart from the log.
        locationClient = null
        Log.d("zwfloc", context.javaClass.simpleName + " stop")
    }

    override fun onLocationChanged(location: AMapLocation?) {
        // This logs every callback, successful fixes included, despite the error wording in the
        // tag.
        Log.i(
            "zwfloc AmapError",
            "${context.javaClass.simpleName} ->location Error, ErrCode:" + location?.errorCode + ", errInfo:" + location?.errorInfo+", latlng:${location?.latitude},${location?.longitude}"+"->"+location?.address
        )

        // An error code of 0 marks a good fix. A null location gives null here, which is not 0, so
        // curAddress keeps its previous value.
        if (location?.errorCode == 0) {
            //可在其中解析amapLocation获取相应内容。
            curAddress = location.address
        }
    }
}
