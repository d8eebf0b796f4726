/*
 * Shows the repair-record list, with a filter header from RepairTaskFilterViewHelper above content
 * handled by RepairDataLoader, both placed in binding.layoutContent. Filter changes go from the
 * helper to the loader through onSearchConditionChange. A keyword search opens
 * CommonSearchKeywordActivity, and onActivityResult passes the returned keyword back to the
 * helper.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.activity_fragment.CommonSearchKeywordActivity
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.module_task.activity.repair.RepairTaskFilterViewHelper
import com.torsaro.weibao.module_task.databinding.TaskActivityRepairListTaskBinding

class RepairListActivity : BaseEmptyActivity() {
    private lateinit var binding: TaskActivityRepairListTaskBinding
    private val TAG = "RepairListActivity"
    private lateinit var mFilterHelper: RepairTaskFilterViewHelper
    internal lateinit var mDataLoader: RepairDataLoader
    internal val REQUEST_CODE_SEARCH = 1000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskActivityRepairListTaskBinding.inflate(
                layoutInflater
        )
        setContentView(binding.root)
        supportActionBar?.hide()
        setTitle("维修记录")
        setTitleBarDividLineVisislbe(View.VISIBLE)
        init()
        UMengModule.reportEvent(this, "e_wx_order_history")
    }

    private fun init() {
        // The helper is built before mDataLoader is assigned, so onSearchConditionChange must not
        // fire until init has reached the loader assignment, or the lateinit access throws.
        mFilterHelper = object : RepairTaskFilterViewHelper(this) {
            override fun onStartSearch() {
                val intent = Intent(activity, CommonSearchKeywordActivity::class.java)
                intent.putExtra("extra_hint_name", "场所名称/内部编号/注册代码")
                // REQUEST_CODE_SEARCH links the result back to this launch in onActivityResult.
                startActivityForResult(intent, REQUEST_CODE_SEARCH)
            }

            override fun onSearchConditionChange(
                keyword: String?,
                selectType: DictionaryItemV2?,
                startTime: String?,
                endTime: String?
            ) {
                mDataLoader.changeSearchConditionChange(keyword, selectType, startTime, endTime)
            }
        }
        // The filter view goes into the container before the loader receives it, spanning the full
        // width at its own height.
        binding.layoutContent.addView(
            mFilterHelper.getRootView(),
            LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        mDataLoader = RepairDataLoader(activity, binding.layoutContent)
        mDataLoader.initRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled searches, other request codes and missing data are ignored, but a null key
        // string is still forwarded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SEARCH && data != null) {
            val key = data.getStringExtra("extra_search_key")
            mFilterHelper.changeKeyword(key)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RepairListActivity::class.java))
        }
    }
}
