/*
 * Places a ProjectLiftLoadHelp view inside an inflated layout and returns the first selection to
 * the host activity as its result. Construction inflates the binding, creates the load helper for
 * the unit, attaches the helper's view and registers the selection listener. Loading is started
 * through initLoadIfUnInit, and keywords pass straight to the load helper.
 */
package com.torsaro.weibao.module_task.activity.urgent

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.torsaro.weibao.lib_base.utils.OnRecySelectStateChangeListener
import com.torsaro.weibao.lib_network.user.response.UnitDepartProjectInfo
import com.torsaro.weibao.module_task.databinding.TaskLayoutSelectDepartLiftBinding

import java.io.Serializable

class SelectDepartLift_ViewHelper(val hostActivity: RxAppCompatActivity, val unitId:Int
     ){

    var mInflater: LayoutInflater = LayoutInflater.from(hostActivity)
    var mBinding: TaskLayoutSelectDepartLiftBinding = TaskLayoutSelectDepartLiftBinding.inflate(mInflater)
    var mRootView: View = mBinding.root
    val TAG = "SelectDepartLift_ViewHelper"

    private var mLoadHelp:ProjectLiftLoadHelp = ProjectLiftLoadHelp(hostActivity,unitId)

    fun initLoadIfUnInit(preLoad: Boolean) {
        mLoadHelp.initLoadIfUnInit(preLoad)
    }

    /**
     * Property initializers run in declaration order before this block, so mBinding and mLoadHelp
     * already exist here.
     */
    init {
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        mBinding.layoutContainer.addView(mLoadHelp.rootView,layoutParams)
        setListener()
    }

    private fun setListener() {
        mLoadHelp.setSelectChangeListener(object : OnRecySelectStateChangeListener {
            override fun onSelectStateChange() {
                // Only the first entry of the group selection map is used. If the adapter is null
                // or the map is empty, nothing happens and the screen stays open.
                val selectEntity = mLoadHelp.adapter?.getGroupSelectEntityInfo()?.entries
                    ?.firstOrNull()
                selectEntity?.run {
                    // The selected value is stored on the key object before that key goes back in
                    // the result under bundle_data_key1, so the caller receives both together.
                    key.projectLift = value
                    hostActivity.setResult(Activity.RESULT_OK, Intent().putExtra("bundle_data_key1", key as Serializable))
                    hostActivity.finish()
                }
            }
        })
    }

    fun setKeyWork(keyword: String?) {
        mLoadHelp.setKeyWork(keyword)
    }

}
