package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RatingBar
import com.trello.rxlifecycle4.android.ActivityEvent
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ActivityLocationHelper
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.StringUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean
import com.torsaro.weibao.lib_network.bull.request.InviteWorkerSignReq
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.bean.ReplacePartsBean
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderActivityV2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {

    private lateinit var mBinding: TaskActivitySeperateSignBinding

    private lateinit var mOrder: MaintenanceOrder
    private var mMaintContentInfo: ContentResponse? = null
    private var mMaintContentDisposable: Disposable? = null
    private var mSign2SubmitDisposable: Disposable? = null

    private lateinit var mPartChangeHelper: MaintOrderSeperatePartChangeViewHelper

    private var mInviteWorker2: MaintWorkerDTO? = null

    private var mLocalMaintenancePositionList: List<MaintenancePosition>? = null

    private var mLocationHelper: ActivityLocationHelper? = null


    private fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Ranges are upper-inclusive: 1.5 gives "差", 4.0 gives "好", and anything above 4 gives
        // "非常好".
        val resultStr = when {
            rating <= 1 -> {
                "非常差"
            }
            rating <= 2 -> {
                "差"
            }
            rating <= 3 -> {
                "一般"
            }
            rating <= 4 -> {
                "好"
            }
            else -> {
                "非常好"
            }
        }
        mBinding.tvRatingResult.text = resultStr
    }


    private fun showDialogConfirm() {
        val confirmClickListener = View.OnClickListener {
            submitLocalMaintOrder()
        }

        val planTimeShow = mOrder.planTimeShow
        // The planned-date clause is added only when planTimeShow is non-empty.
        val notice = if (TextUtils.isEmpty(planTimeShow)) "（提交后保养单内容将无法修改，请确认是否提交）"
        else "（本次执行的是计划日期为【${StringUtil.emptyOrValue(planTimeShow)}】的任务，提交后保养单内容将无法修改，请确认是否提交）"

        DialogUtil.show2(
            this,
            "市级监管平台将对同一维保人员在不同维保单位进行维保的情况进行大数据分析预警",
            confirmClickListener,
            null,
            notice,
            "确定",
            "再检查一下"
        )
    }



    //获取数据
    @SuppressLint("CheckResult")
    private fun getMaintContent() {
        val permission = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT")
        if (TextUtils.isEmpty(permission)) {
            CustomToast.showToast("您没有权限获取保养单内容")
            return
        }

        // Only one content request may be in flight; a repeat tap while it is running only shows a
        // toast.
        if(mMaintContentDisposable != null && !mMaintContentDisposable!!.isDisposed) {
            CustomToast.showToast("正在获取信息，请稍后")
            return
        }

        mMaintContentDisposable = ServerManagerV2.INS.bullService.getMaintContent(permission, MaintOrderRequest(mOrder.orderNo))
            .flatMap(FlatMapFunction())
            .map {
                    // A fillUserId of 0 counts as this user's order, so unassigned orders keep
                    // their local data.
                    val isMyOrder = it.maintOrder.fillUserId == LocalCache.getUserGuid() || it.maintOrder.fillUserId == 0
                    // Local data is deleted only when the order is past the in-progress state and
                    // belongs to another user; this runs on the io thread before the result
                    // reaches the UI.
                    if (it.maintOrder.status > MaintOrderState.Maint_TYPE_DOING.getmState() && !isMyOrder) {
                        //本地残留数据，清空
                        MaintenanceUtil.deleteOrderDataAll(activity, it.maintOrder.orderNo)
                    }
                it
                }
            .subscribeOn(Schedulers.io())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                DialogDisplayHelper.Ins.show(activity)
            }
            .doFinally {
                DialogDisplayHelper.Ins.hide(activity)
            }
            .subscribe({
                hideRefreshView()
                showContentView()

                // The server copy replaces the order passed in before the state checks below read
                // it.
                mOrder = it.maintOrder

                //本地状态并且保养单被打回
                if (isOrderLocalState() && isDenyed2Server()) {
                    // For a locally held order that the server has sent back, the server's arrival
                    // info, parts and positions are stored as local drafts; mMaintContentInfo
                    // stays unset in this branch.
                    it.arriveDTO.orderNo = it.maintOrder.orderNo
                    LocalCache.saveOutSiteArriveInfo(it.arriveDTO)
                    setPartInfo4Server(it.partsList)
                    mLocalMaintenancePositionList = it.positionList
                } else {
                    mMaintContentInfo = it
                }

                // Returns early when the state check leaves the page, so no content is drawn.
                if (checkCurrentStateAndLeaveIfNeeded()) return@subscribe

                //显示内容
                showContentByInfo()
            }, {throwable ->
                showRefreshView()
                throwable.printStackTrace()
                CustomToast.showToast(if(throwable is MyException) throwable.myMessage else "信息获取失败，请重试！")
            })
    }

    private fun setPartInfo4Server(partsList: List<ReplacePartBean>?) {
        if (partsList.isNullOrEmpty()) return

        // only parts that carry pictures are kept
        val replacePartsBeanList = partsList.mapNotNull {
            val imageList = it.pics?.run {
                // pics is a comma-separated path list, e.g. "a.jpg,b.jpg" gives two image beans
                // with type 1.
                split(",").map { path -> CollectTempImageBean(null, path, 1) }
            }
            // A part with null pics is dropped; an empty pics string still yields one bean with an
            // empty path.
            if (imageList.isNullOrEmpty()) null
            else ReplacePartsBean(it.partName, it.num, imageList)
        }
        // When no part has pictures, the stored parts for this order are left unchanged.
        if (replacePartsBeanList.isEmpty()) return
        else {
            LocalCache.saveReplacePart(mOrder.orderNo, JsonUtil.toJson(replacePartsBeanList))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the location helper after the base class has handled destroy.
        mLocationHelper?.clean()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Log.d(TAG, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
        // Saves without navigating (isBack false), so a process kill keeps the draft parts and
        // order fields.
        saveData(false)
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish(); with isBack true the save is followed by reopening the order
        // page from the application context.
        saveData(true)
    }

    @SuppressLint("CheckResult")
    private fun saveData(isBack: Boolean) {
        Log.i(TAG, "saveData: $isBack")
        try {
            // orders past the in-progress state are not saved locally
            if (mOrder.status > MaintOrderState.Maint_TYPE_DOING.getmState()) {
                return
            }
            val adapterList = mPartChangeHelper.adapterList
            // An empty or null part list clears any stored parts for this order instead of writing
            // an empty JSON array.
            if (!adapterList.isNullOrEmpty()) {
                LocalCache.saveReplacePart(mOrder.orderNo, JsonUtil.toJson(adapterList))
            } else {
                LocalCache.clearReplacePart(mOrder.orderNo)
            }

            collectOrderInfo()
            // The database write runs on the io scheduler; the optional navigation runs on the
            // main thread once the write succeeds.
            Observable.just(mOrder).map {
                MaintDaoAccess.getInstance().insertOrUpdateOrder(it)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    UnableHelper.Ins.show(activity)
                }
                .doFinally {
                    UnableHelper.Ins.hide()
                }
                .subscribe({
                    Log.i(TAG, "sep submitorder：$isBack")
                    if (isBack) {
                        val intent = Intent(MyApp.getInstance(), WbOrderActivityV2::class.java)
                        intent.putExtra("bundle_data_force_uneditable", false)
                        intent.putExtra("bundle_data_key1", mOrder as Serializable)
                        intent.putExtra("bundle_data_from_submit_page", true)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        // Launched through the application context, so NEW_TASK is set; this runs
                        // after finish(), when the activity is already closing.
                        MyApp.getInstance().startActivity(intent)
                    }
                }, {
                    Log.i(TAG, "sep submitorder finish err:" + it.message)
                })
        } catch (e: Exception) {
            Log.e(TAG, "finish err:" + e.message)
            e.printStackTrace()
        }
    }


    @SuppressLint("CheckResult")
    private fun inviteWb2() {
        val temp = mInviteWorker2
        // A second worker must be chosen before the invite is sent; the request uses that worker's
        // userId.
        if (temp == null) {
            CustomToast.showToast("请先选择维保员2")
            return
        }

        // There is no subscribeOn, so the request runs on whatever scheduler the service call
        // itself uses.
        mSign2SubmitDisposable = ServerManagerV2.INS.bullService
            .inviteWorkerSign(
                "bull-server/maint/order/app/worker/inviteWorkerSign",
            InviteWorkerSignReq(mOrder.orderNo, temp.userId)
            )
            .flatMap(FlatMapFunction())
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.show(activity)
            }
            .doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                CustomToast.showToast("邀请成功")
            }, {
                it.printStackTrace()
                CustomToast.showToast(if (it is MyException) it.myMessage else "邀请失败")
            })
    }
}
