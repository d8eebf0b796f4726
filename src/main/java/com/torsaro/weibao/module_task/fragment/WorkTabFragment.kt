/*
 * Shows the maintenance workbench tab: three counters loaded from the server, a grid of history
 * shortcuts that depends on permissions, and an add-task entry point. Clicks from the history grid
 * and from the add-task dialog both go through onClickAction, which either opens a screen or
 * starts the add-task flow. Adding a task checks the network first and then opens either the
 * scanner or manual code entry for a result. onActivityResult routes that result to a server
 * request when online, or builds the order locally when offline. Each time the tab is resumed or
 * shown again, the counters reload through the refresh layout.
 */
package com.torsaro.weibao.module_task.fragment

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_base.utils.AlertDialogUtil
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.weex.WXPageActivity
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.AddTaskCodeActivity
import com.torsaro.weibao.module_task.activity.CollectReportActivity
import com.torsaro.weibao.module_task.activity.OfflineMaintenanceListActivity
import com.torsaro.weibao.module_task.activity.RepairListActivity
import com.torsaro.weibao.module_task.activity.SelfRepairStartActivity
import com.torsaro.weibao.module_task.activity.MyCaptureActivity
import com.torsaro.weibao.module_task.bean.ServiceActionAB
import com.torsaro.weibao.module_task.databinding.FragmentWorkBinding
import com.torsaro.weibao.module_task.databinding.ItemWorkspaceActionBinding
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp
import com.torsaro.weibao.module_task.modules.maintenance.TodayMaintainActivity
import com.torsaro.weibao.module_task.modules.rescue.FaultLiftActivity
import com.torsaro.weibao.module_task.modules.rescue.RescueListActivity
import com.torsaro.weibao.module_task.utils.ACTION_MAINTENANCE_RECORD
import com.torsaro.weibao.module_task.utils.ACTION_SELF_REPAIR_NORMAL
import com.torsaro.weibao.module_task.utils.ACTION_RESCUE_BLOCK
import com.torsaro.weibao.module_task.utils.ADD_TASK_WB
import com.torsaro.weibao.module_task.utils.ADD_TASK_OFFLINE_WB
import com.torsaro.weibao.module_task.utils.ADD_TASK_WX
import com.torsaro.weibao.module_task.utils.ADD_TASK_LIFT_COLLECT
import com.torsaro.weibao.module_task.utils.ADD_TASK_SELF
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class WorkTabFragment : Fragment() {

    private val TAG = "WorkTabFragment"

    private lateinit var binding: FragmentWorkBinding

    /**
     * Holds the count request and the add-task requests; it is disposed in onDestroy, so no reply
     * reaches the views once the fragment is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each startActivityForResult call passes one of these codes, and onActivityResult uses it to
     * tell online and offline flows apart.
     */
    private val REQUEST_CODE_ADD_TASK_BY_CAPTURE = 213
    private val REQUEST_CODE_ADD_TASK_BY_MANUAL = 214
    private val REQUEST_CODE_ADD_PATROL_INSPECT_BY_CAPTURE = 215
    private val REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE = 219
    private val REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL = 220


    /**
     * Created on the first tap of the add button and reused after that, so each later tap shows
     * the same dialog instance.
     */
    private var addTaskDialog: AddTaskDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    /**
     * Builds the history grid from permission checks, sets the counter font, and wires up refresh,
     * click listeners and the broadcast receiver.
     */
    private fun initView() {
        val list = ArrayList<ServiceActionAB>()
        val itemWb = ServiceActionAB(ACTION_MAINTENANCE_RECORD, R.drawable.ic_workspace_wb, "维保记录")
        val itemWx = ServiceActionAB(ACTION_SELF_REPAIR_NORMAL, R.drawable.ic_workspace_wx, "维修记录")
        val itemJy = ServiceActionAB(ACTION_RESCUE_BLOCK, R.drawable.ic_workspace_jy, "救援记录")
        val userWb = UserPermissionUtil.hasPermission("WB_WORKBENCH_LSGZ_WBJL")
        val userJy = UserPermissionUtil.hasPermission("WB_WORKBENCH_LSGZ_JYJL")
        val userWx = UserPermissionUtil.hasPermission("WB_WORKBENCH_LSGZ_WXJL")
        // Items are added in a fixed order (maintenance, repair, rescue) and only when the user
        // holds the matching permission code, so the grid can hold zero to three entries.
        if (userWb) list.add(itemWb)
        if (userWx) list.add(itemWx)
        if (userJy) list.add(itemJy)
        // With no permitted entries the whole history section is hidden instead of showing an
        // empty grid.
        binding.historyLay.visibility = if (list.size == 0) View.GONE else View.VISIBLE
        // The lambda becomes the adapter's Consumer, so a tapped item goes to the same dispatcher
        // that the add-task dialog uses.
        val historyAdapter = WorkTabHistoryAdapter(requireContext(), list) {
            onClickAction(context, it)
        }
        // Four columns, so all three possible items fit in a single row.
        binding.rvList.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        binding.rvList.adapter = historyAdapter

        //typeface处理数字字体样式
        val typeFace = Typeface.createFromAsset(context?.assets, "fonts/numbig.ttf")
        binding.tvGzNum.typeface = typeFace
        binding.tvJyNum.typeface = typeFace
        binding.tvWbNum.typeface = typeFace

        // A pull, or autoRefresh from onResume/onHiddenChanged, reloads the counters; requestData
        // ends the spinner when it finishes.
        binding.srlRefresh.setOnRefreshListener {
            requestData()
        }

        setListener()
        registerRedPointBroad()

    }

    /**
     * Runs the action only when the permission code is held; otherwise the tap does nothing and
     * the user gets no message.
     */
    private fun goWithPermission(permission: String,function:()->Unit){
        val hasPermissionGzdt = UserPermissionUtil.hasPermission(permission)
        if (hasPermissionGzdt) {
            function.invoke()
        }
    }


    private fun setListener() {

        // The three counter panels each open their list screen, and each one is guarded by its own
        // permission code.
        binding.gzLay.rxThrottleClick {
            goWithPermission("WB_WORKBENCH_GZDT"){
                FaultLiftActivity.start(requireContext())
            }
            // The analytics event is sent on every tap, even when the permission check blocked
            // navigation.
            UMengModule.reportEvent(activity, "e_faulty_lift")

        }

        binding.jyLay.rxThrottleClick {
            // Returns early if the fragment is detached, because the list screen needs a Context
            // to start.
            val context = context ?: return@rxThrottleClick
            goWithPermission("WB_WORKBENCH_KRJY"){
                RescueListActivity.start(context)
            }
        }

        binding.wbLay.rxThrottleClick {
            goWithPermission("WB_WORKBENCH_JRWB"){
                val context = context ?: return@goWithPermission
                TodayMaintainActivity.start(context)
            }

        }

        binding.imgAdd.rxThrottleClick {
            if (addTaskDialog == null){
                // The dialog calls back with a ServiceActionAB, and onClickAction dispatches it
                // just like a history grid tap.
                addTaskDialog = AddTaskDialogFragment{onClickAction(context, it)}
            }
            addTaskDialog!!.show(childFragmentManager,"addTask2Work")

        }
    }

    /**
     * tab-维保工作台点击
     */
    fun onClickAction(context: Context?, ab: ServiceActionAB) {
        // One dispatcher serves both the history items and the add-task options; an action value
        // that matches no branch does nothing.
        when (ab.action) {
            ACTION_MAINTENANCE_RECORD ->  // 维保记录
            {
                // The maintenance and rescue histories both open the same web page and differ only
                // in the serveType number passed in.
                gotoServerDetailJs(3)
            }
            ACTION_SELF_REPAIR_NORMAL ->  // 维修记录
            {
                RepairListActivity.start(requireContext())
            }
            ACTION_RESCUE_BLOCK ->  //救援记录
            {
                gotoServerDetailJs(7)
            }
            ADD_TASK_WB -> onClickAddTask()
            ADD_TASK_OFFLINE_WB -> onClickWbOffline()
            ADD_TASK_WX -> onClickSelfRepair()
            ADD_TASK_LIFT_COLLECT -> onClickCollectReport()
            ADD_TASK_SELF ->  //自定义添加任务
                Toast.makeText(context, "功能未开通", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Listens on the local broadcast bus for three actions, but the receiver only reacts when the
     * intent carries a true finish-other-activities flag; every other broadcast on these actions
     * is ignored.
     */
    private fun registerRedPointBroad() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("ACTION_ATTENTION_COUNT")
        intentFilter.addAction("ACTION_TODAY_MAINTENANCE_COUNT")
        intentFilter.addAction("ACTION_CHANGE_TAB")
        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra("KEY_ACTION_FINISH_OTHER_ACTIVITY", false)) {
                    // Closes every activity that AppActivityManager tracks, except the one hosting
                    // this fragment.
                    AppActivityManager.finishAllActivityExcept(activity)
                }
            }
        }
        context?.apply {
            broadcastReceiver?.let {
                LocalBroadcastManager.getInstance(this).registerReceiver(it, intentFilter)
            }
        }
    }

    /**
     * Kept as a field so that onDestroyView can unregister the same instance it registered.
     */
    private var broadcastReceiver: BroadcastReceiver? = null

    /**
     * Opens the web page container with a URL made from the configured base URL, the service type
     * and the cached unit id.
     */
    private fun gotoServerDetailJs(serverType: Int) {
        val intent = Intent(context, WXPageActivity::class.java)
        val url = MyApp.getInstance().retrofitConfig.weexUrl + "/wb/page/serveDetail/serveDetail.js?isWXBWB=1&serveType=%d&unitId=%d"
        // Fills the two %d slots in order; for example, serverType 7 becomes serveType=7, and the
        // unit id from the cached auth response becomes unitId.
        val url2 = String.format(
            url, serverType,
            LocalCache.getAuthResponse()?.unitId
        )
        intent.data = Uri.parse(url2)
        // Needed because startActivity may be called on a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context?.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the counters each time the tab resumes, by triggering the refresh listener set
        // up in initView.
        binding.srlRefresh?.autoRefresh()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Unregisters on view teardown, matching the registration made in initView, which runs for
        // every new view; without this, each recreated view would add one more receiver.
        broadcastReceiver?.let { receiver ->
            context?.let { LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver) }
        }
        broadcastReceiver = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * 重新显示时自动刷新
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            binding.srlRefresh?.autoRefresh()
        }
        super.onHiddenChanged(hidden)
    }

    /**
     * Loads the three workbench counts on an IO thread and applies them on the main thread.
     */
    private fun requestData() {
        val disposable = ServerManagerV2.INS
            .bullService
            .workbencheCount()
            .flatMap(
                FlatMapFunction()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally stops the refresh spinner on success and on error alike, so it never
                // stays stuck.
                binding.srlRefresh.finishRefresh()
            }
            .subscribe({

                // A null count is shown as "0" instead of being left blank.
                binding.tvGzNum.text = it.faultLiftCount?.toString() ?: "0"
                binding.tvJyNum.text = it.rescueOrderCount?.toString() ?: "0"
                binding.tvWbNum.text = it.maintOrderCount?.toString() ?: "0"


            }, {
                // On failure the old numbers stay on screen and only a toast with the error
                // message appears.
                Toast.makeText(activity, "获取工作台信息失败：${it.message}", Toast.LENGTH_SHORT).show()
            })
        compositeDisposable.add(disposable)
    }


    /**
     * 添加自救项目
     */
    private fun onClickSelfRepair() {
        val intent = Intent(context, SelfRepairStartActivity::class.java)
        startActivity(intent)
    }

    /**
     * 离线维保记录
     */
    private fun onClickWbOffline() {
        val intent = Intent(activity, OfflineMaintenanceListActivity::class.java)
        startActivity(intent)
    }

    /**
     * 采集上报
     */
    private fun onClickCollectReport() {
        val intent = Intent(context,CollectReportActivity::class.java)
        startActivity(intent)
    }

    /**
     * 添加维保任务(先判断网络）
     */
    private fun onClickAddTask() {
        activity?.apply {
            UMengModule.reportEvent(applicationContext, "e_add_wb_task")
            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable) {
                onClickAddTaskOnline()
            } else {
                showAddTaskOfflineDialog(this)
            }
        }


    }


    /**
     * The way the user last added a task picks the entry screen: 0 opens the scanner, any other
     * value opens manual code entry.
     */
    private fun onClickAddTaskOnline() {
        if (LocalCache.getLatestAddTaskWay() == 0) {
            gotoCaptureActivity(REQUEST_CODE_ADD_TASK_BY_CAPTURE, "addTask")
        } else {
            gotoAddTaskCodeActivity(
                REQUEST_CODE_ADD_TASK_BY_MANUAL,
                "添加维保任务",
                "addTask"
            )
        }
    }

    /** 添加任务-离线  */
    private fun showAddTaskOfflineDialog(activity: FragmentActivity) {
        // Offline maintenance starts only after the user confirms; cancel just closes the dialog.
        val dialog = AlertDialog.Builder(activity, R.style.wxbDialog)
            .setTitle("请注意")
            .setMessage("当前没有网络，是否开始离线维保？")
            .setPositiveButton(
                "确定"
            ) { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
                onClickAddTaskOffline()
            }
            .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
            .create()
        AlertDialogUtil.show(activity, dialog)
    }

    /**
     * Same choice between scanner and manual entry as the online path, but with offline request
     * codes, so the result is handled without a server call.
     */
    private fun onClickAddTaskOffline() {
        if (LocalCache.getLatestAddTaskWay() == 0) {
            gotoCaptureActivity(
                REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE,
                "addTaskOffline"
            )
        } else {
            gotoAddTaskCodeActivity(
                REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL, "添加维保任务",
                "addTaskOffline"
            )
        }
    }

    /**
     * Both hint strings are set to the same text, and zxingType tells the entry screen which flow
     * it serves.
     */
    private fun gotoAddTaskCodeActivity(
        requestCode: Int,
        title: String,
        type: String
    ) {
        val intent = Intent(activity, AddTaskCodeActivity::class.java)
        intent.putExtra("extra_register_code_title", "请输入注册代码/设备编号")
        intent.putExtra("extra_register_code_hint", "请输入注册代码/设备编号")
        intent.putExtra("extra_title", title)
        intent.putExtra("zxingType", type)
        startActivityForResult(intent, requestCode)
    }

    /** 跳转到扫一扫页面  */
    private fun gotoCaptureActivity(requestCode: Int, type: String) {
        //先请求权限，权限通过后跳转拍照
        val activity = activity
        if (activity == null) {
            Toast.makeText(MyApp.getContext(), "$TAG 当前页面不存在", Toast.LENGTH_SHORT).show()
        }
        // Asks for camera and storage permissions together; only once they are granted does the
        // scanner open for a result under the given request code.
        PermissionHelper.checkAndRequestPermission(
            activity!!,
            object : IPermissionCb {
                override fun onPermitted() {
                    val intent = Intent(activity, MyCaptureActivity::class.java)
                    intent.putExtra("zxingType", type)
                    startActivityForResult(intent, requestCode)
                }

                override fun onDenied() {
                    Toast.makeText(activity, com.torsaro.weibao.lib_base.R.string.permission_refuse, Toast.LENGTH_SHORT).show()
                }

                // Used when the user has blocked the permission prompt; the helper gets the same
                // joined permission names that are shown in the request.
                override fun onNeverAsked() {
                    PermissionHelper.doNeverAskRetry(
                        activity, getString(R.string.common_permission_camera) + "、" +
                                getString(R.string.common_permission_storage)
                    )
                }
            },
            getString(R.string.common_permission_camera) + "、" +
                    getString(R.string.common_permission_storage),
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private fun onGetAddTaskRegisterCode(registerCode: String) {
        requestAddTask(registerCode)
    }

    private fun requestAddTask(taskCode: String) {
        // A task is added only when the user holds the WB_TASK_ADD permission code; otherwise an
        // error is logged and a toast is shown.
        val b = UserPermissionUtil.hasPermission("WB_TASK_ADD")
        if (b) {
            // MaintenanceUtil sends the registration code; on success the returned order opens
            // right away, and then the success steps run.
            val disposable = MaintenanceUtil.requestAddTask(activity, taskCode, null,
                Consumer<CodeMsg<CommonOrder>> { codeMsg: CodeMsg<CommonOrder> ->
                    CommonOrderClickHelp.onClickWeibaoItem(
                        activity,
                        codeMsg.data,
                        false
                    )
                    successAddTask()
                })
            compositeDisposable.add(disposable)
        } else {
            Log.e(TAG, "您没有权限添加任务")
            Toast.makeText(activity, "您没有权限添加任务", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Run after any successful add, online or offline.
     */
    private fun successAddTask() {
        // Stores 0 as the latest add-task way, so the next add opens the scanner first.
        LocalCache.setLatestAddTaskWay(0)
        sendChangeTabBroad()
    }


    /**
     * Asks the host to change tabs, passing KEY_ACTION_COUNT 2; this fragment's own receiver also
     * gets it but does nothing, because the finish flag is missing and defaults to false.
     */
    private fun sendChangeTabBroad() {
        val intent = Intent("ACTION_CHANGE_TAB")
        intent.putExtra("KEY_ACTION_COUNT", 2)
        LocalBroadcastManager.getInstance(MyApp.getInstance()).sendBroadcast(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Online flow: OK with a ZXING_RESULT code sends the add request; OK with no extra shows a
        // toast; OK with a null Intent is ignored.
        if (requestCode == REQUEST_CODE_ADD_TASK_BY_CAPTURE
            || requestCode == REQUEST_CODE_ADD_TASK_BY_MANUAL
        ) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val result = data.getStringExtra("ZXING_RESULT")
                    if (result == null) {
                        Toast.makeText(activity, "$TAG 扫码为空", Toast.LENGTH_SHORT).show()
                    } else onGetAddTaskRegisterCode(result)
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Canceling the scanner with manualDialog set opens manual entry under the capture
                // request code, so its result comes back to this same branch.
                if (data != null && data.getBooleanExtra("manualDialog", false)) {
                    gotoAddTaskCodeActivity(
                        REQUEST_CODE_ADD_TASK_BY_CAPTURE, "添加维保任务",
                        "addTask"
                    )
                }
            }
        } else if (requestCode == REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE
            || requestCode == REQUEST_CODE_ADD_TASK_OFFLINE_BY_MANUAL
        ) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // isCapture defaults to true, so a result without that extra gives consumable
                    // false; only an explicit false makes it true.
                    val consumable = !data.getBooleanExtra("isCapture", true)
                    val taskCode = data.getStringExtra("ZXING_RESULT")
                    val commonOrder = MaintenanceUtil.createOfflineCommonOrder(taskCode, consumable)
                    CommonOrderClickHelp.onClickWeibaoItem(activity, commonOrder, false)
                    successAddTask()
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (data != null && data.getBooleanExtra("manualDialog", false)) {
                    gotoAddTaskCodeActivity(
                        REQUEST_CODE_ADD_TASK_OFFLINE_BY_CAPTURE, "添加维保任务",
                        "addTask"
                    )
                }
            }
        }
    }

    /**
     * Grid adapter for the history shortcuts; taps are passed to itemClickCallback.
     */
    class WorkTabHistoryAdapter(
        context: Context,
        list: List<ServiceActionAB>,
        val itemClickCallback: Consumer<ServiceActionAB>
    ) :
        WyBase_RecyclerView_Adapter<ServiceActionAB, ItemWorkspaceActionBinding>(context, list) {
        var context: Context = context
        var list: List<ServiceActionAB> = list

        init {
            // Attaches a throttled click to each new holder; the binding it returns is the
            // handler's value for that holder.
            setViewHolderCreateHandler { holder, viewType ->
                val binding = holder.itemView.tag as ItemWorkspaceActionBinding
                holder.itemView.rxThrottleClick {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after the list changes; getOrNull skips the callback for a position
                    // outside the list, for example -1 when the holder is detached.
                    val layoutPosition = holder.layoutPosition
                    mListData.getOrNull(layoutPosition)?.also {
                        itemClickCallback.accept(it)
                    }
                }
                binding

            }
        }

        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val binding = ItemWorkspaceActionBinding.inflate(mInflater, parent, false)
            // The binding is stored on the root view so the create handler can get it back without
            // inflating again.
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemWorkspaceActionBinding>,
            position: Int
        ) {

            // extra is typed as the item binding that the create handler produced for this holder.
            val binding = itemViewHolder.extra

            val item = mListData.get(position)
            binding.ivAction.setImageResource(item.imageSrc)
            // Shows each item's icon and label from its ServiceActionAB.
            binding.tvName.setText(item.name)


        }
    }
}
