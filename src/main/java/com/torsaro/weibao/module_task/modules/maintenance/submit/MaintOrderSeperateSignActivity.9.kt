package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.trello.rxlifecycle4.android.ActivityEvent
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ActivityLocationHelper
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean
import com.torsaro.weibao.lib_network.bull.inner.SignInfo
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest
import com.torsaro.weibao.lib_network.bull.request.SignSubmitMaintReq
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderRequest
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderTimeCalcBean
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.ObsHelper
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.math.min

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {

    private var mLocalMaintenancePositionList: List<MaintenancePosition>? = null


    companion object {
        private const val SUBMIT_ORDER_WORKER_SUBMIT = "submit_order_worker_submit"
    }

    private var mLocationHelper: ActivityLocationHelper? = null

    private lateinit var mBinding: TaskActivitySeperateSignBinding
    private lateinit var mOrder: MaintenanceOrder

    private var mSignInfo1: SignInfo? = null
    private var mSignInfo2: SignInfo? = null
    private var mSignInfoWbUnit: SignInfo? = null


    enum class SignStage(){
        WORK1_SIGN, WORK2_SIGN, WBUNIT_SIGN
    }

    private lateinit var mPartChangeHelper: MaintOrderSeperatePartChangeViewHelper

    private var mSign2SubmitDisposable: Disposable? = null




    private fun buildSubmitOrder(activity: MaintOrderSeperateSignActivity, request: OutSiteArriveRequest?, timeCalcDTO: SubmitOrderTimeCalcBean, url: String, b: Boolean?): ObservableSource<*> {
        val resourceList = activity.mPartChangeHelper.getAdapterList().map { item ->
            ReplacePartBean(activity.mOrder.orderNo, item.name, item.count, item.images.joinToString(",") { it.url })
        }
        val signList = mutableListOf<SignInfo>()
        activity.mSignInfo1?.let { signList.add(it) }
        // Only worker 1's signature goes into this request. The worker 2 and unit signatures are
        // sent through submitWb2 instead.
        val submitRequest = SubmitOrderRequest(activity.mOrder, mLocalMaintenancePositionList, signList, 1, activity.mOrder.subWay, request, resourceList, timeCalcDTO)
        return ServerManagerV2.INS.bullService
            .submitOrder( url, submitRequest)
    }

    private fun showSubmitLoading(activity: MaintOrderSeperateSignActivity, disposable: Disposable) {
        UnableHelper.Ins.show(activity.activity)
    }

    private fun hideSubmitLoading() {
        UnableHelper.Ins.hide()
    }

    private fun handleSubmitResponse(activity: MaintOrderSeperateSignActivity, response: CodeMsg) {
        if (response.code == 200) {
            // The data field of a 200 response is read as the points earned. A toast appears only
            // when it is positive.
            val remainScore = response.data as Int?
            if (remainScore != null && remainScore > 0) {
                CustomToast.showPointToast(MyApp.getInstance(), "恭喜！获得${remainScore}积分")
            }
            UnableHelper.Ins.hide()

            val intent = Intent(SUBMIT_ORDER_WORKER_SUBMIT)
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent)
            // Deleting the local order data is moved off the main thread. The result is not
            // awaited and errors are not handled.
            Observable.just(0).observeOn(Schedulers.io()).subscribe {
                MaintenanceUtil.deleteOrderDataAll(activity.activity, activity.mOrder.orderNo)
            }

            activity.hideContentView()
            activity.onRefreshView()
        } else {
            CustomToast.showToast(response.message)
        }
    }

    private fun handleSubmitError(e: Throwable) {
        e.printStackTrace()
        CustomToast.showToast((if (e is MyException) e.myMessage else "提交工单失败:" + e.message))
    }


    private fun copyImgPath(localItemPicList: List<MaintenanceItemPic>?, pathlist: List<String>?) {
        if(localItemPicList != null && pathlist != null){
            // Paths are copied by index. Surplus entries on either side are left untouched.
            for(i in 0 until min(localItemPicList.size, pathlist.size)){
                localItemPicList[i].path = pathlist[i]
            }
        }
    }


    private fun copyMakeUpImgPath(order: MaintenanceOrder?, pathlist: List<String>?) {
        if (order?.patchImgs != null && pathlist != null) {
            for(path in pathlist){
                order.patchImgs?.let { images->
                    for((index, image) in images.withIndex()){
                        if(image.isNullOrEmpty()){
                            continue
                        }
                        if(!image.startsWith("http", true) && !image.startsWith("ftp", true)){
                            images[index] = path
                            break
                        }
                    }
                }
            }
        }
    }



    private fun submitWb2() {
        // A live disposable means a submit is still running, so a second tap is refused rather
        // than sending a duplicate request.
        if (mSign2SubmitDisposable != null && !mSign2SubmitDisposable!!.isDisposed) {
            CustomToast.showToast("正在请求请稍后")
            return
        }

        if(mSignInfo2 == null) {
            CustomToast.showToast("请先签名")
            return
        }

        // Worker 2's signature must carry coordinates before submitting. These are only set by the
        // location callback.
        if (mSignInfo2!!.lon.isNullOrEmpty() || mSignInfo2!!.lat.isNullOrEmpty()) {
            locationMissCheckTip()
            return
        }

        // The unit signature is optional and is dropped when null. Worker 2's signature is always
        // first.
        val signList: List<SignInfo> = listOf(mSignInfo2, mSignInfoWbUnit).filterNotNull()

        mSign2SubmitDisposable = Observable.just(signList)
            .flatMap { signInfos ->
                val localSignList = localResourceFilter(signInfos.map { it.path })
                // When no path needs uploading, the flow goes straight to the submit call.
                if(localSignList.isNullOrEmpty()){
                    Observable.just(true)
                } else{
                    ObsHelper.getInstance()
                        .upload("maint", localSignList)
                        .doOnNext {obsList ->
                            Log.e(TAG, " localSignList:${localSignList.joinToString()} obsList: ${obsList.joinToString { text -> "${text.objectUrl}" }}")
                            val resourceMap = HashMap<String, String>()
                            // Upload results are paired with local paths by position. Any extras
                            // in the longer list, and any items without an objectUrl, are skipped,
                            // so those signatures keep their local path.
                            for (index in 0 until min(localSignList.size, obsList.size)) {
                                val obsItem = obsList.getOrNull(index) ?: continue
                                val key = localSignList[index]
                                val value = obsItem.objectUrl ?: continue
                                resourceMap[key] = value
                            }
                            for (s in signList){
                                if (s.path == null) continue
                                // Paths with no uploaded URL keep their local value. Since
                                // signList holds the same SignInfo objects as mSignInfo2 and
                                // mSignInfoWbUnit, the rewrite also updates those fields.
                                val url = resourceMap[s.path!!] ?: continue
                                s.path = url
                            }
                        }
                        .flatMap {
                            Observable.just(true)
                        }
                }
            }.flatMap {
                // Score and comment are read from the views only when isWbSignWy is set, just
                // before the request is built.
                if (mOrder.isWbSignWy) {
                    mOrder.wyScore = mBinding.ratingbarWbEvaluation.rating.toInt()
                    mOrder.wyComment = mBinding.etEvaluationDetail.text.toString()
                }
                ServerManagerV2.INS.bullService.signAndSubmitMaint("bull-server/maint/order/app/worker/signAndSubmitMaint", SignSubmitMaintReq(mOrder, signList,0)).flatMap(FlatMapFunction())
            }.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{
                    UnableHelper.Ins.show(activity)
                }
                .doFinally {
                    UnableHelper.Ins.hide()
                }
                .subscribe({
                    hideContentView()
                    onRefreshView()
                }) { error ->
                    error.printStackTrace()
                    CustomToast.showToast(if(error is MyException) error.myMessage else "提交工单失败")
                }
    }



    @SuppressLint("MissingPermission")
    private fun assignSignAndRequireLocationIfNeeded(localSignPath: String?, stage: SignStage) {
        if (localSignPath.isNullOrEmpty()) {
            return
        }

        if (mLocationHelper == null) {
            // The helper is created only on the first non-empty signature. Later signatures reuse
            // it and do not show the location tip again.
            mLocationHelper = ActivityLocationHelper(this, false) { latLng ->
                Log.e(TAG, "location callback $latLng")
                // The most recent signature receives the location.
                val signInfo = mSignInfoWbUnit ?: mSignInfo2 ?: mSignInfo1
                if (signInfo != null) {
                    signInfo.lat = latLng.latitude.toString()
                    signInfo.lon = latLng.longitude.toString()
                }

                showSignAndActionButtonByState()
            }

            locationMissCheckTip()
        }

        val signInfo = SignInfo().apply {
            val authResponse = LocalCache.getAuthResponse()
            // Without a cached auth response the SignInfo stays empty, so even the local path is
            // not set and that stage's signature has no path.
            if (authResponse != null) {
                path = localSignPath
                userId = authResponse.userId
                userName = authResponse.userName
                phone = authResponse.userCode
            }
        }

        if (stage == SignStage.WORK1_SIGN) {
            mSignInfo1 = signInfo
            // Only worker 1's signature path is saved to LocalCache under the order number. The
            // other stages exist only in memory.
            LocalCache.saveSubmitMaintOrderWorker1SignPath(mOrder.orderNo, mSignInfo1?.path)
        } else if (stage == SignStage.WORK2_SIGN) {
            mSignInfo2 = signInfo
        } else {
            mSignInfoWbUnit = signInfo
            // The unit signature is marked with signType "1". Worker signatures leave signType
            // unset.
            mSignInfoWbUnit!!.signType = "1"
        }


        showSignAndActionButtonByState()
    }

}
