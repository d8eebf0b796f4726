/*
 * Gives one FragmentActivity location fixes while it is in the foreground. The constructor
 * registers app-wide lifecycle callbacks filtered to the host activity and asks for location
 * permission. Each resume calls startLocationIfPossible, which starts an AMap client when
 * fine-location permission is granted and GPS is on, or else polls every three seconds until both
 * hold. Pause stops the client and the poll, and destroy disposes everything and unregisters the
 * callbacks, so one helper serves a single activity lifetime.
 */
package com.torsaro.weibao.lib_base.utils

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.utils.amap.AMapUtil
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

/**
 * When toastIfNoLocationAbility is false, permission and GPS failures pass silently. A null
 * locationCallback means fixes arrive but are dropped.
 */
class ActivityLocationHelper(activity: FragmentActivity, toastIfNoLocationAbility: Boolean, locationCallback: Consumer<LatLng>?) {
    var hostActivity: FragmentActivity
    var mToastIfNoLocationAbility = false
    var locationCallback: Consumer<LatLng>? = null
    /**
     * Only clean sets this, and nothing resets it. After the first clean, startLocationIfPossible
     * returns at once and the helper can't be restarted.
     */
    private var isClean = false
    var lat = 0.0
    var lon = 0.0
    private var compositeDisposable: CompositeDisposable? = null
    var mLocationClient: AMapLocationClient? = null
    /**
     * Non-null and not disposed means a poll is running; pause, clean and a successful start all
     * dispose it.
     */
    private var getLocationCheckDisposable: Disposable? = null
    private val TAG = "ActivityLocationHelper"
    private fun startLocationIfPossible() {
        if (isClean) {
            return
        }
        if (ContextCompat.checkSelfPermission(
                MyApp.getInstance(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && Utils.checkGpsIsOpen()
        ) {
            if (getLocationCheckDisposable != null) {
                getLocationCheckDisposable?.dispose()
            }
            // The client is built once, on the first successful start, and reused on later
            // resumes, which only call startLocation.
            if (mLocationClient == null) {
                if (compositeDisposable == null) {
                    compositeDisposable = CompositeDisposable()
                }
                // The lambda reads the locationCallback field at each fix, so assigning a new
                // callback later redirects fixes without rebuilding the client.
                mLocationClient =
                    AMapUtil.getBaiduCoordinate(MyApp.getInstance(), Consumer { aMapLocation: LatLng ->
                        if (locationCallback != null) {
                            locationCallback!!.accept(aMapLocation)
                        }
                    })
            }
            if (mLocationClient != null) {
                mLocationClient?.startLocation()
            }
        } else {
            // Poll every 3 seconds until permission is granted and GPS is on
            if (getLocationCheckDisposable == null || getLocationCheckDisposable!!.isDisposed) {
                getLocationCheckDisposable = Observable
                    .interval(0, 3, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { aLong: Long? -> startLocationIfPossible() }
            }
        }
    }

    /**
     * Only the first call stops the client and the poll; later calls do nothing, and the helper
     * stays stopped.
     */
    fun clean() {
        if (!isClean) {
            isClean = true
            if (mLocationClient != null) {
                mLocationClient?.stopLocation()
            }
            if (getLocationCheckDisposable != null) {
                getLocationCheckDisposable!!.dispose()
            }
        }
    }

    init {
        Log.e(TAG, "called with: activity = [$activity]")
        hostActivity = activity
        mToastIfNoLocationAbility = toastIfNoLocationAbility
        this.locationCallback = locationCallback
        // For an activity that is already finishing or destroyed, nothing is registered or
        // requested, and the helper stays idle.
        if (!activity.isFinishing && !activity.isDestroyed) {
            val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
                object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
                    override fun onActivityStarted(activity: Activity) {}
                    // The callbacks see every activity in the app, so each handler ignores all but
                    // the host. The constructor starts nothing itself; the first resume after
                    // registration does.
                    override fun onActivityResumed(activity: Activity) {
                        if (activity != hostActivity) {
                            return
                        }
                        startLocationIfPossible()
                    }

                    // Pausing stops work without setting isClean, so the next resume starts it
                    // again.
                    override fun onActivityPaused(activity: Activity) {
                        if (activity != hostActivity) {
                            return
                        }
                        if (mLocationClient != null) {
                            mLocationClient?.stopLocation()
                        }
                        if (getLocationCheckDisposable != null) {
                            getLocationCheckDisposable!!.dispose()
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {}
                    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
                    override fun onActivityDestroyed(activity: Activity) {
                        if (activity != hostActivity) {
                            return
                        }
                        if (compositeDisposable != null) {
                            compositeDisposable!!.dispose()
                        }
                        clean()
                        // Unregistering drops the application's reference to these callbacks and,
                        // through them, to the helper and the host activity.
                        MyApp.getInstance()
                            .unregisterActivityLifecycleCallbacks(this)
                    }
                }
            MyApp.getInstance().registerActivityLifecycleCallbacks(lifecycleCallbacks)
            PermissionHelper.checkAndRequestPermission(
                hostActivity,
                object : IPermissionCb {
                    // Granting permission only warns about GPS here. The fix itself starts on the
                    // next resume or poll tick, which also checks GPS.
                    override fun onPermitted() {
                        if (!Utils.checkGpsIsOpen() && mToastIfNoLocationAbility) {
                            CustomToast.showToast("需要校验地理位置，请开启定位功能")
                        }
                    }

                    override fun onDenied() {
                        if (mToastIfNoLocationAbility) {
                            CustomToast.showToast("需要校验地理位置，请开启定位功能")
                        }
                    }

                    override fun onNeverAsked() {
                        if (mToastIfNoLocationAbility) {
                            PermissionHelper.doNeverAskRetry(
                                hostActivity,
                                hostActivity.getString(R.string.common_permission_contacts)
                            )
                            CustomToast.showToast("需要校验地理位置，请开启定位功能")
                        }
                    }

                    override fun onDialogDenied() {
                        if (mToastIfNoLocationAbility) {
                            CustomToast.showToast("需要校验地理位置，请开启定位功能")
                        }
                    }
                },
                hostActivity.getString(R.string.common_permission_contacts),
                *arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        }
    }
}
