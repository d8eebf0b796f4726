/*
 * Shows two switches for photo and video behaviour. Each switch is visible only when the user
 * holds its permission key, and each starts from the state stored in LocalCache. Tapping a switch
 * writes its new checked state back to LocalCache.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Bundle
import android.view.View

import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.module_mine.databinding.ActivitySettingPlayBinding

class SettingPlayActivity : BaseActivity(), View.OnClickListener {

    lateinit var binding: ActivitySettingPlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "照片、视频设置"
        setActionBarHomeBackStyle()

        // The stored state is applied before the listener is attached. Setting isChecked in code
        // does not fire a click listener anyway, so nothing is written back here.
        binding.switchPlay4g.isChecked = LocalCache.isEnable4Gplay()
        binding.switchPlay4g.setOnClickListener(this)

        if(UserPermissionUtil.hasPermission("WB_MINE_SETTING_VIDEO_CELLULAR_AUTO_PLAY")){
            binding.switchPlay4g.visibility = View.VISIBLE
        }
        else{
            binding.switchPlay4g.visibility = View.GONE
        }

        if(UserPermissionUtil.hasPermission("WB_MINE_SETTING_VIDEO_SAVEPHOTO")){
            binding.switchSavePic.visibility = View.VISIBLE
        } else {
            binding.switchSavePic.visibility = View.GONE
        }
        binding.switchSavePic.isChecked = LocalCache.isEnableSavePicToPhone()
        binding.switchSavePic.setOnClickListener(this)
    }

    /**
     * The click listener runs after the switch has toggled, so isChecked already holds the new
     * value that gets saved.
     */
    override fun onClick(v: View?) {
        when (v) {
            binding.switchPlay4g -> {
                LocalCache.set4GPlayState(binding.switchPlay4g.isChecked)
            }
            binding.switchSavePic -> {
                LocalCache.setSavePicToPhoneState(binding.switchSavePic.isChecked)
            }
        }
    }
}
