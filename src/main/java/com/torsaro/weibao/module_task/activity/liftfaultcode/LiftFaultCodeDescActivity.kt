/*
 * Shows a paged list of fault-code descriptions for the search code passed in the launching
 * intent, with a two-level system/model filter picker. Pull-to-refresh and load-more both go
 * through requestData, which fills the shared FaultCodeReq with a page index and size and, while
 * no system info is cached, zips the list call with the system/model call. Results land in
 * listData, the same list the adapter holds, and showContent notifies the adapter and toggles the
 * empty view. A picker choice writes system and model ids onto the shared req and triggers a
 * refresh. Pending calls are collected in a CompositeDisposable that is disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity.liftfaultcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.bull.request.FaultCodeReq
import com.torsaro.weibao.lib_network.bull.response.FaultCodeInfoRsp
import com.torsaro.weibao.lib_network.bull.response.FaultModelInfo
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityLiftFaultCodeDescBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class LiftFaultCodeDescActivity : BaseEmptyActivity() {

    private lateinit var binding: ActivityLiftFaultCodeDescBinding

    private val TAG = "LiftFaultCodeDesc"


    private var paramCode: String? = null //故障码

    /**
     * Collects every request subscription so onDestroy can cancel them together.
     */
    private var compositeDisposable = CompositeDisposable()

    private var optionPicker: OptionsPickerView<FaultModelInfo>? = null

    private var listData = mutableListOf<FaultCodeInfoRsp>() //列表数据
    private var faultInfoList = mutableListOf<FaultModelInfo>() //系统信息
    /**
     * Filled only by checkData, with one inner list per faultInfoList entry at the same index,
     * each beginning with the ALL_AERA entry. It is cleared whenever faultInfoList is refilled, so
     * checkData rebuilds it.
     */
    private var subFaultInfoList = mutableListOf<MutableList<FaultModelInfo>>() //型号信息

    /**
     * Page number: refresh sets 1, load-more adds 1, a successful response overwrites it with the
     * server's page index, and showErr resets it to 0.
     */
    private var curIndex = 0
    private val pageSize = 20

    private var req: FaultCodeReq? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiftFaultCodeDescBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        supportActionBar?.hide()
        title = resources.getString(R.string.title_activity_lift_fault_desc)
        setTitleBarDividLineVisislbe(View.VISIBLE)
        paramCode = intent.getStringExtra(PARAM_SEARCHCODE)

        if (TextUtils.isEmpty(paramCode)) {
            CustomToast.showToast("传参为空")
            finish()
        }

        req = FaultCodeReq(paramCode)

        binding.srlRefresh.setOnRefreshListener { refreshData() }

        binding.srlRefresh.setOnLoadMoreListener { loadMoreData() }

        // The adapter receives listData itself, so changes to the list only appear after
        // showContent calls notifyDataSetChanged.
        binding.rvList.adapter = LiftFaultCodeDescAdapter(activity, listData)
        //开始刷新
        binding.srlRefresh.autoRefresh()
        // Tapping the empty view retries by triggering the same refresh listener.
        binding.llEmpty.setOnClickListener {  binding.srlRefresh.autoRefresh() }
        //筛选器设置
        binding.layFilter.setOnClickListener {
            showSelectDialog()
        }
    }


    /**
     * 加载更多
     */
    private fun loadMoreData() {
        // Increments from the last page the server reported, so page 2 follows page 1. While
        // listData is empty, requestData still sends page 1.
        curIndex += 1
        requestData()
    }

    /**
     * 刷新
     */
    private fun refreshData() {
        setCurIndex(1)
        requestData()
    }

    private fun setCurIndex(index: Int) {
        this.curIndex = index
    }


    private var faultInfoObs: Observable<Pager<FaultCodeInfoRsp>>? = null

    /**
     * Only the first request shows the blocking overlay; later refreshes rely on the refresh
     * layout's own indicator.
     */
    private var isFirst = AtomicBoolean(true) //是否第一次
    private fun requestData() {
        if (req == null) {
            req = FaultCodeReq(paramCode)
        }
        // Example: an empty list with curIndex 3 sends index 1, curIndex 0 or below sends 1, and a
        // non-empty list with curIndex 2 sends 2.
        req?.index = if (listData.isEmpty()) 1 else if (curIndex < 1) 1 else curIndex
        req?.size = pageSize
        Log.d(TAG, "requestData: $req")
        // Only the names are cleared here; systemId and modelId set by the picker stay on req and
        // keep filtering every later page.
        req?.modelName = null
        req?.systemName = null

        faultInfoObs = ServerManagerV2.INS.bullService.getFaultCodeDesc(req)
            .flatMap(FlatMapFunction())

        var disposable: Disposable? = null
        // Fetches system/model info alongside the list until it is cached. zip emits only once
        // both calls succeed, and an error from either one goes to onResponseErr.
        if (faultInfoList.isEmpty()) {
            disposable = Observable.zip(
                ServerManagerV2.INS.bullService.faultInfo.flatMap(FlatMapFunction()),
                faultInfoObs!!
            ) { t1, t2 ->
                Pair(t1, t2)//返回数据对
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    if (isFirst.get()) {
                        UnableHelper.Ins.show(activity)
                    }
                }
                .doFinally {
                    // Both finish calls run because this one method serves both refresh and
                    // load-more, and the caller does not track which one started it.
                    UnableHelper.Ins.hide()
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()
                    isFirst.set(false)
                }
                .subscribe({
                    // An empty info response hides the filter bar, but the page that arrived with
                    // it is still shown.
                    if (!it.first.isNullOrEmpty()) {
                        faultInfoList.clear()
                        // Clears the old per-system model lists so that the next checkData
                        // rebuilds them against the new systems.
                        subFaultInfoList.clear()
                        faultInfoList.addAll(it.first)
                        binding.layFilterBg.visibility = View.VISIBLE
                    } else {
                        binding.layFilterBg.visibility = View.GONE
                    }
                    onResponseSuccess(it.second)
                }, {
                    onResponseErr(it)
                })

        } else {
            // Info is already cached, so only the list call runs.
            disposable = faultInfoObs?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnSubscribe {
                    if (isFirst.get()) {
                        UnableHelper.Ins.show(activity)
                    }
                }
                ?.doFinally {
                    UnableHelper.Ins.hide()
                    binding.srlRefresh.finishRefresh()
                    binding.srlRefresh.finishLoadMore()
                    isFirst.set(false)
                }
                ?.subscribe({
                    onResponseSuccess(it)
                }, {
                    showErr(it)
                    if (faultInfoList.isEmpty()) {
                        binding.layFilterBg.visibility = View.GONE
                    }
                })
        }
        disposable?.let {
            compositeDisposable.add(it)
        }
    }

    /**
     * A null page is routed to showErr, which empties the list.
     */
    private fun onResponseSuccess(page: Pager<FaultCodeInfoRsp>?) {
        if (page == null) {
            showErr(Exception("列表为空"))
            return
        }
        curIndex = page.index
        // Page 1 replaces the list and later pages append. Example: a refresh returning 20 rows
        // leaves 20, and a load-more returning page 2 with 20 rows leaves 40.
        if (page.index?.toInt() == 1) {
            listData.clear()
        }
        if (page.list != null && page.list.size > 0) {
            listData.addAll(page.list)
        }
        showContent()
    }

    private fun onResponseErr(it: Throwable) {
        showErr(it)
        if (faultInfoList.isEmpty()) {
            binding.layFilterBg.visibility = View.GONE
        }
    }


    /**
     * 展示错误信息
     */
    private fun showErr(e: Throwable) {
        // Any failure clears the list and sets curIndex to 0, so the empty view appears and the
        // next load starts again at page 1.
        Log.e(TAG, "获取${paramCode}故障信息失败", e)

        Toast.makeText(
            activity,
            String.format("获取%s故障信息失败(%s)", paramCode, e.message),
            Toast.LENGTH_SHORT
        ).show()
        listData.clear()
        setCurIndex(0)
        showContent()
        isFirst.set(false)
    }

    /**
     * 展示内容
     */
    private fun showContent() {
        // Updates the adapter before choosing between the list and the empty view.
        if (binding.rvList != null && binding.rvList.adapter != null) {
            binding.rvList.adapter?.notifyDataSetChanged()
        }
        if (listData.size > 0) {
            binding.llEmpty.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.VISIBLE
        }

    }

    /**
     * 筛选框
     */
    private fun showSelectDialog() {
        // Opens the picker directly when info is cached; otherwise it fetches the info first and
        // opens the picker only if the result is non-empty.
        if (faultInfoList.isEmpty()) {
            val disposable = ServerManagerV2.INS.bullService
                .faultInfo
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    UnableHelper.Ins.show(activity)
                }
                .doFinally {
                    UnableHelper.Ins.hide()
                }.subscribe({
                    if (it.isNullOrEmpty()) {
                        binding.layFilterBg.visibility = View.GONE
                        Toast.makeText(activity, String.format("获取%s系统型号信息为空", paramCode), Toast.LENGTH_SHORT).show()
                    } else {
                        faultInfoList.clear()
                        subFaultInfoList.clear()
                        faultInfoList.addAll(it)
                        binding.layFilterBg.visibility = View.VISIBLE
                        checkData()
                    }
                }, {
                    Log.e(TAG, "showSelectDialog: ${it.message}", it)
                    Toast.makeText(
                        activity,
                        String.format("获取%s系统型号信息失败(%s)", paramCode, it.message),
                        Toast.LENGTH_SHORT
                    ).show()
                })
            compositeDisposable.add(disposable)
        }else{
            checkData()
        }
    }


    /**
     * Builds the picker data and opens the picker.
     */
    private fun checkData() {
        // Runs only while subFaultInfoList is empty, so ALL_AERA is prepended once per loaded
        // faultInfoList. Because it is prepended before the loop, it gets its own inner list,
        // which keeps both lists the same length. Example: systems [A with m1, m2; B with none]
        // give [ALL_AERA, A, B] and [[ALL_AERA…], [ALL_AERA, m1, m2], [ALL_AERA]].
        if (subFaultInfoList.isEmpty()) {
            faultInfoList.add(0, FaultModelInfo(null, null, ALL_AERA))
            faultInfoList.forEach {
                val list = mutableListOf<FaultModelInfo>()
                //“全部”选项
                list.add(FaultModelInfo(null, null, ALL_AERA))
                if (!it.modelList.isNullOrEmpty()) {
                    list.addAll(it.modelList!!)
                }
                subFaultInfoList.add(list)
            }
        }
        // Called with the wheel positions: options1 indexes faultInfoList and options2 indexes
        // that system's inner list. A position outside a list's range clears the matching id and
        // name.
        optionPicker = OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, _ ->
            Log.d(TAG, "checkData: $options1-$options2")

            if (req == null) {
                req = FaultCodeReq(paramCode)
            }
            if (options1 >= 0 && faultInfoList.size > options1) {
                req?.systemName = faultInfoList[options1].name
                req?.systemId = faultInfoList[options1].id
            } else {
                req?.systemId = null
                req?.systemName = null
            }

            if (options1 >= 0 && options2 >= 0 && subFaultInfoList.size > options1
                && subFaultInfoList[options1].size > options2
            ) {
                req?.modelId = subFaultInfoList[options1][options2].id
                req?.modelName = subFaultInfoList[options1][options2].name
            } else {
                req?.modelId = null
                req?.modelName = null
            }
            var str = "${req?.systemName}/${req?.modelName}"
            Log.d(TAG, "checkData: $str")
            // When both wheels are on ALL_AERA, the label falls back to the generic placeholder.
            // Otherwise it shows, for example, "A/m1".
            if(str == "$ALL_AERA/$ALL_AERA"){
                str = "系统/型号"
            }
            binding.tvType.text = str
            // The refresh reaches requestData, which sends the ids set above.
            binding.srlRefresh.autoRefresh()
        }
            .setLayoutRes(R.layout.layout_two_wheels_select_dialog) { v ->
                val ivCancel: TextView = v.findViewById(R.id.tv_cancel)
                val ivSubmit: TextView = v.findViewById(R.id.tv_ok)
                // returnData passes the current wheel positions to the select callback above
                // before the dialog closes; cancel only dismisses.
                ivSubmit.setOnClickListener {
                    optionPicker?.apply {
                        returnData()
                        dismiss()
                    }
                }
                ivCancel.setOnClickListener {
                    optionPicker?.dismiss()
                }
            }
            .setDividerColor(resources.getColor(R.color.collect_divider_color))
            .setTextColorCenter(resources.getColor(R.color.main_text_title))
            .setTextColorOut(resources.getColor(R.color.collect_nomal_txt_color))
            .setItemVisibleCount(5)
            .setContentTextSize(16)
            .setLineSpacingMultiplier(4f)
            .setSelectOptions(0, 0)
            .isRestoreItem(true)
            .build()
        // Index alignment between the two lists matters here, because the second wheel shows
        // subFaultInfoList[options1].
        optionPicker?.setPicker(faultInfoList, subFaultInfoList)
        optionPicker?.setOnDismissListener {
            binding.imgRight.animate().rotation(0f)
        }
        // The arrow turns while the picker is open and turns back in the dismiss listener.
        binding.imgRight.animate().rotation(180f)
        optionPicker?.show()


    }


    override fun onResume() {
        super.onResume()
        // Every return to the foreground reloads page 1 with the current filter.
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops the subscribers, so no callback touches the binding after the activity
        // is gone.
        compositeDisposable.dispose()
    }


    companion object {
        const val PARAM_SEARCHCODE = "searchCode"//搜索框内容

        /**
         * Label and name for the "all" choice, added at the top of both picker wheels.
         */
        private const val ALL_AERA = "全部"

        /**
         * 启动界面
         */
        @JvmStatic
        fun start(context: Context, searchCode: String) {
            // The only data the screen needs is the search code, read back in initView under
            // PARAM_SEARCHCODE.
            val intent = Intent(context, LiftFaultCodeDescActivity::class.java)
            intent.putExtra(PARAM_SEARCHCODE, searchCode)
            context.startActivity(intent)
        }
    }
}
