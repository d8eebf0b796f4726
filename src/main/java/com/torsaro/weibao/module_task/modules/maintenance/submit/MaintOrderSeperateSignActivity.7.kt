package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.trello.rxlifecycle4.android.ActivityEvent
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.SignInfo
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderTimeCalcBean
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import com.torsaro.weibao.module_task.utils.ImageWaterMarkUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {

    private lateinit var mBinding: TaskActivitySeperateSignBinding
    private lateinit var mPartChangeHelper: MaintOrderSeperatePartChangeViewHelper
    private var mSignInfo1: SignInfo? = null
    private var mLocalSubmitDisposable: Disposable? = null

    private lateinit var mOrder: MaintenanceOrder

    private fun locationMissCheckTip() {
        if (ContextCompat.checkSelfPermission(MyApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION) !=
            PackageManager.PERMISSION_GRANTED) {
            DialogUtil.show(this, "未授权定位服务，请开启定位服务用于记录签到位置", "去开启", "取消",
                {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + MyApp.getInstance().packageName))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    startActivity(intent)
                }, null)
        } else {
            if (!Utils.checkGpsIsOpen()) {
                DialogUtil.show(this, "未开启定位服务，请开启定位服务用于记录签到位置", "去开启", "取消",
                    { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }, null)
            } else {
                CustomToast.showToast("正在定位请稍后")
            }
        }
    }

    private fun submitLocalMaintOrder() {
        val url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_SUBMIT")
        if (url.isNullOrEmpty()) {
            CustomToast.showToast("您没有权限提交保养单")
            return
        }

        val signInfo1 = mSignInfo1
        if (signInfo1 == null) {
            CustomToast.showToast("请先签名")
            return
        }
        // The location comes from the signature. An empty coordinate is treated as a location
        // problem, not a signing one.
        if (signInfo1.lon.isNullOrEmpty() || signInfo1.lat.isNullOrEmpty()) {
            // 签名中没有经纬度信息，可能是没有对定位服务进行授权
            locationMissCheckTip()
            return
        }
        // 判断配件部分数据是否有不合法的
        val partList = mPartChangeHelper.getAdapterList()
        // The first invalid part stops the whole submit with a toast naming it by a 1-based index.
        // Note that a count of 1000 is rejected, even though the message says up to 1000 is
        // allowed.
        partList.forEachIndexed { index, partItem ->
            val index0 = (index + 1).toString()
            if (partItem.name.isNullOrEmpty()) {
                CustomToast.showToast("【配件${index0}】配件名不能为空")
                return
            }
            if (partItem.count < 1) {
                CustomToast.showToast("【配件${index0}】配件数量必须大于等于1")
                return
            }
            if (partItem.count >= 1000) {
                CustomToast.showToast("【配件${index0}】配件数量必须小于等于1000")
                return
            }
            val resourceIdList = partItem.images
            if (resourceIdList.isNullOrEmpty()) {
                CustomToast.showToast("【配件${index0}】配件图片需要至少1张")
                return
            }
        }
        // 数据可用，将配件数据缓存下来
        if (partList.isNotEmpty()) {
            LocalCache.saveReplacePart(mOrder.orderNo, JsonUtil.toJson(partList))
        }

        // 取出并更新数据 Part 1:【出发、到达】 Part 2: 【开始维保、提交保养单】
        collectOrderInfo()
        // collectOrderInfo must run before this, because the fees and remark read from the inputs
        // are written onto mOrder, which is submitted later.
        val outSiteArriveInfo = LocalCache.getOutSiteArriveInfo(mOrder.orderNo)
        val timeCalcDTO = LocalCache.getSubmitOrderTimeCalcBean(mOrder.orderNo) ?: SubmitOrderTimeCalcCacheBean()

        // 设置提交时间
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val appSubTimeString = format.format(Date())
        timeCalcDTO.appSubTime = appSubTimeString
        // Storing boot-relative time beside the wall-clock string lets tSub be worked out from an
        // interval the device clock cannot move.
        timeCalcDTO.appSubElapsedRealtime = SystemClock.elapsedRealtime()
        // 更新数据至本地缓存
        LocalCache.saveSubmitOrderTimeCalcBean(mOrder.orderNo, timeCalcDTO)

        // 时间校验与调整
        val request = SubmitOrderTimeCalcBean()
        request.appStartTime = timeCalcDTO.appStartTime
        request.appEndTime = timeCalcDTO.appEndTime
        request.appSubTime = timeCalcDTO.appSubTime
        // If no start was cached, the order's own start time is used. If no end was cached, the
        // submit time is used, so end equals submit and passes the order check.
        if (TextUtils.isEmpty(request.appStartTime)) {
            request.appStartTime = mOrder.startTime
        }
        if (TextUtils.isEmpty(request.appEndTime)) {
            request.appEndTime = appSubTimeString
        }
        // The order's end time is set to the cached value, which may be empty, and not to the
        // fallback used in the request.
        mOrder.endTime = timeCalcDTO.appEndTime

        // 根据开机计时计算各阶段耗时
        val startRealtime = timeCalcDTO.appStartElapsedRealtime
        val endRealtime = timeCalcDTO.appEndElapsedRealtime
        val subRealtime = timeCalcDTO.appSubElapsedRealtime
        // Durations come from elapsedRealtime, the time since boot, so a change to the wall clock
        // cannot skew them. A zero means a stage was never recorded, so no duration is sent at
        // all.
        if (startRealtime > 0 && endRealtime > 0 && subRealtime > 0) {
            val tEnd = endRealtime - startRealtime // 维保耗时
            val tSub = subRealtime - endRealtime // 提交耗时
            // A reboot between stages resets elapsedRealtime, which can make a difference zero or
            // negative. Only positive durations are set; e.g. start 5000, end 65000 gives
            // startTend 60000 ms.
            if (tEnd > 0) {
                request.startTend = tEnd
            }
            if (tSub > 0) {
                request.endTsub = tSub
            }
        }
        // 校验开始、结束、提交时间的先后顺序
        val convertTime: (String) -> Long? = { timeString ->
            runCatching { timeString.takeIf { it.isNotEmpty() }?.run { format.parse(this)?.time } }.getOrNull()
        }
        val startTime = convertTime(request.appStartTime)
        val endTime = convertTime(request.appEndTime)
        val subTime = convertTime(request.appSubTime)
        // The submit is only blocked by a dialog when a time is missing, unparsable, or out of
        // order. If the user confirms, the request is still sent through handleSubmit.
        if (startTime == null || endTime == null || subTime == null || startTime > endTime || endTime > subTime) {
            val startTimeString = request.appStartTime ?: ""
            val endTimeString = request.appEndTime ?: ""
            val subTimeString = request.appSubTime ?: ""
            showSubmitTimeErrorDialog(url, request, outSiteArriveInfo, startTimeString, endTimeString, subTimeString)
            return

        } else {
            handleSubmit(url, request, outSiteArriveInfo)
        }
    }

    private fun collectOrderInfo() {
        // 解析费用输入，空或非法时为0
        val getFee: (String) -> Double = {
            runCatching {
                // An empty or non-numeric fee becomes 0.0 and does not fail the submit.
                if (it.isEmpty()) 0.00 else it.toDouble()
            }.getOrDefault(0.00)
        }
        mOrder.partsFee = getFee(mBinding.etPartsFeeContent.text.toString())
        mOrder.humanFee = getFee(mBinding.etHumanFeeContent.text.toString())
        mOrder.debugFee = getFee(mBinding.etDebugFeeContent.text.toString())
        mOrder.totalRemark = mBinding.etRemark.text.toString()
    }

    private fun showSubmitTimeErrorDialog(
        url: String,
        timeCalcDTO: SubmitOrderTimeCalcBean,
        outSiteArriveInfo: OutSiteArriveRequest?,
        appStartTime: String,
        appEndTime: String,
        appSubTime: String,
    ) {
        DialogUtil.show2(activity, String.format(
            "当前维保任务的时间点异常，可能会导致提交维保单失败，是否继续提交？开始时间：%s" +
                    "结束时间：%s" +
                    "提交时间：%s", appStartTime, appEndTime, appSubTime),
            { this.handleSubmit(url, timeCalcDTO, outSiteArriveInfo) }, null)
    }

    private fun localResourceFilter(resourceList: List<String>?): List<String> {
        // This keeps only local paths. Blank entries and any whose scheme starts with http or ftp,
        // in any case, are dropped. A null list gives an empty list.
        return resourceList?.filterNotNull()?.filter { it.isNotEmpty() && !it.startsWith("http", true) && !it.startsWith("ftp", true) }
            ?: emptyList()
    }

    private fun handleSubmit(
        url: String,
        timeCalcDTO: SubmitOrderTimeCalcBean,
        outSiteArriveInfo: OutSiteArriveRequest?,
    ) {
        // This guards against a second tap while a submit chain is still running. A disposed or
        // never-started chain lets the submit go ahead.
        if (mLocalSubmitDisposable != null && !mLocalSubmitDisposable!!.isDisposed) {
            CustomToast.showToast("正在请求请稍后")
            return
        }
        // 操作为：修改图片水印
        val partList = mPartChangeHelper.getAdapterList() ?: emptyList()

        // The steps run in a fixed order: part watermarks, then head/tail, signature and remark
        // watermarks, then the upload, then the submit. Each step starts only after the one before
        // it emits, so the upload sees the watermarked images.
        mLocalSubmitDisposable = Observable.just(partList)
            .flatMap {
                ImageWaterMarkUtil.addReplacePartsWaterMark(activity, mOrder, it).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { list ->
                        partList.forEachIndexed { index, replacePartsBean ->
                            apply {
                                // Results are matched to parts by position. A part with no
                                // matching result gets empty image lists and not its old ones.
                                replacePartsBean.localImages = if (index < list.size) list[index].localImages else arrayListOf()
                                replacePartsBean.images = if (index < list.size) list[index].images else arrayListOf()
                            }
                        }
                    }
                    .flatMap { Observable.just(true) }
            }
            .flatMap {
                ImageWaterMarkUtil.addHeadTailWaterMark(activity, mOrder).observeOn(Schedulers.io())
            }
            .flatMap {
                ImageWaterMarkUtil.addSignatureWaterMark(activity, mOrder).observeOn(Schedulers.io())
            }
            .flatMap {
                ImageWaterMarkUtil.addRemarkWaterMark(activity, mOrder).observeOn(Schedulers.io())
            }
            .flatMap {
                ImageWaterMarkUtil.uploadImages(activity, mOrder).observeOn(Schedulers.io())
            }
            .flatMap {
                submitInternal(url, mOrder, outSiteArriveInfo, timeCalcDTO)
            }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
            }
            .doFinally {
            }
            .subscribe({
                CustomToast.showToast(it.message)
                // The local task cache is cleared and the screen closed only on success. On
                // failure the cache stays, so the user can try again.
                if (it.code == CodeMsg.SUCCESS_CODE) {
                    LocalCache.removeTaskCache(mOrder.orderNo)
                    finish()
                }
            }, {
                CustomToast.showToast(it.message)
            })
    }
}
