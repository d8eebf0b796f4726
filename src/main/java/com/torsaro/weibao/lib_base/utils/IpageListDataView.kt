/*
 * Drives a paged, pull-to-refresh list: it inflates a refresh layout with a RecyclerView and an
 * empty-state view into mView, and keeps one mutable list that the subclass's adapter is built
 * from. Pull-to-refresh resets the page index and load-more advances it, then requestList asks the
 * subclass for that page, unwraps it to a Pager on the io scheduler and applies it on the main
 * thread. A page with index 1 replaces the list, later pages append to it, and a failure moves a
 * load-more index back and shows a toast. Each finished request ends the refresh and load-more
 * states and reports to processPageData.
 */
package com.torsaro.weibao.lib_base.utils

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.databinding.CommonLayoutListPageLoad2Binding
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.core.CodeMsg
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

abstract class IpageListDataView<T, U>(
    protected val mContext: Context,
    protected val mView: ViewGroup,
    protected val mSupportLoadMore: Boolean = true
) {
    private val TAG = IpageListDataView::class.java.simpleName
    protected lateinit var binding: CommonLayoutListPageLoad2Binding
    /**
     * This instance is handed to getCustomAdapter once, and the code only changes it in place and
     * then calls notifyDataSetChanged; it never assigns a new list.
     */
    protected var mList: MutableList<T> = mutableListOf()
    protected var err2InView: String? = null
    /**
     * Prefix of the failure toast; when null, showErr uses its built-in default text instead.
     */
    protected var errLoadMsg: String? = null
    protected var requestDisposable: Disposable? = null
    protected val page_size: Int = 20
    /**
     * Page index of the data shown: 0 after a refresh reset, raised to at least 1 before a
     * request, and then set to the index the server returns.
     */
    private var curIndex: Int = 0
    /**
     * Gates the blocking overlay in doOnSubscribe so that only the first request shows it;
     * doFinally clears it, and initRefresh sets it again.
     */
    protected var isFirst: AtomicBoolean = AtomicBoolean(true)

    protected var errLoadImg: Int? = null
    protected var errInView: String? = "暂无数据"

    /**
     * Runs inside the base constructor, so getCustomAdapter and onInit run before any subclass
     * property initializers and must not rely on them.
     */
    init {
        initView()
    }

    open fun onInit() {}

    private fun initView() {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(mView.context),
            R.layout.common_layout_list_page_load2,
            mView,
            true
        )
        binding.srlRefresh.setOnRefreshListener {
            refreshData()
        }
        if (!mSupportLoadMore){
            binding.srlFooter.visibility = View.GONE
        } else{
            binding.srlFooter.visibility = View.VISIBLE
            binding.srlRefresh.setOnLoadMoreListener {
                loadMore()
            }
        }

        // The adapter is made from mList itself, so later clear and addAll calls on mList change
        // the adapter's data.
        binding.rv.adapter = getCustomAdapter(mList)

        if (!TextUtils.isEmpty(errInView)) {
            binding.layEmp.refreshTxt.text = errInView
        }
        if (!TextUtils.isEmpty(err2InView)) {
            binding.layEmp.refreshTxtSub.visibility = View.VISIBLE
            binding.layEmp.refreshTxtSub.text = err2InView
        }
        onInit()
    }

    protected fun getRootView() : View{
        return  binding.root
    }

    private fun setCurIndex(curIndex: Int) {
        this.curIndex = curIndex
    }

    abstract fun getCustomAdapter(list: MutableList<T>): WyBase_RecyclerView_Adapter<T, U>


    protected abstract fun getRequestDisposable(pageIndex: Int): Observable<CodeMsg<Pager<T>>>

    open fun checkRequestCondition(): Boolean {
        return true
    }

    open fun showCheckErrView(){

    }

    /**
     * Differs from cleanAndRefresh only by setting isFirst again, so the overlay is shown for the
     * coming request.
     */
    fun initRefresh() {
        isFirst.set(true)
        binding.srlRefresh.autoRefresh()
    }

    /**
     * Does not clear mList itself; the old items go only when a page with index 1 arrives or the
     * empty view is shown.
     */
    fun cleanAndRefresh() {
        binding.srlRefresh.autoRefresh()
    }

    fun destroyView() {
        // Cancels an in-flight request; when the context is not an RxAppCompatActivity, this is
        // the only thing that stops one.
        requestDisposable?.dispose()
    }


    /**
     * Clears the data and resets the page index, then fills the empty view; the refresh button
     * shows only when a callback is given, and an empty msg1 falls back to the default text.
     */
    fun showEmptView(msg1: String?, msg2: String?, callback: Consumer<View>? = null) {
        mList.clear()
        binding.rv.adapter?.notifyDataSetChanged()
        setCurIndex(0)
        if (!TextUtils.isEmpty(msg1)) {
            binding.layEmp.refreshTxt.text = msg1
        } else {
            binding.layEmp.refreshTxt.text = "暂无数据"
        }
        if (!TextUtils.isEmpty(msg2)) {
            binding.layEmp.refreshTxtSub.visibility = View.VISIBLE
            binding.layEmp.refreshTxtSub.text = msg2
        } else {
            binding.layEmp.refreshTxtSub.visibility = View.GONE
        }
        if (null != callback) {
            binding.layEmp.btRefresh.visibility = View.VISIBLE
            binding.layEmp.btRefresh.setOnClickListener { v -> callback.accept(v) }
        } else {
            binding.layEmp.btRefresh.visibility = View.GONE
        }
        binding.layEmp.reloadView.visibility = View.VISIBLE
    }

    private fun refreshData() {
        // 0 is not requested as such; requestList raises it to 1, so a refresh always loads page
        // 1.
        setCurIndex(0)
        requestList()
    }

    private fun loadMore() {
        // The page index is advanced before the request; if the request fails, it is moved back.
        setCurIndex(curIndex + 1)
        requestList()
    }

    private fun showContent() {
        binding.rv.adapter?.notifyDataSetChanged()
        // With items present the empty view is hidden; otherwise it shows the configured texts
        // with no refresh button.
        if (mList.size > 0) {
            binding.layEmp.reloadView.visibility = View.GONE
        } else {
            binding.layEmp.btRefresh.visibility = View.GONE
            if (!TextUtils.isEmpty(errInView)) {
                binding.layEmp.refreshTxt.text = errInView
            }
            if (!TextUtils.isEmpty(err2InView)) {
                binding.layEmp.refreshTxtSub.visibility = View.VISIBLE
                binding.layEmp.refreshTxtSub.text = err2InView
            }
            binding.layEmp.reloadView.visibility = View.VISIBLE
        }
    }

    /**
     * The toast is always shown, but the empty view only when no items are left, so a failed
     * load-more keeps the items already loaded.
     */
    private fun showErr(e: Throwable) {
        val errMsg: String = if (errLoadMsg == null) {
            "获取列表失败"
        } else {
            errLoadMsg!!
        }
        Log.e(TAG, errMsg, e)
        val errorTxt: String = String.format(
            "$errMsg(%s)",
            ErrorHandlerUtil.getExceptionTip(e, true)
        )
        Toast.makeText(mContext, errorTxt, Toast.LENGTH_SHORT).show()

        if (mList.size <= 0) {
            showEmptView(errInView, err2InView, null)
        }
    }

    private fun requestList() {
        // Cancels the earlier request, so only the latest response is applied, for example a
        // refresh made during a load-more drops the load-more result.
        if (requestDisposable != null) {
            requestDisposable!!.dispose()
        }
        // An empty list always restarts at page 1, for example curIndex 3 with an empty mList
        // requests page 1, not 3.
        if (mList.isEmpty() || curIndex < 1) {
            setCurIndex(1)
        }
        // FlatMapFunction turns each CodeMsg<Pager<T>> into a stream of Pager<T>, so success and
        // failure are both handled by the single subscribe below.
        val disposable: Observable<Pager<T>> = getRequestDisposable(curIndex).flatMap(
            FlatMapFunction()
        )
        requestDisposable = handleRequestObserver(curIndex, disposable)
    }

    private fun doCompose() {
        val isActivity = mContext is Activity
    }

    private fun handleRequestObserver(
        pageIndex: Int,
        disposable: Observable<Pager<T>>
    ): Disposable {
        return disposable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(
                if (mContext is RxAppCompatActivity) {
                    // Binding to DESTROY ends the stream with the activity; any other context gets
                    // a pass-through transformer.
                    mContext.bindUntilEvent<Pager<T>>(ActivityEvent.DESTROY)
                } else {
                    ObservableTransformer<Pager<T>, Pager<T>> { it }
                }
            )
            .doOnSubscribe {
                if (isFirst.get()){
                    UnableHelper.Ins.show(mContext)
                }
            }
            .doFinally {
                // doFinally runs after success, error or dispose, so both refresh and load-more
                // states are finished whichever one started the request.
                UnableHelper.Ins.hide()
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
                isFirst.set(false)
            }.subscribe({ pager ->
                setCurIndex(pager.index)
                // Page 1 replaces the list and scrolls to the top, and later pages append: refresh
                // gives 1 and 20 items, then load-more gives 2 and adds the next page.
                if (pager.index == 1) {
                    mList.clear()
                }
                if (null != pager.list && pager.list.size > 0) {
                    mList.addAll(pager.list)
                    if (pager.index == 1) {
                        binding.rv.smoothScrollToPosition(0)
                    }
                }
                showContent()
                processPageData(mList, pager)
            },
                { e ->
                    if (pageIndex > 1) {
                        // Moves the index back by one that loadMore advanced, for example a failed
                        // page 3 leaves curIndex at 2, while a failed page 1 stays at 1.
                        setCurIndex(pageIndex - 1)
                    }
                    showErr(e)
                    // Nulls tell the subclass that the request failed.
                    processPageData(null, null)
                })
    }

    /**
     * On success this gets the whole accumulated list, not only the latest page, together with
     * that page's Pager.
     */
    protected abstract fun processPageData(currentListData: MutableList<T>?, pager: Pager<T>?)
}
