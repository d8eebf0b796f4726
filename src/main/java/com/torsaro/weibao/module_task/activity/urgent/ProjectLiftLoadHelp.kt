/*
 * Loads one unit's projects, with their lifts, through the paging base helper and builds the
 * ProjectAdapter when the first result arrives. The search keyword and the selection listener are
 * kept here, so a reload after setKeyWork and an adapter created later both use them. Refresh and
 * load-more are switched off on every page result.
 */
package com.torsaro.weibao.module_task.activity.urgent

import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_base.utils.OnRecySelectStateChangeListener
import com.torsaro.weibao.lib_base.utils.PageListData_LoadHelp
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.response.UnitDepartProjectInfo
import com.torsaro.weibao.module_task.R
import io.reactivex.rxjava3.core.Observable

class ProjectLiftLoadHelp(
    hostActivity: RxAppCompatActivity,
    val unitId: Int
) : PageListData_LoadHelp<UnitDepartProjectInfo>(hostActivity) {

    private var mKeyWord: String? = null
    private var mSelectChangeListener: OnRecySelectStateChangeListener? = null
    /**
     * Null until processPageData handles the first result.
     */
    var adapter: ProjectAdapter? = null

    fun setKeyWork(keyword: String?) {
        this.mKeyWord = keyword
        // The keyword is stored before the reload, so the new request is filtered by it.
        cleanDataAndReLoad()
        adapter?.notifyDataSetChanged()
    }

    fun setSelectChangeListener(selectChangeListener: OnRecySelectStateChangeListener?) {
        mSelectChangeListener = selectChangeListener
        // Also stored here, so an adapter created after this call still receives the listener.
        adapter?.setSelectChangeListener(selectChangeListener)
    }

    override fun getRequestDisposable(pageIndex: Int): Observable<CodeMsg<Pager<UnitDepartProjectInfo>>>? {
        //用于请求某个单位下面的项目信息
        val url = "auth-server/txl/unit/project"
        // A null keyword is passed on as is. The response is mapped into a Pager for the base
        // helper.
        return ServerManagerV2.INS.userService.getUnitChargeProject(url, unitId, mKeyWord)
            .map(Utils::convertToPager)
    }

    override fun processPageData(
        currentListData: MutableList<UnitDepartProjectInfo>,
        pager: Pager<UnitDepartProjectInfo>
    ) {

        setLoadmoreEnable(false)
        setRefreshEnable(false)
        if (adapter == null) {
            // Built from a copy of mListData taken at this moment.
            adapter = ProjectAdapter(hostActivity, mRecyclerView, mListData.toMutableList())
            mRecyclerView.layoutManager = LinearLayoutManager(hostActivity, RecyclerView.VERTICAL, false)
            mRecyclerView.adapter = adapter
            val itemDecoration =
                LinearLayoutManagerItemDecoration(hostActivity, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(hostActivity, R.drawable.horizontal_divider)
            val paddingLeft = Utils.dip2px(12f)
            itemDecoration.setDrawable(InsetDrawable(drawable, paddingLeft, 0, 0, 0))
            mRecyclerView.addItemDecoration(itemDecoration)
            //设置回调
            adapter?.setSelectChangeListener(mSelectChangeListener)
        } else {
            // The first page replaces the whole list. Later pages append only that page's items.
            if (currentPage == FIRST_PAGE_INDEX)
                adapter?.replaceListData(currentListData)
            else
                adapter?.addItem(pager.list)
        }
    }
}
