/*
 * Shows a switch for deferring attachment uploads and keeps it in step with the view model's
 * uploadTogether flag, which holds the inverse of the switch. The view model is initialised first,
 * and its value seeds the switch. An observer then writes every value of the flag to LocalCache.
 * The switch is shown only when the user holds the upload permission.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.module_mine.databinding.ActivityUploadSettingV2Binding
import com.torsaro.weibao.module_mine.setting.viewmodel.UploadSettingViewModel

/**
 * 上传设置页
 */
class UploadSettingV2Activity : AppCompatActivity() {

    private val viewModel: UploadSettingViewModel by viewModels()

    lateinit var binding: ActivityUploadSettingV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUploadSettingV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 上传附件逻辑
        viewModel.initSetting()
        // The switch is set before its listener is attached, so loading the saved state shows no
        // snackbar. A null value leaves the switch at its layout default.
        viewModel.uploadTogether.value?.let {
            binding.swUploadLater.isChecked = !it
        }
        viewModel.uploadTogether.observe(this) {
            LocalCache.saveMoblieNetUploadSubmitTogeter(it)
        }
        // Checked means upload later, so the stored flag is the negation: checking the switch sets
        // uploadTogether to false.
        binding.swUploadLater.setOnCheckedChangeListener { _, isChecked ->
            viewModel.uploadTogether.value = !isChecked

            Snackbar.make(binding.root, "设置成功", BaseTransientBottomBar.LENGTH_SHORT).show()
        }
        // 无权限时隐藏开关
        if (UserPermissionUtil.hasPermission("WB_MINE_SETTING_UPLOAD_DIRECT")) {
            binding.swUploadLater.visibility = View.VISIBLE
        } else {
            binding.swUploadLater.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts as back, and other items fall through to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
