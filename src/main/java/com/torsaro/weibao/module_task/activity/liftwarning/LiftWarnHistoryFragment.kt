/*
 * Shows the feedback history of one lift warning as a paged list. The fragment reads a
 * LiftWarningRsp from its arguments and uses its alarmNo as the order number. It passes that
 * number to PageLoader, which requests pages of 20 records from the bull service and builds a
 * LiftWarnHistoryAdapter to display them. The adapter shows each record as labelled lines and
 * opens RepairDetailActivity when the record's repair link is tapped. Calls run in this order:
 * newInstance, then onCreate to read the arguments, then onCreateView to build the loader, and the
 * list reloads each time the fragment is shown again after being hidden.
 */
package com.torsaro.weibao.module_task.activity.liftwarning

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.IpageListDataView
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.bull.request.LiftWarningHistoryReq
import com.torsaro.weibao.lib_network.bull.response.LiftHistoryWarnRsp
import com.torsaro.weibao.lib_network.bull.response.LiftWarningRsp
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.RepairDetailActivity
import com.torsaro.weibao.module_task.databinding.FragmentLiftWarnHistoryBinding
import com.torsaro.weibao.module_task.databinding.ItemLiftWarnHistoryBinding

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

import kotlin.jvm.JvmStatic

/**
 * Bundle key written by newInstance and read by onCreate, so both must use the same constant.
 */
internal const val ARG_PARAM1 = "liftInfo"

class LiftWarnHistoryFragment : Fragment() {

    private val TAG: String = "liftWarnHistory"
    private lateinit var binding: FragmentLiftWarnHistoryBinding
    /**
     * Alarm number used as the request key; when it is null, no loader is built and nothing is
     * fetched.
     */
    private var mOrderNo: String? = null
    /**
     * Stays null until initView finds an order number, which is why every use goes through a safe
     * call.
     */
    private var mDataLoader: PageLoader? = null
    private var mData: LiftWarningRsp? =null;

    private val compositeDisposable = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The cast to a nullable type means a missing entry yields null instead of throwing.
            val data = it.getSerializable(ARG_PARAM1) as LiftWarningRsp?
            mData = data;
            mOrderNo = data?.alarmNo
        }
    }

    companion object {

        /**
         * Creates a fragment showing the feedback history of the given lift warning.
         *
         * @param data The lift warning whose history is shown.
         * @return A new instance of fragment LiftWarnHistoryFragment.
         */
        @JvmStatic
        fun newInstance(
            data: LiftWarningRsp):LiftWarnHistoryFragment {
            return LiftWarnHistoryFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_PARAM1, data)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentLiftWarnHistoryBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        mOrderNo?.let {
            // A missing alarmStatus falls back to 1.
            mDataLoader = PageLoader(binding.root.context, binding.layoutContent, it, mData?.alarmStatus ?: 1)
            // The constructor only stores the status, and setStatus is what picks the empty-list
            // prompt, so it has to run before the first refresh.
            mDataLoader?.setStatus( mData?.alarmStatus ?: 1)
            mDataLoader?.initRefresh()
        } ?: with(this as Fragment) {
            Toast.makeText(activity, "预警单号不能为空", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reloads the list whenever the fragment becomes visible after a hide, so feedback added
        // in the meantime appears.
        if (!hidden) {
            mDataLoader?.initRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        mDataLoader?.destroyView()
    }

    /**
     * Binds LiftHistoryWarnRsp records to item rows, and itemClickCallback receives the record
     * whose repair link was tapped.
     */
    class LiftWarnHistoryAdapter(var context: Context,
                                 var list: List<LiftHistoryWarnRsp>,
                                 val itemClickCallback: Consumer<LiftHistoryWarnRsp>)
        : WyBase_RecyclerView_Adapter<LiftHistoryWarnRsp, ItemLiftWarnHistoryBinding>(
        context, list) {

        init {
            // the item binding is stored as the tag of the item view in createItemView
            setViewHolderCreateHandler { holder, _ -> holder.itemView.tag as ItemLiftWarnHistoryBinding }
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<ItemLiftWarnHistoryBinding>,
            position: Int
        ) {
            val binding = itemViewHolder.extra

            val data = mListData[position]
            binding.apply {
                tvDatetime.text = data.createTime
                // Each labelled line is hidden when its value is null or empty, so a row shows
                // only the fields that are filled in.
                setTextValue(tvPerson, "反馈人：", data.userName)
                // realType is a plain Boolean, so this line always has a value and is always
                // shown.
                setTextValue(tvHasAlarm, "是否真实存在异常或故障：", if(data.realType) "是" else "否")
                setTextValue(tvAlarm, "异常/故障情况现象：", data.faultReasonName)
                setTextValue(tvOther, "其他情况：", data.faultOtherReason)
                setTextValue(tvMask, "备注：", data.remarks)
                // The repair link is visible only when repairNo is non-empty, which is what keeps
                // the repairNo!! in PageLoader's callback from hitting null.
                tvWxReport.visibility = if(TextUtils.isEmpty(data.repairNo)) View.GONE else View.VISIBLE
                // The listener is set again on every bind because recycled views would otherwise
                // keep the previous record.
                tvWxReport.setOnClickListener { itemClickCallback.accept(data) }
            }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): View {
            val binding = ItemLiftWarnHistoryBinding.inflate(mInflater, parent, false)
            binding.root.tag = binding
            return binding.root
        }

        /**
         * Joins the key and value into one spanned text, with the key in color_878787 and the
         * value in main_text_title. For example, key "备注：" (3 chars) plus value "ok" gives 5
         * chars, where chars 0–3 take the first colour and 3–5 the second.
         */
        private fun setTextValue(view: TextView, key:String, value: String?) {
            if(value.isNullOrEmpty()) {
                view.visibility = View.GONE
            }else {
                view.visibility = View.VISIBLE
                val msb = SpannableStringBuilder()
                val keySb = SpannableString(key)
                keySb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.color_878787)),
                        0, key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                msb.append(keySb)

                val valueSb = SpannableString(value)
                valueSb.setSpan(ForegroundColorSpan(context.resources.getColor(R.color.main_text_title)),
                        0, value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                msb.append(valueSb)
                view.text = msb
            }
        }
    }

    /**
     * Supplies the base page-list view with the request, the adapter and the empty-state texts for
     * one order number.
     */
    class PageLoader(
        private val mhost: Context,
        val view: ViewGroup,
        val orderNo: String,
        val status: Int):IpageListDataView<LiftHistoryWarnRsp, ItemLiftWarnHistoryBinding>(mhost, view) {
        private var statusCustom = status

        /**
         * Selects the secondary empty-state prompt: status 1 gets one message and every other
         * value gets the other.
         */
        fun setStatus(status: Int = 1) {
            statusCustom = status;
            if(status == 1) {
                err2InView = "如您检查发现问题，请及时填写反馈噢~"
            }else {
                err2InView = "去看看别的电梯预警反馈情况如何吧~"
            }
        }

        override fun onInit() {
            super.onInit()
            errInView = "暂无反馈"
            // The list scrolls vertically and is not reversed.
            binding.rv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        }

        override fun getRequestDisposable(pageIndex: Int): Observable<CodeMsg<Pager<LiftHistoryWarnRsp>>> {
            // Page size is fixed at 20, and pageIndex is chosen by the base class on each load.
            return ServerManagerV2.INS.bullService.getHistoryFeedback(LiftWarningHistoryReq(orderNo, pageIndex, 20))
        }

        override fun getCustomAdapter(list: MutableList<LiftHistoryWarnRsp>): WyBase_RecyclerView_Adapter<LiftHistoryWarnRsp, ItemLiftWarnHistoryBinding> {
            return LiftWarnHistoryAdapter(mContext, list, {
                RepairDetailActivity.start(mContext, it.repairNo!!)
            })
        }

        override fun processPageData(
            currentListData: MutableList<LiftHistoryWarnRsp>?,
            pager: Pager<LiftHistoryWarnRsp>?
        ) {
            // Only logs the size of the current list and of the new page, and leaves both
            // unchanged.
            Log.i("liftWarnhistoryPage", "processPageData curlist:${currentListData?.size},pager:${pager?.list?.size}")
        }
    }
}
