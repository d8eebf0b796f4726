/*
 * Sets up a paged list screen for one query type, read from the intent as a string. init parses
 * the type, picks the title from it and builds a BrakeListActivity.BrakeListLoadHelp for that
 * type. It then puts the helper's rootView into layoutContent so that it fills the area, and
 * starts loading with changeSearchInfo(null, 1).
 */
package com.torsaro.weibao.module_task.activity.brakeverify

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.LinearLayout

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.module_task.databinding.TaskActivityEmptyBinding

@Route(path = "/task/brake_verify/overdue")
class BrakeExceedActivity : BaseEmptyActivity() {
    lateinit var mBinding: TaskActivityEmptyBinding
    /**
     * Assigned only in init after the query type parses, so a failed parse finishes the activity
     * with this left unset.
     */
    lateinit var mPageLoader: BrakeListActivity.BrakeListLoadHelp

    override fun onCreate(savedInstanceState: Bundle?) {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        mBinding = TaskActivityEmptyBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        supportActionBar?.hide()

        init()
    }

    private fun init() {
        // toInt throws on text that is not a number, and the catch turns that into null, so both
        // "abc" and a missing extra lead to the toast and finish.
        val queryType = try {
            intent?.getStringExtra("bundle_data_key1")?.toInt()
        }catch (e: Exception) {
            null
        }
        if (queryType == null) {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }

        val title = if (queryType == 1) "制动器试验" else "限速器校验"
        this.title = title

        mPageLoader = BrakeListActivity.BrakeListLoadHelp(this, queryType)

        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The helper's view is attached before changeSearchInfo starts the first load.
        mBinding.layoutContent.addView(mPageLoader.rootView, lp)
        mPageLoader.changeSearchInfo(null, 1)
    }
}
