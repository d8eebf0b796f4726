/*
 * Lets the user search lifts by keyword and hands the chosen lift's registration code back to the
 * caller as an activity result. The companion start method launches the screen for a result with a
 * task type, and that type later picks which of two service calls runs. Submitting the keyword
 * field stores it and triggers the refresh layout. Its refresh and load-more listeners set the
 * page index and call requestList. Each response sets the shared index to the page the server
 * reports, then replaces or extends mList and redraws the adapter and empty view.
 */
package com.torsaro.weibao.module_task.activity.manuallytask

import android.annotation.SuppressLint
import android.app.Activity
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
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.bull.request.LiftListByKeyReq
import com.torsaro.weibao.lib_network.bull.response.LiftsResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_task.databinding.ActivitySearchLiftBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean

class SearchLiftActivity : BaseEmptyActivity() {

    private lateinit var binding: ActivitySearchLiftBinding

    /**
     * Page index for the next request. Zero means start over: requestList raises any value below 1
     * to 1. Refresh sends 0, which goes out as page 1, and load more from page 1 sends page 2.
     */
    private var curIndex = 0
    private var mKeyWord: String? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * A value of 1 selects getLiftBykey2Manually, and any other value selects
     * getLiftBykey2Manually2.
     */
    private var mTaskType: Int? = 1

    private val mList: MutableList<LiftsResponse> = mutableListOf()

    private val page_size = 20

    /**
     * Only the first request shows the blocking UnableHelper overlay. doFinally clears this flag,
     * so later pulls show only the refresh layout's own indicators.
     */
    private val isFirst = AtomicBoolean(true)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchLiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.hide()

        initData()

        initView()
    }

    private fun initData() {
        // Falls back to 1 when the caller passed no task type.
        mTaskType = intent.getIntExtra("taskType", 1)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        title = "搜索结果"

        setTitleBarDividLineVisislbe(View.VISIBLE)

        binding.laySearchPre.tvSearch.text = "请输入注册代码/设备编号/小区名称"

        binding.laySearchPress.etKeyword.hint = "请输入注册代码/设备编号/小区名称"
        binding.laySearchPress.etKeyword.filters = arrayOf<InputFilter>(EmojiFilter())
        setLisnter()

        if (!TextUtils.isEmpty(mKeyWord)) {
            binding.laySearchPress.etKeyword.setText(mKeyWord)
            binding.laySearchPress.etKeyword.requestFocus()
            binding.laySearchPress.etKeyword.setSelection(mKeyWord?.length ?: 0)
        }

        // Starts with the cancel button hidden, the cursor off and the soft keyboard closed.
        showEditorView(false)

        binding.layEmp.refreshTxt.text = "暂无电梯"
        binding.layEmp.refreshTxtSub.text = "请确认查询的编号或小区名称是否正确"
        binding.layEmp.refreshTxtSub.visibility = View.VISIBLE

        binding.rvList.layoutManager = LinearLayoutManager(activity)
        // Tapping a row with a non-empty registerCode returns it under the key "registerCode" with
        // RESULT_OK and closes the screen. Rows without a code ignore taps.
        binding.rvList.adapter = LiftAdapter(
            activity, mList, mTaskType!!
        ) {
            if (!TextUtils.isEmpty(it.registerCode)) {
                val intent = Intent()
                intent.putExtra("registerCode", it.registerCode)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        binding.srlRefresh.setOnRefreshListener {
            refreshData()
        }

        binding.srlRefresh.setOnLoadMoreListener {
            loadMore()
        }

        // Only the editable search bar is shown; the static placeholder bar stays hidden.
        binding.laySearchPre.root.visibility = View.GONE
        binding.laySearchPress.root.visibility = View.VISIBLE
    }

    private fun setCurIndex(curIndex: Int) {
        this.curIndex = curIndex
    }

    /**
     * 刷新页面
     */
    private fun refreshData() {
        setCurIndex(0)
        requestList()
    }

    /**
     * 加载更多数据
     */
    private fun loadMore() {
        setCurIndex(curIndex + 1)
        requestList()
    }


    /**
     * 获取电梯列表
     */
    private fun requestList() {
        // Without a keyword, both refresh and load-more animations must still be finished, or the
        // layout would keep spinning.
        if (TextUtils.isEmpty(mKeyWord)) {
            UnableHelper.Ins.hide()
            binding.srlRefresh.finishRefresh()
            binding.srlRefresh.finishLoadMore()
            Toast.makeText(activity, "搜索内容不能为空", Toast.LENGTH_SHORT).show()
            return
        }

        // A load more on an empty list also becomes a first-page request. For example, curIndex 2
        // with no rows is sent as page 1.
        if (mList.isEmpty() || curIndex < 1) {
            setCurIndex(1)
        }
        val req = LiftListByKeyReq()
        req.index = curIndex
        req.size = page_size
        req.searchSegment = mKeyWord
        // mTaskType is compared with 1 to choose the endpoint. Both branches share the same paging
        // request and the same response pipeline.
        var disposable = if (mTaskType != null && mTaskType == 1) {
            ServerManagerV2.INS.bullService.getLiftBykey2Manually(req)
        } else {
            ServerManagerV2.INS.bullService.getLiftBykey2Manually2(req)
        }
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // doOnSubscribe is placed after observeOn, so it runs on the subscribing thread
                // before the IO work starts.
                if (isFirst.get()) {
                    UnableHelper.Ins.show(activity)
                }

            }
            .doFinally {
                // doFinally runs after both success and error, so the overlay and both refresh
                // indicators are always cleared here.
                UnableHelper.Ins.hide()
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
                isFirst.set(false)
            }
            .subscribe({
                // The server's index replaces the local one. Page 1 replaces the list, later pages
                // append, and an empty page leaves the existing rows in place.
                setCurIndex(it.index)
                if (it.index == 1) {
                    mList.clear()
                }

                if (it.list != null && it.list.size > 0) {
                    mList.addAll(it.list)
                }

                showContent()
            }, { e ->
                showErr(e)
            })
        compositeDisposable.add(disposable)
    }

    private fun showErr(e: Throwable) {
        Log.e(TAG, "获取电梯列表失败", e)
        Toast.makeText(
            activity,
            String.format("获取电梯列表失败(%s)", ErrorHandlerUtil.getExceptionTip(e, true)),
            Toast.LENGTH_SHORT
        ).show()
        // A failure drops all rows and resets the index to 0. The next load more therefore asks
        // for page 1 again.
        mList.clear()
        setCurIndex(0)
        showContent()
    }

    private fun showContent() {
        binding.rvList.adapter?.notifyDataSetChanged()

        // The empty-state view is visible only while mList has no rows.
        if (mList.size > 0) {
            binding.layEmp.reloadView.visibility = View.GONE
        } else {
            binding.layEmp.reloadView.visibility = View.VISIBLE
        }
    }

    private fun setLisnter() {
        binding.laySearchPre.root.setOnClickListener {
            showEditorView(true)
        }

        binding.laySearchPress.tvCancle.setOnClickListener {
            // Cancel restores the last submitted keyword, throwing away any unsubmitted edits.
            binding.laySearchPress.etKeyword.setText(mKeyWord ?: "")
            showEditorView(false)
        }

        binding.laySearchPress.etKeyword.setOnClickListener {
            showEditorView(true)
        }

        binding.laySearchPress.etKeyword.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // Every listed IME action counts as a submit. Returning true consumes the action;
                // other actions pass through.
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_NONE,
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    showEditorView(false)
                    val curKeyWord = binding.laySearchPress.etKeyword.text.toString().trim()
                    if (!TextUtils.isEmpty(curKeyWord)) {
                        mKeyWord = curKeyWord
                        // autoRefresh fires the refresh listener, which calls refreshData, so a
                        // new keyword always starts from page 1.
                        binding.srlRefresh.autoRefresh()
                    } else {
                        Toast.makeText(activity, "请输入关键词", Toast.LENGTH_SHORT).show()
                    }
                    true
                }

                else -> false
            }
        }
    }

    /**
     * 控制编辑搜索框
     * @param show Boolean
     */
    private fun showEditorView(show: Boolean) {
        // Showing enables the cursor and cancel button. Hiding also closes the soft keyboard
        // through Utils.softInputFromWindow.
        binding.laySearchPress.tvCancle.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.laySearchPress.etKeyword.isCursorVisible = true
        } else {
            binding.laySearchPress.etKeyword.isCursorVisible = false
            Utils.softInputFromWindow(activity, false)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels in-flight requests so their callbacks no longer update views after
        // destruction.
        compositeDisposable.dispose()
    }

    companion object {

        @JvmStatic
        fun start(context: Activity, taskType: Int, requestId: Int) {
            val intent = Intent(context, SearchLiftActivity::class.java)
            intent.putExtra("taskType", taskType)
            context.startActivityForResult(intent, requestId)
        }
    }
}
