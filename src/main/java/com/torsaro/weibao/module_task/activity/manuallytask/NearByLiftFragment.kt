/*
 * Shows a paged list of lifts near the device and orders it by a selectable sort type. Each
 * refresh or load-more sets the page index and calls checkNavi, which asks for location
 * permission. Once permission is granted, startLocation creates a location client; its first
 * callback, or at once if a client already exists, calls requestList. requestList sends the
 * converted coordinates to one of two endpoints chosen by param1, then merges the returned page
 * into the adapter. showEmpView and showContent switch between the list and an empty or error
 * panel. curIndex, currentlatLng and the location client are shared by these steps.
 */
package com.torsaro.weibao.module_task.activity.manuallytask

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.model.LatLng
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.amap.AMapUtil
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.widget.LinearLayoutManagerWrapper
import com.torsaro.weibao.lib_network.bull.request.LiftsNearbyReq
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.FragmentUnitLiftBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 附近电梯列表
 */
class NearByLiftFragment : Fragment() {
    /**
     * Task type, defaulting to 1 when there are no arguments. It picks the request endpoint and is
     * passed to LiftAdapter.
     */
    private var param1 = 1
    private var param2: String? = null
    /**
     * Holds the page index of the last request. A value of 0 means the index was reset, and
     * requestList raises it to 1 before sending.
     */
    private var curIndex: Int = 0
    /**
     * Sent with every request. changeSearchCondition replaces it and then reloads from page one.
     */
    private var sortType = 1 // 排序方式
    private val compositeDisposable = CompositeDisposable()
    private var mList: MutableList<LiftsResponse> = ArrayList()
    private var mAdapter: LiftAdapter? = null
    /**
     * Number of rows asked for per page.
     */
    private val page_size = 20
    private lateinit var binding: FragmentUnitLiftBinding

    //当前经纬度
    private var currentlatLng: LatLng? = null
    private var locationClient: AMapLocationClient? = null
    /**
     * Makes the blocking loading overlay appear only for the first request of this fragment.
     * doFinally clears it after that request ends.
     */
    private var isFirst = AtomicBoolean(true)
    /**
     * Makes a newly created location client trigger requestList only on its first callback. Later
     * fixes only update currentlatLng.
     */
    private var isFirstLocation = AtomicBoolean(true)
    private var mListener: OnFragmentSelListener? = null
    private val TAG = "NearByLiftFrag"
    /**
     * Built once in noLocation2Request and reused on later denials.
     */
    var alertDialog: CommonDialog? = null
    /**
     * Set at the start of every permission check. It is cleared when permission is granted or the
     * denial dialog is dismissed.
     */
    var isShowLoacationDailog = AtomicBoolean(false)



    /**
     * Reads the values stored by newInstance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getInt(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentUnitLiftBinding.inflate(layoutInflater, container, false)
        initData()
        initView()
        return binding.root
    }

    /**
     * The host must implement OnFragmentSelListener; otherwise attaching throws, so mListener is
     * non-null while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentSelListener) {
            this.mListener = context
        } else {
            throw RuntimeException("$context must implement onFragmentSelListener")
        }
    }

    private fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Starts a refresh on every resume, so the list reloads from page one through the refresh
        // listener.
        binding.srlRefresh?.autoRefresh()
    }

    private fun initView() {
        activity?.let {
            // The adapter is created only when an activity is present. The row callback ignores
            // lifts whose registerCode is empty.
            binding.rvList.layoutManager = LinearLayoutManagerWrapper(it, RecyclerView.VERTICAL, false)
            mAdapter = LiftAdapter(it, mList, param1) { item ->
                if (!TextUtils.isEmpty(item.registerCode)){
                    mListener?.selectRegister(item.registerCode)
                }
            }
        }
        binding.rvList.adapter = mAdapter
        binding.srlRefresh.setOnRefreshListener { refreshData() }
        binding.srlRefresh.setOnLoadMoreListener { loadMore() }
    }

    private fun setCurIndex(index:Int){
        curIndex = index
    }

    private fun loadMore() {
        // Steps the page forward before the permission and location path runs. requestList may
        // then override the value.
        setCurIndex(curIndex + 1)
        checkNavi()
    }

    private fun refreshData() {
        // Resetting to 0 makes requestList ask for page 1.
        setCurIndex(0)
        checkNavi()
    }

    fun changeSearchCondition(sortType: Int) {
        this.sortType = sortType
        binding.srlRefresh.autoRefresh()
    }

    /**
     * Every refresh and load-more passes through this check. It asks for fine and coarse location
     * together.
     */
    private fun checkNavi() {
        isShowLoacationDailog.set(true)
        activity?.let {
            PermissionHelper.checkAndRequestPermission(it,
                object : IPermissionCb {
                    override fun onPermitted() {
                        isShowLoacationDailog.set(false)
                        startLocation(it)
                    }

                    override fun onDenied() {
                        noLocation2Request(it)
                    }

                    // When the user declines the permission prompt, the location error panel with
                    // a settings button is shown. The client is released, and the overlay and both
                    // refresh indicators are stopped so no spinner stays running.
                    override fun onDialogDenied() {
                        showEmpView(1)
                        locationClient?.let {
                            it.stopLocation()
                            it.onDestroy()
                            locationClient = null
                        }
                        UnableHelper.Ins.hide()
                        binding.srlRefresh.finishRefresh()
                        binding.srlRefresh.finishLoadMore()
                    }

                    override fun onNeverAsked() {
                        noLocation2Request(it)
                    }
                }, "为了获取附近电梯数据，需要定位权限，请授予？", true,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    private fun startLocation(activity: FragmentActivity) {
        try {
            // A new client resets isFirstLocation, so its first callback requests the list whether
            // or not the fix succeeded. With an existing client the list is requested right away
            // using the last known coordinate.
            if (locationClient == null) {
                isFirstLocation.set(true)
                //获取地址
                locationClient = AMapUtil.getAMapCoordinate(activity, 3000) {
                    val aMapLocation = it
                    val start: LatLng?
                    //可在其中解析amapLocation获取相应内容。
                    if (aMapLocation != null && aMapLocation.errorCode == 0) {
                        start = LatLng(aMapLocation.latitude, aMapLocation.longitude)
                    } else {
                        start = null
                        Log.d(TAG, "onLocationChanged aMapLocation is null")
                    }
                    // A failed fix keeps the previous coordinate, so later pages still use the
                    // last good position.
                    if (start != null) {
                        currentlatLng = start
                    }
                    if (isFirstLocation.get()){
                        isFirstLocation.set(false)
                        requestList()
                    }
                }
            } else {
                requestList()
            }
            locationClient!!.startLocation()
        } catch (e: Exception) {
            Log.e(TAG, "获取定位失败", e)
            if (isFirstLocation.get()) {
                isFirstLocation.set(false)
                requestList()
            }
        }
    }

    private fun requestList() {
        // With no coordinate yet, no request is sent. The user sees a GPS hint if GPS is off, plus
        // the generic failure panel.
        if (currentlatLng == null) {
            if (!Utils.checkGpsIsOpen()) { //is GPS was not open
                Toast.makeText(activity, "请打开GPS定位服务", Toast.LENGTH_SHORT).show()
            }
            showEmpView(3)
            return
        }
        // Pages start at 1. A refresh (index 0) or an empty list makes the request ask for page 1.
        // After a shown page 1, a load-more asks for page 2.
        if (mList.isEmpty() || curIndex < 1){
            setCurIndex(1)
        }

        // The location coordinate is converted with AMapUtil.gcj02tobd09 before it is sent.
        val bdPoint = currentlatLng?.let { AMapUtil.gcj02tobd09(it) }

        // param1 1 uses getLift2Manually, and any other value uses getLift2Manually2. Both get the
        // same paging, position and sort fields.
        val observable = if (param1 == 1) {
            ServerManagerV2.INS.bullService.getLift2Manually(
                LiftsNearbyReq(
                    curIndex,
                    page_size,
                    bdPoint?.latitude,
                    bdPoint?.longitude,
                    sortType
                )
            )
        }else{
            ServerManagerV2.INS.bullService.getLift2Manually2(
                LiftsNearbyReq(
                    curIndex,
                    page_size,
                    bdPoint?.latitude,
                    bdPoint?.longitude,
                    sortType
                )
            )
        }

        // Work runs on the IO scheduler, and results come back on the main thread, so the
        // callbacks below can touch views.
        val disposable = observable.flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{
                if (isFirst.get()){
                    UnableHelper.Ins.show(activity)
                }
            }
            .doFinally {
                UnableHelper.Ins.hide()
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
                isFirst.set(false)
            }
            .subscribe(
                { pager ->

                    setCurIndex(pager.index)
                    // An empty or null load-more page keeps the rows already shown; an empty first
                    // page clears them, so the no-data view shows.
                    if (pager.list != null && pager.list.size > 0) {
                        if (pager.index == 1) {
                            mAdapter?.replaceListData(pager.list)
                        } else {
                            mAdapter?.addItemList(-1, pager.list)
                        }
                    } else if (pager.index == 1) {
                        mAdapter?.replaceListData(ArrayList())
                    }
                    showContent()
                }) { t ->
                // A failed load more steps the page back, so the next one asks for it again.
                if (curIndex > 1) setCurIndex(curIndex - 1)
                showErr(t)
            }

        compositeDisposable.add(disposable)
    }

    /**
     * The toast always shows. The error panel appears only when no rows are listed, so a failed
     * load-more keeps the rows already shown.
     */
    private fun showErr(t: Throwable) {
        Log.i(TAG, "showErr: ${t.message}", t)
        Toast.makeText(activity, ErrorHandlerUtil.getExceptionTip(t, true), Toast.LENGTH_SHORT).show()
        if (mList.size<=0){
            showEmpView(3)
        }
    }


    private fun showEmpView(errType: Int) {
        // Type 1 is a location failure with a button to open settings, and type 2 means no lifts
        // in the area. Any other value shows the generic failure.
        when (errType) {
            1 -> showEmptView(
                "定位失败!", "请开启定位或者自行选择电梯",
                Consumer {
                    activity?.let { it1 -> PermissionHelper.goSettings(it1) }
                })
            2 -> showEmptView(
                "该地区暂无业务",
                "可联系单位管理员添加该地区的电梯信息"
            )
            else -> showEmptView("获取列表失败", "请稍后重试")
        }
    }

    private fun showEmptView(
        msg1: String, msg2: String,
        callback: Consumer<View>? = null
    ) {
        // Clears the list and resets curIndex to 0, so the next load-more asks for page 1.
        mList.clear()
        mAdapter?.replaceListData(mList)
        setCurIndex(0)
        binding.srlRefresh.finishRefresh()
        binding.srlRefresh.finishLoadMore()
        val objEmptView = binding.layEmp
        if (!TextUtils.isEmpty(msg1)) {
            objEmptView.refreshTxt.text = msg1
        } else {
            objEmptView.refreshTxt.text = "获取列表失败"
        }
        if (!TextUtils.isEmpty(msg2)) {
            objEmptView.refreshTxtSub.visibility = View.VISIBLE
            objEmptView.refreshTxtSub.text = msg2
        } else {
            objEmptView.refreshTxtSub.visibility = View.GONE
        }
        // With no callback, the retry button is hidden and the no-data image is used. With a
        // callback, the button runs it and the error image is shown.
        if (callback == null) {
            objEmptView.btRefresh.visibility = View.GONE
            objEmptView.placeholder.setImageResource(R.drawable.blank_nodata_img)
        } else {
            objEmptView.btRefresh.visibility = View.VISIBLE
            objEmptView.btRefresh.setOnClickListener { callback.accept(it) }
            objEmptView.placeholder.setImageResource(R.drawable.ic_err_navi)
        }
        objEmptView.reloadView.visibility = View.VISIBLE
    }

    private fun showContent() {
        // An empty list here means the server returned no lifts, so the no-lifts panel (type 2) is
        // shown instead of the list.
        if (mList.size > 0) {
            binding.layEmp.reloadView.visibility = View.GONE
        } else {
            showEmpView(2)
        }
    }

    private fun noLocation2Request(activity: FragmentActivity) {
        // The dialog and its OK and dismiss listeners are built on the first denial only. Later
        // denials just reset the cancel text and listener before showing it again.
        if (alertDialog == null) {
            alertDialog = CommonDialog(activity, R.style.wxbDialog)
                .setMessage(resources.getString(R.string.permission_location_denied))
                .setOkTxt("去设置")
                .setCancleTxt("暂不设置")
                .setOkListener {
                    PermissionHelper.goSettings(activity)
                }
                .setCancelListener {
                    showEmpView(1)
                }
            // dialog dismiss callback
            alertDialog?.setOnDismissListener { isShowLoacationDailog.set(false)}
        }else{
            alertDialog!!.setCancleTxt("暂不设置")
                .setCancelListener {
                    showEmpView(1)
                }
        }
        alertDialog!!.show()
        // The client is released so that the next granted check creates a new one and requests the
        // list again.
        locationClient?.let {
            it.stopLocation()
            it.onDestroy()
            locationClient = null
        }
    }


    override fun onDestroyView() {
        // The client is released with the view; a new view builds its own client through
        // startLocation.
        locationClient?.let {
            it.stopLocation()
            it.onDestroy()
            locationClient = null
        }
        // clear() stops any request still running and keeps the CompositeDisposable usable for the
        // requests of the next view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the host reference so row clicks after detaching reach nothing.
        mListener = null
        super.onDetach()
    }

    companion object {
        /**
         * Stores the task type and the second value as arguments, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            NearByLiftFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
