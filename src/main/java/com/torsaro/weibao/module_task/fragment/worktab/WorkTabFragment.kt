/*
 * Runs the workbench tab. When its view is created it builds permission-filtered grids of history
 * and tool actions, sets up the helper, guide, ad and scan areas, and wires their click handlers.
 * Each resume or unhide calls requestData, which fetches the workbench counts and, when the
 * maintenance-sheet condition holds, zips them with a sheet-list request whose result is stored
 * through MaintDaoAccess before the three counters are updated. Grid cells and the add-task dialog
 * all call onClickAction, which maps an action constant to an activity, an ARouter path, a toast
 * or the add-task flow. Scanner and manual-entry screens are started with request codes, and
 * onActivityResult handles their results by request code and scan submode. compositeDisposable
 * collects the subscriptions until onDestroy, and the local broadcast receiver lives from initView
 * to onDestroyView.
 */
package com.torsaro.weibao.module_task.fragment.worktab

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.UnreadCountChangeListener
import com.torsaro.common.util.toIntOrZero
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.guid.GuidUtil
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager
import com.torsaro.weibao.lib_base.utils.browser.CommonClick
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder
import com.torsaro.weibao.lib_network.bull.response.WorkbenchInfoDto
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.AddTaskCodeActivity
import com.torsaro.weibao.module_task.activity.CollectReportActivity
import com.torsaro.weibao.module_task.activity.MyCaptureActivity
import com.torsaro.weibao.module_task.activity.OfflineMaintenanceListActivity
import com.torsaro.weibao.module_task.activity.RepairListActivity
import com.torsaro.weibao.module_task.activity.SelfRepairStartActivity
import com.torsaro.weibao.module_task.bean.ServiceActionAB
import com.torsaro.weibao.module_task.databinding.FragmentWorkBinding
import com.torsaro.weibao.module_task.databinding.ItemWorkspaceActionBinding
import com.torsaro.weibao.module_task.fragment.AddTaskDialogFragment
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp
import com.torsaro.weibao.module_task.modules.maintenance.TodayMaintainActivity
import com.torsaro.weibao.module_task.modules.rescue.FaultLiftActivity
import com.torsaro.weibao.module_task.modules.rescue.RescueListActivity
import com.torsaro.weibao.module_task.utils.*
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 工作台
 */
@Route(path = "/work/main")
class WorkTabFragment : Fragment() {
    private val TAG = "WorkTabFragment"
    /**
     * Assigned in onCreateView and never cleared here; binding unwraps it with !!, so any access
     * before onCreateView throws NullPointerException.
     */
    private var _binding: FragmentWorkBinding? = null

    private val binding get() = _binding!!

    //保养单更新时间间隔
    private val marginTime = 30
    /**
     * Holds the requestData and requestAddTask subscriptions and the one passed to
     * CommonClick.AddInspectionTask. It is disposed once in onDestroy, and RxJava disposes
     * anything added to a disposed CompositeDisposable right away.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * initRefreshData sets this to true, doOnSubscribe reads it to decide whether to show the
     * blocking loader, and doFinally clears it. Pull-to-refresh calls requestData without setting
     * it, so after the first finished request a pull shows only the refresh spinner.
     */
    private var isFirst = AtomicBoolean(true)
    /**
     * Stays null unless the ad permission was present and an activity existed during initView, so
     * every refreshAd call is null-safe.
     */
    private var bannerHelper: BaiduBannerHelper? = null
    /**
     * Kept so that onDestroy can pass the same listener instance back to Unicorn.
     */
    private var unReadListener: UnreadCountChangeListener? = null

    //按扫码
    private val REQUEST_CODE_ADD_TASK_BY_CAPTURE = 213
    //按手动输入
    private val REQUEST_CODE_ADD_TASK_BY_MANUAL = 214
    //按扫码
    private val REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE = 219
    //按手动输入
    private val REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL = 220
    // 巡检
    private val REQUEST_CODE_ADD_PATROL_INSPECT_BY_CAPTURE = 215
    // 人员扫描
    private val REQUEST_ADD_PERSON_ASSIGNMENT_BY_CAPTURE = 216

    /**
     * Registered in registerRedPointBroad during initView and set to null in onDestroyView after
     * it is unregistered.
     */
    private var broadcastReceiver: BroadcastReceiver? = null
    /**
     * Holds only the latest requestData subscription, which is also added to compositeDisposable.
     */
    private var disposable: Disposable? = null
    /**
     * Stays null when the host does not implement OnFragmentCreatedListener, and then created() is
     * never called.
     */
    private var mListener: OnFragmentCreatedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root. initView runs
        // before the root is returned, so all view setup repeats each time the view is recreated.
        _binding = FragmentWorkBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null instead of throwing when the host context does not implement
        // the interface.
        mListener = context as? OnFragmentCreatedListener
    }


    private fun initView() {
        // Adds the status bar height to the header's top padding so its content starts below the
        // bar. The bottom padding is copied from tvWb.
        val statusBarHeight = Utils.getStatusBarHeight(activity as Activity?)
        binding.layTop.setPadding(
            binding.layTop.paddingStart,
            binding.layTop.paddingTop + statusBarHeight,
            binding.layTop.paddingEnd,
            binding.tvWb.paddingBottom
        )
        //历史工作数据
        val historyActions: MutableList<ServiceActionAB> = ArrayList()
        // The history entries are added in the fixed order maintenance, repair, rescue, and only
        // when their permission is present. For example, with only the repair and rescue
        // permissions the grid shows two cells in that order.
        val wbAb = ServiceActionAB(
            ACTION_MAINTENANCE_RECORD,
            R.drawable.ic_workspace_wb,
            "维保记录"
        )
        val wxAb = ServiceActionAB(
            ACTION_SELF_REPAIR_NORMAL,
            R.drawable.ic_workspace_wx,
            "维修记录"
        )
        val jyAb = ServiceActionAB(
            ACTION_RESCUE_BLOCK,
            R.drawable.ic_workspace_jy,
            "救援记录"
        )

        val hasWb = UserPermissionUtil.hasPermission("WB_WORKBENCH_LSGZ_WBJL")
        val hasJy = UserPermissionUtil.hasPermission("WB_WORKBENCH_LSGZ_JYJL")
        val hasWx = UserPermissionUtil.hasPermission("WB_WORKBENCH_LSGZ_WXJL")

        if (hasWb) {
            historyActions.add(wbAb)
        }
        if (hasWx) {
            historyActions.add(wxAb)
        }
        if (hasJy) {
            historyActions.add(jyAb)
        }
        // With none of the three permissions the whole history block is hidden, although its
        // adapter is still attached.
        binding.layHistory.root.visibility = if (historyActions.size == 0) View.GONE else View.VISIBLE

        // The trailing lambda is converted to the adapter's Consumer, so a tap on a history cell
        // reaches onClickAction in the same way as the tool grid.
        val adapter = WorkTabHistoryAdapter(
            requireContext(),
            historyActions
        ) { ab -> onClickAction(this.context, ab) }
        // Four columns per row, matching the tool grid in initActios.
        val layoutManager = GridLayoutManager(this.context, 4, RecyclerView.VERTICAL, false)
        binding.layHistory.rvList.layoutManager = layoutManager
        binding.layHistory.rvList.adapter = adapter
        // Typeface.createFromAsset throws if the font asset is missing. The same typeface is
        // shared by the three counter views.
        val typeface: Typeface = Typeface.createFromAsset(this.context?.assets, "fonts/numbig.ttf")
        binding.lay3module.tvGzNum.typeface = typeface
        binding.lay3module.tvJyNum.typeface = typeface
        binding.lay3module.tvWbNum.typeface = typeface

        initActios();

        // The helper section and the unread-message listener depend on the same permission check.
        val hasPermission = UserPermissionUtil.hasPermission("WB_WORKBENCH_XBZYGW")
        // The help-desk section shows or hides only by WB_WORKBENCH_XBZYGW.
        binding.layHelper.root.visibility = if (hasPermission) View.VISIBLE else View.GONE;
        if (hasPermission) {
            // Every unread-count change from the SDK goes to updateUnreadCount to toggle the red
            // dot.
            unReadListener = UnreadCountChangeListener { count -> updateUnreadCount(count) }
            Unicorn.addUnreadCountChangeListener(unReadListener, true)
            // Seeds the red dot with the current count, because the listener reports only later
            // changes.
            updateUnreadCount(Unicorn.getUnreadCount())
        }

        // Keeps the Lottie composition cached so the animation is not parsed again on each view
        // creation.
        binding.layHelper.lottieWb.setCacheComposition(true)

        // The guide entry is shown only for visitor logins, and the scan button below uses the
        // opposite condition.
        binding.layGuid.visibility = if (LocalCache.isVisitorLogin()) View.VISIBLE else View.GONE;

        //广告显示逻辑
        val hasAdPermission = UserPermissionUtil.hasPermission("WB_WORKBENCH_TGGG")
        binding.layAd.visibility = if (hasAdPermission) View.VISIBLE else View.GONE
        if (hasAdPermission) {
            // The banner helper gets the ad container. With no activity attached, no helper is
            // made and the container stays visible but empty.
            this.activity?.let { bannerHelper = BaiduBannerHelper(it, binding.layAd) }
        }

        // Pull-to-refresh reloads the counts and the ad without setting isFirst, so the blocking
        // loader appears only if an earlier request never finished.
        binding.srlRefresh.setOnRefreshListener {
            requestData()
            bannerHelper?.refreshAd()
        }
        binding.imgScan.visibility = if (LocalCache.isVisitorLogin()) View.GONE else View.VISIBLE;
        // 设置监听
        setListener()
        // 注册红点广播
        registerRedPointBroad()
        // Notifies the host only after all views, listeners and the receiver are set up.
        mListener?.created()
    }

    private fun updateUnreadCount(count: Int?) {
        Log.i(TAG, "updateUnreadCount: $count")
        // Null and non-positive counts hide the dot. For example, 3 shows it and 0 or null hides
        // it.
        binding.layHelper.redTip.visibility = if (count != null && count > 0) View.VISIBLE else View.GONE;
    }

    /**
     * Builds the tool grid. Each getPermission result that is non-null is turned into a cell
     * through getActionInfo, and a null result leaves that tool out.
     */
    private fun initActios() {
        val actions: MutableList<ServiceActionAB> = ArrayList()
        val clAlarmAb = ServiceActionAB(
            ACTION_CL_ALARM_MANAGE,
            R.drawable.ic_worktab_alarm,
            "物联告警"
        )
        val faultCodeAb = ServiceActionAB(
            ACTION_TOOLS_FAULT_CODE,
            R.drawable.ic_worktab_gzdm,
            "故障代码"
        )
        val baseKnowledgeAb = ServiceActionAB(
            ACTION_TOOLS_KNOWLEDGE,
            R.drawable.ic_worktab_lift_klg,
            "知识库"
        )

        val attendanceAb = ServiceActionAB(
            ACTION_OTHER_ATTENDANCE,
            R.drawable.ic_worktab_kq,
            "考勤打卡"
        )
        val infomationCollectionAb = ServiceActionAB(
            ACTION_OTHER_COLLECT,
            R.drawable.ic_worktab_lift_collect,
            "信息纠错"
        )

        val monitorAb = ServiceActionAB(
            ACTION_CL_MONITOR,
            R.drawable.ic_worktab_monitor,
            "监控视频"
        )
        val oaAb = ServiceActionAB(
            ACTION_TOOLS_OAAPPLY,
            R.drawable.ic_worktab_oa,
            "OA审批"
        )

        val warningAb = ServiceActionAB(
            ACTION_TOOLS_LIFT_WARNING,
            R.drawable.ic_worktab_lift_warning,
            "电梯预警"
        )

        val hasClAlarmPer = UserPermissionUtil.getPermission("WB_WORKBENCH_WLWGJ")
        val hasFaultCodePer = UserPermissionUtil.getPermission("WB_WORKBENCH_GZDM")
        val hasKnowledgePer = UserPermissionUtil.getPermission("WB_WORKBENCH_ZSK")

        val hasAttendancePer = UserPermissionUtil.getPermission("WB_WORKBENCH_KQDK")
        val hasCollectionPer = UserPermissionUtil.getPermission("WB_WORKBENCH_XXJC")

        val hasMonitorPer = UserPermissionUtil.getPermission("WB_WORKBENCH_JKSP")
        val hasOaAppPer = UserPermissionUtil.getPermission("WB_WORKBENCH_OASP")
        val hasWaringPer = UserPermissionUtil.getPermission("WB_WORKBENCH_DTYJ")

        hasClAlarmPer?.let { actions.add(clAlarmAb.getActionInfo(it)) }
        hasFaultCodePer?.let { actions.add(faultCodeAb.getActionInfo(it)) }
        hasKnowledgePer?.let { actions.add(baseKnowledgeAb.getActionInfo(it)) }

        hasAttendancePer?.let { actions.add(attendanceAb.getActionInfo(it))}
        hasCollectionPer?.let { actions.add(infomationCollectionAb.getActionInfo(it)) }

        hasMonitorPer?.let { actions.add(monitorAb.getActionInfo(it)) }
        hasOaAppPer?.let { actions.add(oaAb.getActionInfo(it)) }
        hasWaringPer?.let { actions.add(warningAb.getActionInfo(it)) }

        // The actions block is hidden when no tool permission returned a value.
        binding.layActions.root.visibility = if (actions.size == 0) View.GONE else View.VISIBLE
        // Sorts by dorder as integers, so "2" comes before "10", whereas a string comparison would
        // put "10" first. sortedWith is stable, so cells with equal dorder keep the order in which
        // they were added above.
        val actionsSorted = actions.sortedWith(Comparator { o, o1 ->
            return@Comparator kotlin.comparisons.compareValues(
                o.dorder.toIntOrZero(),
                o1.dorder.toIntOrZero()
            )
        })
        // A new adapter and layout manager are made on each initView, and refreshAdapter only
        // redraws this same sorted list afterwards.
        val mWorkActionAdapter = WorkTabActionAdapter(
            this.requireContext(),
            actionsSorted,
            { ab -> onClickAction(this.context, ab) })
        val gridLayoutManager = GridLayoutManager(this.context, 4, RecyclerView.VERTICAL, false)

        binding.layActions.layIcons.layoutManager = gridLayoutManager
        binding.layActions.layIcons.adapter = mWorkActionAdapter
    }

    /**
     * Rebinds the existing cells when the block is visible. The list is built only in initActios,
     * so this never adds or removes cells.
     */
    private fun refreshAdapter() {
        if (binding.layActions.root.visibility == View.VISIBLE) {
            binding.layActions.layIcons.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * If the permission is missing nothing runs and no message is shown.
     */
    private fun goWithPermission(permission: String, function: () -> Unit) {
        if (UserPermissionUtil.hasPermission(permission)) {
            function()
        }
    }

    private fun setListener() {
        /**
         * 点击扫码
         **/
        binding.imgScan.setOnClickListener {
            // The top scan button uses the person and assignment request code, and
            // onActivityResult then handles the result by scan submode.
            gotoCaptureActivity(
                REQUEST_ADD_PERSON_ASSIGNMENT_BY_CAPTURE, "add_person_assignment"
            )
        }
        // The UMeng event is reported on every throttled click, whether or not the permission lets
        // FaultLiftActivity open.
        binding.lay3module.gzLay.rxThrottleClick {
            goWithPermission("WB_WORKBENCH_GZDT") {
                FaultLiftActivity.start(requireContext())
            }
            UMengModule.reportEvent(activity, "e_faulty_lift")
        }
        binding.lay3module.jyLay.rxThrottleClick {
            // When the fragment is detached, context is null and the click is ignored before the
            // permission check.
            context?.let { context ->
                goWithPermission("WB_WORKBENCH_KRJY") {
                    RescueListActivity.start(
                        context
                    )
                }
            }
        }
        binding.lay3module.wbLay.rxThrottleClick {
            goWithPermission("WB_WORKBENCH_JRWB") {
                context?.let { context -> TodayMaintainActivity.start(context) }
            }
        }

        // The dialog is created once and reused. Its callback sends the chosen entry back into
        // onClickAction, so add-task entries share the grid's dispatch.
        binding.imgAdd.rxThrottleClick {
            if (addTaskDialog == null) {
                addTaskDialog = AddTaskDialogFragment { onClickAction(context, it) }
                addTaskDialog!!.show(childFragmentManager, "addTask2Work")
            } else {
                addTaskDialog!!.show(childFragmentManager, "addTask2Work")
            }
        }

        binding.layHelper.layUseHelp.setOnClickListener {
            CommonClick.startUseHelp(activity)
        }
        binding.layHelper.layUseFeedback.rxThrottleClick {
            CommonClick.jumpFeedback()
        }
        binding.layHelper.layUsePhone.rxThrottleClick {
            CommonClick.onClickHotLine(it)
        }
        binding.layHelper.lottieWb.setOnClickListener {
            CommonClick.jumpOnlineKf(activity, "工作台")
        }

        // Uses the clicked view's context, so the guide does not depend on the fragment still
        // being attached.
        binding.layGuid.rxThrottleClick {
            GuidUtil.show(it.context)
        }
    }

    /**
     * Dispatches on the action constant. When is used as a statement with no else, so an unknown
     * action does nothing. Several constants can share one branch, and the context parameter is
     * used only by the toast and ARouter branches.
     */
    internal fun onClickAction(context: Context?, ab: ServiceActionAB) {
        when (ab.action) {
            ACTION_MAINTENANCE_RECORD -> {
                // The two record entries differ only in the number passed to
                // CommonClick.gotoServerDetailJs, here and in the rescue branch.
                CommonClick.gotoServerDetailJs(activity, 3);
            }
            ACTION_SELF_REPAIR_NORMAL -> {
                // Uses requireContext instead of the parameter, so it throws IllegalStateException
                // if the fragment is not attached.
                RepairListActivity.start(requireContext())
            }
            ACTION_RESCUE_BLOCK -> {
                CommonClick.gotoServerDetailJs(activity, 7);
            }
            ADD_TASK_WB -> {
                // Chooses between the online and offline add flows by network state; see
                // onClickAddTask.
                onClickAddTask()
            }
            ADD_TASK_OFFLINE_WB -> {
                onClickWbOffline();
            }
            ADD_TASK_WX -> {
                onClickSelfRepair()
            }
            // Both collection entries open the same report screen.
            ADD_TASK_LIFT_COLLECT, ACTION_OTHER_COLLECT -> {
                onClickCollectReport()
            }
            // These two entries only show a toast and open nothing.
            ADD_TASK_SELF, ACTION_TOOLS_OAAPPLY -> {
                Toast.makeText(context, "功能暂未上线，敬请期待", Toast.LENGTH_SHORT).show()
            }
            ACTION_CL_MONITOR -> {
                ARouter.getInstance()
                    .build("/task/CloudLiftMonitor").navigation(context)
            }
            ACTION_CL_ALARM_MANAGE -> {
                ARouter.getInstance()
                    .build("/alarm/alarm_list").navigation(context)
            }
            ACTION_OTHER_ATTENDANCE -> {
                ARouter.getInstance().build("/task/Attendance").navigation(context)
            }
            ACTION_TOOLS_FAULT_CODE -> {
                ARouter.getInstance().build("/task/lift_fault_code_search").navigation(context)
            }
            ACTION_TOOLS_KNOWLEDGE -> {
                ARouter.getInstance().build("/task/lift_brand_knowledge").navigation(context)
            }
            ACTION_TOOLS_LIFT_WARNING ->{
                ARouter.getInstance().build("/task/lift_warning_page").navigation(context)
            }
        }

    }


    /**
     * The filter names three actions, but onReceive ignores the action. It only finishes every
     * activity except the host when KEY_ACTION_FINISH_OTHER_ACTIVITY is true. For example, the
     * ACTION_CHANGE_TAB broadcast from sendChangeTabBroad has no such extra, so the default false
     * leaves it with no effect here.
     */
    private fun registerRedPointBroad() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_ATTENTION_COUNT")
        intentFilter.addAction("ACTION_TODAY_MAINTENANCE_COUNT")
        intentFilter.addAction("ACTION_CHANGE_TAB")
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("KEY_ACTION_FINISH_OTHER_ACTIVITY", false)) {
                    AppActivityManager.finishAllActivityExcept(this@WorkTabFragment.activity)
                }
            }
        }
        // The receiver is registered only when the fragment has a context. Because it uses
        // LocalBroadcastManager, only broadcasts from inside this process reach it.
        context?.let {
            broadcastReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(requireContext()).registerReceiver(receiver, intentFilter)
            }
        }
    }


    // 初始化并刷新数据
    private fun initRefreshData() {
        // Setting isFirst first makes this request show the blocking loader.
        isFirst.set(true)
        requestData()
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the counts, redraws the tool cells and refreshes the ad.
        initRefreshData()
        refreshAdapter()
        bannerHelper?.refreshAd()
    }

    override fun onDestroy() {
        // Disposing stops any pending request callbacks. The unread listener is then passed back
        // with false, mirroring the true passed when it was added in initView.
        compositeDisposable.dispose()
        unReadListener?.let { Unicorn.addUnreadCountChangeListener(it, false) }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Unregisters from the same LocalBroadcastManager, which is app-wide. A null context skips
        // this, but the field is cleared either way.
        context?.let { ctx ->
            broadcastReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver)
            }
        }
        broadcastReceiver = null
        super.onDestroyView()
    }

    /**
     * With show/hide transactions onResume does not run when the tab becomes visible again, so the
     * same refresh is repeated here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            initRefreshData()
            refreshAdapter()
            bannerHelper?.refreshAd()
        }
    }

    /**
     * Always builds the counts request. The sheet list is fetched as well only when the user has
     * the sheet permission and the pair from getMainSheetUpdateTime has a true first value or an
     * empty second value. The second value is also sent as the request's time parameter.
     */
    private fun requestData() {
        val observable = ServerManagerV2.INS.bullService.workbencheCount().flatMap(FlatMapFunction())
        // Formats the local refresh timestamp saved after a sheet-list result.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val maintSheetListUpdateTime = MaintenanceUtil.getMainSheetUpdateTime(marginTime)
        if (UserPermissionUtil.hasPermission("WB_TASK_WEIBAO_GETMAINITEMLIST") &&
            (maintSheetListUpdateTime.first || TextUtils.isEmpty(maintSheetListUpdateTime.second))
        ) {
            val maintSheetListUrl = UserPermissionUtil.getUrl("WB_TASK_WEIBAO_GETMAINITEMLIST")
            // With an empty URL the method returns before any request, so the counters keep their
            // previous values.
            if (TextUtils.isEmpty(maintSheetListUrl)) {
                Log.e(TAG, "您没有权限获取保养单")
                Toast.makeText(activity, "您没有权限获取保养单", Toast.LENGTH_SHORT).show()
                return
            }
            val maintSheetListObservable = ServerManagerV2.INS.bullService.getMaintSheetList(
                maintSheetListUrl,
                maintSheetListUpdateTime.second
            )
                .flatMap(FlatMapFunction())
            // zip emits one pair after both requests emit. If either fails, the whole chain fails,
            // onRequestWorkInfoFail runs, and no sheet data is stored.
            disposable = Observable.zip(observable, maintSheetListObservable) { t1, t2 ->
                Pair(
                    t1,
                    t2
                )
            }
                .observeOn(Schedulers.io())
                .map { workSpaceWorkOrderDTOBaseResponse ->
                    Objects.requireNonNull(
                        workSpaceWorkOrderDTOBaseResponse,
                        "请求列表数据为空"
                    )
                    val mainSheetInfo = workSpaceWorkOrderDTOBaseResponse.second
                    // A null sheet result fails the whole chain, and the counts in the same pair
                    // are dropped.
                    if (mainSheetInfo == null) {
                        throw Exception("mainSheetList is null")
                    } else {
                        val maintSheetList = mainSheetInfo.maintSheetList
                        // An empty or null list leaves the stored sheets as they were, but the two
                        // times below are still saved.
                        if (maintSheetList == null || maintSheetList.size == 0) {
                            //什么都不做
                        } else {
                            for (mainSheet in maintSheetList) {
                                // Every sheet is prepared with addItemSheetId before storage.
                                mainSheet.addItemSheetId()
                            }
                            // Clearing before inserting means the store afterwards holds exactly
                            // this response's sheets.
                            MaintDaoAccess.getInstance().clearMaintSheet()
                            MaintDaoAccess.getInstance().insertOrUpdateSheetList(maintSheetList)
                        }
                        // Saves the server's update time and the current local time, even when the
                        // list was empty.
                        LocalCache.saveMaintSheetListUpdateTime(mainSheetInfo.updateTime)
                        LocalCache.saveMaintSheetListRefreshTime(simpleDateFormat.format(Date()))
                    }
                    val workbenchInfoDto = workSpaceWorkOrderDTOBaseResponse.first
                    // A null counts result fails the chain only after the sheet data has already
                    // been stored.
                    if (workbenchInfoDto == null) {
                        throw Exception("workinfo is null")
                    }
                    workbenchInfoDto
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isFirst.get()) {
                        UnableHelper.Ins.showWithStatus(activity)
                    }
                }
                .doFinally {
                    //结束刷新
                    binding.srlRefresh.finishRefresh()
                    UnableHelper.Ins.hide()
                    isFirst.set(false)
                }
                .subscribe({ t -> this.onRequestWorkInfoSuccess(t) }) { t ->
                    this.onRequestWorkInfoFail(t)
                }
        } else {
            // Counts-only path, taken when the sheet condition or permission does not hold. The
            // request is subscribed on io and the result handled on the main thread.
            disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isFirst.get()) {
                        UnableHelper.Ins.showWithStatus(context)
                    }
                }
                .doFinally {
                    UnableHelper.Ins.hide()
                    binding.srlRefresh.finishRefresh()
                    //结束刷新
                    isFirst.set(false)
                }
                .subscribe({ t ->
                    this.onRequestWorkInfoSuccess(t)
                }) { t ->
                    this.onRequestWorkInfoFail(t)
                }
        }

        // Adds the new subscription to the composite so onDestroy disposes it.
        if (disposable != null) {
            compositeDisposable.add(disposable!!)
        }
    }

    private fun onRequestWorkInfoFail(e: Throwable) {
        // Shows the message from ErrorHandlerUtil after a fixed prefix. The counters are left
        // unchanged.
        Toast.makeText(
            activity,
            "获取工作台信息失败:" + ErrorHandlerUtil.getExceptionTip(e, true),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onRequestWorkInfoSuccess(workInfo: WorkbenchInfoDto?) {
        // A null result leaves the counters untouched.
        if (workInfo == null) {
            return
        }
        // Null counts show as "0". For example, faultLiftCount 5 shows "5" and null shows "0".
        binding.lay3module.tvGzNum.text =
            if (workInfo.faultLiftCount == null) "0" else workInfo.faultLiftCount.toString()
        binding.lay3module.tvJyNum.text =
            if (workInfo.rescueOrderCount == null) "0" else workInfo.rescueOrderCount.toString()
        binding.lay3module.tvWbNum.text =
            if (workInfo.maintOrderCount == null) "0" else workInfo.maintOrderCount.toString()
    }

    //跳转到自修申报
    private fun onClickSelfRepair() {
        val intent = Intent(context, SelfRepairStartActivity::class.java)
        startActivity(intent)
    }

    //跳转到离线维保
    private fun onClickWbOffline() {
        val intent = Intent(activity, OfflineMaintenanceListActivity::class.java)
        startActivity(intent)
    }

    //跳转到电梯信息采集
    private fun onClickCollectReport() {
        val intent = Intent(context, CollectReportActivity::class.java)
        startActivity(intent)
    }

    /**
     * Reports the UMeng event, then checks the network. If activeNetworkInfo is non-null and
     * available, the online flow runs, otherwise the offline confirmation dialog appears. With no
     * activity nothing happens.
     */
    private fun onClickAddTask() {
        val act = activity
        if (act != null) {
            UMengModule.reportEvent(act.applicationContext, "e_add_wb_task")
            val cm = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {
                onClickAddTaskOnline()
            } else {
                showAddTaskOfflineDialog(act)
            }
        }
    }

    private fun onClickAddTaskOnline() {
        // 0 opens the scanner and any other value opens manual code entry. successAddTask resets
        // the value to 0, so after a successful add the next attempt starts with the scanner.
        val latestAddTaskWay: Int = LocalCache.getLatestAddTaskWay()
        if (latestAddTaskWay == 0) {
            gotoCaptureActivity(REQUEST_CODE_ADD_TASK_BY_CAPTURE, "addTask")
        } else {
            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_TASK_BY_MANUAL, "添加维保任务", "addTask")
        }
    }

    /**
     * Created lazily on the first imgAdd click and reused for later clicks.
     */
    private var addTaskDialog: AddTaskDialogFragment? = null;

    private fun showAddTaskOfflineDialog(act: FragmentActivity) {
        // Only the OK button starts the offline flow; cancel just closes the dialog.
        DialogUtil.show(act,
            "当前没有网络，是否开始离线维保？",
            okListener = {
                onClickAddTaskOffline()
            },
            canceListener = null)
    }

    private fun onClickAddTaskOffline() {
        // Uses the same stored choice as the online flow but with the offline request codes and
        // type, so the result lands in the offline branch of onActivityResult.
        val latestAddTaskWay: Int = LocalCache.getLatestAddTaskWay()
        if (latestAddTaskWay == 0) {
            gotoCaptureActivity(REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE, "addTaskOffline")
        } else {
            gotoAddTaskCodeActivity(REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL, "添加维保任务", "addTaskOffline")
        }
    }

    private fun gotoAddTaskCodeActivity(
        requestCode: Int,
        title: String?,
        type: String?
    ) {
        // Title and hint get the same fixed prompt. extra_title and zxingType come from the
        // caller, and the result returns through onActivityResult with the given request code.
        val intent = Intent(activity, AddTaskCodeActivity::class.java)
        intent.putExtra(
            "extra_register_code_title",
            "请输入注册代码/设备编号"
        )
        intent.putExtra(
            "extra_register_code_hint",
            "请输入注册代码/设备编号"
        )
        intent.putExtra("extra_title", title)
        intent.putExtra("zxingType", type)
        startActivityForResult(intent, requestCode)
    }

    private fun gotoCaptureActivity(requestCode: Int, type: String?) {
        val act = activity
        // Without an activity there is nothing to check permissions against, so it shows a toast
        // and opens nothing.
        if (act == null) {
            Toast.makeText(
                MyApp.getContext(),
                "$TAG 当前页面不存在",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Requests camera plus storage read and write before scanning. The joined permission names
        // serve as the rationale and as the retry message.
        PermissionHelper.checkAndRequestPermission(
            act,
            object : IPermissionCb {
                override fun onPermitted() {
                    val intent = Intent(act, MyCaptureActivity::class.java)
                    intent.putExtra("zxingType", type)
                    // Starting from the fragment rather than the activity sends the result to this
                    // fragment's onActivityResult.
                    startActivityForResult(intent, requestCode)
                }

                override fun onDenied() {
                    Toast.makeText(act, com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onDialogDenied() {
                    Toast.makeText(act, com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT)
                        .show()
                }

                // After the user has chosen never to be asked again,
                // PermissionHelper.doNeverAskRetry is called with the same permission names.
                override fun onNeverAsked() {
                    PermissionHelper.doNeverAskRetry(
                        act, (getString(R.string.common_permission_camera)
                                + "、" + getString(R.string.common_permission_storage))
                    )
                }
            }, getString(R.string.common_permission_camera)
                    + "、" + getString(R.string.common_permission_storage),
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private fun onGetAddTaskRegisterCode(registerCode: String) {
        requestAddTask(registerCode)
    }

    private fun onGetAddPersonCode(code: String) {
        CommonClick.onGetAddPersonCode(activity, code)
    }

    private fun requestAddTask(registerCode: String) {
        if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
            // Adds the task for the register code. The success consumer casts codeMsg.data to
            // CommonOrder, opens it through CommonOrderClickHelp and then runs successAddTask.
            val subscribe = MaintenanceUtil.requestAddTask(activity, registerCode, null,
                0, false, Consumer { codeMsg ->
                    CommonOrderClickHelp.onClickWeibaoItem(
                        activity,
                        codeMsg.data as CommonOrder,
                        false
                    )
                    successAddTask()
                })
            // Added to the composite so the request is disposed in onDestroy.
            compositeDisposable.add(subscribe)
        } else {
            // Without WB_TASK_ADD the code is dropped, and the error is logged and shown as a
            // toast.
            Log.e(TAG, "您没有权限添加任务")
            Toast.makeText(activity, "您没有权限添加任务", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 发送tab状态切换
     */
    private fun sendChangeTabBroad() {
        // Sent through the application instance, so it works even after this fragment is detached.
        // This fragment's own receiver ignores it because it has no finish extra.
        val intent = Intent("ACTION_CHANGE_TAB")
        intent.putExtra("KEY_ACTION_COUNT", 2)
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent)
    }

    private fun successAddTask() {
        // Resets the preferred way to scanning before the tab change is sent.
        LocalCache.setLatestAddTaskWay(0)
        sendChangeTabBroad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Scan-button results. A missing extra defaults to -1, which falls through to the error
        // toast. For example, submode 200 with selAss 2 adds an inspection task, submode 200 with
        // selAss -1 adds a maintenance task, and submode 400 adds a person.
        if (requestCode == REQUEST_ADD_PERSON_ASSIGNMENT_BY_CAPTURE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val resultSb: String? = data.getStringExtra("ZXING_RESULT")
                val submode = data.getIntExtra("zxingSubMOde", -1)
                val selAss = data.getIntExtra("zxingSelAss", -1)
                Log.d(TAG, "add personOrAssignment: $resultSb->submode:$submode->selAss:$selAss")
                if (resultSb != null) {
                    // 按扫码子模式分发
                    when (submode) {
                        400 -> {
                            onGetAddPersonCode(resultSb)
                        }
                        200 -> {
                            if (selAss == 2) {
                                CommonClick.AddInspectionTask(
                                    activity,
                                    resultSb,
                                    null,
                                    compositeDisposable
                                )
                            } else {
                                onGetAddTaskRegisterCode(resultSb)
                            }
                        }
                        else -> {
                             Toast.makeText(
                                 activity,
                                 "$TAG 扫码判断异常($resultSb->submode:$submode->selAss:$selAss)",
                                 Toast.LENGTH_SHORT
                             ).show()
                        }
                    }
                } else {
                    Toast.makeText(activity, "$TAG 扫码为空", Toast.LENGTH_SHORT).show()
                }
            }
        } else if ((requestCode == REQUEST_CODE_ADD_TASK_BY_CAPTURE || requestCode == REQUEST_CODE_ADD_TASK_BY_MANUAL)) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //成功扫码
                    val registerCode = data.getStringExtra("ZXING_RESULT")
                    registerCode?.let {
                        onGetAddTaskRegisterCode(it)
                    } ?: Toast.makeText(activity, "$TAG 扫码为空", Toast.LENGTH_SHORT).show()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    val manualEntry = data.getBooleanExtra("manualDialog", false)
                    //点击返回后手动添加任务
                    if (manualEntry) {
                        gotoAddTaskCodeActivity(REQUEST_CODE_ADD_TASK_BY_CAPTURE, "添加维保任务", "addTask")
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE ||
            requestCode == REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL
        ) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    //成功扫码
                    val registerCode = data.getStringExtra("ZXING_RESULT")
                    // The second argument is the negation of isCapture, and a missing extra
                    // defaults to true, so false is passed.
                    val commonOrder: CommonOrder = MaintenanceUtil.createOfflineCommonOrder(
                        registerCode,
                        !data.getBooleanExtra("isCapture", true)
                    )
                    CommonOrderClickHelp.onClickWeibaoItem(activity, commonOrder, false)
                    successAddTask()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null) {
                    val manualEntry =
                        data.getBooleanExtra("manualDialog", false)
                    //点击返回后手动添加任务
                    if (manualEntry) {
                        // Manual-entry fallback after a cancelled offline scan. It reuses the
                        // offline capture request code, so the result comes back to this branch.
                        gotoAddTaskCodeActivity(
                            REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE,
                            "添加维保任务",
                            "addTask"
                        )
                    }
                }
            }
        }
    }

    /**
     * Grid adapter for the history entries. createItemView stores each cell's binding in the view
     * tag, the holder-creation handler reads it back, and the click callback receives the item at
     * the tapped position.
     */
    class WorkTabHistoryAdapter(
        var context: Context,
        var list: List<ServiceActionAB>,
        val itemClickCallback: Consumer<ServiceActionAB>
    ) : WyBase_RecyclerView_Adapter<ServiceActionAB, ItemWorkspaceActionBinding>(context, list) {

        init {
            // The handler's cast depends on createItemView having stored the binding in the tag.
            // It returns that binding for the holder.
            setViewHolderCreateHandler { holder, viewType ->
                val binding = holder.itemView.tag as ItemWorkspaceActionBinding
                holder.itemView.rxThrottleClick {
                    // layoutPosition can be out of range while the layout changes, and getOrNull
                    // then ignores the tap instead of throwing.
                    mListData.getOrNull(holder.layoutPosition)?.let { itemClickCallback.accept(it) }
                }
                binding
            }
        }

        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val itemBinding = ItemWorkspaceActionBinding.inflate(mInflater, parent, false)
            // Stores the binding in the tag so the holder-creation handler can find it without
            // inflating again.
            itemBinding.root.tag = itemBinding
            return itemBinding.root
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemWorkspaceActionBinding>,
            position: Int
        ) {
            // extra is typed as the item binding, and each cell shows only the entry's icon and
            // name.
            val itemBinding = itemViewHolder.extra
            val ab = mListData[position]

            itemBinding.ivAction.setImageResource(ab.imageSrc)
            itemBinding.tvName.text = ab.name
        }

    }
}
