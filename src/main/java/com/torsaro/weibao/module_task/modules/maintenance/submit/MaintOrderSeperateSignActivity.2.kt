package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.text.TextUtils
import android.view.View
import com.google.gson.reflect.TypeToken
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.bean.ReplacePartsBean
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import java.util.Locale

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {

    enum class SignStage {
        WORK1_SIGN,
        WORK2_SIGN,
        WBUNIT_SIGN
    }

    private lateinit var mBinding: TaskActivitySeperateSignBinding

    private lateinit var mPartChangeHelper: MaintOrderSeperatePartChangeViewHelper

    private lateinit var mOrder: MaintenanceOrder

    private var mInviteWorker2: MaintWorkerDTO? = null

    private var mMaintContentInfo: ContentResponse? = null

    private fun showContentByInfo() {
        // The overdue label shows only for a positive day count.
        if (mOrder.overdue > 0) {
            mBinding.tvOverDue.visibility = View.VISIBLE
            mBinding.tvOverDue.text = String.format(Locale.CHINA, "超期%d天", mOrder.overdue)
        } else {
            mBinding.tvOverDue.visibility = View.GONE
        }

        val plotName = mOrder.plotName ?: ""
        val liftName = mOrder.liftName ?: ""
        mBinding.tvLiftName.text = String.format("%s  %s", plotName, liftName)
        mBinding.tvLiftRegisterCode.text = "注册代码：${mOrder.registCode ?: ""}"
        mBinding.tvMaintType.text = mOrder.maintTypeName

        val dto = getArriveDto()
        // No arrive record leaves the text empty; type 0 means a normal arrival and any other type
        // an arrival elsewhere.
        mBinding.tvPositionVerifyStatus.text = if (dto == null) {
            ""
        } else if (dto.type == 0) {
            "正常到达"
        } else {
            "异地到达"
        }

        mBinding.tvMaintNormalCount.text = mOrder.normalCount.toString()
        mBinding.tvMaintRepairCount.text = mOrder.maintCount.toString()
        mBinding.tvMaintFaultCount.text = mOrder.errorCount.toString()
        mBinding.tvMaintNoneCount.text = mOrder.nothingCount.toString()

        val planStartTime = mOrder.planTime
        if (!TextUtils.isEmpty(planStartTime)) {
            mBinding.layoutTimePlan.visibility = View.VISIBLE
            mBinding.tvOrderPlanStartDate.text = planStartTime
        } else {
            mBinding.layoutTimePlan.visibility = View.GONE
        }

        mBinding.tvOrderStartDate.text = mOrder.startTime

        if (isOrderLocalState()) {
            mBinding.tvStatus.text = "正在保养中"

            // End time priority while the order is still local: patch end time, then the locally
            // cached app end time, then the server end time.
            mBinding.tvOrderEndDate.text = when {
                !TextUtils.isEmpty(mOrder.patchEndTime) -> mOrder.patchEndTime
                // The cached time bean is looked up twice; the first call only decides the branch,
                // the second supplies the text.
                !TextUtils.isEmpty(LocalCache.getSubmitOrderTimeCalcBean(mOrder.orderNo)?.appEndTime) -> {
                    LocalCache.getSubmitOrderTimeCalcBean(mOrder.orderNo)?.appEndTime
                }
                else -> mOrder.endTime
            }

            mBinding.etPartsFeeContent.isEnabled = true
            mBinding.etHumanFeeContent.isEnabled = true
            mBinding.etDebugFeeContent.isEnabled = true

            mBinding.etPartsFeeContent.setText(mOrder.partsFee?.toString() ?: "")
            mBinding.etHumanFeeContent.setText(mOrder.humanFee?.toString() ?: "")
            mBinding.etDebugFeeContent.setText(mOrder.debugFee?.toString() ?: "")

            mBinding.etRemark.setText(mOrder.totalRemark)
            val replacePartJson = LocalCache.getReplacePart(mOrder.orderNo)
            val replaceParts = replacePartJson?.let {
                try {
                    // A cached JSON string that fails to parse yields an empty list instead of an
                    // exception, so the screen still opens with no parts.
                    JsonUtil.fromJson<List<ReplacePartsBean>>(it, object : TypeToken<List<ReplacePartsBean>>() {}.type)
                } catch (e: Exception) {
                    emptyList()
                }
            }.orEmpty()
            // The true flag is passed only on the local (in-progress) path, where the part list
            // comes from the locally cached JSON instead of the server content.
            mPartChangeHelper.refreshPartList(replaceParts.toMutableList(), true)

            mBinding.etRemark.isEnabled = true

            mBinding.layoutReplacePartHead.visibility = View.VISIBLE
            mBinding.switchReplaceParts.visibility = View.VISIBLE
            mBinding.layoutPartsFold.visibility = View.GONE
            // The switch starts on only when the cache held at least one replaced part.
            mBinding.switchReplaceParts.isChecked = replaceParts.isNotEmpty()

            val workerSignPic = LocalCache.getSubmitMaintOrderWorker1SignPath(mOrder.orderNo)
            if (!TextUtils.isEmpty(workerSignPic)) {
                // A worker 1 signature already saved for this order is restored so it does not
                // have to be signed again.
                assignSignAndRequireLocationIfNeeded(workerSignPic, SignStage.WORK1_SIGN)
            }
        } else {
            mBinding.tvStatus.text = "等待维保员签字"
            mBinding.tvOrderEndDate.text = if (!TextUtils.isEmpty(mOrder.patchEndTime)) mOrder.patchEndTime else mOrder.endTime
            mBinding.etPartsFeeContent.isEnabled = false
            mBinding.etHumanFeeContent.isEnabled = false
            mBinding.etDebugFeeContent.isEnabled = false

            // The fees are read-only here, so a missing value is shown as "--" rather than left
            // blank.
            mBinding.etPartsFeeContent.setText(mOrder.partsFee?.toString()?.ifEmpty { "--" } ?: "--")
            mBinding.etHumanFeeContent.setText(mOrder.humanFee?.toString()?.ifEmpty { "--" } ?: "--")
            mBinding.etDebugFeeContent.setText(mOrder.debugFee?.toString()?.ifEmpty { "--" } ?: "--")

            mBinding.etRemark.isEnabled = false
            if (mOrder.totalRemark.isNullOrEmpty()) {
                mBinding.etRemark.setText("")
                mBinding.etRemark.hint = "--"
            } else {
                mBinding.etRemark.setText(mOrder.totalRemark)
            }

            // Parts without any picture are left out of the list
            val replaceParts = mMaintContentInfo
                ?.partsList
                ?.map { bean ->
                bean.run {
                    // A blank pics string still splits to one element, so only a null pics drops
                    // the part here; takeIf never rejects a result of split.
                    val picList = pics
                        ?.split(",")
                        ?.toList()
                        ?.map { uri -> CollectTempImageBean(null, uri, 1) }
                        ?.takeIf { it.isNotEmpty() }
                    return@run if (picList == null) {
                        null
                    } else {
                        ReplacePartsBean(bean.partName, bean.num, picList)
                    }
                }
            }
                ?.filterNotNull()
                .orEmpty()

            if (replaceParts.isEmpty()) {
                mBinding.layoutReplacePartHead.visibility = View.GONE
                mBinding.rvReplaceParts.visibility = View.GONE
            } else {
                // With more than one part the list starts folded and the tip counts the hidden
                // ones, e.g. three parts show "展开其他2项".
                if (replaceParts.size > 1) {
                    mBinding.tvPartsFoldTip.text = String.format(Locale.CHINA, "展开其他%d项", replaceParts.size - 1)
                    mBinding.layoutReplacePartHead.visibility = View.VISIBLE
                    mBinding.switchReplaceParts.visibility = View.GONE
                    mBinding.layoutPartsFold.visibility = View.VISIBLE
                } else {
                    mBinding.layoutReplacePartHead.visibility = View.GONE
                    mBinding.switchReplaceParts.visibility = View.GONE
                    mBinding.layoutPartsFold.visibility = View.GONE
                }
                mBinding.rvReplaceParts.visibility = View.VISIBLE
                mPartChangeHelper.refreshPartList(replaceParts.toMutableList(), false)
            }

            mBinding.switchReplaceParts.isChecked = replaceParts.isNotEmpty()

            // Shown as name/phone, each falling back to "--", e.g. "--/--" when both are missing.
            mBinding.tvSelectWb2.text = "${mOrder.fillUserName2?.ifEmpty { "--" } ?: "--"}/${mOrder.fillUserPhone2?.ifEmpty { "--" } ?: "--"}"

            // The second worker is kept only when id, name and phone are all present; otherwise
            // mInviteWorker2 keeps its earlier value.
            if (mOrder.fillUserId2 != null && !mOrder.fillUserName2.isNullOrEmpty() && !mOrder.fillUserPhone2.isNullOrEmpty()) {
                mInviteWorker2 = MaintWorkerDTO().apply {
                    userId = mOrder.fillUserId2
                    userName = mOrder.fillUserName2
                    userMobile = mOrder.fillUserPhone2
                }
            }

        }
        // Runs after both branches because the maintenance items and the sign buttons are drawn
        // for every state.
        initMaintainItemListView()

        showSignAndActionButtonByState()
    }
}
