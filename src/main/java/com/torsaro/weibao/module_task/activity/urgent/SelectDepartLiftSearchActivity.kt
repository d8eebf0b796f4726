/*
 * Reads a unit id from the launching intent, builds the selection view helper for that unit and
 * keeps its view hidden. The view is shown, and given the keyword, once a search is handled.
 */
package com.torsaro.weibao.module_task.activity.urgent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.torsaro.weibao.lib_base.activity_fragment.CommonActivitySearch
import com.torsaro.weibao.lib_base.utils.view.CustomToast

class SelectDepartLiftSearchActivity:CommonActivitySearch() {

    private var mViewHelper: SelectDepartLift_ViewHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, a null intent or non-numeric text all end as Int.MIN_VALUE. For
        // example, "abc" throws NumberFormatException, which the catch turns into the marker.
        val unitId = try {
            intent?.getStringExtra("bundle_data_key1")?.toInt() ?: Int.MIN_VALUE
        }catch (e:Exception){
            Int.MIN_VALUE
        }
        // Int.MIN_VALUE is the missing marker, so an id equal to it is also rejected and the
        // screen closes.
        if (unitId==Int.MIN_VALUE){
            CustomToast.showToast("参数缺失")
            finish()
            return
        }

        mViewHelper = SelectDepartLift_ViewHelper(this,unitId).apply {
            initLoadIfUnInit(false)
        }

        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutContainer.addView(mViewHelper?.mRootView,layoutParams)
        // The view stays hidden until the first handleSearch call, so nothing shows before a
        // keyword is entered.
        mViewHelper?.mRootView?.visibility = View.GONE
    }

    override fun handleSearch(searchContent: String?) {
        mViewHelper?.mRootView?.visibility = View.VISIBLE
        mViewHelper?.setKeyWork(searchContent)
    }



}
