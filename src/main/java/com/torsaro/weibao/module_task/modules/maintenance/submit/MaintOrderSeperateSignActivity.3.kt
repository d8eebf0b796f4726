package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.SignInfo
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {
    private lateinit var mBinding: TaskActivitySeperateSignBinding

    // 签字对象
    private var mSignInfo1: SignInfo? = null
    private var mSignInfo2: SignInfo? = null
    private var mSignInfoWbUnit: SignInfo? = null

    // 详情
    private var mMaintContentInfo: ContentResponse? = null

    private lateinit var mOrder: MaintenanceOrder

    /**
     * Only the listed states show the maintenance item list; any unlisted or unknown status hides
     * it.
     */
    private fun initMaintainItemListView() {
        // 以下状态显示维保项列表，其余状态隐藏
        when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.APPROVE,
            MaintOrderState.LEVEL_CARRY,
            MaintOrderState.LUBRICATE,
            MaintOrderState.MAINTAIN,
            MaintOrderState.INSPECT -> {
                mBinding.clMaintenanceItemListView.setVisibility(View.VISIBLE)
            }
            else -> {
                mBinding.clMaintenanceItemListView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Drives every sign and action button from mOrder.status; mOrder must be initialised before
     * calling, or the lateinit access throws. States other than INSPECT and the single-signer
     * group leave visibility unchanged.
     */
    private fun showSignAndActionButtonByState() {
        // 各种状态下按钮的显示隐藏
        when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.INSPECT -> {
                /*
                    检查状态：显示第一个人员签字，按分签进度显示其余签字内容和按钮
                */
                mBinding.imgWb1LocationFlag.setVisibility(View.GONE)
                mBinding.tvWb1Resign.setVisibility(View.GONE)
                // The first signature is taken from the order detail's sign list, not from
                // mSignInfo1; a missing detail or empty list loads an empty path, so the image
                // shows nothing.
                Glide.with(activity as FragmentActivity)
                    .load(mMaintContentInfo?.signList?.getOrNull(0)?.path ?: "")
                    .into(mBinding.imgSign1)
                // Only statuses 100 and 200 are handled; any other value leaves every view below
                // as it was before this call, so a stale layout can remain visible.
                if (mOrder.separateSignOperateStatus == 100) {
                    // 选择第二个人员按钮显示
                    mBinding.layoutSelectWb2.setVisibility(View.VISIBLE)
                    // 第二人签字隐藏
                    mBinding.layoutSign2.setVisibility(View.GONE)
                    // 使用单位签字内容隐藏
                    mBinding.layoutWbUnit.setVisibility(View.GONE)
                    // 第一个签字按钮隐藏
                    mBinding.btnSeparateSign1.setVisibility(View.GONE)
                    // 提交按钮隐藏
                    mBinding.btnSeperateSubmit.setVisibility(View.GONE)
                    // 邀请第二人签字按钮显示
                    mBinding.btnSeparateInviteSign2.setVisibility(View.VISIBLE)
                    // 第二人签字按钮隐藏
                    mBinding.btnSeparateSign2.setVisibility(View.GONE)
                    // 使用单位签字按钮隐藏
                    mBinding.btnSeparateWbUnit.setVisibility(View.GONE)
                } else if (mOrder.separateSignOperateStatus == 200) {
                    // 第一个签字按钮隐藏
                    mBinding.btnSeparateSign1.setVisibility(View.GONE)
                    // 邀请第二人签字按钮隐藏
                    mBinding.btnSeparateInviteSign2.setVisibility(View.GONE)
                    // 显示第二人签字内容
                    mSignInfo2?.let {
                        Glide.with(activity as FragmentActivity).load(it.path).into(mBinding.imgSign2)
                        // The location flag appears only when the signature carries a latitude;
                        // longitude is not checked.
                        mBinding.imgWb2LocationFlag.setVisibility(if (it.lat != null) View.VISIBLE else View.GONE)
                        mBinding.tvWb2Resign.setVisibility(View.VISIBLE)
                        // isWbSignWy decides whether the use-unit signature step exists at all;
                        // when false, submission is offered once the second signature is present.
                        if (mOrder.isWbSignWy()) {
                            // 使用单位已签字：显示签字内容和“提交”按钮，隐藏第二人签字按钮和使用单位签字按钮
                            mSignInfoWbUnit?.let { signInfo ->
                                Glide.with(activity as FragmentActivity).load(signInfo.path).into(mBinding.imgWbUnitSign)
                                // Same latitude-only rule as the second person's location flag.
                                mBinding.imgWbUnitLocationFlag.setVisibility(if (signInfo.lat != null) View.VISIBLE else View.GONE)
                                mBinding.tvWbUnitResign.setVisibility(View.VISIBLE)
                                mBinding.layoutWbUnit.setVisibility(View.VISIBLE)
                                mBinding.layoutWbUnitEvaluation.setVisibility(View.VISIBLE)
                                mBinding.btnSeperateSubmit.text = "提交"
                                mBinding.btnSeparateSign2.setVisibility(View.GONE)
                                mBinding.btnSeparateWbUnit.setVisibility(View.GONE)
                                mBinding.btnSeperateSubmit.setVisibility(View.VISIBLE)
                            } ?: run {
                                // 使用单位未签字：提交按钮显示“先提交，使用单位稍后/自行签字”，隐藏使用单位签字内容，显示使用单位签字按钮
                                mBinding.btnSeperateSubmit.text = "先提交，使用单位稍后/自行签字"
                                mBinding.tvWbUnitResign.setVisibility(View.GONE)
                                mBinding.layoutWbUnit.setVisibility(View.GONE)
                                mBinding.btnSeparateSign2.setVisibility(View.GONE)
                                mBinding.btnSeparateWbUnit.setVisibility(View.VISIBLE)
                                // 提交按钮显示
                                mBinding.btnSeperateSubmit.setVisibility(View.VISIBLE)
                            }
                        } else {
                            // 无需使用单位签字
                            // 使用单位签字内容隐藏
                            mBinding.layoutWbUnit.setVisibility(View.GONE)
                            // 提交按钮显示
                            mBinding.btnSeperateSubmit.setVisibility(View.VISIBLE)
                            // 第二人签字按钮隐藏
                            mBinding.btnSeparateSign2.setVisibility(View.GONE)
                            // 使用单位签字按钮隐藏
                            mBinding.btnSeparateWbUnit.setVisibility(View.GONE)
                        }
                    } ?: run {
                        // 第二人未签字：隐藏重签按钮、使用单位签字内容和提交按钮，显示第二人签字按钮，隐藏使用单位签字按钮
                        mBinding.tvWb2Resign.setVisibility(View.GONE)
                        mBinding.layoutWbUnit.setVisibility(View.GONE)
                        mBinding.btnSeperateSubmit.setVisibility(View.GONE)
                        mBinding.btnSeparateSign2.setVisibility(View.VISIBLE)
                        mBinding.btnSeparateWbUnit.setVisibility(View.GONE)
                    }
                }
            }

            // These three states are the single-signer stage: only the first person's signature
            // matters, and all second-person and use-unit controls are forced hidden below.
            MaintOrderState.UNEXPECTED,
            MaintOrderState.TO_MODIFY,
            MaintOrderState.TO_BE_INPUT -> {
                // 第一人已签字：显示签字内容、重签按钮和提交按钮；未签字：显示第一人签字按钮
                mSignInfo1?.let {
                    Glide.with(activity as FragmentActivity).load(it.path).into(mBinding.imgSign1)
                    mBinding.imgWb1LocationFlag.setVisibility(if (it.lat != null) View.VISIBLE else View.GONE)
                    mBinding.tvWb1Resign.setVisibility(View.VISIBLE)
                    mBinding.btnSeparateSign1.setVisibility(View.GONE)
                    mBinding.btnSeperateSubmit.setVisibility(View.VISIBLE)
                } ?: run {
                    mBinding.tvWb1Resign.setVisibility(View.GONE)
                    mBinding.btnSeparateSign1.setVisibility(View.VISIBLE)
                    mBinding.btnSeperateSubmit.setVisibility(View.GONE)
                }
                // These hides run in both branches above, so leftover second-person views from an
                // earlier state are cleared.
                mBinding.layoutSelectWb2.setVisibility(View.GONE)
                mBinding.layoutSign2.setVisibility(View.GONE)
                // 邀请第二人签字按钮隐藏
                mBinding.btnSeparateInviteSign2.setVisibility(View.GONE)
                // 第二人签字按钮隐藏
                mBinding.btnSeparateSign2.setVisibility(View.GONE)
                // 使用单位签字按钮隐藏
                mBinding.btnSeparateWbUnit.setVisibility(View.GONE)
            }

            else -> {}
        }
    }
}
