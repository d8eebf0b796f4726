/*
 * Shows the part selection screen for a part change: onCreate inflates the binding and sets it as
 * content, then runs initData and initView, which installs the binding's toolbar as the action bar
 * with an up arrow.
 */
package com.torsaro.weibao.module_task.activity

import android.os.Bundle
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.module_task.databinding.ActivityPartChangePartSelectBinding

/**
 * 配件更换，选择配件页面
 */

class PartChangePartSelectActivity: BaseActivity() {
    lateinit var binding: ActivityPartChangePartSelectBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartChangePartSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        // Runs after setContentView, so binding.toolbar is ready.
        initView()
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * 初始化数据
     */
    private fun initData() {

    }
}
