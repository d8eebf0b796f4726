/*
 * Drives a place-search panel: typed keywords go to the AMap POI keyword search, the matching
 * places are listed, and tapping one hands its PoiItem to the callback. Text changes pass through
 * a one-second debounce before handleSearchContent builds a query. One PoiSearch is created lazily
 * and reused. mCurrentQuery is shared between the request side and the result listener, so only
 * the newest query's results reach the adapter. completeSearch closes the list and keyboard; with
 * clearAll it also collapses the panel back to its tint view and empties the text.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.jakewharton.rxbinding4.widget.textChanges
import com.torsaro.weibao.lib_base.adapter.LinearLayoutManagerItemDecoration
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_Adapter
import com.torsaro.weibao.lib_base.adapter.WyBase_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityPunchSiteSelectBinding
import com.torsaro.weibao.module_task.databinding.TaskListItemPunchSearchBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.TimeUnit

class PunchSiteSearchHelp(
    val binding: ActivityPunchSiteSelectBinding,
    val callback: Consumer<PoiItem>?
) {

    private val mContext = binding.root.context

    /**
     * A picked item first closes the list and keyboard but keeps the typed text and results, then
     * is passed on.
     */
    private val mAdapter = PunchSearchItemAdapter(mContext, ArrayList()) {
        completeSearch(false)
        callback?.accept(it)// 避免一个为空出现错误
    }

    init {
        binding.recyList.adapter = mAdapter
        binding.recyList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = LinearLayoutManagerItemDecoration(mContext, RecyclerView.VERTICAL)
        dividerItemDecoration.setDrawable(InsetDrawable(
            ContextCompat.getDrawable(mContext, R.drawable.horizontal_divider), Utils.dip2px(12f), 0,
            Utils.dip2px(12f), 0))
        binding.recyList.addItemDecoration(dividerItemDecoration)

        binding.edtSearch.onFocusChangeListener = object: View.OnFocusChangeListener {

            var previewFocus = false

            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                // Reshows the list only when focus is gained after having been lost, and only if
                // rows from an earlier search remain, so a list hidden by a pick reappears when
                // the user returns to the box.
                if (!previewFocus && hasFocus && mAdapter.itemCount > 0) {
                    binding.recyList.visibility = View.VISIBLE
                }
                // 记录上一次的焦点状态
                previewFocus = hasFocus
            }

        }

        binding.imgSearchClean.setOnClickListener {
            completeSearch(true)
        }

        // Tapping the collapsed tint swaps it for the search body, focuses the input and raises
        // the keyboard.
        binding.layoutSearchTint.rxThrottleClick {
            binding.layoutSearchTint.visibility = View.GONE
            binding.layoutSearchBody.visibility = View.VISIBLE
            binding.edtSearch.requestFocus()
            // 打开键盘
            val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        // The clear icon follows every keystroke, while a search runs only after 1000 ms without
        // typing. For example, typing "ab" quickly gives one search for "ab". The current text is
        // also emitted on subscribe, so an empty box starts with the list cleared and hidden.
        binding.edtSearch.textChanges()
            .doOnNext {
                binding.imgSearchClean.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            .debounce(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleSearchContent(it)
            }, {
                it.printStackTrace()
            })
    }

    private val POI_SEARCH_TYPE = "餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务" +
            "|公司企业|金融保险服务|地名地址信息"

    /**
     * Stays null until the first non-empty search, then holds the single PoiSearch reused for
     * every later query.
     */
    private var mSearch: PoiSearch? = null
    private var mCurrentQuery: PoiSearch.Query? = null
    /**
     * 根据关键字查询POI
     */
    private fun handleSearchContent(it: CharSequence?) {
        Log.e("PuchSiteSearchHelp", "handleSearchContent: >>>>>>>>>${it}")
        // Empty text, including the setText("") from the clean button, empties the adapter so the
        // focus listener has no stale rows to reshow.
        if (it.isNullOrEmpty()) {
            mAdapter.replaceListData(listOf())
            binding.recyList.visibility = View.GONE
            return
        } else {
            binding.recyList.visibility = View.VISIBLE
        }
        mCurrentQuery = PoiSearch.Query(it.toString(), POI_SEARCH_TYPE, "")
        // 强制在当前城市搜索
        mCurrentQuery!!.cityLimit = true
        // 每页最多返回多少条poiitem
        mCurrentQuery!!.pageSize = 10
        // 查询第几页
        mCurrentQuery!!.pageNum = 1
        // If a PoiSearch exists, only its query is swapped. Otherwise one is built with the
        // listener and stored. Either way the search below runs with mCurrentQuery.
        mSearch?.let {
            it.query = mCurrentQuery
        }?: PoiSearch(binding.root.context, mCurrentQuery).apply {
            // 设置异步查询监听
            setOnPoiSearchListener(object: PoiSearch.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResult?, code: Int) {
                    Log.e("PuchSiteSearchHelp", "onPoiSearched: >>>>>>>>>${result} code:${code}")
                    // Null results and any code other than 1000 leave the current list unchanged.
                    if (result == null || code != 1000) return
                    Log.e("PuchSiteSearchHelp", "onPoiSearched: >>>>>>>>>match item size:${result.pois.size} ${result.pois.joinToString { it.title }}")
                    // An older request can answer after a newer query was set; comparing with
                    // mCurrentQuery drops such stale results.
                    if (result.query == mCurrentQuery) {
                        mAdapter.replaceListData(result.pois)// 覆写数据
                    }
                }

                override fun onPoiItemSearched(result: PoiItem?, code: Int) {
                    Log.e("PuchSiteSearchHelp", "onPoiItemSearched: >>>>>>>>>${result} code:${code}")
                }

            })
            mSearch = this
        }
        mSearch?.searchPOIAsyn()
    }

    /**
     * Hides results and the keyboard. Only clearAll resets the panel and the text, which in turn
     * clears the adapter through the debounced text stream.
     */
    private fun completeSearch(clearAll: Boolean) {
        if (clearAll) {
            binding.layoutSearchTint.visibility = View.VISIBLE
            binding.layoutSearchBody.visibility = View.GONE
            binding.edtSearch.setText("")
        }
        binding.recyList.visibility = View.GONE
        binding.edtSearch.clearFocus()
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.edtSearch.windowToken, 0)
    }

    class PunchSearchItemAdapter(
        context: Context, listData: List<PoiItem>,
        val clickCallback: Consumer<PoiItem>,
    ) :
        WyBase_RecyclerView_Adapter<PoiItem, TaskListItemPunchSearchBinding>(
            context, listData
        ) {

        init {
            // Recovers the binding that createItemView stored as the item view's tag and returns
            // it for the holder, attaching the click listener once per holder.
            viewHolderCreateHandler = ViewHolderCreateHandler { viewHolder, _ ->
                val binding = viewHolder.itemView.tag as TaskListItemPunchSearchBinding
                setListener(viewHolder, binding)
                binding
            }
        }
        private fun setListener(
            holder: WyBase_RecyclerView_ViewHolder<TaskListItemPunchSearchBinding>,
            binding: TaskListItemPunchSearchBinding
        ) {
            binding.root.rxThrottleClick {
                // The position is read at click time, not bind time, so recycled holders need no
                // new listener. getOrNull skips a click whose position is outside listData, such
                // as -1 during a layout change.
                listData.getOrNull(holder.layoutPosition)?.let {
                    clickCallback.accept(it)
                }
            }
        }

        override fun createItemView(parent: ViewGroup?, viewType: Int): android.view.View {
            val binding =  TaskListItemPunchSearchBinding
                .inflate(mInflater, parent, false)
            binding.root.tag = binding
            return binding.root
        }

        override fun onBindViewHolder(
            itemViewHolder: WyBase_RecyclerView_ViewHolder<TaskListItemPunchSearchBinding>,
            position: Int
        ) {
            // The holder's extra is read as the item binding for this row.
            val binding = itemViewHolder.extra
            val item = listData[position]
            binding.tvName.text = item.title
            binding.tvAddr.text = item.snippet
        }

    }
}
