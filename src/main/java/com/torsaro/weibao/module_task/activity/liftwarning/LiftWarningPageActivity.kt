/*
 * Shows a paged list of lift warnings that can be filtered by tab and by keyword, and highlights
 * keyword matches in each row. Tab changes, keyword search, cancel and the initial load all call
 * srlRefresh.autoRefresh, whose refresh listener runs refreshData. refreshData resets the page and
 * calls requestList; load-more moves to the next page before calling it. requestList replaces the
 * rows when page 1 comes back and appends later pages. mList is the same list instance the nested
 * adapter draws from, so the activity changes it and then notifies the adapter. An RxBus event
 * only sets a flag, and onResume then reloads the list; every subscription goes into
 * compositeDisposable, which onDestroy disposes.
 */
package com.torsaro.weibao.module_task.activity.liftwarning

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.RxBus.RxBus
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_base.widget.LinearLayoutManagerWrapper
import com.torsaro.weibao.lib_network.bull.request.LiftWarningReq
import com.torsaro.weibao.lib_network.bull.response.LiftWarningRsp
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityLiftWarningPageBinding
import com.torsaro.weibao.module_task.databinding.ItemLiftWarnPageBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * ARouter path under which this screen is registered and opened.
 */
@Route(path = "/task/lift_warning_page")
class LiftWarningPageActivity : BaseEmptyActivity() {
    private val TAG = "liftWarnPage"

    /**
     * Holds the RxBus subscription and every list request, so all of them are cancelled together
     * in onDestroy.
     */
    private var compositeDisposable = CompositeDisposable()
    private lateinit var binding: ActivityLiftWarningPageBinding
    /**
     * Last page number sent or confirmed by the server, starting at 1; 0 means a reset, which
     * requestList raises to 1 before sending.
     */
    private var curIndex = 0//页码

    /*1.排序类型,*/
    private var sortType = 1

    /**
     * Passed by reference to the adapter, so clearing or filling it and then calling
     * notifyDataSetChanged is how rows change.
     */
    private val mList = mutableListOf<LiftWarningRsp>()
    private val page_size = 20
    private var mAdapter: LiftWarnAdapter? = null
    /**
     * Stays true only until the first request finishes, so the blocking UnableHelper overlay
     * appears on the initial load only.
     */
    private val isFirst = AtomicBoolean(true)

    /*是否需要刷新*/
    private val needRefresh = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiftWarningPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        supportActionBar?.hide()
        title = "电梯预警"
        setTitleBarDividLineVisislbe(View.VISIBLE)

        binding.tlTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 sends alarmStatus 1 and any other tab sends 2; the adapter shows status-1
                // rows with a day count instead of an end time.
                if (tab.position == 0) {
                    sortType = 1
                } else {
                    sortType = 2
                }
                Log.i(TAG, "onTabSelected: $sortType")
                // The refresh itself runs through the refresh listener set below; the boolean
                // returned here is only logged.
                val b = binding.srlRefresh.autoRefresh()
                Log.e(TAG, "onTabSelected: $b")

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // Returning b consumes only the search and done actions, so other editor actions keep
        // their default handling.
        binding.etKeyword.setOnEditorActionListener { _, actionId, event ->
            val b = actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE
            if (b) {
                showEditorView(false)
                Utils.softInputFromWindow(activity as Activity, false)
                binding.srlRefresh.autoRefresh()
            }
            b
        }
        binding.etKeyword.setOnClickListener {
            showEditorView(true)
        }
        // Clears the keyword before refreshing, so the reload runs without the name filter and
        // without highlighting.
        binding.tvCancle.setOnClickListener {
            binding.etKeyword.setText("")
            showEditorView(false)
            binding.srlRefresh.autoRefresh()

        }

        binding.rvList.layoutManager = LinearLayoutManagerWrapper(activity!!, RecyclerView.VERTICAL, false)
        // Tapping a row's feedback text opens the detail screen for that row's warning.
        mAdapter = LiftWarnAdapter(activity!!, mList, Consumer {
            LiftWarnDetailActivity.start(activity as Activity, it)
        })
        binding.rvList.adapter = mAdapter

        binding.srlRefresh.setOnRefreshListener {
            refreshData()
        }
        binding.srlRefresh.setOnLoadMoreListener {
            loadMore()
        }
        // The refresh and load-more listeners are set above, so this first autoRefresh reaches
        // refreshData.
        binding.srlRefresh.autoRefresh()
        showEditorView(false)

        // Incoming LiftWarningRsp events do not reload the list right away; they mark it stale,
        // and onResume does the reload.
        val d = RxBus.getInstance().register(LiftWarningRsp::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.i(TAG, "rxbus 收到变更消息")
                needRefresh.set(true)
            }
        compositeDisposable.add(d)

    }

    private fun setCurIndex(index: Int) {
        curIndex = index
    }

    /**
     * For example, with curIndex 2 this asks for page 3; if that request fails, the error handler
     * moves curIndex back to 2.
     */
    private fun loadMore() {
        setCurIndex(curIndex + 1)
        requestList()
    }

    /**
     * Captures the keyword for highlighting before the request, so rows rebound after the response
     * are highlighted with the same keyword that filtered them.
     */
    private fun refreshData() {
        Log.i(TAG, "refreshData:$sortType")
        mAdapter?.setLightStr(binding.etKeyword.text?.toString())
        setCurIndex(0)
        requestList()
    }

    //查询
    private fun requestList() {
        // An empty list or a page below 1 forces page 1, so a load-more on an empty list still
        // fetches the first page and then replaces the list.
        if (mList.isEmpty() || curIndex < 1) {
            setCurIndex(1)
        }
        Log.i(TAG, "requestList start")
        val d = ServerManagerV2.INS.getBullService()
            .getLiftWarning(
                LiftWarningReq(
                    alarmStatus = sortType,
                    alarmName = binding.etKeyword.text?.toString(),
                    pageIndex = curIndex,
                    pageSize = page_size
                )
            )
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Only the first request shows the overlay; later loads rely on the refresh
                // layout's own indicator.
                if (isFirst.get()) {
                    UnableHelper.Ins.show(activity)
                }
                Log.i(TAG, "requestList show")
            }
            .doFinally {
                Log.i(TAG, "requestList finish1")
                // doFinally runs after both success and error, so both the refresh and the
                // load-more indicators are always stopped.
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
                isFirst.set(false)
                UnableHelper.Ins.hide()
                Log.i(TAG, "requestList finish")

            }
            .subscribe({
                Log.i(TAG, "requestList data")
                // Takes the page number from the response, so the next load-more continues from
                // the page the server says it returned.
                setCurIndex(it.index)
                // Page 1 replaces the rows and later pages append; the list scrolls to the top
                // only when page 1 has rows.
                if (it.index == 1) {
                    mList.clear()
                }
                if (it.list != null && it.list!!.size > 0) {
                    mList.addAll(it.list!!)
                    if (it.index == 1)
                        binding.rvList.smoothScrollToPosition(0)
                }
                // A full notify is needed because the list may have been cleared, not only
                // appended to.
                mAdapter?.notifyDataSetChanged()

                showContent()
                Log.i(TAG, "requestList data1")

            }, {
                // Undoes the page step of a failed load-more, for example 3 back to 2, so the next
                // pull asks for page 3 again; with no rows, showEmpView resets the page to 0
                // instead.
                if (mList.size > 0 && curIndex > 1) setCurIndex(curIndex - 1)
                showErr(it)
            })
        compositeDisposable.add(d)
    }


    private fun showContent() {
        if (mList.size > 0) {
            binding.layEmp.root.visibility = View.GONE
        } else {
            //显示无数据
            showEmpView()
        }
    }

    private fun showErr(it: Throwable?) {
        Log.i(TAG, "showErr: ${it?.message}", it)

        Toast.makeText(activity, ErrorHandlerUtil.getExceptionTip(it, true), Toast.LENGTH_SHORT)
            .show()
        // Existing rows stay on screen after an error; only an empty list switches to the empty
        // view.
        if (mList.size > 0) {
        } else {
            //显示无数据
            showEmpView()
        }
    }

    /**
     * Clears the rows and resets the page, so the next request starts from page 1; the second hint
     * line appears only when a keyword was entered.
     */
    private fun showEmpView() {
        mList.clear()
        mAdapter?.notifyDataSetChanged()
        setCurIndex(0)
        binding.layEmp.root.visibility = View.VISIBLE

        val key = binding.etKeyword.text?.toString()
        binding.layEmp.refreshTxt.text = "暂无电梯"
        if (!TextUtils.isEmpty(key)) {
            binding.layEmp.refreshTxtSub.visibility = View.VISIBLE
            binding.layEmp.refreshTxtSub.text = "请确认查询的注册代码或小区名称是否正确"
        } else {
            binding.layEmp.refreshTxtSub.visibility = View.GONE
        }

    }

    /**
     * true shows the cancel button and the cursor; false hides both and closes the soft keyboard.
     */
    private fun showEditorView(b: Boolean) {
        binding.tvCancle.visibility = if (b) View.VISIBLE else View.GONE
        if (b) {
            binding.etKeyword.isCursorVisible = true
        } else {
            binding.etKeyword.isCursorVisible = false
            Utils.softInputFromWindow(activity as Activity, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the flag before refreshing, so one RxBus event causes at most one reload on
        // resume.
        if (needRefresh.get()) {
            needRefresh.set(false)
            binding.srlRefresh.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }


    /**
     * Binds each warning row. It reads from the list it shares with the activity and reports taps
     * on the feedback text through itemClickCallback.
     */
    class LiftWarnAdapter(
        var context: Context,
        var list: MutableList<LiftWarningRsp>,
        val itemClickCallback: Consumer<LiftWarningRsp>
    ) :
        WyBase_RecyclerView_Adapter<LiftWarningRsp, ItemLiftWarnPageBinding>(context, list) {

        /**
         * A copy of the keyword taken when the refresh starts, not the live text, so typing
         * without searching does not change the highlighting.
         */
        private var lightStr: String? = null
        fun setLightStr(str: String? = null) {
            this.lightStr = str
        }

        init {
            // Each view holder's binding is taken from the view tag that createItemView sets.
            setViewHolderCreateHandler { holder, _ ->
                return@setViewHolderCreateHandler holder.itemView.tag as ItemLiftWarnPageBinding
            }
        }

        //匹配(查询)关键词
        private fun matcherSearchTitle(
            color: Int,
            text: String,
            keyword: String?
        ): SpannableString {
            val ss = SpannableString(text)
            // Pattern.quote makes the keyword match as literal text, so "1.2" does not match
            // "1x2". Every occurrence is coloured; for example, "A12A12" with "12" gets spans at
            // 1–3 and 4–6.
            val p = Pattern.compile(Pattern.quote(keyword))
            val m = p.matcher(ss)
            while (m.find()) {
                val start = m.start()
                val end = m.end()
                //利用ForegroundColorSpan 改变指定区域字符颜色
                ss.setSpan(
                    ForegroundColorSpan(color), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return ss
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemLiftWarnPageBinding>,
            position: Int
        ) {
            val extra = itemViewHolder.extra
            val item = mListData[position]
            extra.layRegist.tvName.text = "注册代码："
            // With no keyword, the values are shown as plain text; only the register code falls
            // back to "-".
            if (TextUtils.isEmpty(lightStr)) {
                extra.tvLift.text = item.alarmName
                extra.layRegist.tvValue.text = item.registerCode ?: "-"
            } else {
                val alarmName = item.alarmName
                if (!TextUtils.isEmpty(alarmName)) {
                    // The name is highlighted only when it contains the keyword; otherwise it is
                    // shown as plain text.
                    if (alarmName?.contains(lightStr!!) == true) {
                        extra.tvLift.run {
                            text = matcherSearchTitle(
                                this@LiftWarnAdapter.context.resources.getColor(R.color.default_blue_color),
                                alarmName,
                                lightStr
                            )
                        }
                    } else {
                        extra.tvLift.text = alarmName ?: "-"
                    }
                } else {
                    extra.tvLift.text = alarmName ?: "-"
                }

                val registerCode = item.registerCode
                if (!TextUtils.isEmpty(registerCode)) {
                    // The register code follows the same rule: highlight when it contains the
                    // keyword, plain text otherwise.
                    if (registerCode?.contains(lightStr!!) == true)
                        extra.layRegist.run {
                            tvValue.text =
                                matcherSearchTitle(
                                    this@LiftWarnAdapter.context.resources.getColor(R.color.default_blue_color),
                                    registerCode,
                                    lightStr
                                )
                        }
                    else
                        extra.layRegist.tvValue.text = registerCode ?: "-"
                } else {
                    extra.layRegist.tvValue.text = registerCode ?: "-"
                }
            }
            extra.layStartTime.tvName.text = "预警时间："
            extra.layStartTime.tvValue.text = item.alarmTime ?: "-"

            // Status 1 shows how many days the warning has lasted and hides the end time; any
            // other status, including null, shows the clear time instead.
            if (item.alarmStatus == null || item.alarmStatus!! != 1) {
                extra.layEndTime.root.visibility = View.VISIBLE
                extra.tvCount.visibility = View.GONE
                extra.layEndTime.tvName.text = "消警时间："
                extra.layEndTime.tvValue.text = item.alarmEndTime ?: "-"
                extra.tvFeedback.setText("现场检查反馈记录")
            } else {
                extra.layEndTime.root.visibility = View.GONE
                extra.tvCount.visibility = View.VISIBLE
                extra.tvCount.setText("已预警" + item.alarmDate + "天")
                extra.tvFeedback.setText("现场检查结果反馈")
            }

            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            extra.tvFeedback.setOnClickListener {
                itemClickCallback.accept(item)
            }

        }

        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val binding = ItemLiftWarnPageBinding.inflate(mInflater, parent, false)
            // Storing the binding in the root's tag is what lets the create handler in init
            // recover it without inflating again.
            binding.root.tag = binding
            return binding.root
        }


    }
}
