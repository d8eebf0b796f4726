/*
 * Shows a searchable, paged list of lift knowledge documents, filtered by keyword, brand or brand
 * name, and document type. The companion `start` puts the filters into the intent. `onCreate`
 * reads them in `initData` and then wires the views in `initView`. Every refresh or load-more goes
 * through `requestList`, which loads the type list while it is still empty, fetches one page into
 * the shared `mList` and redraws. `curIndex` carries the page number between calls. Picking a type
 * or submitting a new keyword starts a fresh refresh, and `onDestroy` cancels any requests still
 * pending.
 */
package com.torsaro.weibao.module_task.activity.liftknowledge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.adapter.BaseWy_RecyclerView_ViewHolder
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.browser.CommonClick
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.ant.response.DictionaryV2Response
import com.torsaro.weibao.lib_network.bat.inner.Pager
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeBrand
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeInfo
import com.torsaro.weibao.lib_network.bull.response.liftknowledge.LiftKnowledgeQueryParam
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.activity.liftknowledge.adapter.LiftInfoTypeAdapter
import com.torsaro.weibao.module_task.activity.liftknowledge.adapter.LiftKnowledgeAdapter
import com.torsaro.weibao.module_task.databinding.ActivityLiftKnowledgeSearchBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

class LiftInfoSearchActivity : BaseEmptyActivity() {
    private lateinit var binding: ActivityLiftKnowledgeSearchBinding

    private val tag = "LiftInfoSearch"
    /**
     * Holds both the type-list subscription and the page subscription, so `onDestroy` can cancel
     * any request still in flight.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * The same list instance is handed to `LiftInfoTypeAdapter` and is filled in place. While it
     * is empty, each `requestList` call fetches the type list again.
     */
    private var dictionaries: MutableList<DictionaryItemV2> = mutableListOf()
    private var mTypeAdapter: LiftInfoTypeAdapter? = null
    /**
     * Stays null until a type chip is clicked. The leading "全部" item has no `dictItemCode`, so
     * choosing it leaves `typeCode` null.
     */
    private var curType: DictionaryItemV2? = null
    /**
     * Holds the page number. A value of 0 means reset, `requestList` raises it to 1 when needed,
     * and after a successful load it takes the page index the server returns.
     */
    private var curIndex = 0
    /**
     * Shared by reference with `LiftKnowledgeAdapter` and changed only in place, followed by
     * `notifyDataSetChanged`.
     */
    private var mList: MutableList<LiftKnowledgeInfo> = mutableListOf()
    private val page_size = 20


    private var mKeyWord: String? = null
    private var mLiftBrandName: String? = null
    private var mBrand: LiftKnowledgeBrand? = null
    /**
     * Makes sure the blocking overlay appears only for the first page request. It is cleared in
     * `doFinally`, whether that request succeeds or fails.
     */
    private var isFirst = AtomicBoolean(true)

    companion object {
        // Only non-null arguments become extras. The caller must pass a keyword or a brand, or
        // `initData` closes the screen.
        fun start(context: Context, brand: LiftKnowledgeBrand? = null, keyword: String? = null, liftBrandName: String? = null) {
            var intent = Intent(context, LiftInfoSearchActivity::class.java)
            if (brand != null) {
                intent.putExtra("brand", brand)
            }
            if (keyword != null) {
                intent.putExtra("keyword", keyword)
            }
            if (liftBrandName != null) {
                intent.putExtra("liftBrandName", liftBrandName)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiftKnowledgeSearchBinding.inflate(layoutInflater)
        this.setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData() {
        mKeyWord = intent.getStringExtra("keyword")
        mLiftBrandName = intent.getStringExtra("liftBrandName")
        mBrand = intent.getSerializableExtra("brand") as LiftKnowledgeBrand?
        if (TextUtils.isEmpty(mKeyWord) && null == mBrand) {
            CustomToast.showToast("传参异常")
            finish()
        }
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        supportActionBar?.hide()
        //设置标题
        setTitlebarVisible(View.GONE)
        if (null == mBrand) {
            binding.title.text = "搜索结果"
        } else {
            // Falls back to the generic title when the brand has no name.
            binding.title.text = if (TextUtils.isEmpty(mBrand!!.brandName)) "搜索结果" else mBrand!!.brandName
        }
        setTitleBarDividLineVisislbe(View.VISIBLE)
        binding.laySearchPre.tvSearch.text = "请输入品牌名称、设备型号、资料名称"
        binding.laySearchPress.etKeyword.hint = "请输入品牌名称、设备型号、资料名称"
        // Assigning `filters` replaces any input filters already set on the field.
        binding.laySearchPress.etKeyword.filters = arrayOf<InputFilter>(EmojiFilter())
        //监听事件
        setLisnter()
        // Prefills the passed keyword and puts the cursor after its last character.
        if (!TextUtils.isEmpty(mKeyWord)) {
            binding.laySearchPress.etKeyword.setText(mKeyWord)
            binding.laySearchPress.etKeyword.requestFocus()
            binding.laySearchPress.etKeyword.setSelection(mKeyWord?.length ?: 0)
        }
        // Starts in the non-editing state, with the cancel button hidden, the cursor hidden and
        // the soft keyboard closed.
        showEditorView(false)


        binding.rvType.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mTypeAdapter = LiftInfoTypeAdapter(
            activity,
            dictionaries,
            object : BaseWy_RecyclerView_ViewHolder.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Storing the type and then calling `autoRefresh` reloads the list from page 1
                    // under the new type, keeping the current keyword.
                    curType = dictionaries[position]
                    binding.srlRefresh.autoRefresh()
                }

                override fun onItemLongClick(view: View?, position: Int) {
                    onItemClick(view, position)
                }
            })
        binding.rvType.adapter = mTypeAdapter
        binding.rvList.adapter = LiftKnowledgeAdapter(activity, mList, Consumer {
            goLiftKnowledgePage(it)
        })
        binding.srlRefresh.setOnRefreshListener {
            refreshData()
        }

        binding.srlRefresh.setOnLoadMoreListener {
            loadMore()
        }
        // Starts the first load through the refresh listener registered above.
        binding.srlRefresh.autoRefresh()
        binding.laySearchPre.root.visibility = View.GONE
        binding.laySearchPress.root.visibility = View.VISIBLE
    }

    private fun setCurIndex(index: Int) {
        this.curIndex = index
    }

    private fun refreshData() {
        // Setting 0 makes `requestList` fall back to page 1.
        setCurIndex(0)
        requestList()
    }

    private fun loadMore() {
        // For example, if page 2 was the last one loaded, this asks for page 3.
        setCurIndex(curIndex + 1)
        requestList()
    }

    private fun requestList() {
        // The type list is fetched alongside the page request, and the page request does not wait
        // for it. If the server returns no dictionaries, the list stays empty and the next call
        // tries again.
        if (dictionaries.isEmpty()) {
            val disposable = ServerManagerV2.INS.antService
                .dictV2("auth-server/dictionary/getDictList", "ZSK_ZLLX")
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val response = it as DictionaryV2Response
                        dictionaries.clear()
                        if (response.dictionaries != null) {
                            val itemV2 = DictionaryItemV2()
                            // Adds a leading "全部" entry with no code, so selecting it sends no
                            // `typeCode`.
                            itemV2.dictItemName = "全部"
                            dictionaries.add(itemV2)
                            dictionaries.addAll(response.dictionaries)
                        }
                        if (dictionaries.size > 0) {
                            binding.layKnowlegeType.visibility = View.VISIBLE
                            // Highlights the "全部" entry but does not change `curType`.
                            mTypeAdapter?.selectItem(dictionaries[0])
                            binding.rvType.adapter?.notifyDataSetChanged()
                        } else {
                            binding.layKnowlegeType.visibility = View.GONE
                            binding.rvType.adapter?.notifyDataSetChanged()
                        }
                    },
                    {
                        Toast.makeText(activity, "获取资料类型列表失败，请稍后重试", Toast.LENGTH_SHORT).show()
                        Log.e(tag, "获取资料类型列表失败", it)
                    }
                )
            compositeDisposable.add(disposable)
        }

        // Catches both a reset (index 0) and a load-more with nothing shown yet. For example,
        // after `showErr` sets 0, a load-more gives 1, which becomes a request for page 1.
        if (mList.isEmpty() || curIndex < 1) {
            setCurIndex(1)
        }
        val param = LiftKnowledgeQueryParam()
        param.index = curIndex
        param.size = page_size
        param.keyword = mKeyWord
        if (null != mBrand) {
            // A brand object takes priority, and `brandName` is sent only when no brand was
            // passed.
            param.brandId = mBrand!!.id
        } else if (null != mLiftBrandName) {
            param.brandName = mLiftBrandName
        }
        if (null != curType) {
            // The selected type's code is sent as an integer. A null code leaves `typeCode` unset.
            param.typeCode = curType!!.dictItemCode?.toInt()
        }

        val disposable = ServerManagerV2.INS.bullService.getLiftKnowledgeList(param)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (isFirst.get()) {
                    UnableHelper.Ins.show(activity)
                }
            }
            .doFinally {
                UnableHelper.Ins.hide()
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
                isFirst.set(false)
            }.subscribe(
                {
                    val pager = it as Pager
                    // Taking the server's page index means the next load-more continues from the
                    // page actually returned.
                    setCurIndex(pager.index)
                    // Page 1 replaces the list and later pages append to it. An empty page leaves
                    // the list unchanged but still redraws.
                    if (pager.index == 1) {
                        mList.clear()
                    }
                    if (null != pager.list && pager.list.size > 0) {
                        mList.addAll(pager.list)
                    }
                    showContent()
                },
                {
                    showErr(it)
                }
            )
        compositeDisposable.add(disposable)
    }


    /**
     * Clears the list and resets the page to 0, so the empty view shows and the next request
     * starts again from page 1.
     */
    private fun showErr(e: Throwable) {
        Log.e(TAG, "获取电梯资料列表失败", e)
        Toast.makeText(activity, String.format("获取电梯资料列表失败(%s)", e.message), Toast.LENGTH_SHORT).show()
        mList.clear()
        setCurIndex(0)
        showContent()
    }

    /**
     * Redraws the list and shows the empty view only when `mList` has no items.
     */
    private fun showContent() {
        binding?.rvList?.adapter?.notifyDataSetChanged()
        if (mList.size > 0) {
            binding.llEmpty.visibility = View.GONE
        } else {
            binding.llEmpty.visibility = View.VISIBLE
        }
    }

    private fun setLisnter() {
        binding.laySearchPre.root.setOnClickListener {
            showEditorView(true)
        }
        binding.laySearchPress.tvCancle.setOnClickListener {
            // Restores the last submitted keyword, throwing away any unsubmitted edits.
            binding.laySearchPress.etKeyword.setText(mKeyWord ?: "")
            showEditorView(false)
        }
        binding.laySearchPress.etKeyword.setOnClickListener {
            showEditorView(true)
        }
        binding.laySearchPress.etKeyword.setOnEditorActionListener { v, i, e ->
            when (i) {
                // Handles only the search and done keyboard actions and returns true for them. Any
                // other action returns false and is left to default handling.
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    showEditorView(false)
                    val key = binding.laySearchPress.etKeyword.text.toString().trim()
                    // Blank input keeps the previous keyword and shows a prompt without reloading.
                    if (!TextUtils.isEmpty(key)) {
                        this.mKeyWord = key
                        // The new keyword takes effect through a refresh, which resets paging
                        // while keeping the selected type.
                        binding.srlRefresh.autoRefresh()
                    } else {
                        Toast.makeText(activity, "请输入关键词", Toast.LENGTH_SHORT).show()
                    }
                    return@setOnEditorActionListener true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }
    }

    /**
     * 点击输入框搜索
     *
     * @param show
     */
    private fun showEditorView(show: Boolean) {
        // The cancel button and the cursor are shown only while the user is editing.
        binding.laySearchPress.tvCancle.visibility = if ((show)) View.VISIBLE else View.GONE
        if (show) {
            binding.laySearchPress.etKeyword.isCursorVisible = true //输入框光标
        } else {
            binding.laySearchPress.etKeyword.isCursorVisible = false
            // Closes the soft keyboard when editing ends.
            Utils.softInputFromWindow(activity, false)
        }
    }

    private fun goLiftKnowledgePage(it: LiftKnowledgeInfo) {
        // Items without an id are rejected with a toast instead of being opened.
        if (null == it.id) {
            CustomToast.showToast("资料id为空")
            return
        }
        CommonClick.goLiftKnowledgePage(it)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels pending requests, so their callbacks do not touch views after the
        // activity is destroyed.
        compositeDisposable.dispose()
    }

}
