/*
 * Hosts the in-repair task list screen, reachable through the /task/repairing_list route. onCreate
 * inflates the layout through view binding, makes its toolbar the action bar and turns on the up
 * button.
 */
package com.torsaro.weibao.module_task.activity.repair

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.module_task.databinding.ActivityRepairingListBinding

/**
 * 维修中 任务列表
 */
@Route(path = "/task/repairing_list")
class RepairingListActivity : BaseActivity() {

    private val TAG = "维修中 "
    private lateinit var binding: ActivityRepairingListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRepairingListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
