package com.torsaro.weibao.module_mine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityChangeMobileBinding

/**
 * Change of the account's mobile number, opened from the profile. The services offer no endpoint
 * for it, so the screen holds only its (data binding) layout.
 */
class ChangeMobileNumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChangeMobileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeMobileBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
