package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ActivityLocationHelper
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.MaintFileUtil
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.inner.SignInfo
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import com.torsaro.weibao.module_task.modules.maintenance.MaintPageParameterShareUtil
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceMakeUpActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MaintOrderSeperateSignActivity : BaseEmptyActivity() {
    private lateinit var mBinding: TaskActivitySeperateSignBinding
    private lateinit var mOrder: MaintenanceOrder
    private lateinit var mPartChangeHelper: MaintOrderSeperatePartChangeViewHelper

    private var mIsForceUnEditable = false
    private var mInviteWorker2: MaintWorkerDTO? = null
    private var mLocalSubmitDisposable: Disposable? = null
    private var mLocationHelper: ActivityLocationHelper? = null
    private var mMaintContentDisposable: Disposable? = null
    private var mMaintContentInfo: ContentResponse? = null
    private var mSign2SubmitDisposable: Disposable? = null
    private var mSignInfo1: SignInfo? = null
    private var mSignInfo2: SignInfo? = null
    private var mSignInfoWbUnit: SignInfo? = null

    /**
     * Request codes are consecutive from 1 so each result source stays distinct.
     */
    private val REQUEST_CODE_WORK_SIGN1 = 1
    private val REQUEST_CODE_WORK_SIGN2 = REQUEST_CODE_WORK_SIGN1 + 1
    private val REQUEST_CODE_WBUNT_SIGN = REQUEST_CODE_WORK_SIGN2 + 1
    private val REQUEST_CODE_SELECT_WORKER_2 = REQUEST_CODE_WBUNT_SIGN + 1
    private val REQUEST_CODE_PART_TAK_PHOTO = REQUEST_CODE_SELECT_WORKER_2 + 1
    private val REQUEST_CODE_SELECT_PIC = REQUEST_CODE_PART_TAK_PHOTO + 1
    private val REQUEST_CODE_MAINTENANCE_MAKE_UP = REQUEST_CODE_SELECT_PIC + 1


    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before super.onCreate and before content is set, or
        // the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        mBinding = TaskActivitySeperateSignBinding.inflate(LayoutInflater.from(getActivity()))
        setContentView(mBinding.root)

        title = "保养单汇总"

        initView()

        init()
    }

    private fun initView() {
        mBinding.etEvaluationDetail.filters = arrayOf(EmojiFilter())
        mBinding.etRemark.filters = arrayOf(EmojiFilter())
    }

    /**
     * Returns true when this page does not apply and the order has been handed to
     * SubmitOrderActivityV2 instead; callers must stop initialising in that case because finish()
     * has already been called. Only separate-sign orders (separateSign == 1) that are in progress,
     * or waiting to upload with operate status 100 or 200, stay here.
     */
    private fun checkCurrentStateAndLeaveIfNeeded(): Boolean {
        val state = MaintOrderState.convertFromInt(mOrder.status)
        val isExpectType: Boolean = when (mOrder.separateSign) {
            1 -> when (state) {
                MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD ->
                    when (mOrder.separateSignOperateStatus) {
                        100, 200 -> true
                        else -> false
                    }
                MaintOrderState.Maint_TYPE_DOING -> true
                else -> false
            }
            else -> false
        }

        if (!isExpectType) {
            startActivity(Intent(this, SubmitOrderActivityV2::class.java).apply {
                putExtra("mainTenanceRecord", mOrder)
            })
            finish()
            return true
        }
        return false
    }

    private fun init() {
        // Missing extras default to editable; a missing or wrongly typed order ends the page with
        // a toast before mOrder is set, so later lateinit reads are never reached.
        val isForceUnEditable = intent?.getBooleanExtra("bundle_data_force_uneditable", false) ?: false
        val order = intent?.getSerializableExtra("mainTenanceRecord") as? MaintenanceOrder
        if (order == null) {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }
        mIsForceUnEditable = isForceUnEditable
        mOrder = order

        // Must run after mOrder is assigned, since the state check reads it, and before the
        // part-change helper and views are built for an order that will be redirected.
        if (checkCurrentStateAndLeaveIfNeeded()) {
            return
        }

        setRightImg(R.drawable.card_more_click)

        mPartChangeHelper = MaintOrderSeperatePartChangeViewHelper(
            this,
            mBinding,
            REQUEST_CODE_PART_TAK_PHOTO,
            getContentARL
        )

        // A local order is shown from local data unless isDenyed2Server says so, in which case it
        // falls back to the server view like a non-local order.
        if (isOrderLocalState()) {
            if (isDenyed2Server()) {
                initServerView()
            } else {
                initLocalView()
            }
        } else {
            initServerView()
        }

        setListener()
    }

    private var mLocalMaintenancePositionList: List<MaintenancePosition>? = null
    private fun initLocalView() {
        // Shared page parameters are tried first; the database load below runs on the io scheduler
        // and assigns the list later, so showContentByInfo may run before it is filled.
        mLocalMaintenancePositionList = MaintPageParameterShareUtil.get("key_maint_position_list") as? List<MaintenancePosition>
        if (mLocalMaintenancePositionList == null) {
            // 共享参数中没有时从本地数据库加载
            Observable.just(0)
                .observeOn(Schedulers.io())
                .subscribe {
                    mLocalMaintenancePositionList =
                        MaintDaoAccess.getInstance().loadPositionListByOrderNoAndMaintType(mOrder.orderNo, mOrder.maintType)
                }
        }

        showContentByInfo()
    }

    private fun initServerView() {
        getMaintContent()
        hideContentView()
    }

    /**
     * An order with a non-empty endTime counts as a make-up order; it returns true only for such
     * orders that have no cached out-site arrival info. Orders without endTime always return
     * false.
     */
    private fun isDenyed2Server(): Boolean {
        val isNotMakeUpOrder = mOrder.endTime.isNullOrEmpty()
        return if (!isNotMakeUpOrder) LocalCache.getOutSiteArriveInfo(mOrder.orderNo) == null else false
    }

    override fun onClickRightImg(view: View?) {
        // The make-up menu appears only when the supplement switch is 1 and there is at least one
        // overdue entry; otherwise a toast says no menu is available.
        val onMakeUpSwitch = mOrder.overdueSupplementSwitch == 1
        val onContainMakeUpData = mOrder.overdue > 0
        if (onMakeUpSwitch && onContainMakeUpData) {
            val moreMenu = PopupMenu(view!!.context, view)
            moreMenu.inflate(R.menu.menu_submit_order_make_up)
            moreMenu.setOnMenuItemClickListener {
                if (it.itemId == R.id.make_up) {
                    MaintenanceMakeUpActivity.startForResult(getActivity(), REQUEST_CODE_MAINTENANCE_MAKE_UP, mOrder)
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
            moreMenu.show()
        } else {
            CustomToast.showToast("暂无菜单")
        }
    }

    override fun onRefreshView() {
        getMaintContent()
    }

    // --- 选取相册图片并复制为保养照片 ----------------------------

    private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the Activity Result API requires; it is handed to the part-change helper in init. A null
     * Uri means the picker was cancelled and nothing is copied.
     */
    private val getContentARL = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it == null) {
            return@registerForActivityResult
        }
        // The content Uri is first copied into the cache directory so the maintenance-photo copy
        // works from a real file path; both copies run on the io scheduler and only the adapter
        // update returns to the main thread.
        Observable.just(it)
            .map { fileUri ->
                val newFilename = pathSimpleDateFormat.format(Date()) + ".jpg"
                val targetFile = File(cacheDir, newFilename)
                FileUtil.copy(getActivity(), fileUri, targetFile)
                targetFile.absolutePath
            }
            .subscribeOn(Schedulers.io())
            .map { oldFilePath ->
                MaintFileUtil.copyMaintenancePhoto(getActivity(), mOrder, oldFilePath).absolutePath
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mPartChangeHelper.addAlbumPictureToAdapter(listOf(it))
                },
                {
                    it.printStackTrace()
                    CustomToast.showToast("复制图片异常")
                }
            )
    }

}
