/*
 * Shows a list screen whose toolbar serves as the action bar, with an up arrow and an options
 * menu. onCreate sets the inflated binding as content before initView reads its toolbar, then
 * requests data for currentIndex. Choosing the apply menu item opens
 * PartChangeOperationLogActivity.
 */
package com.torsaro.weibao.module_task.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityPartChangeListBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * 单据列表页面
 */

class PartChangeListActivity: BaseActivity() {
    /**
     * Assigned first thing in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityPartChangeListBinding
    var compositeDisposable = CompositeDisposable()

    /** 下一页 */
    var currentIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPartChangeListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        // Must follow setContentView, because it reads binding.toolbar.
        initView()
        requestListData(currentIndex)
    }


    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.menu_part_change_list, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The apply item is consumed here; every other item, including the up arrow, goes to the
        // superclass.
        return if (item.itemId == R.id.item_apply) {
            onClickApply()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * 点击了申请的按钮
     */
    private fun onClickApply() {
        startActivity(Intent(this, PartChangeOperationLogActivity::class.java))
    }

    /**
     * 初始化数据
     */
    private fun initData() {

    }

    private fun requestListData(index: Int) {

    }

}
