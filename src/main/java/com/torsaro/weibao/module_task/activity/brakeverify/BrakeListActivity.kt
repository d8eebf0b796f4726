/*
 * Shows one year's brake test or speed-limiter check plans by month, with the overdue count, and
 * the paged records of the selected month. The type from "bundle_data_key1" picks the title and is
 * sent with every request. requestDistribution fills the twelve month tiles and the overdue count.
 * BrakeListLoadHelp owns the record list and its paging. Tapping a month sets mMonth and makes the
 * helper reload with a "yyyy-MM" filter. Each part holds its own CompositeDisposable, and both are
 * disposed in onDestroy.
 */
package com.torsaro.weibao.module_task.activity.brakeverify

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_network.bull.request.BrakeListReq
import com.torsaro.weibao.lib_network.bull.response.BrakeAnnualDistribution
import com.torsaro.weibao.lib_network.bull.response.BrakeVerifyInfo
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.TaskActivityBrakeListBinding
import com.torsaro.weibao.module_task.databinding.TaskListItemBrakeVerifyBinding
import com.torsaro.weibao.module_task.databinding.TaskListItemBrakeVerifyMonthInfoBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.joda.time.LocalDate

/**
 * 制动器试验 / 限速器校验 ("bundle_data_key1": "1" or "2"): the plans of one year by month, the
 * overdue count (opens BrakeExceedActivity), and the records of the chosen month.
 */
@Route(path = "/task/brake_verify")
class BrakeListActivity : BaseEmptyActivity() {
    lateinit var mBinding: TaskActivityBrakeListBinding
    lateinit var mPageLoader: BrakeListLoadHelp

    /**
     * 1 gives the brake test title; any other parsed number shows the speed-limiter title but is
     * still sent unchanged in every request.
     */
    private var queryType = 1
    /**
     * The year is always the current one; only the month changes, through the month tiles.
     */
    private var mYear = LocalDate.now().year
    private var mMonth = LocalDate.now().monthOfYear
    /**
     * Holds twelve entries after a successful load, with index 0 for month 1, so a tile's position
     * plus one is its month.
     */
    private val months = mutableListOf<BrakeAnnualDistribution.MonthDistribution>()
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView, because window features cannot be
        // requested once content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        mBinding = TaskActivityBrakeListBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        supportActionBar?.hide()

        // A missing extra gives null through the safe calls, and a non-numeric one gives null
        // through the catch, so both close the screen.
        val type = try {
            intent?.getStringExtra("bundle_data_key1")?.toInt()
        } catch (e: Exception) {
            null
        }
        if (type == null) {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }
        queryType = type
        title = if (queryType == 1) "制动器试验" else "限速器校验"

        // Created only after queryType is parsed, because the helper keeps the value it is given
        // and sends it with each page request.
        mPageLoader = BrakeListLoadHelp(this, queryType)
        mBinding.layoutContent.addView(mPageLoader.rootView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        mBinding.tvYear.text = "${mYear}年"
        mBinding.recyMonth.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.recyMonth.adapter = monthAdapter
        mBinding.layoutOverdue.setOnClickListener {
            ARouter.getInstance().build("/task/brake_verify/overdue")
                .withString("bundle_data_key1", queryType.toString())
                .navigation(this)
        }

        requestDistribution()
        // Loads the current month's records at once, without waiting for the distribution, and
        // with no state filter.
        mPageLoader.changeSearchInfo(monthDate(), null)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        // mPageLoader is never set when the screen closed for a missing type, so this check avoids
        // an UninitializedPropertyAccessException.
        if (::mPageLoader.isInitialized) mPageLoader.clear()
        super.onDestroy()
    }

    /**
     * Zero-pads the month to two digits, so month 3 ends the "yyyy-MM" filter with "-03".
     */
    private fun monthDate() = String.format("%d-%02d", mYear, mMonth)

    private fun requestDistribution() {
        compositeDisposable.add(ServerManagerV2.INS.bullService
            .getBrakeAnnualDistribution(queryType, mYear)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ distribution ->
                mBinding.tvOverdueCount.text = distribution.exceed.toString()
                months.clear()
                // Calendar keys are month numbers as strings, "1" to "12". A missing month, or a
                // null calendar, gets an empty entry with that month number, so the tile row
                // always has twelve items.
                for (m in 1..12) {
                    months.add(distribution.calendar?.get(m.toString()) ?: BrakeAnnualDistribution.MonthDistribution().apply { month = m })
                }
                monthAdapter.notifyDataSetChanged()
            }, { throwable -> CustomToast.showToast(ErrorHandlerUtil.getExceptionTip(throwable, false)) }))
    }

    private val monthAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val b = TaskListItemBrakeVerifyMonthInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            b.root.tag = b
            return object : RecyclerView.ViewHolder(b.root) {}
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = holder.itemView.tag as TaskListItemBrakeVerifyMonthInfoBinding
            val info = months[position]
            b.tvMonth.text = "${info.month}月"
            b.tvCount.text = info.planCount.toString()
            b.tvOverdue.visibility = if (info.isExceed) View.VISIBLE else View.GONE
            // INVISIBLE rather than GONE keeps the anchor's space, so every tile keeps the same
            // layout.
            b.viewAnchor.visibility = if (info.month == mMonth) View.VISIBLE else View.INVISIBLE
            // Rebinds every tile to move the anchor, then reloads page 1 for the new month;
            // changeSearchInfo drops any pending load for the old month first.
            holder.itemView.setOnClickListener {
                mMonth = info.month
                notifyDataSetChanged()
                mPageLoader.changeSearchInfo(monthDate(), null)
            }
        }

        override fun getItemCount() = months.size
    }

    /**
     * The paged list of brake / speed-limiter records of one query type, filtered by month
     * ("yyyy-MM") and state; used here and by BrakeExceedActivity.
     */
    class BrakeListLoadHelp(val activity: Activity, val queryType: Int) {
        /**
         * Inflated without a parent; the host adds it to its own layout with explicit params.
         */
        val rootView: View = LayoutInflater.from(activity).inflate(R.layout.task_layout_brake_list_page, null)
        private val srlRefresh: SmartRefreshLayout = rootView.findViewById(R.id.srl_refresh)
        private val rvList: RecyclerView = rootView.findViewById(R.id.rv_list)
        private val tvEmpty: TextView = rootView.findViewById(R.id.tv_empty)
        private val list = mutableListOf<BrakeVerifyInfo>()
        private val compositeDisposable = CompositeDisposable()
        private var date: String? = null
        private var status: Int? = null
        /**
         * Last page received, counting from 1; load more asks for index + 1.
         */
        private var index = 1
        private val pageSize = 20

        init {
            rvList.layoutManager = LinearLayoutManager(activity)
            rvList.adapter = adapter()
            // Pull-to-refresh restarts from page 1 and keeps the current date and state filters.
            srlRefresh.setOnRefreshListener { load(1) }
            srlRefresh.setOnLoadMoreListener { load(index + 1) }
        }

        fun changeSearchInfo(date: String?, status: Int?) {
            this.date = date
            this.status = status
            // Clearing drops the pending response of the old filter, so it cannot be merged into
            // the new list. Unlike dispose, clear leaves the container usable for the load that
            // follows.
            compositeDisposable.clear()
            load(1)
        }

        /**
         * After dispose, anything later added to the container is disposed at once, so the helper
         * cannot load again.
         */
        fun clear() {
            compositeDisposable.dispose()
        }

        private fun load(page: Int) {
            compositeDisposable.add(ServerManagerV2.INS.bullService
                .getBrakeList(BrakeListReq(page, pageSize, queryType, date, status))
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Both are called whichever gesture started the load, ending the indicator on
                    // success and on failure alike.
                    srlRefresh.finishRefresh()
                    srlRefresh.finishLoadMore()
                }
                .subscribe({ pager ->
                    index = pager.index ?: page
                    if (index == 1) list.clear()
                    pager.list?.let { list.addAll(it) }
                    rvList.adapter?.notifyDataSetChanged()
                    // The empty hint follows the whole accumulated list, not the last page, so an
                    // empty later page leaves earlier rows showing.
                    tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }, { throwable -> CustomToast.showToast(ErrorHandlerUtil.getExceptionTip(throwable, false)) }))
        }

        private fun adapter() = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val b = TaskListItemBrakeVerifyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                b.root.tag = b
                return object : RecyclerView.ViewHolder(b.root) {}
            }

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val b = holder.itemView.tag as TaskListItemBrakeVerifyBinding
                val info = list[position]
                // tryType 1 is labelled a brake test; any other value is labelled a speed-limiter
                // check.
                b.tvType.text = if (info.tryType == 1) "制动器试验" else "限速器校验"
                b.tvState.text = info.statusName ?: "--"
                b.tvLift.text = Utils.getLiftDescription(info.plotName, info.liftName)
                // A null and an empty code both show "--", as do the equipment number and plan
                // time below.
                b.tvRegCode.text = "注册代码：${info.registCode?.takeIf { it.isNotEmpty() } ?: "--"}"
                b.tvEquipNo.text = "设备编号：${info.ownNumber?.takeIf { it.isNotEmpty() } ?: "--"}"
                b.tvPlanTime.text = "计划时间：${info.tryPlanTime?.takeIf { it.isNotEmpty() } ?: "--"}"
                // The overdue label appears only for a positive count and is hidden otherwise,
                // because recycled rows would keep a previous row's visibility.
                if (info.exceedCount > 0) {
                    b.tvOverdueDay.visibility = View.VISIBLE
                    b.tvOverdueDay.text = "超期${info.exceedCount}天"
                    b.tvOverdueDay.setTextColor(Color.RED)
                } else {
                    b.tvOverdueDay.visibility = View.GONE
                }
                // Opens the detail screen with the record passed as Serializable; it navigates
                // from the helper's activity, so the same code works in either host screen.
                holder.itemView.setOnClickListener {
                    ARouter.getInstance().build("/task/brake_verify/detail")
                        .withSerializable("bundle_data_key1", info)
                        .navigation(activity)
                }
            }

            override fun getItemCount() = list.size
        }
    }
}
