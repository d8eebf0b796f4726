/*
 * Shows a paged list of on-demand maintenance orders for today's date. The activity inflates its
 * binding, builds a DemandMaintDataLoader and places the loader's root view in layoutContent. On
 * every resume it calls initLoadIfUnInit on the loader. The loader requests pages of 20 orders and
 * passes each page to processPageData. That method creates the DemandMaintAdapter when the first
 * data arrives, and later replaces or appends rows. Tapping a row sends its order to a callback,
 * which opens the lift page for the order's registration code.
 */
package com.torsaro.weibao.module_task.modules.maintenance.ondemandmaintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.PageListData_LoadHelp
import com.torsaro.weibao.lib_base.utils.StringUtil
import com.torsaro.weibao.lib_base.utils.browser.CommonClick
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityOnDemandMaintTipBinding
import com.torsaro.weibao.module_task.databinding.ItemTaskTaskV4Binding
import com.torsaro.weibao.module_task.utils.QRCodeUtil

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OnDemandMaintTipActivity : BaseEmptyActivity() {

    private lateinit var binding: ActivityOnDemandMaintTipBinding


    /**
     * Assigned in initView during onCreate, so it is set before onResume reads it.
     */
    private lateinit var mDataLoader: DemandMaintDataLoader

    companion object {
        /**
         * A null context makes this a no-op.
         */
        fun start( context: Context?) {
            context?.startActivity(Intent(context,OnDemandMaintTipActivity::class.java))
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnDemandMaintTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        title = resources.getString(R.string.title_activity_on_demand_maintenance)
        setTitleBarDividLineVisislbe(0)
        initView()
    }

    private fun initView() {
        // The click callback ignores a null order or a null registCode; otherwise it opens the
        // lift page with "message" as the third argument.
        mDataLoader = DemandMaintDataLoader(activity) { order ->
            Log.d(TAG, "onClickItem: ${order?.orderNo}")
            order?.apply {
                registCode?.let { CommonClick.jumpLiftRankPage(it, null, "message") }
            }
        }

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The loader's view fills the whole content container.
        binding.layoutContent.addView(mDataLoader.rootView,params)


    }

    override fun onResume() {
        super.onResume()
        mDataLoader.initLoadIfUnInit(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Paging helper: the base class decides when to load, and this subclass supplies the request
     * for a page and how a loaded page reaches the RecyclerView.
     */
    class DemandMaintDataLoader(
        private val mhost: BaseActivity,
        private val itemClickCallback: Consumer<CommonOrder?>
    ) : PageListData_LoadHelp<CommonOrder>(
        mhost
    ) {

        override fun onInit() {
            super.onInit()
            // Clears the list's own background so the host layout behind it shows through.
            mRecyclerView.background = null
        }

        /**
         * Produces a year-month-day string with no time part, which is the date the page request
         * filters on.
         */
        private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        /**
         * Recomputed on each read, so a request made after midnight uses the new day rather than
         * the day the screen opened.
         */
        private val currentDate: String
            get() = simpleDateFormat.format(Date())

        /**
         * The page index comes from the base class; page size is fixed at 20, and the remaining
         * filters are fixed nulls or constants.
         */
        override fun getRequestDisposable(pageIndex: Int): Observable<CodeMsg<Pager<CommonOrder>>> {
            // 需求维保
            return ServerManagerV2.INS.bullService.getDemandMaintPage(
                currentDate,
                null,
                pageIndex,
                20,
                null,
                null,
                null,
                false,
                1
            )
        }

        /**
         * Uses pager.list as the rows. Example: page 1 creates the adapter with 20 rows, and page
         * 2 appends 20 more for 40. A later reload of the first page replaces all 40 with the
         * fresh first page.
         */
        override fun processPageData(
            currentListData: List<CommonOrder>,
            pager: Pager<CommonOrder>
        ) {
            var adapter = mRecyclerView.adapter
            // The safe cast gives null both when no adapter is set and when an adapter of another
            // type is set; either way a new adapter is installed.
            var demandMaintAdapter: DemandMaintAdapter? = adapter as? DemandMaintAdapter

            if (demandMaintAdapter == null) {
                // The layout manager is set only together with the first adapter, so later pages
                // reuse it.
                mRecyclerView.layoutManager = LinearLayoutManager(mhost, LinearLayoutManager.VERTICAL, false)
                demandMaintAdapter = DemandMaintAdapter(
                    mhost,
                    pager.list.toMutableList(),
                    itemClickCallback
                )
                mRecyclerView.adapter = demandMaintAdapter
                // Turning off change animations stops rebound rows from cross-fading or flickering
                // when data is replaced.
                if (mRecyclerView.itemAnimator is SimpleItemAnimator) {
                    val animator = mRecyclerView.itemAnimator as SimpleItemAnimator
                    animator.supportsChangeAnimations = false
                }
            } else {
                if (currentPage == FIRST_PAGE_INDEX) {
                    // The scroll state is saved before the list is replaced and restored
                    // afterwards, so a refresh keeps the user's place instead of jumping to the
                    // top.
                    var parcelable: Parcelable? = mRecyclerView.layoutManager?.onSaveInstanceState()
                    demandMaintAdapter.replaceListData(pager.list)
                    if (parcelable != null) {
                        mRecyclerView.layoutManager?.onRestoreInstanceState(parcelable)
                    }
                } else {
                    // Pages after the first go to addItemList with index -1, adding to the
                    // existing rows rather than replacing them.
                    demandMaintAdapter.addItemList(-1, pager.list)
                }
            }


        }
    }

    /**
     * Binds CommonOrder rows into ItemTaskTaskV4Binding layouts. createItemView stores the binding
     * in the root view's tag, and the holder-create handler reads it back from that tag, so the
     * two must stay in step.
     */
    class DemandMaintAdapter(
        val activity: BaseActivity?,
        list: List<CommonOrder>?,
        val itemClickCallback: Consumer<CommonOrder?>
    ) : WyBase_RecyclerView_Adapter<CommonOrder, ItemTaskTaskV4Binding>(activity, list) {


        init {
            // Runs once per created view holder: it attaches the throttled click handler and
            // returns the binding taken from the tag.
            setViewHolderCreateHandler { itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemTaskTaskV4Binding?>, v: Int ->
                val itemTaskBinding =
                    itemViewHolder.itemView.tag as ItemTaskTaskV4Binding

                itemViewHolder.itemView.rxThrottleClick {
                    // The position is read at click time because holders are reused; a NO_POSITION
                    // (-1) or stale index gives null from getOrNull, and the click is dropped.
                    val layoutPosition: Int = itemViewHolder.layoutPosition
                    val commonOrder: CommonOrder? = mListData.getOrNull(layoutPosition)
                    commonOrder?.let {
                        itemClickCallback.accept(it)
                    }
                }

                itemTaskBinding
            }
        }

        override fun createItemView(parent: ViewGroup, viewType: Int): View {
            val itemTaskBinding = ItemTaskTaskV4Binding.inflate(mInflater, parent, false)
            itemTaskBinding.root.tag = itemTaskBinding
            return itemTaskBinding.root
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemTaskTaskV4Binding>,
            position: Int
        ) {
            val extra = itemViewHolder.extra
            // Unlike the click path, this lookup is not bounds-checked; position comes from
            // RecyclerView and must be inside mListData.
            val order = mListData.get(position)
            extra.tvOrderType.text = order.eventTypeName
            extra.tvPlotLift.text = String.format(
                "%s",
                StringUtil.getLiftDescription(order.plotName, order.liftName)
            )

            val orderNo = order.orderNo
            // Only a non-empty order number starting with "fmoi_" is parsed for a code. If parsing
            // fails, or for any other order, the label shows order.registCode instead, so every
            // row gets the same label prefix.
            if (!TextUtils.isEmpty(orderNo)) {
                //离线维保工单，从工单号中解析注册代码
                if (orderNo.startsWith("fmoi_")) {
                    val bean: QRCodeUtil.ResultBean =
                        QRCodeUtil.transformOfflineMaintenanceLiftCode(orderNo)
                    if (bean.isSuccess) {
                        extra.tvRegisterCode.text = String.format(
                            "\u6ce8\u518c\u4ee3\u7801\uff1a%s",
                            StringUtil.emptyOrValue(bean.result)
                        )
                    } else {
                        extra.tvRegisterCode.text = String.format(
                            "\u6ce8\u518c\u4ee3\u7801\uff1a%s",
                            StringUtil.emptyOrValue(order.registCode)
                        )
                    }
                } else {
                    extra.tvRegisterCode.text = String.format(
                        "\u6ce8\u518c\u4ee3\u7801\uff1a%s",
                        StringUtil.emptyOrValue(order.registCode)
                    )
                }
            } else {
                extra.tvRegisterCode.text = String.format(
                    "\u6ce8\u518c\u4ee3\u7801\uff1a%s",
                    StringUtil.emptyOrValue(order.registCode)
                )
            }


            //保养任务隐藏三角形按钮
            extra.ivActionButton.visibility = View.GONE

            //隐藏前面已显示的标签
            extra.tvOwnNumber.visibility = View.GONE
            extra.tvRescueTypeName.visibility = View.GONE
            extra.tvStopRepair.visibility = View.GONE
            extra.tvTagOverdue.visibility = View.GONE
            extra.tvTagException.visibility = View.GONE
            extra.tvTagTime.visibility = View.GONE
            extra.tvTagSelfRepair.visibility = View.GONE
            extra.tvTagTemp.visibility = View.GONE
            extra.tvStatus.visibility = View.GONE
            extra.tvTagReturn.visibility = View.GONE

            //显示时间标签
            val timeLabel = order.timeLabel
            // An empty timeLabel falls back to a fixed label. Only the text before the first space
            // of happenTime is kept, so a date-time shows just its date; an empty happenTime adds
            // nothing.
            extra.tvHappenTime.text = String.format(
                "%s%s",
                if (TextUtils.isEmpty(timeLabel)) "\u5efa\u8bae\u65f6\u95f4\uff1a" else timeLabel,
                if (TextUtils.isEmpty(order.happenTime)) "" else "\u4e8e" + order.happenTime.split(
                    " "
                ).get(0) + "\u524d"
            )

            // These views are set visible explicitly because a reused holder may come from a row
            // that hid them.
            extra.clBottom.visibility = View.VISIBLE

            extra.ivOrderType.visibility = View.VISIBLE
            extra.ivOrderType.setImageResource(R.drawable.task_keep_img)

            //需求维保类型
            val maintTypeName = order.maintTypeName
            // Both branches set visibility, so a reused holder never keeps a stale type tag from
            // another order.
            if (TextUtils.isEmpty(maintTypeName)) {
                extra.tvTagType.visibility = View.GONE
            } else {
                extra.tvTagType.visibility = View.VISIBLE
                extra.tvTagType.text = maintTypeName
            }


        }
    }

}
