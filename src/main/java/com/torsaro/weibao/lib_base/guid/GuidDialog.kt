/*
 * Shows the visitor guide layout as a transparent dialog that cannot be cancelled, bound to a
 * GuidPageModel whose close and use-immediately actions dismiss it. Building the dialog also
 * clears the first-guide flag that GuidUtil checks.
 */
package com.torsaro.weibao.lib_base.guid

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidBinding
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils

/**
 * 1. Description:游客模式-引导页
 */
class GuidDialog constructor(
    context: Context, val from: Int = GuidUtil.GUID_FROM_OTHER/*GUID_FROM_LOGIN，引导页登录*/
    , themeResId: Int = R.style.WeibaoDialog
) : Dialog(
    context, themeResId
) {
    private lateinit var binding: LayoutVisitorGuidBinding
    // The guide's close buttons dismiss this dialog, where the guide activity finishes itself.
    private var model: GuidPageModel? = object : GuidPageModel(context as? Activity, from) {
        override fun close(v: View?) {
            dismiss()
            finish()
        }

        // Using the guide right away takes the same path as closing it.
        override fun useImmediately(v: View?) = close(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.layout_visitor_guid,
            null,
            false
        )
        setContentView(binding.root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val window = window
        setContentView(binding.root)
        // 背景透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window?.attributes
        // Sets the window width to the full screen width from the system display metrics.
        lp?.width = Resources.getSystem().displayMetrics.widthPixels
        binding.guid = model

        initView()
        // Marks the guide as seen once the dialog is built, so a later GuidUtil.show with
        // checkFirst returns early.
        SharedPreferencesUtils.getInstance().saveBoolean(GuidUtil.SP_FIRST_GUID, false)
    }

    private fun initView() {
        // Neither an outside touch nor Back closes the dialog, so the bound model's buttons are
        // the way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
