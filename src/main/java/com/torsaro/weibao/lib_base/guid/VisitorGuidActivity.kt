/*
 * Hosts the visitor guide: start launches it with a "from" extra, onCreate builds a GuidPageModel
 * from that extra and binds it to the layout, and finish passes on to the model.
 */
package com.torsaro.weibao.lib_base.guid

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.databinding.LayoutVisitorGuidBinding

/**
 * 1. Description:游客模式-引导页
 */
class VisitorGuidActivity : BaseActivity() {
    private lateinit var binding: LayoutVisitorGuidBinding
    private var model: GuidPageModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutVisitorGuidBinding.inflate(layoutInflater)
        // A missing "from" extra falls back to GUID_FROM_OTHER, matching start's default.
        model = GuidPageModel(this, intent.getIntExtra("from", GuidUtil.GUID_FROM_OTHER))
        binding.guid = model

        setContentView(binding.root)
        supportActionBar?.hide()
        setStatusBarTranslucent(activity)
    }


    override fun finish() {
        super.finish()
        // Runs after the activity has begun finishing, so the model's own finish follows each call
        // to this method.
        model?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * @param from 来源，登录、其他
         */
        @kotlin.jvm.JvmStatic
        fun start(context: Context, from: Int = GuidUtil.GUID_FROM_OTHER){
            val intent = Intent(context, VisitorGuidActivity::class.java)
            intent.putExtra("from", from/*GUID_FROM_LOGIN，引导页登录*/)
            context.startActivity(intent)
        }
    }
}
