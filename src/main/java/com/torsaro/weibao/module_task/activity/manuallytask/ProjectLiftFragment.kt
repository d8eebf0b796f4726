/*
 * Shows a paged list of projects and their lifts for a chosen region, and hands the register code
 * of a tapped lift to the host activity. A pull-to-refresh or load-more sets the page index, and
 * requestList fetches that page from one of two endpoints picked by param1. Results go into mList,
 * which the adapter shares, and an empty result or an error shows the empty layout instead. The
 * host must implement OnFragmentSelListener or attaching fails. changeSearchCondition swaps the
 * region codes and starts a fresh load.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.widget.LinearLayoutManagerWrapper
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_network.bull.request.LiftListByRegionReq
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse
import com.torsaro.weibao.lib_network.bull.response.ProjectLiftsResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.adapter.LiftProjectAdapter
import com.torsaro.weibao.module_task.databinding.FragmentUnitProjectBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Bundle keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ProjectLiftFragment : Fragment() {
    private val TAG = "ProjectLiftFrag"
    /**
     * Picks the endpoint in requestList (1 for getProjectLift2Manually, anything else for
     * getProjectLift2Manually2) and is also handed to the adapter.
     */
    private var param1 = 1
    private var param2: String? = null
    private lateinit var binding: FragmentUnitProjectBinding
    private val compositeDisposable = CompositeDisposable()
    private var mListener: OnFragmentSelListener? = null
    private var mAdapter: LiftProjectAdapter? = null
    /**
     * Owned here and shared by reference with the adapter, so every change is followed by
     * notifyDataSetChanged.
     */
    private val mList = mutableListOf<ProjectLiftsResponse>()

    //请求参数及结果接收
    private var provinceCode: String? = null //省级行政区划编码
    private var cityCode: String?  = null //市级行政区划编码
    private var townCode: String?  = null //县级行政区划编码
    /**
     * Current page: 0 means reset, and requests always start from page 1.
     */
    private  var curIndex = 0
    private val page_size = 20

    // Loading dialog is only shown for the first request
    private val isFirst = AtomicBoolean(true)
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
        // The binding must exist before initView, because that method and every later callback
        // reach views through it.
        binding = FragmentUnitProjectBinding.inflate(layoutInflater, container, false)
        initData()
        initView()
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentSelListener) {
            mListener = context
        } else {
            // Fails fast, because lift selection is only reported through this listener.
            throw RuntimeException("$context must implement onFragmentSelListener")
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume reloads from the first page through the refresh listener set in initView.
        binding.srlRefresh.autoRefresh()
    }









    private fun initData() {

    }

    private fun initView() {
        // The adapter is built only while an activity is attached; otherwise the list gets a null
        // adapter.
        activity?.let {
            binding.rvList.layoutManager = LinearLayoutManagerWrapper(it, LinearLayoutManager.VERTICAL, false)
            mAdapter = LiftProjectAdapter(mList,param1, object :LiftProjectAdapter.Callback{
                override fun onClickTitle(
                    view: View?,
                    position: Int,
                    locationAB: ProjectLiftsResponse
                ) {
                    Log.d(TAG,"onClickTitle: ${locationAB.projectName}")
                }

                override fun onClickLift(
                    view: View?,
                    locationPosition: Int,
                    liftPosition: Int,
                    locationAB: ProjectLiftsResponse?,
                    liftAB: LiftsResponse
                ) {
                    // Lifts without a register code are ignored rather than forwarded.
                    if(!TextUtils.isEmpty(liftAB.registerCode)) mListener?.selectRegister(liftAB.registerCode)
                }

            })

        }
        binding.rvList.adapter = mAdapter

        binding.srlRefresh.setOnRefreshListener { refreshData() }
        binding.srlRefresh.setOnLoadMoreListener { loadMore() }

    }


    /**
     * Any code may be null and is sent as given; setting them starts a reload from page 1.
     */
    fun changeSearchCondition(sheng: String?, shi: String?, qu: String?) {
        this.provinceCode = sheng
        this.cityCode = shi
        this.townCode = qu
        binding.srlRefresh.autoRefresh()
    }

    private fun setCurIndex(index: Int){
        this.curIndex = index
    }

    /**
     * The index goes up before the request, and the error handler steps it back if the page fails.
     */
    private fun loadMore() {
        setCurIndex(curIndex + 1)
        requestList()
    }
    private fun refreshData() {
        setCurIndex(0)
        requestList()

    }

    private fun requestList() {
        // Turns the 0 from refreshData into 1, and also restarts at page 1 when nothing is loaded:
        // with an empty list and curIndex 2, page 1 is requested.
        if(mList.isEmpty() || curIndex <1){
            setCurIndex(1)
        }
        // Both calls take the same request, which carries the page, the page size of 20 and the
        // three region codes, and the result then goes through FlatMapFunction.
        var disposable = (if(param1 == 1) {
            ServerManagerV2.INS.bullService.getProjectLift2Manually(LiftListByRegionReq(curIndex, page_size, provinceCode, cityCode, townCode))
        } else{
            ServerManagerV2.INS.bullService.getProjectLift2Manually2(LiftListByRegionReq(curIndex, page_size, provinceCode, cityCode, townCode))
        }).flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The blocking dialog appears only until the first request finishes.
                if(isFirst.get()) UnableHelper.Ins.show(activity)
            }
            .doFinally {
                // Runs after success and after error alike, so the dialog and both refresh
                // indicators always close.
                UnableHelper.Ins.hide()
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
                isFirst.set(false)
            }
            .subscribe ({
                // The page the server reports becomes current. Page 1 replaces the list, while
                // later pages append: a load-more for page 3 answered with index 3 adds its items
                // after the existing ones.
                setCurIndex(it.index)
                if(it.index == 1) mList.clear()
                if(it.list != null && it.list.isNotEmpty()) mList.addAll(it.list)
                mAdapter?.notifyDataSetChanged()
                // Hides the empty layout, or shows the no-data message if the list is still empty.
                showContent()
            },{
                // A failed load more steps the page back, so the next one asks for it again.
                if (curIndex > 1) setCurIndex(curIndex - 1)
                showErr(it)
            })
        compositeDisposable.add(disposable)
    }
    private fun showErr(it: Throwable) {
        Log.i(TAG, "showErr: ${it.message}", it)
        Toast.makeText(activity, ErrorHandlerUtil.getExceptionTip(it, true), Toast.LENGTH_SHORT).show()
        // The toast always shows, but rows that are already loaded stay and the empty layout is
        // used only when none exist.
        if (mList.size <= 0) {
            showEmpView(3)
        }
    }

    /**
     * 1 shows a location failure with a button that opens settings, 2 shows the empty-region
     * message, and any other value shows the load-failure message.
     */
    private fun showEmpView(type: Int) {
        when(type) {
            1 -> {//定位失败
                showEmptView("定位失败!","请开启定位或者自行选择电梯", Consumer {
                    activity?.let {
                        PermissionHelper.goSettings(it);
                    }
                })
            }
            2 -> {//暂无
                showEmptView("该地区暂无业务","可联系单位管理员添加该地区的电梯信息")
            }
            else -> {//获取列表失败
                showEmptView("获取列表失败","请稍后重试")
            }
        }
    }

    private fun showEmptView(msg1: String, msg2:String, callback: Consumer<View>? = null){
        // Clears the rows and resets the page to 0, so the next request asks for page 1.
        mList.clear()
        mAdapter?.notifyDataSetChanged()
        setCurIndex(0)
        binding.srlRefresh.finishRefresh()
        binding.srlRefresh.finishLoadMore()

        // An empty title falls back to the load-failure text, and an empty subtitle hides that
        // line.
        if(!TextUtils.isEmpty(msg1)) binding.layEmp.refreshTxt.text = msg1
        else binding.layEmp.refreshTxt.text = "获取列表失败"
        if(!TextUtils.isEmpty(msg2)) {
            binding.layEmp.refreshTxtSub.visibility = View.VISIBLE
            binding.layEmp.refreshTxtSub.text = msg2
        }
        else  binding.layEmp.refreshTxtSub.visibility = View.GONE

        // The action button is shown only when a callback is given, and a tap passes the clicked
        // view to it.
        if(callback != null){
            binding.layEmp.btRefresh.visibility = View.VISIBLE
            binding.layEmp.btRefresh.setOnClickListener {
                callback.accept(it)
            }
        } else {
            binding.layEmp.btRefresh.visibility = View.GONE
        }
        binding.layEmp.reloadView.visibility = View.VISIBLE
    }
    private fun showContent() {
        if (mList.size > 0) {
            binding.layEmp.reloadView.visibility = View.GONE
        } else {
            showEmpView(2)
        }
    }

    override fun onDestroyView() {
        // Disposes pending requests, so their callbacks cannot reach the binding of a destroyed
        // view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        // Drops the host reference taken in onAttach.
        mListener = null
        super.onDetach()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: Int, param2: String) =
            ProjectLiftFragment().apply {
                // Stored as arguments so onCreate can read them again after the fragment is
                // recreated.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
