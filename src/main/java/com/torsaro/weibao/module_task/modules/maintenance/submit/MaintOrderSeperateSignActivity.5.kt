package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.content.Intent
import android.util.Log
import android.widget.RatingBar
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.weex.util.WeexUtil
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import com.torsaro.weibao.module_task.modules.maintenance.MaintPageParameterShareUtil
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderActivityV2
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class MaintOrderSeperateSignActivity : BaseEmptyActivity(){

    private lateinit var mOrder: MaintenanceOrder
    private var mMaintContentInfo: ContentResponse? = null
    private var mLocalMaintenancePositionList: List<MaintenancePosition>? = null

    private lateinit var mBinding: TaskActivitySeperateSignBinding

    private val REQUEST_CODE_WORK_SIGN1: Int = 100

    private val REQUEST_CODE_WORK_SIGN2: Int = 101

    private val REQUEST_CODE_WBUNT_SIGN: Int = 200

    private val REQUEST_CODE_SELECT_WORKER_2 = 2

    private var mInviteWorker2: MaintWorkerDTO? = null

    // Wires up the click and change listeners of the separate-sign screen's views.
    private fun setListener() {
        rxThrottleClick(mBinding.layoutLiftInfo){
            WeexUtil.gotoLiftInfo(getActivity(), mOrder.registCode)
        }

        rxThrottleClick(mBinding.layoutPositionVerify) {
            val isLocationCheck = mOrder.isLocationCheck
            // A null arrival DTO means no location fix yet, so a toast asks the user to retry
            // instead of opening the dialog.
            getArriveDto()?.also {
                PositionVerifyDialogFragment.newInstance(
                    it,
                    MapHelper.getLatLng(mOrder.lat, mOrder.lon),
                    isLocationCheck == 1,
                    mOrder.checkDistance
                ).show(supportFragmentManager, "positionVerify")
            } ?: CustomToast.showToast("获取定位失败，请稍后再试")

        }

        rxThrottleClick(mBinding.layoutMaintItem) {
            var localPositionList: List<MaintenancePosition>? =
                mMaintContentInfo?.positionList ?: mLocalMaintenancePositionList
            // Prefers the server content's position list, then the locally held one. Only when
            // both are null or empty are the positions read from the database on the io thread,
            // with the UI blocked until that finishes.
            if (localPositionList == null || localPositionList!!.isEmpty()) {
                Observable.just(mOrder.orderNo)
                    .flatMap { t: String ->
                        val positionList =
                            MaintDaoAccess.getInstance().loadPositionListByOrderNo(t)
                                ?: emptyList<MaintenancePosition>()
                        Observable.just(positionList)
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
                    .doFinally { UnableHelper.Ins.hide() }
                    .subscribe({
                        // With no stored positions the click ends silently, with neither
                        // navigation nor a message.
                        if (it == null || it.isEmpty()) {
                            // no maintenance items stored for this order
                        } else {
                            localPositionList = it
                            val intent = Intent(getActivity(), WbOrderActivityV2::class.java)
                            // The position list goes through MaintPageParameterShareUtil rather
                            // than the intent. Only the order and flags travel as extras.
                            MaintPageParameterShareUtil.update(
                                "key_maint_position_list",
                                localPositionList
                            )
                            intent.putExtra(
                                "bundle_data_key1",
                                mOrder
                            )
                            // The maintenance item page is always opened read-only from this
                            // screen.
                            intent.putExtra(
                                "bundle_data_force_uneditable",
                                true
                            )
                            intent.putExtra("bundle_data_key2", true)
                            startActivity(intent)
                        }
                    }, {
                        Log.e(TAG, "layoutMaintItem from db err: ${it.message}")
                        it.printStackTrace()
                    })


            } else {
                val intent = Intent(getActivity(), WbOrderActivityV2::class.java)
                MaintPageParameterShareUtil.update(
                    "key_maint_position_list",
                    localPositionList
                )
                intent.putExtra(
                    "bundle_data_key1",
                    mOrder
                )
                intent.putExtra(
                    "bundle_data_force_uneditable",
                    true
                )
                intent.putExtra("bundle_data_key2", true)
                startActivity(intent)
            }

        }

        // Once the order has reached Maint_TYPE_SUBMIT or later, the rating bar turns into an
        // indicator on the first change, so the rating can't be edited again.
        mBinding.ratingbarWbEvaluation.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, _, _ ->
                if (MaintOrderState.convertFromInt(mOrder.status) >= MaintOrderState.Maint_TYPE_SUBMIT) {
                    ratingBar.setIsIndicator(true)
                }
            }

        // Choosing the second worker is only allowed while the order waits for upload and
        // separateSignOperateStatus is 100; any other combination ignores the click.
        rxThrottleClick(mBinding.layoutSelectWb2) {
            val orderState = MaintOrderState.convertFromInt(mOrder.status)
            if (orderState != MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD) {
                return@rxThrottleClick
            }
            if (mOrder.separateSignOperateStatus != 100) {
                return@rxThrottleClick
            }

            val intent = Intent(this, MaintenanceWorkerSelectActivity::class.java)
            // Passes the current second worker's id so the picker can preselect them. The id is
            // narrowed with toInt().
            if (mInviteWorker2 != null) {
                intent.putExtra("selected_user_id", mInviteWorker2!!.userId.toInt())
            }
            intent.putExtra("bundle_data_key1", mOrder.registCode)
            startActivityForResult(intent, REQUEST_CODE_SELECT_WORKER_2)
        }

        rxThrottleClick(mBinding.tvWb1Resign) {
            // Request codes 100, 101 and 200 tell the signature results apart in the activity
            // result. The unit signature passes false where the worker signatures pass true.
            SignatureActivity.start(this, REQUEST_CODE_WORK_SIGN1, "维保员1签字", null, true, false)
        }

        rxThrottleClick(mBinding.tvWb2Resign) {
            SignatureActivity.start(this, REQUEST_CODE_WORK_SIGN2, "维保员2签字", null, true, false)
        }

        rxThrottleClick(mBinding.tvWbUnitResign){
            SignatureActivity.start(this, REQUEST_CODE_WBUNT_SIGN, "使用单位负责人签字", null, false, false)
        }

        // The separate-sign buttons reuse the resign links' click handlers, so both open the same
        // signature page with the same request code.
        rxThrottleClick(mBinding.btnSeparateSign1) {
            mBinding.tvWb1Resign.performClick()
        }

        rxThrottleClick(mBinding.btnSeparateSign2) {
            mBinding.tvWb2Resign.performClick()
        }

        rxThrottleClick(mBinding.btnSeparateWbUnit) {
            mBinding.tvWbUnitResign.performClick()
        }

        // Submitting is a no-op unless the order is marked for separate signing (separateSign ==
        // 1). While the order is in Maint_TYPE_DOING a confirm dialog is shown first; in
        // Maint_TYPE_WAITING_UNUPLOAD the second worker's part is submitted directly. Any other
        // state does nothing.
        rxThrottleClick(mBinding.btnSeperateSubmit) {
            val orderState = MaintOrderState.convertFromInt(mOrder.status)
            if (mOrder.separateSign != 1) {
                return@rxThrottleClick
            }
            if (orderState == MaintOrderState.Maint_TYPE_DOING) {
                showDialogConfirm()
            } else if (orderState == MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD) {
                submitWb2()
            }
        }

        rxThrottleClick(mBinding.btnSeparateInviteSign2) {
            inviteWb2()
        }
    }

}
