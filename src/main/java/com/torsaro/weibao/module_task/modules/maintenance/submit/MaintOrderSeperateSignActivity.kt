/*
 * Runs the separate-sign summary screen for one maintenance order: worker 1 signs and submits it
 * locally, and later a second worker and, where required, the using unit sign. The order comes in
 * as an intent extra. init either keeps it here or hands it to SubmitOrderActivityV2, then fills
 * the page from the local cache and database or from getMaintContent. Signature, worker-picker,
 * photo and make-up results come back through onActivityResult, which updates mOrder, the sign
 * fields and the part helper before showSignAndActionButtonByState redraws the buttons. Submitting
 * runs upload stages that swap local paths for server URLs in place, and finish writes the
 * editable order back to the database.
 */
package com.torsaro.weibao.module_task.modules.maintenance.submit

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RatingBar
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.gson.reflect.TypeToken
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ActivityLocationHelper
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.MaintFileUtil
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.StringUtil
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.weex.util.WeexUtil
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItemPic
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.bull.inner.ReplacePartBean
import com.torsaro.weibao.lib_network.bull.inner.SignInfo
import com.torsaro.weibao.lib_network.bull.request.InviteWorkerSignReq
import com.torsaro.weibao.lib_network.bull.request.MaintOrderRequest
import com.torsaro.weibao.lib_network.bull.request.OutSiteArriveRequest
import com.torsaro.weibao.lib_network.bull.request.SignSubmitMaintReq
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderRequest
import com.torsaro.weibao.lib_network.bull.request.SubmitOrderTimeCalcBean
import com.torsaro.weibao.lib_network.bull.response.ContentResponse
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState
import com.torsaro.weibao.lib_network.obs.ObsHelper
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult
import com.torsaro.weibao.lib_network.user.response.MaintWorkerDTO
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.MaintenanceItemListViewActivity
import com.torsaro.weibao.module_task.bean.MaintenanceMakeUpResultBean
import com.torsaro.weibao.module_task.bean.ReplacePartsBean
import com.torsaro.weibao.module_task.databinding.TaskActivitySeperateSignBinding
import com.torsaro.weibao.module_task.modules.maintenance.MaintPageParameterShareUtil
import com.torsaro.weibao.module_task.modules.maintenance.MaintenanceMakeUpActivity
import com.torsaro.weibao.module_task.modules.maintenance.WbOrderActivityV2
import com.torsaro.weibao.module_task.modules.rescue.amap.MapHelper
import com.torsaro.weibao.module_task.utils.ImageWaterMarkUtil
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

/**
 * mOrder and mPartChangeHelper are lateinit and are set only in init. Any path that leaves before
 * init completes must not rely on them, apart from saveData, whose try block catches the failure.
 */
class MaintOrderSeperateSignActivity : BaseEmptyActivity() {

    private lateinit var mBinding: TaskActivitySeperateSignBinding
    /**
     * Each successful getMaintContent replaces this order. The screen-routing, view and submit
     * decisions all read its status, separateSign and separateSignOperateStatus fields.
     */
    private lateinit var mOrder: MaintenanceOrder
    /**
     * This is built only after the order passes the state check in init. It owns the
     * replacement-part list that saveData, validation and submission read.
     */
    private lateinit var mPartChangeHelper: MaintOrderSeperatePartChangeViewHelper

    private var mIsForceUnEditable = false
    /**
     * The worker chosen to sign second. It is set from the picker result, or rebuilt from the
     * order's fillUserId2, fillUserName2 and fillUserPhone2. inviteWb2 refuses to run while it is
     * null.
     */
    private var mInviteWorker2: MaintWorkerDTO? = null
    /**
     * Holds the running local submit chain, so handleSubmit can refuse a second submit while the
     * first has not finished or been disposed.
     */
    private var mLocalSubmitDisposable: Disposable? = null
    /**
     * Created when the first signature is accepted and cleaned up in onDestroy. Its callback
     * writes coordinates into one of the three sign fields.
     */
    private var mLocationHelper: ActivityLocationHelper? = null
    /**
     * Non-null and not disposed while a content request is in flight, which makes getMaintContent
     * ignore repeated refreshes.
     */
    private var mMaintContentDisposable: Disposable? = null
    /**
     * Server content for orders outside the local states. For a local order sent back from the
     * server it is not assigned, so the page keeps rendering from local data.
     */
    private var mMaintContentInfo: ContentResponse? = null
    /**
     * Shared by inviteWb2 and submitWb2. A pending invite therefore also blocks a submit through
     * submitWb2's in-flight check.
     */
    private var mSign2SubmitDisposable: Disposable? = null
    /**
     * Signature of worker 1. Null means not signed yet, and the button logic and
     * submitLocalMaintOrder depend on that.
     */
    private var mSignInfo1: SignInfo? = null
    /**
     * Signature of worker 2, collected only in the waiting-to-upload stage. submitWb2 uploads and
     * sends it.
     */
    private var mSignInfo2: SignInfo? = null
    /**
     * Signature of the using unit. When present, submitWb2 sends it together with worker 2's
     * signature.
     */
    private var mSignInfoWbUnit: SignInfo? = null

    /**
     * The request codes count up from 1 in declaration order, so sign 2 is 2, the unit sign is 3,
     * the worker picker 4, the part photo 5, album pick 6 and make-up 7. Every result can
     * therefore be told apart in onActivityResult.
     */
    private val REQUEST_CODE_WORK_SIGN1 = 1
    private val REQUEST_CODE_WORK_SIGN2 = REQUEST_CODE_WORK_SIGN1 + 1
    private val REQUEST_CODE_WBUNT_SIGN = REQUEST_CODE_WORK_SIGN2 + 1
    private val REQUEST_CODE_SELECT_WORKER_2 = REQUEST_CODE_WBUNT_SIGN + 1
    private val REQUEST_CODE_PART_TAK_PHOTO = REQUEST_CODE_SELECT_WORKER_2 + 1
    private val REQUEST_CODE_SELECT_PIC = REQUEST_CODE_PART_TAK_PHOTO + 1
    private val REQUEST_CODE_MAINTENANCE_MAKE_UP = REQUEST_CODE_SELECT_PIC + 1


    override fun onCreate(savedInstanceState: Bundle?) {
        // Android rejects a window feature request once content has been added, so this has to
        // come before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // The binding is inflated and set as content before initView and init, because both touch
        // its views.
        mBinding = TaskActivitySeperateSignBinding.inflate(LayoutInflater.from(getActivity()))
        setContentView(mBinding.root)

        title = "保养单汇总"

        initView()

        init()
    }

    private fun initView() {
        // Assigning a new array replaces any filters the layout set, so both free-text fields end
        // up with only the emoji filter.
        mBinding.etEvaluationDetail.filters = arrayOf(EmojiFilter())
        mBinding.etRemark.filters = arrayOf(EmojiFilter())
    }

    /**
     * Returns true after handing the order to SubmitOrderActivityV2, and false when this screen
     * should keep it. It keeps the order only when separateSign is 1 and the order is in progress,
     * or is waiting to upload with separateSignOperateStatus 100 or 200. For example, separateSign
     * 1 while waiting with operate status 300 gives false for isExpectType, so the screen leaves.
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
            // Calls the base finish directly so the overridden finish does not save the order and
            // open WbOrderActivityV2 on top of the screen just started.
            super.finish()
            return true
        }
        return false
    }

    private fun init() {
        // A missing flag counts as editable. A missing extra, or one that is not a
        // MaintenanceOrder, shows a toast and closes the screen.
        val isForceUnEditable = intent?.getBooleanExtra("bundle_data_force_uneditable", false) ?: false
        val order = intent?.getSerializableExtra("mainTenanceRecord") as? MaintenanceOrder
        if (order == null) {
            CustomToast.showToast("参数缺失")
            // This goes through the overridden finish. saveData then runs into the unset mOrder,
            // and its catch block logs the failure.
            finish()
            return
        }
        mIsForceUnEditable = isForceUnEditable
        mOrder = order

        // Returns before the helper and views are set up when the order has already been passed to
        // another screen.
        if (checkCurrentStateAndLeaveIfNeeded()) {
            return
        }

        setRightImg(R.drawable.card_more_click)

        // The helper gets the binding, the photo request code and the album launcher, so both
        // camera and album picks end up in its adapter.
        mPartChangeHelper = MaintOrderSeperatePartChangeViewHelper(
            this,
            mBinding,
            REQUEST_CODE_PART_TAK_PHOTO,
            getContentARL
        )

        // Local-state orders render from local data. The exception is when isDenyed2Server is
        // true: those orders load from the server, just as every non-local order does.
        if (isOrderLocalState()) {
            if (isDenyed2Server()) {
                initServerView()
            } else {
                initLocalView()
            }
        } else {
            initServerView()
        }

        // Listeners are attached last, after the views hold their first content.
        setListener()
    }

    /**
     * Position list for local orders. It comes from the shared parameter store, the database, or
     * the server content of a sent-back order, and handleSubmit uploads and submits it.
     */
    private var mLocalMaintenancePositionList: List<MaintenancePosition>? = null
    private fun initLocalView() {
        // The cast is unchecked. A missing entry or one of another type leaves the field null,
        // which triggers the database load.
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
        // The content view stays hidden until the request succeeds. The success handler shows it
        // again.
        getMaintContent()
        hideContentView()
    }

    /**
     * True only when endTime is non-empty and no arrival info is cached under the order number.
     * For example, endTime set with no cache gives true, while a null or empty endTime gives false
     * whatever the cache holds.
     */
    private fun isDenyed2Server(): Boolean {
        val isNotMakeUpOrder = mOrder.endTime.isNullOrEmpty()
        return if (!isNotMakeUpOrder) LocalCache.getOutSiteArriveInfo(mOrder.orderNo) == null else false
    }

    /**
     * The menu is shown only when overdueSupplementSwitch is 1 and overdue is positive. Picking
     * the make-up item opens MaintenanceMakeUpActivity, and its result is handled under the
     * make-up request code.
     */
    override fun onClickRightImg(view: View?) {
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

    /**
     * A refresh always reloads from the server, subject to getMaintContent's permission and
     * in-flight checks.
     */
    override fun onRefreshView() {
        getMaintContent()
    }

    // --- 选取相册图片并复制为保养照片 ----------------------------

    private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the result API requires. init passes it to the part helper.
     */
    private val getContentARL = registerForActivityResult(ActivityResultContracts.GetContent()) {
        // Cancelling the picker gives a null Uri, and nothing is added.
        if (it == null) {
            return@registerForActivityResult
        }
        // subscribeOn covers the whole chain. Both copies therefore run on an io thread: first
        // into cacheDir, then through MaintFileUtil into the order's photo storage. Only the final
        // path reaches the helper on the main thread.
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
                    // A failure in either copy lands here, and the adapter is left unchanged.
                    CustomToast.showToast("复制图片异常")
                }
            )
    }

    /**
     * Tells assignSignAndRequireLocationIfNeeded which sign field to fill. Each stage corresponds
     * to one signature request code.
     */
    enum class SignStage {
        WORK1_SIGN,
        WORK2_SIGN,
        WBUNIT_SIGN
    }






    /**
     * Fills the views from mOrder. isOrderLocalState decides between editable rendering from local
     * caches and read-only rendering from mMaintContentInfo, and the method then sets the item
     * list and the sign buttons. It runs from initLocalView and after each successful load.
     */
    private fun showContentByInfo() {
        if (mOrder.overdue > 0) {
            mBinding.tvOverDue.visibility = View.VISIBLE
            // For example, overdue 3 shows 超期3天. Zero or a negative value hides the label.
            mBinding.tvOverDue.text = String.format(Locale.CHINA, "超期%d天", mOrder.overdue)
        } else {
            mBinding.tvOverDue.visibility = View.GONE
        }

        val plotName = mOrder.plotName ?: ""
        val liftName = mOrder.liftName ?: ""
        // A null plot or lift name becomes empty, and the two are joined with two spaces.
        mBinding.tvLiftName.text = String.format("%s  %s", plotName, liftName)
        mBinding.tvLiftRegisterCode.text = "注册代码：${mOrder.registCode ?: ""}"
        mBinding.tvMaintType.text = mOrder.maintTypeName

        // The arrival source depends on the state, as in getArriveDto. Type 0 shows the first
        // text, any other type the second, and no arrival data leaves the label empty.
        val dto = getArriveDto()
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
        // An empty plan time hides the whole plan-time row instead of showing a blank.
        if (!TextUtils.isEmpty(planStartTime)) {
            mBinding.layoutTimePlan.visibility = View.VISIBLE
            mBinding.tvOrderPlanStartDate.text = planStartTime
        } else {
            mBinding.layoutTimePlan.visibility = View.GONE
        }

        mBinding.tvOrderStartDate.text = mOrder.startTime

        if (isOrderLocalState()) {
            mBinding.tvStatus.text = "正在保养中"

            // The end date shown is patchEndTime if set, otherwise the cached app end time,
            // otherwise the order's endTime. For example, with no patch time and a cached end
            // time, the cached value is shown.
            mBinding.tvOrderEndDate.text = when {
                !TextUtils.isEmpty(mOrder.patchEndTime) -> mOrder.patchEndTime
                !TextUtils.isEmpty(LocalCache.getSubmitOrderTimeCalcBean(mOrder.orderNo)?.appEndTime) -> {
                    LocalCache.getSubmitOrderTimeCalcBean(mOrder.orderNo)?.appEndTime
                }
                else -> mOrder.endTime
            }

            mBinding.etPartsFeeContent.isEnabled = true
            mBinding.etHumanFeeContent.isEnabled = true
            mBinding.etDebugFeeContent.isEnabled = true

            // Null fees show an empty field the worker can fill in. collectOrderInfo reads these
            // fields back into mOrder.
            mBinding.etPartsFeeContent.setText(mOrder.partsFee?.toString() ?: "")
            mBinding.etHumanFeeContent.setText(mOrder.humanFee?.toString() ?: "")
            mBinding.etDebugFeeContent.setText(mOrder.debugFee?.toString() ?: "")

            mBinding.etRemark.setText(mOrder.totalRemark)
            // Restores the part list written by saveData, the local submit or setPartInfo4Server.
            // A missing or unparsable cache gives an empty list instead of an error.
            val replacePartJson = LocalCache.getReplacePart(mOrder.orderNo)
            val replaceParts = replacePartJson?.let {
                try {
                    JsonUtil.fromJson<List<ReplacePartsBean>>(it, object : TypeToken<List<ReplacePartsBean>>() {}.type)
                } catch (e: Exception) {
                    emptyList()
                }
            }.orEmpty()
            // The local branch passes true here, and the server branch below passes false.
            mPartChangeHelper.refreshPartList(replaceParts.toMutableList(), true)

            mBinding.etRemark.isEnabled = true

            mBinding.layoutReplacePartHead.visibility = View.VISIBLE
            mBinding.switchReplaceParts.visibility = View.VISIBLE
            mBinding.layoutPartsFold.visibility = View.GONE
            // The switch starts checked only when restored parts exist.
            mBinding.switchReplaceParts.isChecked = replaceParts.isNotEmpty()

            // Restores worker 1's cached signature path, so a signature survives leaving and
            // reopening the screen. This also creates the location helper for it.
            val workerSignPic = LocalCache.getSubmitMaintOrderWorker1SignPath(mOrder.orderNo)
            if (!TextUtils.isEmpty(workerSignPic)) {
                assignSignAndRequireLocationIfNeeded(workerSignPic, SignStage.WORK1_SIGN)
            }
        } else {
            mBinding.tvStatus.text = "等待维保员签字"
            mBinding.tvOrderEndDate.text = if (!TextUtils.isEmpty(mOrder.patchEndTime)) mOrder.patchEndTime else mOrder.endTime
            mBinding.etPartsFeeContent.isEnabled = false
            mBinding.etHumanFeeContent.isEnabled = false
            mBinding.etDebugFeeContent.isEnabled = false

            // In read-only rendering, a null fee shows -- instead of an empty field.
            mBinding.etPartsFeeContent.setText(mOrder.partsFee?.toString()?.ifEmpty { "--" } ?: "--")
            mBinding.etHumanFeeContent.setText(mOrder.humanFee?.toString()?.ifEmpty { "--" } ?: "--")
            mBinding.etDebugFeeContent.setText(mOrder.debugFee?.toString()?.ifEmpty { "--" } ?: "--")

            mBinding.etRemark.isEnabled = false
            // An empty remark is shown as a -- hint, so the field itself stays empty.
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
                // For example, three parts show 展开其他2项 with the fold row. A single part hides the
                // header and fold row and shows just that part.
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

            // The switch is only an indicator here; it reflects whether any server part survived
            // the filtering.
            mBinding.switchReplaceParts.isChecked = replaceParts.isNotEmpty()

            // A null or empty name or phone becomes --. For example, a name with a null phone
            // shows as name/--.
            mBinding.tvSelectWb2.text = "${mOrder.fillUserName2?.ifEmpty { "--" } ?: "--"}/${mOrder.fillUserPhone2?.ifEmpty { "--" } ?: "--"}"

            // The invitee is rebuilt only when id, name and phone are all present, so inviteWb2
            // can re-invite after a reload without opening the picker.
            if (mOrder.fillUserId2 != null && !mOrder.fillUserName2.isNullOrEmpty() && !mOrder.fillUserPhone2.isNullOrEmpty()) {
                mInviteWorker2 = MaintWorkerDTO().apply {
                    userId = mOrder.fillUserId2
                    userName = mOrder.fillUserName2
                    userMobile = mOrder.fillUserPhone2
                }
            }

        }
        // Item list visibility and the sign buttons are set after the content, because both read
        // the same order state.
        initMaintainItemListView()

        showSignAndActionButtonByState()
    }

    // 签字对象

    // 详情


    private fun initMaintainItemListView() {
        // 以下状态显示维保项列表，其余状态隐藏
        when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.Maint_TYPE_DOING,
            MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD,
            MaintOrderState.Maint_TYPE_VERIFY_WB,
            MaintOrderState.Maint_TYPE_VERIFY_WY,
            MaintOrderState.Maint_TYPE_COMPLETE -> {
                mBinding.clMaintenanceItemListView.setVisibility(View.VISIBLE)
            }
            else -> {
                mBinding.clMaintenanceItemListView.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Only the waiting-to-upload and in-progress states change any views here. Every other state
     * leaves the layout as it is.
     */
    private fun showSignAndActionButtonByState() {
        // 各种状态下按钮的显示隐藏
        when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD -> {
                /*
                    检查状态：显示第一个人员签字，按分签进度显示其余签字内容和按钮
                */
                mBinding.imgWb1LocationFlag.setVisibility(View.GONE)
                mBinding.tvWb1Resign.setVisibility(View.GONE)
                // In the waiting state, worker 1's signature is taken from the first entry of the
                // server sign list, not from mSignInfo1. With no content, an empty string is
                // passed to Glide.
                Glide.with(activity as FragmentActivity)
                    .load(mMaintContentInfo?.signList?.getOrNull(0)?.path ?: "")
                    .into(mBinding.imgSign1)
                // Operate status 100 shows only the worker-2 selection and the invite button.
                // Status 200 runs the worker-2 and unit signing flow below. Any other value
                // changes only worker 1's views.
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
                        // Worker 2 has signed here. The location flag appears only once the
                        // location callback has filled lat.
                        Glide.with(activity as FragmentActivity).load(it.path).into(mBinding.imgSign2)
                        mBinding.imgWb2LocationFlag.setVisibility(if (it.lat != null) View.VISIBLE else View.GONE)
                        mBinding.tvWb2Resign.setVisibility(View.VISIBLE)
                        // isWbSignWy decides whether the using unit's signature and evaluation are
                        // offered before the final submit.
                        if (mOrder.isWbSignWy()) {
                            // 使用单位已签字：显示签字内容和“提交”按钮，隐藏第二人签字按钮和使用单位签字按钮
                            mSignInfoWbUnit?.let { signInfo ->
                                Glide.with(activity as FragmentActivity).load(signInfo.path).into(mBinding.imgWbUnitSign)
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

            // While in progress only worker 1 signs, so every worker-2 and unit control is hidden
            // whether or not mSignInfo1 is set.
            MaintOrderState.Maint_TYPE_DOING -> {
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



    /**
     * Untaken, unstarted and in-progress orders are handled from local data. getArriveDto uses the
     * same three states to choose its source.
     */
    private fun isOrderLocalState(): Boolean =
        when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.Maint_TYPE_UNTAKE,
            MaintOrderState.Maint_TYPE_UNSTART,
            MaintOrderState.Maint_TYPE_DOING -> true
            else -> false
        }

    // Orders still in a local state keep their arrival info in the local cache;
    // otherwise it comes from the loaded maintenance content.
    private fun getArriveDto(): OutSiteArriveRequest? {
        // Returns null when nothing is cached for a local order, or when content has not loaded
        // for a server order.
        return when (MaintOrderState.convertFromInt(mOrder.status)) {
            MaintOrderState.Maint_TYPE_UNTAKE,
            MaintOrderState.Maint_TYPE_UNSTART,
            MaintOrderState.Maint_TYPE_DOING ->
                LocalCache.getOutSiteArriveInfo(mOrder.orderNo)
            else -> mMaintContentInfo?.arriveDTO
        }
    }

    // Wires up the click and change listeners of the separate-sign screen's views.
    private fun setListener() {
        // Opens the lift details by the order's registration code.
        mBinding.layoutLiftInfo.rxThrottleClick {
            WeexUtil.gotoLiftInfo(getActivity(), mOrder.registCode)
        }

        // Passes the arrival data, the order's coordinates, whether isLocationCheck equals 1, and
        // the check distance to the verify dialog. With no arrival data it shows a toast instead.
        mBinding.layoutPositionVerify.rxThrottleClick {
            val isLocationCheck = mOrder.isLocationCheck
            getArriveDto()?.also {
                PositionVerifyDialogFragment.newInstance(
                    it,
                    MapHelper.getLatLng(mOrder.lat, mOrder.lon),
                    isLocationCheck == 1,
                    mOrder.checkDistance
                ).show(supportFragmentManager, "positionVerify")
            } ?: CustomToast.showToast("获取定位失败，请稍后再试")

        }

        // Uses the server positions first, then the local list. Only when both are null or empty
        // does it load from the database by order number alone.
        mBinding.layoutMaintItem.rxThrottleClick {
            var localPositionList: List<MaintenancePosition>? =
                mMaintContentInfo?.positionList ?: mLocalMaintenancePositionList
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
                        // An empty database result opens nothing.
                        if (it == null || it.isEmpty()) {
                            // no maintenance items stored for this order
                        } else {
                            localPositionList = it
                            val intent = Intent(getActivity(), WbOrderActivityV2::class.java)
                            // The positions go through MaintPageParameterShareUtil under
                            // key_maint_position_list instead of the intent, the same key
                            // initLocalView reads back.
                            MaintPageParameterShareUtil.update(
                                "key_maint_position_list",
                                localPositionList
                            )
                            intent.putExtra(
                                "bundle_data_key1",
                                mOrder
                            )
                            // The item page is opened read-only from this summary screen.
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

        // The result text updates on every change. Once the order is at or past
        // Maint_TYPE_VERIFY_WB, the bar becomes indicator-only, but only after the first change
        // event fires.
        mBinding.ratingbarWbEvaluation.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
                onRatingChanged(ratingBar, rating, fromUser)
                if (MaintOrderState.convertFromInt(mOrder.status) >= MaintOrderState.Maint_TYPE_VERIFY_WB) {
                    ratingBar.setIsIndicator(true)
                }
            }

        // Picking worker 2 is allowed only while the order waits to upload with operate status
        // 100. Otherwise the click does nothing.
        mBinding.layoutSelectWb2.rxThrottleClick {
            val orderState = MaintOrderState.convertFromInt(mOrder.status)
            if (orderState != MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD) {
                return@rxThrottleClick
            }
            if (mOrder.separateSignOperateStatus != 100) {
                return@rxThrottleClick
            }

            val intent = Intent(this, MaintenanceWorkerSelectActivity::class.java)
            if (mInviteWorker2 != null) {
                // The current invitee's id is converted to Int, so the picker can mark it as
                // already selected.
                intent.putExtra("selected_user_id", mInviteWorker2!!.userId.toInt())
            }
            intent.putExtra("bundle_data_key1", mOrder.registCode)
            startActivityForResult(intent, REQUEST_CODE_SELECT_WORKER_2)
        }

        mBinding.tvWb1Resign.rxThrottleClick {
            // The three sign request codes tell the signature results apart in the activity
            // result. The unit signature passes false where the worker signatures pass true.
            SignatureActivity.start(this, REQUEST_CODE_WORK_SIGN1, "维保员1签字", null, true, false)
        }

        mBinding.tvWb2Resign.rxThrottleClick {
            SignatureActivity.start(this, REQUEST_CODE_WORK_SIGN2, "维保员2签字", null, true, false)
        }

        mBinding.tvWbUnitResign.rxThrottleClick {
            SignatureActivity.start(this, REQUEST_CODE_WBUNT_SIGN, "使用单位负责人签字", null, false, false)
        }

        // The sign buttons reuse the re-sign handlers, so a first signature and a re-sign open the
        // same screen under the same request code.
        mBinding.btnSeparateSign1.rxThrottleClick {
            mBinding.tvWb1Resign.performClick()
        }

        mBinding.btnSeparateSign2.rxThrottleClick {
            mBinding.tvWb2Resign.performClick()
        }

        mBinding.btnSeparateWbUnit.rxThrottleClick {
            mBinding.tvWbUnitResign.performClick()
        }

        // Orders whose separateSign is not 1 are ignored. An in-progress order asks for
        // confirmation before the local submit, a waiting order goes straight to submitWb2, and
        // any other state does nothing.
        mBinding.btnSeperateSubmit.rxThrottleClick {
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

        mBinding.btnSeparateInviteSign2.rxThrottleClick {
            inviteWb2()
        }
    }

    /**
     * Maps the rating onto five result texts by upper bounds. For example, 0 gives 非常差, 3.5 gives
     * 好 because it fails the first three checks, and 4.5 falls through to 非常好.
     */
    private fun onRatingChanged(bar: RatingBar?, rating: Float, fromUser: Boolean) {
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


    /**
     * Confirming runs submitLocalMaintOrder. When planTimeShow is present, the notice also names
     * the planned date of the task being executed.
     */
    private fun showDialogConfirm() {
        val confirmClickListener = View.OnClickListener {
            submitLocalMaintOrder()
        }

        val planTimeShow = mOrder.planTimeShow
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
        // The permission code resolves to a request URL. An empty result means the user lacks the
        // permission, and nothing is requested.
        val permission = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINTCONTENT")
        if (TextUtils.isEmpty(permission)) {
            CustomToast.showToast("您没有权限获取保养单内容")
            return
        }

        // Skips the call while an earlier request is still undisposed, so overlapping refreshes
        // cannot race on mOrder.
        if(mMaintContentDisposable != null && !mMaintContentDisposable!!.isDisposed) {
            CustomToast.showToast("正在获取信息，请稍后")
            return
        }

        mMaintContentDisposable = ServerManagerV2.INS.bullService.getMaintContent(permission, MaintOrderRequest(mOrder.orderNo))
            .flatMap(FlatMapFunction())
            .map {
                    val isMyOrder = it.maintOrder.fillUserId == LocalCache.getUserGuid() || it.maintOrder.fillUserId == 0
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

                // The order is replaced before the state checks, so they use the server's status,
                // not the one passed in.
                mOrder = it.maintOrder

                //本地状态并且保养单被打回
                if (isOrderLocalState() && isDenyed2Server()) {
                    it.arriveDTO.orderNo = it.maintOrder.orderNo
                    LocalCache.saveOutSiteArriveInfo(it.arriveDTO)
                    setPartInfo4Server(it.partsList)
                    mLocalMaintenancePositionList = it.positionList
                } else {
                    mMaintContentInfo = it
                }

                // After the reload, the order may have moved to a state this screen does not
                // handle, and then it is handed over and nothing else is shown.
                if (checkCurrentStateAndLeaveIfNeeded()) return@subscribe

                //显示内容
                showContentByInfo()
            }, {throwable ->
                showRefreshView()
                throwable.printStackTrace()
                // MyException carries a message meant for display. Any other error shows a generic
                // retry text, and the refresh view lets the user try again.
                CustomToast.showToast(if(throwable is MyException) throwable.myMessage else "信息获取失败，请重试！")
            })
    }

    /**
     * A null or empty list returns at once. Only parts with at least one picture are kept, and the
     * cache is written only if one survives, so otherwise the existing cache stays as it was.
     */
    private fun setPartInfo4Server(partsList: List<ReplacePartBean>?) {
        if (partsList.isNullOrEmpty()) return

        // only parts that carry pictures are kept
        val replacePartsBeanList = partsList.mapNotNull {
            val imageList = it.pics?.run {
                split(",").map { path -> CollectTempImageBean(null, path, 1) }
            }
            if (imageList.isNullOrEmpty()) null
            else ReplacePartsBean(it.partName, it.num, imageList)
        }
        if (replacePartsBeanList.isEmpty()) return
        else {
            LocalCache.saveReplacePart(mOrder.orderNo, JsonUtil.toJson(replacePartsBeanList))
        }
    }


    /**
     * Cleaning up the location helper stops location callbacks from reaching this destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationHelper?.clean()
    }

    /**
     * Saves the order without navigating, so state written before a process kill can be restored
     * from the database.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Log.d(TAG, "onSaveInstanceState")
        super.onSaveInstanceState(outState)
        saveData(false)
    }

    /**
     * Base finish runs first, then saveData with isBack true. Once the database write succeeds,
     * that opens the editable order page.
     */
    override fun finish() {
        super.finish()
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
            val adapterList = mPartChangeHelper.getAdapterList()
            if (!adapterList.isNullOrEmpty()) {
                LocalCache.saveReplacePart(mOrder.orderNo, JsonUtil.toJson(adapterList))
            } else {
                LocalCache.clearReplacePart(mOrder.orderNo)
            }

            collectOrderInfo()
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
                        // The page is started from the application context because this activity
                        // is finishing. Android requires FLAG_ACTIVITY_NEW_TASK for that.
                        val intent = Intent(MyApp.getInstance(), WbOrderActivityV2::class.java)
                        intent.putExtra("bundle_data_force_uneditable", false)
                        intent.putExtra("bundle_data_key1", mOrder as Serializable)
                        intent.putExtra("bundle_data_from_submit_page", true)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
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
        if (temp == null) {
            CustomToast.showToast("请先选择维保员2")
            return
        }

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

    /**
     * Shows a dialog leading to the app's settings when the fine location permission is missing,
     * or to the system location settings when GPS is off. If both are fine, it only says a
     * location fix is in progress.
     */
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

    /**
     * Checks the submit permission, worker 1's signature and its coordinates, and every part. It
     * then caches the submit time and builds the time request, and either submits directly or
     * first warns about inconsistent times.
     */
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
        // The coordinates come from the location callback. A signature made before a fix arrived
        // stops the submit here, and the dialogs explain why.
        if (signInfo1.lon.isNullOrEmpty() || signInfo1.lat.isNullOrEmpty()) {
            // 签名中没有经纬度信息，可能是没有对定位服务进行授权
            locationMissCheckTip()
            return
        }
        // 判断配件部分数据是否有不合法的
        val partList = mPartChangeHelper.getAdapterList()
        // The first invalid part stops the submit, numbered from 1 in its message. Accepted counts
        // run from 1 to 999, so for example a second part with count 0 shows a message for 配件2.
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
        val outSiteArriveInfo = LocalCache.getOutSiteArriveInfo(mOrder.orderNo)
        val timeCalcDTO = LocalCache.getSubmitOrderTimeCalcBean(mOrder.orderNo) ?: SubmitOrderTimeCalcCacheBean()

        // 设置提交时间
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        // Stores the submit moment both as wall-clock text and as elapsedRealtime. The elapsed
        // value measures durations even if the device clock is changed.
        val appSubTimeString = format.format(Date())
        timeCalcDTO.appSubTime = appSubTimeString
        timeCalcDTO.appSubElapsedRealtime = SystemClock.elapsedRealtime()
        // 更新数据至本地缓存
        LocalCache.saveSubmitOrderTimeCalcBean(mOrder.orderNo, timeCalcDTO)

        // 时间校验与调整
        val request = SubmitOrderTimeCalcBean()
        request.appStartTime = timeCalcDTO.appStartTime
        request.appEndTime = timeCalcDTO.appEndTime
        request.appSubTime = timeCalcDTO.appSubTime
        // Missing values fall back: the start time to the order's startTime, and the end time to
        // the submit time just taken.
        if (TextUtils.isEmpty(request.appStartTime)) {
            request.appStartTime = mOrder.startTime
        }
        if (TextUtils.isEmpty(request.appEndTime)) {
            request.appEndTime = appSubTimeString
        }
        // mOrder.endTime takes the cached end time, which can be null, not the fallback used in
        // the request.
        mOrder.endTime = timeCalcDTO.appEndTime

        // 根据开机计时计算各阶段耗时
        val startRealtime = timeCalcDTO.appStartElapsedRealtime
        val endRealtime = timeCalcDTO.appEndElapsedRealtime
        val subRealtime = timeCalcDTO.appSubElapsedRealtime
        // All three elapsed readings must be positive, and each duration is set only if positive.
        // For example, readings of 1000, 4000 and 5000 milliseconds give startTend 3000 and
        // endTsub 1000.
        if (startRealtime > 0 && endRealtime > 0 && subRealtime > 0) {
            val tEnd = endRealtime - startRealtime // 维保耗时
            val tSub = subRealtime - endRealtime // 提交耗时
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
        // Any missing value or wrong order triggers the warning. For example, a start of 09:00, an
        // end of 10:00 and a submit of 09:59 fail because the end is after the submit. The dialog
        // still lets the user continue.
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

    /**
     * Copies the on-screen fees and remark into mOrder. saveData and the local submit both call it
     * before using the order.
     */
    private fun collectOrderInfo() {
        // 解析费用输入，空或非法时为0
        val getFee: (String) -> Double = {
            runCatching {
                // For example, "12.5" gives 12.5, while an empty field or "abc" gives 0.0 instead
                // of failing.
                if (it.isEmpty()) 0.00 else it.toDouble()
            }.getOrDefault(0.00)
        }
        mOrder.partsFee = getFee(mBinding.etPartsFeeContent.text.toString())
        mOrder.humanFee = getFee(mBinding.etHumanFeeContent.text.toString())
        mOrder.debugFee = getFee(mBinding.etDebugFeeContent.text.toString())
        mOrder.totalRemark = mBinding.etRemark.text.toString()
    }

    /**
     * Confirming continues with the same URL, time request and arrival info that the direct path
     * would have used.
     */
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

    /**
     * Keeps only local paths for upload by dropping nulls, empty strings and anything starting
     * with http or ftp in any case. For example, a local file path and an HTTP-prefixed entry
     * leave just the file path.
     */
    private fun localResourceFilter(resourceList: List<String>?): List<String> {
        return resourceList?.filterNotNull()?.filter { it.isNotEmpty() && !it.startsWith("http", true) && !it.startsWith("ftp", true) }
            ?: emptyList()
    }

    private fun handleSubmit(
        url: String,
        timeCalcDTO: SubmitOrderTimeCalcBean,
        outSiteArriveInfo: OutSiteArriveRequest?,
    ) {
        // Refuses a second submit while the previous chain is still running.
        if (mLocalSubmitDisposable != null && !mLocalSubmitDisposable!!.isDisposed) {
            CustomToast.showToast("正在请求请稍后")
            return
        }
        // 操作为：修改图片水印
        val partList = mPartChangeHelper.getAdapterList() ?: emptyList()

        // The stages run in order: watermark and upload the part photos and set their URLs, upload
        // position videos, then item photos, worker 1's signature and the make-up images, and
        // finally send the order. Each stage rewrites paths in place on shared objects.
        mLocalSubmitDisposable = Observable.just(partList)
            .flatMap { ImageWaterMarkUtil.addReplacePartsWaterMark(activity, mOrder, it) }
            .doOnNext { assignImageUrls(partList, it) }
            .flatMap { loadPositionsForVideos(this, true) }
            .flatMap { uploadItemPics(this, mLocalMaintenancePositionList ?: emptyList()) }
            .flatMap { loadSignsForUpload(this, true) }
            .flatMap { uploadPatchImages(this, true) }
            .flatMap { buildSubmitOrder(this, outSiteArriveInfo, timeCalcDTO, url, true) }
            .compose(bindUntilEvent(ActivityEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showSubmitLoading(this, it) }
            .doFinally { hideSubmitLoading() }
            .subscribe({ handleSubmitResponse(this, it as CodeMsg<*>) }, { handleSubmitError(it) })
    }

    /**
     * With no position list, an empty list goes through, so no videos are uploaded.
     */
    private fun loadPositionsForVideos(
        activity: MaintOrderSeperateSignActivity,
        b: Boolean?
    ): Observable<*> {
        val originPositionList = activity.mLocalMaintenancePositionList ?: emptyList()
        return Observable.just(originPositionList)
            .flatMap {
                uploadPositionVideos(activity, originPositionList, it)
            }
    }

    /**
     * Gathers both path and video from every video entry of every item, uploads only the local
     * ones, and writes the returned URLs back into the same entries. It emits the original
     * position list either way.
     */
    private fun uploadPositionVideos(
        activity: MaintOrderSeperateSignActivity,
        originPositionList: List<MaintenancePosition>,
        positionList: List<MaintenancePosition>
    ): Observable<*> {
        val localVideoList = arrayListOf<String>()
        val itemList = mutableListOf<MaintenanceItem>()
        positionList.forEach {
            itemList += it.maintItem
        }
        val picList = mutableListOf<MaintenanceItemPic>()
        itemList.forEach { item ->
            picList += item.maintItemVideo
        }
        // Null entries added here are removed later by localResourceFilter's filterNotNull.
        picList.forEach { picPath ->
            localVideoList.add(picPath.path)
            localVideoList.add(picPath.video)
        }

        val localVideoResList = activity.localResourceFilter(localVideoList).toMutableList()
        return if (localVideoResList.isEmpty()) {
            Observable.just(originPositionList)
        } else {
            ObsHelper.getInstance()
                .upload("maint", localVideoResList)
                .doOnNext {
                    Log.e(
                        activity.TAG,
                        " localVideoResList:${localVideoResList.joinToString()}" +
                                        " obsList: ${it.joinToString {
                                            "${it.objectKey} -> ${it.objectUrl}"
                                        }}"
                    )

                    // Upload results are paired with local paths by index, up to the shorter list.
                    // For example, three paths with two results map only the first two, and the
                    // third keeps its local path.
                    val videoMap = hashMapOf<String, String>()
                    for (i in 0 until min(localVideoResList.size, it.size)) {
                        it.getOrNull(i)?.objectUrl?.let { url ->
                            videoMap[localVideoResList[i]] = url
                        }
                    }

                    // Rewrites the entries reached from originPositionList. Here that is the same
                    // list the paths were collected from, so every collected entry is eligible.
                    val itemCopy = mutableListOf<MaintenanceItem>()
                    originPositionList.forEach {
                        itemCopy += it.maintItem
                    }
                    val picCopy = mutableListOf<MaintenanceItemPic>()
                    itemCopy.forEach { item ->
                        picCopy += item.maintItemVideo
                    }
                    picCopy.forEach { picPath ->
                        picPath.video?.let { path ->
                            videoMap[path]?.let {
                                picPath.video = it
                            }
                        }
                        picPath.path?.let { path ->
                            videoMap[path]?.let {
                                picPath.path = it
                            }
                        }
                    }
                }
                .flatMap {
                    returnMaintList(originPositionList, it)
                }
        }
    }

    /**
     * Discards the upload results and re-emits the positions, whose entries were already rewritten
     * in doOnNext.
     */
    private fun returnMaintList(
        originPositionList: List<MaintenancePosition>,
        it: List<ObsPutResult>?
    ) = Observable.just(originPositionList)

    /**
     * Collects every item photo whose path is non-empty and local. The watermark utility processes
     * and uploads them, and the returned URLs replace the paths in collection order.
     */
    private fun uploadItemPics(
        activity: MaintOrderSeperateSignActivity,
        positionList: List<MaintenancePosition>
    ): Observable<*> {
        return Observable.just(positionList)
            .flatMap { positionList ->
                val originItemPics = arrayListOf<MaintenanceItemPic>()
                positionList.forEach {
                    it.maintItem?.forEach { item ->
                        item.maintItemPic?.forEach {
                            if (!TextUtils.isEmpty(it.path) && !it.path.startsWith("http", true) && !it.path.startsWith("ftp", true)) {
                                originItemPics.add(it)
                            }
                        }
                    }
                }
                // With no local photos the stage just emits true, and nothing is uploaded.
                if (originItemPics.size == 0) {
                    Observable.just(true)
                } else {
                    ImageWaterMarkUtil.addMaintenanceWaterMark(activity.activity, activity.mOrder, originItemPics)
                        .doOnNext { obsList ->
                            val pathList = obsList.map { it.objectUrl }
                            activity.copyImgPath(originItemPics, pathList)
                        }
                        .flatMap { Observable.just(true) }
                }
            }
    }

    /**
     * Only worker 1's signature is uploaded in the local submit. No signature means an empty list
     * and no upload.
     */
    private fun loadSignsForUpload(
        activity: MaintOrderSeperateSignActivity,
        b: Boolean?
    ): Observable<*> {
        val signList = activity.mSignInfo1?.let { listOf(it) } ?: emptyList()
        return Observable.just(signList)
            .flatMap {
                uploadSigns(activity, signList, it)
            }
    }

    /**
     * Uploads the local signature paths and then maps each returned URL back by index onto the
     * matching SignInfo.path. A signature already holding a remote path is left unchanged.
     */
    private fun uploadSigns(
        activity: MaintOrderSeperateSignActivity,
        signList: List<SignInfo>,
        it: List<SignInfo>
    ): Observable<*> {
        val paths = it.map { sign -> sign.path }
        val localSignList = activity.localResourceFilter(paths)
        if (localSignList.isEmpty()) {
            return Observable.just(true)
        }
        return ObsHelper.getInstance().upload("maint", localSignList)
            .doOnNext { obsList ->
                Log.e(
                    activity.TAG,
                    " localSignList:${localSignList.joinToString()}" +
                                    " obsList: ${obsList.joinToString {
                                        "${it.objectKey} -> ${it.objectUrl}"
                                    }}"
                )

                val pathMap = hashMapOf<String, String>()
                for (i in 0 until min(localSignList.size, obsList.size)) {
                    obsList.getOrNull(i)?.objectUrl?.let { url ->
                        pathMap[localSignList[i]] = url
                    }
                }
                signList.forEach {
                    it.path?.let { path ->
                        pathMap[path]?.let { p ->
                            it.path = p
                        }
                    }
                }
            }
            .flatMap { Observable.just(true) }
    }

    /**
     * Uploads the local make-up images and swaps their paths in mOrder.patchImgs for the returned
     * URLs. An empty or null list, or one holding only remote paths, skips the upload.
     */
    private fun uploadPatchImages(
        activity: MaintOrderSeperateSignActivity,
        b: Boolean?
    ): Observable<*> {
        return if (activity.mOrder.patchImgs.isNullOrEmpty()) {
            Observable.just(true)
        } else {
            val patchList = activity.mOrder.patchImgs
            Observable.just(patchList)
                .flatMap {
                    val patchimgs = patchList.filter {
                        !it.isNullOrEmpty() && !it.startsWith("http", true) && !it.startsWith("ftp", true)
                    }
                    if (patchimgs.isEmpty()) {
                        Observable.just(true)
                    } else {
                        ObsHelper.getInstance()
                            .upload("maint", patchimgs)
                            .doOnNext { obsList ->
                                Log.i(
                                    activity.TAG,
                                    " patchimgs:${patchimgs.joinToString()}" +
                                                    " obsList: ${obsList.joinToString {
                                                        "${it.objectKey} -> ${it.objectUrl}"
                                                    }}"
                                )

                                val pathlist = obsList.map { obsResult -> obsResult.objectUrl }
                                activity.copyMakeUpImgPath(activity.mOrder, pathlist)
                            }
                            .flatMap {
                                Observable.just(true)
                            }
                    }
                }
        }
    }


    /**
     * Gives each part image of type 0 the next upload URL, in part order and then image order. For
     * example, with two type-0 images and one result, only the first gets a URL. The index
     * advances only when a result exists.
     */
    private fun assignImageUrls(
        partList: List<ReplacePartsBean>,
        serverPicList: List<ObsPutResult>
    ) {
        partList.map {
            it.images
        }.flatten()
            .filter { it?.type == 0 }
            .filterNotNull()
            .run {
                var index = 0
                forEach {
                    serverPicList.getOrNull(index)?.let { obsResult ->
                        it.url = obsResult.objectUrl
                        index++
                    } ?: null
                }
            }
    }

    /**
     * Action name of the local broadcast sent after a successful submit.
     */
    companion object {
        private const val SUBMIT_ORDER_WORKER_SUBMIT = "submit_order_worker_submit"
    }











    /**
     * Builds part records whose images are joined into one comma-separated URL string, and a sign
     * list holding only worker 1's signature if set. It sends them with the order, positions,
     * arrival and time data to the submit URL.
     */
    private fun buildSubmitOrder(activity: MaintOrderSeperateSignActivity, request: OutSiteArriveRequest?, timeCalcDTO: SubmitOrderTimeCalcBean, url: String, b: Boolean?): ObservableSource<*> {
        val resourceList = activity.mPartChangeHelper.getAdapterList().map { item ->
            ReplacePartBean(activity.mOrder.orderNo, item.name, item.count, item.images.joinToString(",") { it.url })
        }
        val signList = mutableListOf<SignInfo>()
        activity.mSignInfo1?.let { signList.add(it) }
        val submitRequest = SubmitOrderRequest(activity.mOrder, mLocalMaintenancePositionList, signList, 1, activity.mOrder.subWay, request, resourceList, timeCalcDTO)
        return ServerManagerV2.INS.bullService
            .submitOrder( url, submitRequest)
    }

    /**
     * Shows the blocking overlay while the submit chain runs.
     */
    private fun showSubmitLoading(activity: MaintOrderSeperateSignActivity, disposable: Disposable) {
        UnableHelper.Ins.show(activity.activity)
    }

    private fun hideSubmitLoading() {
        UnableHelper.Ins.hide()
    }

    /**
     * A code of 200 counts as success. Any other code shows the server's message and leaves the
     * screen as it is.
     */
    private fun handleSubmitResponse(activity: MaintOrderSeperateSignActivity, response: CodeMsg<*>) {
        if (response.code == 200) {
            // The response data is read as a nullable Int of points, and the points toast appears
            // only for a positive value.
            val remainScore = response.data as Int?
            if (remainScore != null && remainScore > 0) {
                CustomToast.showPointToast(MyApp.getInstance(), "恭喜！获得${remainScore}积分")
            }
            UnableHelper.Ins.hide()

            val intent = Intent(SUBMIT_ORDER_WORKER_SUBMIT)
            LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent)
            // Local order data is deleted on an io thread without waiting. The reload below no
            // longer depends on it.
            Observable.just(0).observeOn(Schedulers.io()).subscribe {
                MaintenanceUtil.deleteOrderDataAll(activity.activity, activity.mOrder.orderNo)
            }

            // The reload goes through getMaintContent. If the new state is outside what this
            // screen handles, checkCurrentStateAndLeaveIfNeeded moves to SubmitOrderActivityV2.
            activity.hideContentView()
            activity.onRefreshView()
        } else {
            CustomToast.showToast(response.message)
        }
    }

    /**
     * MyException messages are shown as is. Other errors get a prefix plus the exception's
     * message.
     */
    private fun handleSubmitError(e: Throwable) {
        e.printStackTrace()
        CustomToast.showToast((if (e is MyException) e.myMessage else "提交工单失败:" + e.message))
    }


    /**
     * Replaces paths by position up to the shorter list. For example, three photos and two URLs
     * update the first two, and a null list leaves everything unchanged.
     */
    private fun copyImgPath(localItemPicList: List<MaintenanceItemPic>?, pathlist: List<String>?) {
        if(localItemPicList != null && pathlist != null){
            for(i in 0 until min(localItemPicList.size, pathlist.size)){
                localItemPicList[i].path = pathlist[i]
            }
        }
    }


    /**
     * For each uploaded URL, replaces the first entry that is still local, skipping empty ones.
     * For example, a local a, a remote b and a local c with URLs u1 and u2 become u1, b and u2.
     */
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



    /**
     * Sends worker 2's signature, plus the using unit's when present, after uploading any local
     * files among them. It then reloads the order on success.
     */
    private fun submitWb2() {
        if (mSign2SubmitDisposable != null && !mSign2SubmitDisposable!!.isDisposed) {
            CustomToast.showToast("正在请求请稍后")
            return
        }

        if(mSignInfo2 == null) {
            CustomToast.showToast("请先签名")
            return
        }

        // As with worker 1, a signature without coordinates stops the submit and explains the
        // missing permission or GPS.
        if (mSignInfo2!!.lon.isNullOrEmpty() || mSignInfo2!!.lat.isNullOrEmpty()) {
            locationMissCheckTip()
            return
        }

        // A null unit signature is dropped, so the list holds one or two entries.
        val signList: List<SignInfo> = listOf(mSignInfo2, mSignInfoWbUnit).filterNotNull()

        mSign2SubmitDisposable = Observable.just(signList)
            .flatMap { signInfos ->
                val localSignList = localResourceFilter(signInfos.map { it.path })
                if(localSignList.isNullOrEmpty()){
                    Observable.just(true)
                } else{
                    ObsHelper.getInstance()
                        .upload("maint", localSignList)
                        .doOnNext {obsList ->
                            Log.e(TAG, " localSignList:${localSignList.joinToString()} obsList: ${obsList.joinToString { text -> "${text.objectUrl}" }}")
                            val resourceMap = HashMap<String, String>()
                            // Results are paired with local paths by index. Entries with no result
                            // or no objectUrl are skipped, so their signatures keep local paths.
                            for (index in 0 until min(localSignList.size, obsList.size)) {
                                val obsItem = obsList.getOrNull(index) ?: continue
                                val key = localSignList[index]
                                val value = obsItem.objectUrl ?: continue
                                resourceMap[key] = value
                            }
                            for (s in signList){
                                if (s.path == null) continue
                                val url = resourceMap[s.path!!] ?: continue
                                s.path = url
                            }
                        }
                        .flatMap {
                            Observable.just(true)
                        }
                }
            }.flatMap {
                // The score and comment are sent only when the unit signature applies. toInt
                // truncates the rating, so 4.5 becomes 4.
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



    /**
     * Ignores an empty path. Otherwise it builds a SignInfo for the logged-in user, stores it in
     * the field for the given stage, and redraws the buttons. The first call also starts location.
     */
    @SuppressLint("MissingPermission")
    private fun assignSignAndRequireLocationIfNeeded(localSignPath: String?, stage: SignStage) {
        if (localSignPath.isNullOrEmpty()) {
            return
        }

        // The helper is created once, and the location tip appears only then, not on later
        // signatures.
        if (mLocationHelper == null) {
            mLocationHelper = ActivityLocationHelper(this, false) { latLng ->
                Log.e(TAG, "location callback $latLng")
                // The most recent signature receives the location.
                val signInfo = mSignInfoWbUnit ?: mSignInfo2 ?: mSignInfo1
                if (signInfo != null) {
                    signInfo.lat = latLng.latitude.toString()
                    signInfo.lon = latLng.longitude.toString()
                }

                // Redrawing after a fix lets the location flag and the submit checks see the new
                // coordinates.
                showSignAndActionButtonByState()
            }

            locationMissCheckTip()
        }

        // Without a cached auth response, the SignInfo keeps no path or user fields even though it
        // is still stored for the stage.
        val signInfo = SignInfo().apply {
            val authResponse = LocalCache.getAuthResponse()
            if (authResponse != null) {
                path = localSignPath
                userId = authResponse.userId
                userName = authResponse.userName
                phone = authResponse.userCode
            }
        }

        // Only worker 1's path is cached, which is why showContentByInfo can restore it. The unit
        // signature also gets signType "1".
        if (stage == SignStage.WORK1_SIGN) {
            mSignInfo1 = signInfo
            LocalCache.saveSubmitMaintOrderWorker1SignPath(mOrder.orderNo, mSignInfo1?.path)
        } else if (stage == SignStage.WORK2_SIGN) {
            mSignInfo2 = signInfo
        } else {
            mSignInfoWbUnit = signInfo
            mSignInfoWbUnit!!.signType = "1"
        }


        showSignAndActionButtonByState()
    }

    /**
     * Opens the item list with the server content serialized to JSON. Before content loads it only
     * shows a toast, so local orders never reach the list this way.
     */
    fun onClickMaintenanceItemListView(view: View) {
        if (mMaintContentInfo != null) {
            MaintenanceItemListViewActivity.start(getActivity(), JsonUtil.toJson(mMaintContentInfo))
        } else {
            Toast.makeText(getActivity(), "还未获取到保养单数据，请稍后再试", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every branch runs only for RESULT_OK. Cancelled screens change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_WORK_SIGN1) {
            val signPath = data?.getStringExtra("signaturePath")
            assignSignAndRequireLocationIfNeeded(signPath, SignStage.WORK1_SIGN)
        } else if (requestCode == REQUEST_CODE_WORK_SIGN2) {
            val signPath = data?.getStringExtra("signaturePath")
            assignSignAndRequireLocationIfNeeded(signPath, SignStage.WORK2_SIGN)
        } else if (requestCode == REQUEST_CODE_WBUNT_SIGN) {
            val signPath = data?.getStringExtra("signaturePath")
            assignSignAndRequireLocationIfNeeded(signPath, SignStage.WBUNIT_SIGN)
        } else if (requestCode == REQUEST_CODE_SELECT_WORKER_2) {
            // A picked worker updates the label and the order's second-worker fields, then the
            // order is written to the database at once rather than waiting for saveData.
            val worker = data?.getParcelableExtra<MaintWorkerDTO>("result_worker")
            if (worker != null) {
                mInviteWorker2 = worker
                //显示被邀请合作的工人姓名和手机号信息
                mBinding.tvSelectWb2.text = ((if (worker.userName.isNullOrEmpty()) "--" else worker.userName)
                    + "/" + (if (worker.userMobile.isNullOrEmpty()) "--" else worker.userMobile))

                mOrder.fillUserId2 = mInviteWorker2?.userId
                mOrder.fillUserName2 = mInviteWorker2?.userName
                mOrder.fillUserPhone2 = mInviteWorker2?.userMobile

                MaintDaoAccess.getInstance().insertOrUpdateOrder(mOrder)
            }
        } else if (requestCode == REQUEST_CODE_PART_TAK_PHOTO) {
            // Uses the file the helper prepared for the camera. Without one, the result is
            // ignored.
            val currentImageFile = mPartChangeHelper.mCurrentImageFile
            if(currentImageFile != null) {
                //把图片加到相册里
                TakePictureUtil.galleryAddPicIfNeed(getActivity(), currentImageFile)
                // Copies the photo into the order's storage on an io thread and adds it to the
                // helper on the main thread.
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

            // Type 0 images use their local path and other types their URL, with nulls removed. A
            // missing result or no usable path leaves the order unchanged.
            val paths = makeUpResultBean?.imageBeans?.map { it.run { if(type==0) localPath else url }}?.filterNotNull()

            if(makeUpResultBean == null || paths.isNullOrEmpty()) {
                return
            }

            // Make-up images, times and reason are stored on mOrder and saved on an io thread.
            // uploadPatchImages uploads the images and swaps their paths when the order is
            // submitted.
            mOrder.patchImgs = paths
            mOrder.patchStartTime = makeUpResultBean.startTime
            mOrder.patchEndTime = makeUpResultBean.endTime
            mOrder.patchDes = makeUpResultBean.reason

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
