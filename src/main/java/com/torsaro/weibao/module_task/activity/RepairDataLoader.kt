/*
 * Loads repair records page by page into a vertical list that can be filtered by keyword, source
 * type and time range. changeSearchConditionChange stores the filters and restarts loading.
 * getRequestDisposable reads the stored filters each time it builds a page request.
 * getCustomAdapter supplies a RepairAdapter whose item taps open RepairDetailActivity for that
 * record's order number.
 */
package com.torsaro.weibao.module_task.activity

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.utils.IpageListDataView
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.bull.request.GetRepairListRequest
import com.torsaro.weibao.lib_network.bull.response.RepairInfoDto
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.databinding.ItemRepairListBinding
import io.reactivex.rxjava3.core.Observable

class RepairDataLoader(private val mhost: BaseActivity, val view: ViewGroup)
    : IpageListDataView<RepairInfoDto, ItemRepairListBinding>(mhost, view) {
    /**
     * These filters are written only by changeSearchConditionChange and stay null until its first
     * call.
     */
    private var mKeywork: String? = null
    private var mEndTime: String? = null
    private var mStartTime: String? = null
    private var mSourceList: DictionaryItemV2? = null

    override fun onInit() {
        // This runs after super.onInit so the list settings below are applied on top of the base
        // setup.
        super.onInit()
        errLoadMsg = "获取维修记录列表失败"
        binding.rv.background = null
        val svPadding = Utils.dip2px(12f)
        // Sets 12dp padding on the left, right and bottom, with none on top.
        binding.rv.setPadding(svPadding, 0, svPadding, svPadding)
        binding.rv.layoutManager = LinearLayoutManager(mhost, RecyclerView.VERTICAL, false)
    }
    fun changeSearchConditionChange(keyword:String?,
                                    selectType: DictionaryItemV2?,
                                    startTime: String?, endTime: String?) {
        // All four fields are set before cleanAndRefresh, because each later page request reads
        // them.
        mKeywork = keyword
        mSourceList = selectType
        mStartTime = startTime
        mEndTime = endTime
        cleanAndRefresh()
    }
    override fun getRequestDisposable(toPageIndex: Int)
            : Observable<CodeMsg<Pager<RepairInfoDto>>> {
        // Page size is fixed at 20. From the selected type only its dictItemCode is sent, so a
        // null type sends a null code.
        return ServerManagerV2.INS.bullService.getRepairList(
                GetRepairListRequest(toPageIndex, 20,
                        mKeywork, mEndTime, mStartTime, mSourceList?.dictItemCode)
        )
    }

    override fun processPageData(newListData: MutableList<RepairInfoDto>?, pager: Pager<RepairInfoDto>?) {
        // Only logs the new page's size and index; it adds no processing of its own.
        Log.d("zwftest", "processPageData:" + newListData?.size + "->" + pager?.index + " ")
    }

    override fun getCustomAdapter(list: MutableList<RepairInfoDto>):
            WyBase_RecyclerView_Adapter<RepairInfoDto, ItemRepairListBinding> {
        return RepairAdapter(mContext, list) { item ->
            RepairDetailActivity.start(mContext, item.orderNo!!)
        }
    }

}
