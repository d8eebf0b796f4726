/*
 * Shows the notification sound setting in one of two forms. Below Android O it is a switch bound
 * to the view model's voiceDing flag; from O on it is a row that opens the system settings for one
 * notification channel. The view model is initialised first, and its value seeds the switch. An
 * observer then writes each flag value to shared preferences under the
 * notification_push_voice_ding key. Both views are wired on every version, and the SDK check only
 * decides which one is visible.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil
import com.torsaro.weibao.module_mine.databinding.ActivityVolumeSettingV2Binding
import com.torsaro.weibao.module_mine.setting.viewmodel.VolumeSettingViewModel

/**
 * 声音设置页
 *
 */
class VolumeSettingV2Activity : AppCompatActivity() {

    private val viewModel: VolumeSettingViewModel by viewModels()

    lateinit var binding: ActivityVolumeSettingV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVolumeSettingV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // 语音开关逻辑
        viewModel.initVolume()
        // The switch is set before its listener is attached, so loading the stored value raises no
        // snackbar.
        viewModel.voiceDing.value?.let {
            binding.swVolume.isChecked = it
        }
        viewModel.voiceDing.observe(this) {
            SharedPreferencesUtils.getInstance()
                .saveBoolean("notification_push_voice_ding", it)
        }
        binding.swVolume.setOnCheckedChangeListener { _, isChecked ->
            viewModel.voiceDing.value = isChecked

            Snackbar.make(binding.root, "设置成功", BaseTransientBottomBar.LENGTH_SHORT).show()
        }
        // 按版本重设声音开关样式 oreo及以上直接跳转channel设置页
        binding.clVolumeSetting.setOnClickListener {
            PhoneActionUtil.gotoNotificationSetting(
                this,
                "com.torsaro.weibao.channelId_ding1"
            )
        }
        // From O on, notification sound is set per channel in system settings, so the switch is
        // hidden in favour of the row that leads there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.clVolumeSetting.visibility = View.VISIBLE
            binding.swVolume.visibility = View.GONE
        } else {
            binding.clVolumeSetting.visibility = View.GONE
            binding.swVolume.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


}
