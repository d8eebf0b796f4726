/*
 * Lets the user enter a fault code and opens the detail screen for it; the screen is registered
 * with ARouter at "/task/lift_fault_code_search". Two search layouts take turns: a collapsed
 * placeholder bar, and an expanded bar holding the edit text. Tapping the placeholder expands it
 * and cancel collapses it. A search starts from the keyboard's search or done action, or from a
 * history entry chosen through SearchViewModel2. Each non-empty query starts
 * LiftFaultCodeDescActivity and is then added to the search history.
 */
package com.torsaro.weibao.module_task.activity.liftfaultcode

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.TextUtils
import android.text.InputFilter
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.binding.SearchViewModel2
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityLiftfaultSearchBinding

import io.reactivex.rxjava3.disposables.CompositeDisposable

@Route(path = "/task/lift_fault_code_search")
class LiftFaultSearchActivity : BaseEmptyActivity() {

    companion object {
        /**
         * Handed to SearchViewModel2 together with the content layout.
         */
        const val TAG = "LiftFaultSearch"
    }

    private lateinit var binding: ActivityLiftfaultSearchBinding
    private var searchModel: SearchViewModel2? = null

    /**
     * Disposed in onDestroy.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiftfaultSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        supportActionBar?.hide()
        title = resources.getString(R.string.title_activity_lift_fault_search)
        setTitleBarDividLineVisislbe(View.VISIBLE)
        // Picking a history entry first fills the edit text, which also expands the bar, and then
        // runs the search with the same key.
        searchModel =
            SearchViewModel2(
                binding.layContent,
                LiftFaultSearchActivity.TAG,
                SearchViewModel2.OnClickSearchHistoryListener { key: String? ->
                    setEtString(key)
                    onclickSearch(key)
                })
        binding.laySearchPre.tvSearch.text = "请输入故障代码查询"
        binding.laySearchPress.etKeyword.hint = "请输入故障代码查询"
        // Assigning this array replaces any filters set in the layout, so EmojiFilter is the only
        // one.
        binding.laySearchPress.etKeyword.filters = arrayOf<InputFilter>(EmojiFilter())
        // Search and done hide the keyboard, search the trimmed text and return true to consume
        // the event. Any other action returns false so default handling goes on.
        binding.laySearchPress.etKeyword.setOnEditorActionListener(TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                // 点击了键盘上的 Search 按钮
                Utils.softInputFromWindow(activity, false)
                //完成搜索操作
                onclickSearch(binding.laySearchPress.etKeyword.text.trim().toString())
                return@OnEditorActionListener true
            }
            false
        })
        binding.laySearchPre.root.setOnClickListener {
            binding.laySearchPre.root.visibility = View.GONE
            binding.laySearchPress.root.visibility = View.VISIBLE
            binding.laySearchPress.etKeyword.requestFocus()
            // Focus is requested before the keyboard is shown so that input goes to the edit text.
            Utils.softInputFromWindow(activity, true)
        }
        // Cancel passes null, which takes setEtString's empty branch: collapse and clear.
        binding.laySearchPress.tvCancle.setOnClickListener { setEtString(null) }
    }

    /**
     * An empty or null string collapses to the placeholder, hides the keyboard and clears the
     * text. Otherwise the bar expands, the text is filled in and the cursor goes to the end;
     * "E12", for example, gives selection 3. The !! runs only after isEmpty was false, so the
     * string is not null there.
     */
    private fun setEtString(string: String?) {
        if (TextUtils.isEmpty(string)) {
            Utils.softInputFromWindow(activity, false)
            binding.laySearchPre.root.visibility = View.VISIBLE
            binding.laySearchPress.root.visibility = View.GONE
            binding.laySearchPress.etKeyword.setText("")
        } else {
            binding.laySearchPre.root.visibility = View.GONE
            binding.laySearchPress.root.visibility = View.VISIBLE
            binding.laySearchPress.etKeyword.requestFocus()
            binding.laySearchPress.etKeyword.setText(string)
            binding.laySearchPress.etKeyword.setSelection(string!!.length)
        }
    }

    /**
     * An empty query shows a toast and returns, so nothing is opened or recorded. Otherwise the
     * detail screen is started first and the history updated after.
     */
    private fun onclickSearch(string: String?) {
        if (TextUtils.isEmpty(string)) {
            CustomToast.showToast("请输入关键词")
            return
        }
        LiftFaultCodeDescActivity.start(activity!!, string!!)
        searchModel?.changeSearchHistory(string)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing releases anything added to the container while the screen was alive.
        compositeDisposable.dispose()
    }
}
