package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.utils.MaintFileUtil
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.activity.MaintenanceItemListViewActivity
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {
    private lateinit var mBinding: TaskActivitySeperateSignBinding
    private lateinit var mOrder: MaintenanceOrder
    private var mMaintContentInfo: ContentResponse? = null
    private var mInviteWorker2: MaintWorkerDTO? = null

    private lateinit var mPartChangeHelper: MaintOrderSeperatePartChangeViewHelper

    enum class SignStage {
        WORK1_SIGN, WORK2_SIGN, WBUNIT_SIGN
    }

    fun onClickMaintenanceItemListView(view: View) {
        // The item list opens only once the content info has been loaded. Until then, a toast asks
        // the user to retry later.
        if (mMaintContentInfo != null) {
            MaintenanceItemListViewActivity.start(getActivity(), JsonUtil.toJson(mMaintContentInfo))
        } else {
            Toast.makeText(getActivity(), "还未获取到保养单数据，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped here, so no branch below ever sees a result code
        // other than RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_WORK_SIGN1) {
            // The signature path may be null when the intent or its extra is missing, and it is
            // passed on unchecked.
            val signPath = data?.getStringExtra("signaturePath")
            assignSignAndRequireLocationIfNeeded(signPath, SignStage.WORK1_SIGN)
        } else if (requestCode == REQUEST_CODE_WORK_SIGN2) {
            val signPath = data?.getStringExtra("signaturePath")
            assignSignAndRequireLocationIfNeeded(signPath, SignStage.WORK2_SIGN)
        } else if (requestCode == REQUEST_CODE_WBUNT_SIGN) {
            val signPath = data?.getStringExtra("signaturePath")
            assignSignAndRequireLocationIfNeeded(signPath, SignStage.WBUNIT_SIGN)
        } else if (requestCode == REQUEST_CODE_SELECT_WORKER_2) {
            val worker = data?.getParcelableExtra<MaintWorkerDTO>("result_worker")
            if (worker != null) {
                mInviteWorker2 = worker
                //显示被邀请合作的工人姓名和手机号信息
                mBinding.tvSelectWb2.text = ((if (worker.userName.isNullOrEmpty()) "--" else worker.userName)
                    + "/" + (if (worker.userMobile.isNullOrEmpty()) "--" else worker.userMobile))

                // The invited worker is copied onto the order and saved right away, so the
                // selection lives in stored order data and not only in this screen.
                mOrder.fillUserId2 = mInviteWorker2?.userId
                mOrder.fillUserName2 = mInviteWorker2?.userName
                mOrder.fillUserPhone2 = mInviteWorker2?.userMobile

                // This save runs on the calling thread, unlike the saves below, which go through
                // the io scheduler.
                MaintDaoAccess.getInstance().insertOrUpdateOrder(mOrder)
            }
        } else if (requestCode == REQUEST_CODE_PART_TAK_PHOTO) {
            // The photo file comes from the part-change helper. When that helper holds no file,
            // the camera result is ignored.
            val currentImageFile = mPartChangeHelper.mCurrentImageFile
            if(currentImageFile != null) {
                //把图片加到相册里
                TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile)
                // Copying the photo runs on the io scheduler, and the copied file is added to the
                // part-change adapter on the main thread. A failed copy only logs the error and
                // shows a toast, and the adapter is left unchanged.
                Observable.just(currentImageFile.absolutePath)
                    .map { path: String? ->
                        MaintFileUtil.copyMaintenancePhoto(
                            getActivity(), mOrder, path
                        )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ file: File ->
                        mPartChangeHelper.addCameraPictureToAdapter(file)
                    }, { throwable: Throwable ->
                        throwable.printStackTrace()
                        CustomToast.showToast("复制图片异常")
                    })
            }
        } else if (requestCode == REQUEST_CODE_MAINTENANCE_MAKE_UP) {
            val makeUpResultBean = data?.getParcelableExtra<MaintenanceMakeUpResultBean>("make_up_result")

            // Image beans whose type is 0 contribute their localPath and all others their url.
            // Null paths are dropped, so two beans (type 0 with a null localPath, type 1 with a
            // url) give a one-element list.
            val paths = makeUpResultBean?.imageBeans?.map { it.run { if(type==0) localPath else url }}?.filterNotNull()

            // With no result bean or no usable image path, the order keeps its previous patch
            // fields and nothing is saved.
            if(makeUpResultBean == null || paths.isNullOrEmpty()) {
                return
            }

            mOrder.patchImgs = paths
            mOrder.patchStartTime = makeUpResultBean.startTime
            mOrder.patchEndTime = makeUpResultBean.endTime
            mOrder.patchDes = makeUpResultBean.reason

            // The order is saved on the io scheduler and the result is delivered on the main
            // thread. The blocking overlay from UnableHelper is shown on subscribe and hidden in
            // doFinally, so it closes on both success and error.
            Observable.just(mOrder)
                .map {
                    MaintDaoAccess.getInstance().insertOrUpdateOrder(it)
                    it
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.show(getActivity()) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({
                    CustomToast.showToast("补交数据设置成功，请继续下一步操作")
                }, {
                    it.printStackTrace()
                    CustomToast.showToast("补交数据设置失败，请稍后再试")
                })
        }
    }
}
