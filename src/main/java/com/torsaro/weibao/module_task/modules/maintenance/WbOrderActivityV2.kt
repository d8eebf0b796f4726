package com.torsaro.weibao.module_task.modules.maintenance

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter

import com.google.android.material.badge.BadgeDrawable
import com.orhanobut.logger.Logger
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_base.entity.SubmitOrderTimeCalcCacheBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.MaintFileUtil
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.NetUtil
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.StringUtil
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.weex.util.WeexUtil
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintSheet
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetResponse
import com.torsaro.weibao.lib_network.bull.inner.MaintSheetSignPoint
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceItem
import com.torsaro.weibao.lib_network.bull.inner.MaintenanceOrder
import com.torsaro.weibao.lib_network.bull.inner.MaintenancePosition
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ConstantsNew
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.core.constants.MaintEditMode
import com.torsaro.weibao.lib_network.core.constants.MaintItemState
import com.torsaro.weibao.lib_network.core.constants.MaintOrderState
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityWeibaoOrderV2Binding
import com.torsaro.weibao.module_task.modules.maintenance.submit.MaintOrderSeperateSignActivity
import com.torsaro.weibao.module_task.modules.maintenance.submit.SubmitOrderActivityV2
import com.torsaro.weibao.module_task.utils.QRCodeUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.LocalDateTime
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

class WbOrderActivityV2 : BaseEmptyActivity()
{
    /**
     * Pager adapter that showMaintPositionInfo rebuilds on every call; onActivityResult uses it to
     * refresh the sign-point text of the current page.
     */
    private lateinit var taskAdapter: MaintPositionAdapter

    /**
     * Read from the bundle_data_key2 extra. When true, onCreate skips the redirect to the submit
     * page, and finish() hands the order and position list back as the activity result.
     */
    var isCreateSubmitPage = false
    /**
     * 提交页面返回的时候传回
     */
    var maintenanceOrder: MaintenanceOrder? = null
    /**
     * Finishes this screen when the local broadcast "intent_common_alert_close" arrives. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    var receiver: BroadcastReceiver? = null
    /**
     * Whether the collapsible order-detail block is open. The click handler in onCreate flips it,
     * and the arrow image and label follow it.
     */
    var maintenanceInfoExpand = false

    /**
     * The order exactly as passed in the intent. Only its orderNo and registCode are read later,
     * while maintenanceOrder may be replaced by reloads from the database.
     */
    lateinit var currentOrder: MaintenanceOrder

    /**
     * Set once in onCreate to NONE or ALL. NONE hides commit and order info, turns the emitter
     * subscribers in init into no-ops, and is passed on to item adapters, the detail page and the
     * sign-point page.
     */
    var editMode = MaintEditMode.NONE

    // 当前编辑的维保项
    var editMaintItem: MaintItemPositionInfo? = null

    /**
     * Subscription that writes emitted items to the database; onDestroy disposes it.
     */
    var itemValueStoreDBDisposable: Disposable? = null
    /**
     * Subscription that writes emitted orders to the database when editing.
     */
    var orderValueStoreDBDisposable: Disposable? = null

    /**
     * Assigned by init when its Observable.create is subscribed. The item property-change
     * callbacks added in filterMaintPositionByMaintType and init read it, so no item property may
     * change before init has run.
     */
    lateinit var maintItemEmitter: ObservableEmitter<MaintenanceItem>
    /**
     * Assigned by init and fed by the property-change callback on maintenanceOrder.
     */
    lateinit var maintOrderEmitter: ObservableEmitter<MaintenanceOrder>

    /**
     * Holds the sync-chain subscriptions. It is created only after the intent order is checked,
     * which is why onDestroy tests isInitialized.
     */
    lateinit var compositeDisposable: CompositeDisposable

    lateinit var binding: ActivityWeibaoOrderV2Binding

    /**
     * Timestamp pattern down to milliseconds, used by getContentARL to name the temporary copy of
     * a gallery image in cacheDir.
     */
    private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)

    /**
     * 当前编辑的图片文件
     */
    var currentImageFile: File? = null

    // 当前选中的部位页
    var currentPagePosition = 0

    /**
     * 所有的维保部位
     */
    lateinit var allMaintPositionList: List<MaintenancePosition>
    /**
     * 根据维保类型过滤后的维保部位
     */
    lateinit var selectedMaintPositionList: MutableList<MaintenancePosition>

    /**
     * Setup order matters: window feature, layout, intent checks and redirect, edit mode, then
     * data loading that ends in init(). The broadcast receiver and detail toggle are wired
     * afterwards on every path that does not return early.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Window features must be requested before super.onCreate and setContentView, or the
        // platform rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        this.supportActionBar!!.hide()

        binding = ActivityWeibaoOrderV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "保养单"

        val intent = intent
        // A missing extra or one of another type gives null through the safe cast, and the screen
        // closes with a toast.
        val order = intent?.getSerializableExtra("bundle_data_key1") as? MaintenanceOrder
        isCreateSubmitPage = intent?.getBooleanExtra("bundle_data_key2", false) ?: false
        if (order == null)
        {
            CustomToast.showToast("参数缺失")
            // Returning here leaves compositeDisposable and maintenanceOrder unset; onDestroy and
            // finish() both allow for that.
            finish();return
        }
        // Set by the submit page when it opens this screen, so the redirect below does not bounce
        // straight back to it.
        val fromSubmitPage = intent?.getBooleanExtra("bundle_data_from_submit_page", false) ?: false

        compositeDisposable = CompositeDisposable()

        currentOrder = order

        // Per-order cache of start and end times used for the duration calculation, keyed by order
        // number.
        val bean = LocalCache.getSubmitOrderTimeCalcBean(order.orderNo)
        // 该字段用来记数据是否是在点击提交的时候填写的
        val appEndTime: String? = bean?.getAppEndTime()
        // An order that already carries an end time but has no cache yet was saved offline. Its
        // stored start and end are copied into a new cache entry so later duration checks have
        // values.
        if (bean == null && order.endTime != null) {
            // 离线保存的数据保存一份到新的字段中，用来做时长计算
            val calcBean = SubmitOrderTimeCalcCacheBean()
            calcBean.setAppStartTime(order.startTime)
            calcBean.setAppEndTime(order.endTime)
            LocalCache.saveSubmitOrderTimeCalcBean(order.orderNo, calcBean)
        }
        // The redirect applies only when this screen is not opened to create a submit page and the
        // order has ended, either in its own endTime or in the cached app end time read before the
        // seeding above.
        if (!isCreateSubmitPage) {
            if (order.endTime != null || !appEndTime.isNullOrEmpty()) {
                // 已结束过的保养单重定向至提交页面
                if (!fromSubmitPage) {
                    val submitIntent = Intent(this, SubmitOrderActivityV2::class.java)
                    // True only when the order's own endTime is null or empty, that is, when the
                    // end is known only from the local cache.
                    submitIntent.putExtra("bundle_data_key1", order.endTime.isNullOrEmpty())
                    submitIntent.putExtra("mainTenanceRecord", order as Serializable?)
                    startActivity(submitIntent)
                    this.finish()
                    return
                }
            }
        }
        // 打开详情页面，执行编辑
        val orderStatus = MaintOrderState.convertFromInt(order.status.toString())
        val forceUnediableFlag = getIntent().getBooleanExtra("bundle_data_force_uneditable", false)
        // Only the three open states count as editable; every other state is shown read-only.
        val isOrderEditable = ((orderStatus == MaintOrderState.Maint_TYPE_UNTAKE || orderStatus == MaintOrderState.Maint_TYPE_UNSTART) || orderStatus == MaintOrderState.Maint_TYPE_DOING)

        // The force flag can make an otherwise editable order read-only.
        editMode = if (forceUnediableFlag || !isOrderEditable) MaintEditMode.NONE else MaintEditMode.ALL
        // Given the line above, this holds exactly when editMode is ALL. The header then offers
        // the change-maintenance-type button and the explanation icon.
        if (isOrderEditable && editMode == MaintEditMode.ALL) // 已领取，进行中
        {
            setRightBtnContent("更换维保类型")
            setRightBtnTextColor(resources.getColor(R.color.main_text_highlight))
            setRightImg(R.drawable.topnav_explain_click)
        }
        if (editMode == MaintEditMode.NONE)
        {
            // 隐藏提交按钮
            binding.btnCommit.visibility = View.GONE
            // 隐藏维保单信息
            binding.orderInfo.root.visibility = View.GONE
        }
        // Read-only orders are not loaded from the database. The caller must have stored an
        // already filtered position list under "key_maint_position_list", so the full and selected
        // lists are the same object and no filtering runs.
        if (!isOrderEditable)
        {
            // 显示数据
            val sObject = MaintPageParameterShareUtil.get("key_maint_position_list")
            @Suppress("UNCHECKED_CAST")
            val positionList = sObject as? MutableList<MaintenancePosition>
            if (positionList.isNullOrEmpty())
            {
                CustomToast.showToast("参数缺失")
                finish();return
            }
            maintenanceOrder = currentOrder
            allMaintPositionList = positionList
            // 当维保单状态是已上报/已审核时，传递过来，已经是过滤掉后的保养部位
            selectedMaintPositionList = positionList
            init()
        } else
        {
            // 加载数据
            Observable.just(currentOrder.orderNo)
                .observeOn(Schedulers.io())
                .map { orderNo ->
                    // 根据订单id读取订单
                    maintenanceOrder = MaintDaoAccess.getInstance().loadOrderByNo(orderNo)
                    // A null from loadOrderByNo throws at the !! and ends in the error branch,
                    // which closes the screen.
                    if (TextUtils.isEmpty(maintenanceOrder!!.startTime)) {
                        // 设定开始维保时间
                        val startTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
                        // The first opening of an order with no start time stamps the current
                        // wall-clock time as the maintenance start.
                        maintenanceOrder!!.startTime = startTimeStr
                        //保存应用开始时间
                        var submitOrderTimeCalcCacheBean = LocalCache.getSubmitOrderTimeCalcBean(orderNo)
                        if (submitOrderTimeCalcCacheBean == null) {
                            submitOrderTimeCalcCacheBean = SubmitOrderTimeCalcCacheBean()
                        }
                        submitOrderTimeCalcCacheBean.setAppStartTime(startTimeStr)
                        // Stores the boot-relative clock next to the wall-clock string. It does
                        // not move when the user changes the device time, so both readings are
                        // kept for the duration calculation.
                        submitOrderTimeCalcCacheBean.setAppStartElapsedRealtime(SystemClock.elapsedRealtime())
                        LocalCache.saveSubmitOrderTimeCalcBean(orderNo, submitOrderTimeCalcCacheBean)
                    }
                    // 加载完整信息
                    allMaintPositionList = MaintDaoAccess.getInstance().loadPositionListByOrderNo(maintenanceOrder!!.orderNo)
                    // Must finish before init, because init and showMaintPositionInfo read
                    // selectedMaintPositionList.
                    filterMaintPositionByMaintType(maintenanceOrder!!.maintType)
                    Logger.d(">>>>>>>>>maintOrder:$maintenanceOrder maintTypeList:" +
                            "${allMaintPositionList.joinToString()}")
                    // A non-null value is needed because RxJava 3 does not allow null items; the
                    // value itself is ignored.
                    true
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    init()
                }) {
                    // Any exception in loading or filtering ends here, and the screen is closed.
                    CustomToast.showToast("无法获取维保表单信息")
                    finish()
                    it.printStackTrace()
                }
        }

        // Any broadcast with this action finishes the screen, whatever its extras.
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                finish()
            }
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver!!, IntentFilter("intent_common_alert_close"))

        // The detail block starts collapsed to match maintenanceInfoExpand being false.
        binding.orderInfo.llMaintenanceInfo.visibility = View.GONE
        binding.orderInfo.llMaintenanceStatusSwitch.setOnClickListener {
            maintenanceInfoExpand = !maintenanceInfoExpand
            binding.orderInfo.llMaintenanceInfo.visibility =
                    if (maintenanceInfoExpand) View.VISIBLE else View.GONE
            binding.orderInfo.ivMaintenanceStatusSwitch.setImageResource(
                    if (maintenanceInfoExpand) R.drawable.up_click else R.drawable.down_click
            )
            binding.orderInfo.tvMaintenanceStatusSwitch.text =
                    if (maintenanceInfoExpand) "收起详情" else "展开详情"
        }

        // Tapping the detail block opens the lift information page.
        binding.orderInfo.llMaintenanceInfo.setOnClickListener { onClickLiftInfoArea() }
    }

    /**
     * Not available for orders whose number starts with "fmoi_" or when the local network check
     * fails, so the tap does nothing then.
     */
    private fun onClickLiftInfoArea()
    {
        if (currentOrder.orderNo.startsWith("fmoi_") || !NetUtil.isLocalNetAvailable()) return
        WeexUtil.gotoLiftInfo(getActivity(), currentOrder.registCode)
    }

    /**
     * Fetches the latest maintenance sheets from the server, replaces the cached sheets, and lets
     * the worker pick a new maintenance type. Without a permission URL for
     * WB_TASK_WEIBAO_GETMAINITEMLIST no request is made.
     */
    override fun onClickRightBtn(view: View?)
    {
        val url = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINITEMLIST")
        if (TextUtils.isEmpty(url))
        {
            Log.e(TAG, "您没有权限获取保养单")
            Toast.makeText(getActivity(), "您没有权限获取保养单", Toast.LENGTH_SHORT).show()
        } else
        {
            // Chain: the server response is unwrapped by FlatMapFunction, the database work runs
            // on IO, and the picker is shown on the main thread. Every failure, server or local,
            // lands in the single error handler.
            ServerManagerV2.INS.bullService.getMaintSheetList(url, "")
                .flatMap(FlatMapFunction<MaintSheetResponse>())
                .observeOn(Schedulers.io())
                .map { response: MaintSheetResponse ->
                    val maintSheetList: List<MaintSheet>? = response.maintSheetList
                    // Null and empty lists are turned into errors so the error branch can fall
                    // back to the sheets already cached.
                    if (maintSheetList == null)
                    {
                        throw Exception("获取保养单错误(列表为空)")
                    } else if (maintSheetList.size == 0)
                    {
                        throw Exception("获取保养单错误(列表为0)")
                    } else
                    {
                        for (maintSheet in maintSheetList)
                        {
                            // Each sheet is prepared with addItemSheetId before it is stored.
                            maintSheet.addItemSheetId()
                        }
                    }
                    // The old sheets are cleared before inserting, so sheets no longer returned by
                    // the server do not stay in the local store.
                    MaintDaoAccess.getInstance().clearMaintSheet()
                    MaintDaoAccess.getInstance().insertOrUpdateSheetList(maintSheetList)
                    // Result is a pair of type options and an Int that selectMaintType passes to
                    // MaintTypeSelectUtil as its second argument.
                    MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheet(maintenanceOrder)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? -> UnableHelper.Ins.show(getActivity()) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({ pair: Pair<List<MaintenanceItem.MaintTypeInfo>, Int> ->
                    selectMaintType(pair)
                }) { t ->
                    Log.e(TAG, "获取保养单错误", t)
                    // After showing the error, the handler retries with locally stored sheets.
                    // This read runs on the main thread because the error arrives after
                    // observeOn(mainThread).
                    Toast.makeText(getActivity(), t.message, Toast.LENGTH_SHORT).show()
                    // 请求失败时使用本地缓存的保养单
                    val pair = MaintDaoAccess.getInstance().loadMaintTypeListFromMaintSheet(
                        maintenanceOrder)
                    // Without cached sheets either, the worker only gets a retry-later message.
                    if (pair != null)
                    {
                        selectMaintType(pair)
                    } else
                    {
                        Toast.makeText(getActivity(), "暂时无法获取保养单列表，请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                }
        }
    }

    override fun onClickRightImg(view: View?)
    {
        // Opens the fill-in declaration page; nothing is passed and no result is read.
        startActivity(Intent(this, WbOrderFillDeclarationV2Activity::class.java))
    }

    /**
     * Shows the type picker; choosing a type rebuilds all item data for the order. The work sits
     * in doOnSubscribe, which runs on the IO thread chosen by subscribeOn, and the main-thread
     * success handler refilters and redraws the pages.
     */
    private fun selectMaintType(pair: Pair<List<MaintenanceItem.MaintTypeInfo>, Int>)
    {
        MaintTypeSelectUtil.selectMaintType(this, "更换维保类型", pair.first, pair.second)
        { info, _ ->
            Observable.just(info)
                .doOnSubscribe {
                    // Copies sheet id, type and both names from the chosen option onto the current
                    // order before its related data is regenerated.
                    maintenanceOrder!!.maintSheetId = info.sheetId
                    maintenanceOrder!!.maintType = info.maintType
                    maintenanceOrder!!.maintTypeName = info.maintTypeName
                    maintenanceOrder!!.maintSheetName = info.sheetName
                    // Same start-time stamping as in onCreate, for the case where the order was
                    // never opened with a start time.
                    if (TextUtils.isEmpty(maintenanceOrder!!.startTime)) {
                        // 设定开始维保时间
                        val startTimeStr = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date())
                        maintenanceOrder!!.startTime = startTimeStr
                        //保存应用开始时间
                        var submitOrderTimeCalcCacheBean = LocalCache.getSubmitOrderTimeCalcBean(maintenanceOrder!!.orderNo)
                        if (submitOrderTimeCalcCacheBean == null) {
                            submitOrderTimeCalcCacheBean = SubmitOrderTimeCalcCacheBean()
                        }
                        submitOrderTimeCalcCacheBean.setAppStartTime(startTimeStr)
                        submitOrderTimeCalcCacheBean.setAppStartElapsedRealtime(SystemClock.elapsedRealtime())
                        LocalCache.saveSubmitOrderTimeCalcBean(maintenanceOrder!!.orderNo, submitOrderTimeCalcCacheBean)
                    }
                    // Existing item data for the order is deleted first, so items of the old type
                    // do not survive next to the regenerated defaults.
                    MaintDaoAccess.getInstance().deleteMaintOrderRelatedData(maintenanceOrder!!.orderNo)
                    MaintRelativeEntityConvertHelp.generateDefaultDoingMaintRelatedInfo(
                        getActivity(),
                        maintenanceOrder
                    )
                    // Reloads the order and positions as written by the regeneration.
                    // maintenanceOrder is then a new object and allMaintPositionList a new list.
                    maintenanceOrder = MaintDaoAccess.getInstance().loadOrderByNo(maintenanceOrder!!.orderNo)
                    allMaintPositionList = MaintDaoAccess.getInstance().loadPositionListByOrderNo(maintenanceOrder!!.orderNo)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Filters by the chosen type, not the reloaded order's type, then rebuilds the
                    // pager and its badges.
                    filterMaintPositionByMaintType(info.maintType)
                    showMaintPositionInfo()
                }) { t ->
                    Toast.makeText(getActivity(), "更改维保类型失败", Toast.LENGTH_SHORT).show()
                    Log.e(TAG, "更改维保类型失败", t)
                }
        }
    }

    /**
     * 标准保养项过滤
     *
     * @param maintType
     */
    fun filterMaintPositionByMaintType(maintType: Int)
    {
        // Works on a new list of position clones the size of the source. All removals below are
        // applied to this list, and it becomes selectedMaintPositionList.
        val list = ArrayList<MaintenancePosition>(allMaintPositionList.size)
        allMaintPositionList.forEach {
            list.add(it.clone())
        }
        val positionIterator = list.iterator()
        while (positionIterator.hasNext())
        {
            val position = positionIterator.next()
            val itemIterator = position.maintItem.iterator()
            while (itemIterator.hasNext())
            {
                val item = itemIterator.next()
                // Keeps items whose maintType is at least the chosen one. With type 2 chosen,
                // items of types 2 and 3 stay and type 1 items are removed.
                if (item.maintType < maintType)
                {
                    itemIterator.remove()
                }
            }
            // A position left with no items is dropped, so it gets no tab page.
            if (position.maintItem.isEmpty())
            {
                positionIterator.remove()
            }
        }
        selectedMaintPositionList = list
        // Second pass: sorts each position's items by their sort field and trims its sign points.
        selectedMaintPositionList.forEach { position ->
            val positionSignList = position.signPointDTOList
            position.maintItem.sortBy { it.sort }
            // 只保留属于该部位的签到点
            if (positionSignList == null)
            {
                // Acts as continue: positions without a sign-point list keep null, which hides the
                // sign area in the pager.
                return@forEach
            } else
            {
                val signIterator = positionSignList.iterator()
                while (signIterator.hasNext())
                {
                    val sign = signIterator.next()
                    // Keeps only sign points whose positionCode equals the position's own code.
                    if (!TextUtils.equals(position.positionCode, sign.positionCode))
                    {
                        signIterator.remove()
                    }
                }
            }
        }
        // Third pass wires change tracking. A position change pushes its orderNo down to its
        // items, and an item change sends the item to maintItemEmitter for saving.
        selectedMaintPositionList.forEach { position ->
            position.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // 部位变化时同步其维保项的单号
                    position.maintItem?.forEach { it.orderNo = position.orderNo }
                }
            })
            val maintItemOnPropertyChangedCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    // The emitter is skipped once disposed, so changes after the subscription ends
                    // are not sent.
                    if (!this@WbOrderActivityV2.maintItemEmitter.isDisposed) {
                        this@WbOrderActivityV2.maintItemEmitter.onNext(sender as MaintenanceItem)
                    }
                }
            }
            position.maintItem?.forEach { maintItem ->
                maintItem.addOnPropertyChangedCallback(maintItemOnPropertyChangedCallback)
            }
        }
    }

    /**
     * Runs on the main thread once selectedMaintPositionList is ready. It closes the screen
     * without a logged-in user, wires the buttons, builds the pages, creates the two save
     * emitters, and fills the order header.
     */
    fun init()
    {
        Logger.d(">>>>>WbOrderActivity2 ${LocalCache.getUserInfo()}")
        // 用户(理论上不会进入)
        if (LocalCache.getUserInfo() == null)
        {
            CustomToast.showToast("用户信息为空")
            finish();return
        }
        // Sync stays hidden until finishOrder finds an offline order.
        binding.btnSync.visibility = View.GONE
        binding.btnCommit.setOnClickListener { onClickCommit() }
        binding.btnSync.setOnClickListener { onClickSync() }
        // 按电梯井道信息显示不同tab页
        showMaintPositionInfo()
        if (editMode != MaintEditMode.NONE) {
            // Observable.create runs its lambda when subscribe is called, so maintOrderEmitter is
            // assigned before subscribe returns and is ready for the callback registered below.
            orderValueStoreDBDisposable = Observable.create<MaintenanceOrder> {
                this.maintOrderEmitter = it
            }
                .observeOn(Schedulers.io())
                .subscribe({
                    // Each emitted order is written on the IO thread, so edits on the main thread
                    // do not block on the database.
                    MaintDaoAccess.getInstance().insertOrUpdateOrder(it)
                }) { it.printStackTrace() }
            val observable = Observable.create<MaintenanceItem> {
                this.maintItemEmitter = it
            }
            itemValueStoreDBDisposable =
                observable
                    .observeOn(Schedulers.io())
                    .subscribe({
                        System.out.println(">>>>>>>>>>>>WbOrderActivity2 save maintitem position:${it.positionName} item:${it.itemName} state:${it.state}")
                        // Each changed item is written to the database on the IO thread.
                        MaintDaoAccess.getInstance().updateItems(it)
                    }) {
                        it.printStackTrace()
                    }

            // Any property change on the current order object sends it to be saved. A later
            // reassignment of maintenanceOrder does not move this callback to the new object.
            maintenanceOrder!!.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    if (!this@WbOrderActivityV2.maintOrderEmitter.isDisposed) {
                        this@WbOrderActivityV2.maintOrderEmitter.onNext(sender as MaintenanceOrder)
                    }
                }
            })
            val maintItemOnPropertyChangedCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                    if (!this@WbOrderActivityV2.maintItemEmitter.isDisposed) {
                        this@WbOrderActivityV2.maintItemEmitter.onNext(sender as MaintenanceItem)
                    }
                }
            }
            // Registers the save callback on the items of every position, including those that
            // filtering removed from the selected pages.
            allMaintPositionList.forEach { maintPosition ->
                maintPosition.maintItem?.forEach { maintItem ->
                    maintItem.addOnPropertyChangedCallback(maintItemOnPropertyChangedCallback)
                }
            }
        } else {
            // Read-only mode still creates both emitters, because the callbacks added during
            // filtering call maintItemEmitter and would fail on an unassigned lateinit. Here
            // orders are dropped and items are only printed.
            orderValueStoreDBDisposable = Observable.create<MaintenanceOrder> {
                this.maintOrderEmitter = it
            }
                .observeOn(Schedulers.io())
                .subscribe({
                }) {
                    it.printStackTrace()
                }
            itemValueStoreDBDisposable = Observable.create<MaintenanceItem> {
                this.maintItemEmitter = it
            }
                .observeOn(Schedulers.io())
                .subscribe({
                    System.out.println(">>>>>>>>>>>>WbOrderActivity2 save maintitem position:${it.positionName} item:${it.itemName} state:${it.state}")
                }) {
                    it.printStackTrace()
                }
        }
        // Local snapshot so the header code below needs no !!. It fails here if no order was
        // loaded.
        val maintenanceOrder = maintenanceOrder!!
        val maintenanceOrderStatus = MaintOrderState.convertFromInt(maintenanceOrder.status.toString()).toReadbleString()
        val plotName = StringUtil.emptyOrValue(maintenanceOrder.plotName)// 小区
        val liftName = StringUtil.emptyOrValue(maintenanceOrder.liftName)// 电梯名称
        val registCode = StringUtil.emptyOrValue(maintenanceOrder.registCode)// 注册代码
        val ownerNumber = StringUtil.emptyOrValue(maintenanceOrder.ownNumber)// 设备编号
        val lastMaintenanceDate = StringUtil.emptyOrValue(maintenanceOrder.lastMaintTime)// 上次维保日期
        val nextCheckDate = StringUtil.emptyOrValue(maintenanceOrder.nextCheckDate)// 下次检验日期
        val maintenancePlanDate = StringUtil.emptyOrValue(maintenanceOrder.planTimeShow)// 计划维保日期
        val maintenanceStartTime = StringUtil.emptyOrValue(maintenanceOrder.startTime)// 开始维保时间
        // For orders whose number starts with "fmoi_", the registration code is taken from
        // QRCodeUtil.transformOfflineMaintenanceLiftCode on the order number. If that fails, the
        // order's own registCode is used.
        if (!TextUtils.isEmpty(maintenanceOrder.orderNo) && maintenanceOrder.orderNo.startsWith("fmoi_")) {
            val codeBean = QRCodeUtil.transformOfflineMaintenanceLiftCode(maintenanceOrder.orderNo)
            if (codeBean.isSuccess) {
                binding.orderInfo.tvLiftRegisterCode.text = String.format("注册代码：%s", StringUtil.emptyOrValue(codeBean.result))
            } else {
                binding.orderInfo.tvLiftRegisterCode.text = String.format("注册代码：%s", StringUtil.emptyOrValue(registCode))
            }
        } else {
            binding.orderInfo.tvLiftRegisterCode.text = String.format("注册代码：%s", StringUtil.emptyOrValue(registCode))
        }
        // Status text comes from the order's numeric state converted with toReadbleString.
        binding.orderInfo.tvMaintenanceStatus.text = "维保状态：$maintenanceOrderStatus"
        binding.orderInfo.tvLiftName.text = "$plotName  $liftName"
        binding.orderInfo.tvLiftEquipmentNo.text = "设备编号：$ownerNumber"
        binding.orderInfo.tvLastMaintenanceDate.text = "上次维保日期：$lastMaintenanceDate"
        binding.orderInfo.tvNextCheckDate.text = "下次检验日期：$nextCheckDate"
        binding.orderInfo.tvMaintenancePlanDate.text = "计划维保日期：$maintenancePlanDate"
        binding.orderInfo.tvMaintenanceStartTime.text = "开始维保时间：$maintenanceStartTime"
    }

    /**
     * 点击同步按钮
     */
    private fun onClickSync()
    {
        // Sync needs an active, available network; otherwise only a toast is shown and nothing is
        // sent.
        if (null != getActivity())
        {
            val connectivityManager =
                getActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (null != activeNetworkInfo && activeNetworkInfo.isAvailable)
            { // 有网络,继续处理保养单
                decodeQRCode()
            } else
            { // 没有网络, 提示
                Toast.makeText(getActivity(), "当前没有网络，请联网后再同步", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 解析当前的二维码
     */
    private fun decodeQRCode()
    {
        // Turns the offline order number back into a lift code on the IO thread, then asks the
        // server for a matching task. Failures only show a toast.
        val disposable = Observable.just(maintenanceOrder!!)
            .map { maintenanceOrder: MaintenanceOrder ->
                val result: QRCodeUtil.ResultBean
                // Must be tested before the general "fmoi_" case, because manual numbers also
                // start with "fmoi_". Splitting "fmoi_manual_ABC" gives an empty first piece and
                // "ABC" at index 1.
                if (maintenanceOrder.orderNo.startsWith("fmoi_manual_"))
                {
                    val codeStrings = maintenanceOrder.orderNo.split("fmoi_manual_")
                    result = QRCodeUtil.ResultBean()
                    result.setResult(codeStrings[1])
                } else
                {
                    // For other offline numbers, the text after the first "fmoi_" goes to
                    // QRCodeUtil.transformSync, and a failed result becomes an error that carries
                    // its message and raw text.
                    result = QRCodeUtil.transformSync(200, maintenanceOrder.orderNo.split("fmoi_")[1])
                    if (!result.isSuccess)
                    {
                        // Thrown inside map, so it reaches the error handler on the main thread as
                        // a toast.
                        throw Exception("二维码解析异常: " + result.message + " " + result.rawString)
                    }
                }
                result
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resultBean ->
                    requestAddTask(
                        resultBean
                    )
                },
                { throwable: Throwable ->
                    Toast.makeText(getActivity(), throwable.message, Toast.LENGTH_SHORT).show()
                    Log.e(TAG, throwable.message, throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * 请求添加新的任务
     *
     * @param result 扫码结果
     */
    private fun requestAddTask(result: QRCodeUtil.ResultBean)
    {
        // MaintenanceUtil.requestAddTask creates or finds the server task for the lift code. The
        // callback gets the server order and moves local state from the offline number to it
        // before the database is rewritten.
        val disposable = MaintenanceUtil.requestAddTask(
            this,
            result.result,
            null,
            0,
            false
        ) { msg ->
                // 存储订单号
                val bean = LocalCache.getOutSiteArriveInfo(maintenanceOrder!!.orderNo)
                // The arrival info stored under the offline number is relabelled with the server
                // order number and saved again.
                bean.orderNo = (msg.data as CommonOrder).orderNo
                LocalCache.saveOutSiteArriveInfo(bean)

                val submitOrderTimeCalcCacheBeanTmp = LocalCache.getSubmitOrderTimeCalcBean(maintenanceOrder!!.orderNo)
                // The time cache is copied under the server number. This must happen while
                // maintenanceOrder still holds the offline number, and the entry under the offline
                // number is left where it is.
                LocalCache.saveSubmitOrderTimeCalcBean((msg.data as CommonOrder).orderNo,submitOrderTimeCalcCacheBeanTmp)

                @Suppress("UNCHECKED_CAST")
                updateLocalOrder(msg as CodeMsg<CommonOrder>)
            }
        compositeDisposable.add(disposable)
    }

    /**
     * 更新本地订单
     *
     * @param codeMsg
     */
    private fun updateLocalOrder(codeMsg: CodeMsg<CommonOrder>)
    {
        // On the IO thread, updateOfflineOrderTransaction rewrites the offline order's stored data
        // to the server order and returns whether it succeeded. The result is handled on the main
        // thread.
        val disposable = Observable.just(codeMsg.data)
            .map { order: CommonOrder ->
                val dao = MaintDaoAccess.getInstance().db.maintDao()
                dao.updateOfflineOrderTransaction(maintenanceOrder!!.orderNo, order)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { updateOrderSuccess ->
                    if (updateOrderSuccess)
                    {
                        // Success continues the sync by reloading the order under its new number.
                        loadNewOrder(codeMsg)
                    } else
                    {
                        // Failure offers to delete the local data or keep it for later.
                        showMaintenanceDataSyncErrorDialog(maintenanceOrder!!.orderNo)
                    }
                },
                { throwable: Throwable ->
                    Toast.makeText(getActivity(), throwable.message, Toast.LENGTH_SHORT).show()
                    Log.e(TAG, throwable.message, throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun showMaintenanceDataSyncErrorDialog(orderNo: String)
    {
        // The first button deletes all stored data for the order and closes the screen. The second
        // button has no handler, so the data stays as it is.
        DialogUtil.show(
            this,
            """
            离线数据与服务端存在差异，无法提交，差异如下：
            维保单与服务端不一致
            """.trimIndent(),
            "删除此条数据",
            "暂不提交，数据保留",
            { view: View? ->
                MaintenanceUtil.deleteOrderDataAll(getActivity(), orderNo)
                finish()
            },
            null
        )
    }

    /**
     * 加载最新的订单
     *
     * @param codeMsg 服务器返回结果
     */
    private fun loadNewOrder(codeMsg: CodeMsg<CommonOrder>)
    {
        // Loads the order saved under the server number and makes it the current order. Every
        // position, item, picture and video in the selected pages is relabelled so
        // gotoSubmitActivity writes them under that number.
        val disposable = Observable.just(codeMsg.data.orderNo)
            .map { orderNo: String -> MaintDaoAccess.getInstance().loadOrderByNo(orderNo) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { maintenanceOrder: MaintenanceOrder ->
                    this.maintenanceOrder = maintenanceOrder
                    // 重新修改所有的自维保项的所属单号
                    for (position in selectedMaintPositionList)
                    {
                        // Only selectedMaintPositionList is relabelled; positions filtered out of
                        // it keep their old number.
                        position.orderNo = maintenanceOrder.orderNo
                        for (item in position.getMaintItem())
                        {
                            item.orderNo = maintenanceOrder.orderNo
                            for (maintItemPic in item.getMaintItemPic())
                            {
                                maintItemPic.orderNo = maintenanceOrder.orderNo
                            }
                            for (maintVideo in item.maintItemVideo)
                            {
                                maintVideo.orderNo = maintenanceOrder.orderNo
                            }
                        }
                    }
                    // A successful sync leads straight to the submit flow, skipping the commit
                    // button.
                    gotoSubmitActivity()
                },
                { throwable: Throwable ->
                    Toast.makeText(getActivity(), throwable.message, Toast.LENGTH_SHORT).show()
                    Log.e(TAG, throwable.message, throwable)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun onClickCommit()
    {
        // Validation writes the state counts onto the order and shows its own dialog when it
        // fails.
        if (!checkOrderAndSet())
        {
            return
        }
        // A missing cache entry is replaced by an empty bean, which has no start time and so skips
        // the duration check.
        val bean = LocalCache.getSubmitOrderTimeCalcBean(maintenanceOrder!!.orderNo)
            ?: SubmitOrderTimeCalcCacheBean()
        // 有时长限制的电梯
        if (maintenanceOrder!!.maintDurationLimitSwitch == 1) {
            // 判断实际时长, 不足时长, 给出提示
            val startTimeShow = bean.appStartTime
            // Without a recorded start time the minimum duration cannot be checked, so the end
            // dialog is shown directly.
            if (TextUtils.isEmpty(startTimeShow)) {
                showEndMaintenanceDialog(bean)
            } else {
                try {
                    val now = LocalDateTime.now()
                    val pattern = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                    val startTime = LocalDateTime.parse(startTimeShow, pattern)
                    // Joda counts whole minutes, rounding down. A start 29 minutes 59 seconds ago
                    // gives 29, which is blocked with a toast when durationLimit is 30.
                    val bw = Minutes.minutesBetween(startTime, now)
                    val minutes = bw.minutes
                    val durationLimit = maintenanceOrder!!.durationLimit
                    if (minutes >= durationLimit) {
                        showEndMaintenanceDialog(bean)
                    } else {
                        Toast.makeText(getActivity(),"该电梯保养时长需大于$durationLimit"+"分钟",Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "时间解析失败", e)
                    showEndMaintenanceDialog(bean)
                }
            }
        } else {
            showEndMaintenanceDialog(bean)
        }
    }

    private fun finishOrder()
    {
        // Orders whose number starts with "fmoi_" cannot go to the submit screen directly. The
        // commit button is swapped for sync, and the user must sync first. A null order does
        // nothing.
        val orderNo: String? = maintenanceOrder?.orderNo
        if (orderNo != null) {
            if (orderNo.startsWith("fmoi_")) { // 离线订单, 需要同步
                binding.btnSync.visibility = View.VISIBLE
                binding.btnCommit.visibility = View.GONE
            } else {
                gotoSubmitActivity()
            }
        }
    }

    /**
     * Confirming stores the end time first and then moves on, so the cache already has the end
     * when the next screen reads it.
     */
    private fun showEndMaintenanceDialog(bean: SubmitOrderTimeCalcCacheBean) {
        DialogUtil.show(this,"本次保养是否结束？","是","否", {
            updateSubmitOrderTimeCalcBean(bean)
            finishOrder()
        }, null)
    }

    /**
     * Records the end as both a wall-clock string and the boot-relative clock, saved under the
     * current order number. For offline orders requestAddTask later copies it to the server
     * number.
     */
    private fun updateSubmitOrderTimeCalcBean(bean: SubmitOrderTimeCalcCacheBean) {
        bean.setAppEndTime(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date()))
        bean.setAppEndElapsedRealtime(SystemClock.elapsedRealtime())
        LocalCache.saveSubmitOrderTimeCalcBean(maintenanceOrder!!.orderNo, bean)
    }

    private fun gotoSubmitActivity()
    {
        // The null check uses a local copy, while the chain reads the property again after the IO
        // hop.
        val maintenanceOrder = maintenanceOrder
        if (maintenanceOrder != null)
        {
            Observable.just(maintenanceOrder)
                .map {
                    // Clears stored sign paths, shares the selected positions for the next screen,
                    // clears wyComment and wyScore, and saves the order and positions, all on the
                    // IO thread.
                    MaintenanceUtil.deleteOrderSignPaths(this.maintenanceOrder!!.orderNo)
                    MaintPageParameterShareUtil.update("key_maint_position_list", selectedMaintPositionList)
                    it.wyComment = null
                    it.wyScore = null
                    MaintDaoAccess.getInstance().insertOrUpdateOrder(it)
                    MaintDaoAccess.getInstance().insertOrUpdatePositionList(selectedMaintPositionList)
                    // Unit is returned because RxJava 3 rejects null values from map.
                    Unit
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? -> UnableHelper.Ins.show(getActivity()) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe(
                    {
                        // The separate-sign screen is used only when separateSign is 1 and the
                        // order is in progress, or is waiting to upload with
                        // separateSignOperateStatus 100 or 200. Every other case goes to the
                        // submit screen.
                        val orderStatus = MaintOrderState.convertFromInt(this.maintenanceOrder!!.status)
                        var enablePrintMaintSheet = false
                        if (this.maintenanceOrder!!.separateSign == 1) {
                            enablePrintMaintSheet = if (orderStatus == MaintOrderState.Maint_TYPE_DOING) {
                                true
                            } else if (orderStatus == MaintOrderState.Maint_TYPE_WAITING_UNUPLOAD) {
                                val separateSignOperateStatus = this.maintenanceOrder!!.separateSignOperateStatus
                                separateSignOperateStatus == 100 || separateSignOperateStatus == 200
                            } else {
                                false
                            }
                        }
                        if (enablePrintMaintSheet)
                        {
                            // 进入分开签字页面
                            val intent = Intent(this, MaintOrderSeperateSignActivity::class.java)
                            intent.putExtra("mainTenanceRecord", this.maintenanceOrder as java.io.Serializable)
                            startActivity(intent)
                            finish()
                        } else {
                            // 进入提交页面
                            val intent = android.content.Intent(this, SubmitOrderActivityV2::class.java)
                            // Passes true for bundle_data_key1, unlike the redirect in onCreate,
                            // which passes whether endTime is empty.
                            intent.putExtra("bundle_data_key1", true)
                            intent.putExtra("mainTenanceRecord", this.maintenanceOrder as java.io.Serializable)
                            startActivity(intent)
                            finish()
                        }
                    },
                    { t ->
                        Log.e(TAG, "startSubmitActivity: " + t.message, t)
                        Toast.makeText(getActivity(), "结束保养失败", Toast.LENGTH_SHORT).show()
                    }
                )
        }
    }

    /**
     * 检查各项是否都已选择(保存)
     *
     * @return
     */
    fun checkOrderAndSet(): Boolean
    {
        // Two passes over the selected items. First, any item in the unknown state blocks with a
        // list of its positions. Then items missing a required remark or photos block with a
        // per-item list. Only when both pass are the counts written onto maintenanceOrder and true
        // returned.
        val nothingItemList = mutableSetOf<String>()
        var normalCount = 0
        var maintCount = 0
        var exceptionCount = 0
        var nothingCount = 0
        selectedMaintPositionList.forEach { position ->
            position.maintItem.forEach { item ->
                when (MaintItemState.convertFromInt(item.state)) {
                    MaintItemState.Maint_ITEM_STATE_OK -> normalCount++
                    MaintItemState.Maint_ITEM_STATE_MAINT -> {
                        maintCount++
                    }
                    MaintItemState.Maint_ITEM_STATE_EXCEPTION -> {
                        exceptionCount++
                    }
                    MaintItemState.Maint_ITEM_STATE_NONE -> {
                        nothingCount++
                    }
                    MaintItemState.Maint_ITEM_STATE_UNKONWN -> {
                        // A set is used so each position name appears once, however many of its
                        // items are unselected.
                        nothingItemList.add(item.positionName)
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
        // 未做选择的维保项
        if (nothingItemList.size > 0)
        {
            DialogUtil.showSingle(
                this, "您在以下保养部位仍有未选择状态的维保项，请返回并进行选择：\n${nothingItemList.joinToString()}",
                "返回", true,null)
            return false
        }
        // 未做文字描述或未上传图片
        var existItem = false
        var stringBuilder = StringBuilder()
        val lineSeparator = System.lineSeparator()
        selectedMaintPositionList.forEach { position ->
            position.maintItem.forEach { item ->
                val needDescFlag =
                    (item.state == MaintItemState.Maint_ITEM_STATE_EXCEPTION.getmState() ||
                     item.state == MaintItemState.Maint_ITEM_STATE_MAINT.getmState()) &&
                    TextUtils.isEmpty(item.description)
                // Pictures and videos both count toward photoNum. With photoNum 3, one picture and
                // one video, 1 more is needed. An item with photoNum 0 never asks for photos.
                val needBeforePic = item.photoNum - item.maintItemPic.size - item.maintItemVideo.size
                val noPicFlag = item.photoNum > 0 &&  needBeforePic > 0
                if (needDescFlag || noPicFlag)
                {
                    existItem = true
                    // Each entry is headed by position and item name, followed by the missing
                    // remark line, the missing-photo line, or both.
                    stringBuilder.append("${position.positionName}-${item.itemName}$lineSeparator$lineSeparator")
                    if (needDescFlag)
                    {
                        stringBuilder.append("- 备注不能为空$lineSeparator")
                    }
                    if (noPicFlag)
                    {
                        stringBuilder.append("- 还需上传${needBeforePic}张图片$lineSeparator")
                    }
                    stringBuilder.append(lineSeparator)
                }
            }
        }
        if (existItem)
        {
            DialogUtil.showSingle(this, "以下维保项需要完成:$stringBuilder", "确认", true,null)
            return false
        } else
        {
            // 已全部点击且无任何异常，将统计结果保存至维保单
            maintenanceOrder!!.normalCount = normalCount
            maintenanceOrder!!.maintCount = maintCount
            maintenanceOrder!!.errorCount = exceptionCount
            maintenanceOrder!!.nothingCount = nothingCount
        }
        return true
    }

    /**
     * Makes a new pager adapter over the current selected list and links the tabs to it.
     * selectMaintType calls it again after refiltering, so it must not rely on the old adapter.
     */
    fun showMaintPositionInfo()
    {
        taskAdapter = MaintPositionAdapter(
            this,
            selectedMaintPositionList,
            object :MaintPositionAdapter.Callback {
                override fun onClickPositionSignPoints(view: View, position: Int)
                {
                    // Records the page before starting the sign-point screen, because
                    // onActivityResult writes the result back to this index.
                    this@WbOrderActivityV2.currentPagePosition = position
                    val postionInfo = selectedMaintPositionList[position]
                    val authInfo = LocalCache.getAuthResponse()
                    // Without stored auth info the tap does nothing. Otherwise the sign-point
                    // screen gets the points as JSON, the position code and name, the lift
                    // registration code, the unit id and whether editing is allowed.
                    if (null != authInfo)
                    {
                        MaintenanceSignPointsActivity.startForResult(
                            getActivity(), REQUEST_CODE_SIGN_POINTS,
                            JsonUtil.toJson(postionInfo.signPointDTOList), postionInfo.positionCode,
                            postionInfo.positionName, this@WbOrderActivityV2.currentOrder.registCode,
                            authInfo.getUnitId().toInt(), editMode != MaintEditMode.NONE)
                    }
                }
            }
        )
        binding.viewpager.adapter = taskAdapter
        // Keeps up to five pages on each side of the current one attached, so their views and item
        // lists are not rebuilt while swiping.
        binding.viewpager.offscreenPageLimit = 5
        // 将TabLayout与ViewPager进行关联
        binding.tlTab.setupWithViewPager(binding.viewpager)
        // 初始化TabView
        initTabView()
    }

    /**
     * 初始化各部位需拍照的维保项数量
     */
    private fun initTabView()
    {
        // An empty list gives -1 and skips the loop. Each tab's badge counts items whose
        // isNeedPhoto is 1, so four items with two flagged show 2.
        val length = this.selectedMaintPositionList.size-1
        if( length>= 0){
            for (i in 0..length){
                val maintItemList: List<MaintenanceItem> = selectedMaintPositionList[i].getMaintItem()
                var needPhotoCount =0
                maintItemList.forEach { maintItem ->
                    if(maintItem.getIsNeedPhoto() == 1){
                        needPhotoCount++
                    }
                }
                Log.i("zwftest","initTabView:$i-$needPhotoCount")
                updateTabView(i,needPhotoCount)
            }
        }

    }

    /**
     * 更新需拍照记数
     *
     * @param index    索引
     * @param picCount 照片数量
     */
    private fun updateTabView(index: Int, picCount: Int)
    {
        // Tabs come from setupWithViewPager, so this must run after it; a missing tab is skipped.
        val tab = binding.tlTab.getTabAt(index)
        if (tab != null)
        {
            val badgeDrawable: BadgeDrawable = tab.orCreateBadge
            badgeDrawable.backgroundColor = ContextCompat.getColor(this, R.color.red_a700)
            badgeDrawable.badgeTextColor = ContextCompat.getColor(this, R.color.white)
            badgeDrawable.badgeGravity = BadgeDrawable.TOP_END
            if (picCount <= 0)
            {
                // A zero or negative count hides the badge rather than removing it.
                tab.badge?.setVisible(false)
            } else
            {
                tab.badge?.setVisible(true)
                tab.badge?.setNumber(picCount)
            }
        }
    }

    /**
     * When this screen was opened to build a submit page with an editable loaded order,
     * checkOrderAndSet refreshes the counts (its result is not used here). The order and the
     * shared position list are then returned as RESULT_OK. setResult must come before super.finish
     * to reach the caller.
     */
    override fun finish()
    {
        if (isCreateSubmitPage && null != maintenanceOrder && editMode != MaintEditMode.NONE) {
            checkOrderAndSet()
            val intent = Intent()
            intent.putExtra("mainTenanceRecord", maintenanceOrder as java.io.Serializable)

            MaintPageParameterShareUtil.update("key_maint_position_list", selectedMaintPositionList)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    override fun onDestroy()
    {
        // Disposes the item subscription, clears every shared page parameter and unregisters the
        // receiver.
        itemValueStoreDBDisposable?.dispose()
        MaintPageParameterShareUtil.clear()
        if (null != receiver)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(
                receiver!!
            )
        }
        // 参数缺失提前结束时尚未创建
        if (::compositeDisposable.isInitialized)
        {
            compositeDisposable.dispose()
        }
        super.onDestroy()
    }

    /**
     * 选择图片
     *
     */
    fun selectPicture(maintItem: MaintItemPositionInfo)
    {
        // Slots left are the maximum picture count minus the item's current pictures; none left
        // stops with a toast.
        val canPhotoNum = ConstantsNew.MAINT_ITEM_MAX_PICTURE_COUNT - maintItem.maintItem.maintItemPic.size
        if (canPhotoNum <= 0) {
            CustomToast.showToast("最多只能选3张图片")
            return
        }
        // 相册标志为0时只能拍照
        if (null != maintenanceOrder && 0 == maintenanceOrder!!.albumFlag) {
            // An order with albumFlag 0 allows the camera only. The file factory stores the target
            // file in currentImageFile for onActivityResult to read.
            try {
                TakePictureUtil.dispatchTakePictureIntent(getActivity(), REQUEST_CODE_TAKE_PICTURE
                ) { TakePictureUtil.createPublicOrCacheImageFile(getActivity()).apply { currentImageFile = this } }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            try {
                // Otherwise the helper offers camera or gallery, limited to the free slots, with
                // gallery picks returned through getContentARL.
                PictureHelper.takeOrSelectPicture(this, REQUEST_CODE_TAKE_PICTURE, getContentARL, ArrayList<String>(),
                    canPhotoNum) {
                    TakePictureUtil.createPublicOrCacheImageFile(getActivity()).apply { currentImageFile = this }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Set after starting the picker. Both result handlers run in later callbacks and read it
        // from here.
        this.editMaintItem = maintItem
    }

    /**
     * 跳转到item详情页
     *
     */
    fun gotoOrderDetailPage(item: MaintItemPositionInfo)
    {
        // 跳转至详情页
        editMaintItem = item
        // The order and item travel to the detail page through MaintPageParameterShareUtil rather
        // than intent extras; only the edit mode goes in the intent, as its int state.
        val intent = Intent(this@WbOrderActivityV2, OrderDetailActivityV2::class.java)
        MaintPageParameterShareUtil.update("key_maint_order", maintenanceOrder)
        MaintPageParameterShareUtil.update("key_maint_item", editMaintItem!!.maintItem)
        intent.putExtra("bundle_data_key1", editMode.getState())
        startActivityForResult(intent, REQUEST_CODE_TO_DETAIL)
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the result
     * API requires. A null uri (pick cancelled) does nothing. A null editMaintItem throws before
     * that check.
     */
    private val getContentARL: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent())
    { uri ->
        val maintItem = editMaintItem?.maintItem?: throw NullPointerException("maint item is null")
        if (uri != null) {
            Observable.just(uri)
                .map {
                    // The picked content is first copied into a timestamp-named file in cacheDir,
                    // then copied again into the order's photo storage by MaintFileUtil.
                    val date = Date()
                    val dateString = pathSimpleDateFormat.format(date)
                    val newName = "${dateString}.jpg"
                    val newFile = File(cacheDir, newName)
                    FileUtil.copy(getActivity(), uri, newFile)
                    newFile.absolutePath
                }
                .map {
                    // copy maintance photo
                    val newMaintPhotoFile =
                        MaintFileUtil.copyMaintenancePhoto(
                            getActivity(),
                            maintenanceOrder,
                            it
                        )
                    newMaintPhotoFile.absolutePath
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Adds the stored path to the item with false as the third argument, where the
                    // camera path passes true, then opens the item's detail page.
                    OrderDetailActivityV2.addNewPicToMaintItem(
                        listOf(it),
                        maintItem,
                        false,null)
                    gotoOrderDetailPage(editMaintItem!!)
                }
                ) {
                    Log.e(TAG, "复制图片异常", it)
                    Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * Handles the camera, detail and sign-point results; gallery picks arrive through
     * getContentARL instead.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            // Only a successful capture with a known target file is stored; cancelled captures are
            // ignored.
            if (resultCode == Activity.RESULT_OK) {
                val imageFile = currentImageFile?.absolutePath
                if (imageFile != null) {
                    Observable.just(imageFile)
                        .map {
                            MaintFileUtil.copyMaintenancePhoto(
                                getActivity(),
                                maintenanceOrder,
                                imageFile
                            ).absolutePath
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            OrderDetailActivityV2.addNewPicToMaintItem(
                                listOf(it),
                                editMaintItem?.maintItem,
                                true,null)
                            gotoOrderDetailPage(editMaintItem!!)
                        }
                        ) {
                            Log.e(TAG, "复制图片异常",it)
                            Toast.makeText(getActivity(), "复制图片异常", Toast.LENGTH_SHORT).show()
                        }
                }
            }
        } else if (requestCode == REQUEST_CODE_TO_DETAIL) {
            // Coming back from the detail page always refreshes that item's row, whatever the
            // result code.
            editMaintItem?.itemAdapter?.notifyItemChanged(editMaintItem!!.position)
        } else if (requestCode == REQUEST_CODE_SIGN_POINTS) {
            // The sign-point page returns its points as JSON under "sign_points_result". An empty
            // or unparsable result leaves the page unchanged.
            if (resultCode == RESULT_OK && data != null) {
                val resultStr = data.getStringExtra("sign_points_result")
                if (!TextUtils.isEmpty(resultStr))
                {
                    val points: List<MaintSheetSignPoint>? =
                        JsonUtil.fromJson(resultStr, object : com.google.gson.reflect.TypeToken<List<MaintSheetSignPoint>>(){}.type)
                    if (null != points)
                    {
                        // 重新放到list里的操作
                        selectedMaintPositionList[currentPagePosition].signPointDTOList =
                            ArrayList<MaintSheetSignPoint>().apply { addAll(points) }
                        // Only the sign-point status text of the current page is updated; the
                        // pages are not rebuilt.
                        taskAdapter.notifyDataItemChanged(currentPagePosition)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Pager adapter with one page per position, each holding a vertical list of its items. viewMap
     * caches built pages by index for reuse, and childrenViews holds the attached views that
     * notifyDataItemChanged updates.
     */
    private class MaintPositionAdapter constructor(val mContext: WbOrderActivityV2, var dataList: List<MaintenancePosition>, var callback: Callback) : PagerAdapter()
    {
        var mInflater: LayoutInflater = LayoutInflater.from(mContext)
        var viewMap = HashMap<Int, View>()
        var childrenViews: SparseArray<View> = SparseArray()

        /**
         * Recomputes the sign status text for one attached page. No signed points gives blank, all
         * signed gives the full text, and otherwise partial; for example 2 of 3 signed is partial.
         * Visibility of the sign area is not touched.
         */
        fun notifyDataItemChanged(position: Int)
        {
            val view = childrenViews.get(position)
            if (null != view)
            {
                val tvSignPointsContent = view.findViewById<TextView>(R.id.tv_sign_points_content)
                var signedCount = 0
                val maintPositionInfo = dataList[position]
                val signPointDTOList = maintPositionInfo.signPointDTOList
                if (signPointDTOList != null)
                {
                    for (signPointDTO in maintPositionInfo.signPointDTOList)
                    {
                        // Only state 1 counts as signed; null or other states do not.
                        if (signPointDTO.state != null && signPointDTO.state == 1)
                        {
                            signedCount++
                        }
                    }
                    if (signedCount == 0)
                    {
                        tvSignPointsContent.text = ""
                    } else
                    {
                        if (signedCount == maintPositionInfo.signPointDTOList.size)
                        {
                            tvSignPointsContent.text = "已签到"
                        } else
                        {
                            tvSignPointsContent.text = "部分签到"
                        }
                    }
                }
            }
        }

        override fun getCount(): Int
        {
            return dataList.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean
        {
            // instantiateItem returns the page view itself, so identity comparison is enough.
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any
        {
            // A cached page is reattached instead of inflated again, so its list and scroll state
            // are kept.
            var view = viewMap[position]
            if (view == null)
            {
                view = createViewByTaskInfo(position)
            }
            container.addView(view)
            childrenViews.put(position, view)
            return view
        }

        /**
         * Builds one page: the sign area and its text from the position's points, then the item
         * list with its divider and adapter. The view is cached under its index.
         */
        fun createViewByTaskInfo(position: Int): View
        {
            val positionInfo = dataList[position]
            val view: View = mInflater.inflate(R.layout.fragment_position, null, false)
            val rvPosition = view.findViewById<RecyclerView>(R.id.rv_position)
            val llSignPoints = view.findViewById<LinearLayout>(R.id.ll_sign_points)
            val tvSignPointsContent = view.findViewById<TextView>(R.id.tv_sign_points_content)
            val signPointDTOList = positionInfo.signPointDTOList
            if (signPointDTOList == null)
            {
                // A null sign-point list hides the sign area, and so does an empty one below.
                llSignPoints.visibility = View.GONE
            } else
            {
                var signedCount = 0
                for (signPointDTO in positionInfo.signPointDTOList)
                {
                    if (signPointDTO.state != null && signPointDTO.state == 1)
                    {
                        signedCount++
                    }
                }
                if (signedCount == 0)
                {
                    tvSignPointsContent.text = ""
                } else
                {
                    if (signedCount == positionInfo.signPointDTOList.size)
                    {
                        tvSignPointsContent.text = "已签到"
                    } else
                    {
                        tvSignPointsContent.text = "部分签到"
                    }
                }
                // 是否有签到点:
                llSignPoints.visibility = if (positionInfo.signPointDTOList.size > 0) View.VISIBLE else View.GONE
            }
            // The click passes the page index so the activity knows which position's points to
            // replace.
            llSignPoints.setOnClickListener { v -> callback.onClickPositionSignPoints(v, position) }
            rvPosition.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            val decoration: LinearLayoutManagerItemDecoration = LinearLayoutManagerItemDecoration(mContext, LinearLayoutManager.VERTICAL)
            decoration.setDrawable(mContext.resources.getDrawable(R.drawable.wb_maint_item_divider))
            rvPosition.addItemDecoration(decoration)

            val itemAnimator = rvPosition.itemAnimator
            // All item animation durations are set to zero, so row updates such as
            // notifyItemChanged appear at once.
            itemAnimator?.changeDuration = 0
            itemAnimator?.moveDuration = 0
            itemAnimator?.removeDuration = 0
            itemAnimator?.addDuration = 0
            val itemAdapter = MaintItemAdapter(mContext, mContext.editMode, positionInfo.maintItem)
            rvPosition.adapter = itemAdapter
            viewMap[position] = view
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any)
        {
            // Returns early when position is negative or not below the number of cached views.
            // Otherwise the view is only detached and stays in viewMap for reuse.
            if (position < 0 || position >= viewMap.size) return
            if (null != viewMap[position])
            {
                container.removeView(viewMap[position]) }
        }

        override fun getPageTitle(position: Int): CharSequence?
        {
            // Tab titles come from the position names through setupWithViewPager.
            return dataList[position].positionName
        }

        /**
         * Lets the page views report sign-area taps back to the activity.
         */
        interface Callback
        {
            /**
             * 点击位置签到
             *
             * @param view     view
             * @param position 位置
             */
            fun onClickPositionSignPoints(view: View, position: Int)
        }
    }

    /**
     * Identifies an item row: the item, its index in the row adapter and the adapter itself, used
     * to refresh that row when the detail page returns.
     */
    data class MaintItemPositionInfo(val maintItem: MaintenanceItem, val position: Int, val itemAdapter: MaintItemAdapter)

    /**
     * The request codes must differ from each other so onActivityResult can route each result.
     */
    companion object
    {
        const val REQUEST_CODE_TO_DETAIL: Int = 0x0002
        const val REQUEST_CODE_TAKE_PICTURE : Int = 0x0003
        const val REQUEST_CODE_SIGN_POINTS : Int = 0x0004
    }
}
