/*
 * Shows the manage-company layout and does nothing else.
 */
package com.torsaro.weibao.module_mine.manage_company

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityManageCompanyBinding

/**
 * Unit management, opened from the older mine tab. The services offer no endpoint for it, so the
 * screen holds only its (data binding) layout.
 */
class ManageCompanyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityManageCompanyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent; setContentView then makes its root the activity's content,
        // and binding keeps it for the activity's lifetime.
        binding = ActivityManageCompanyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
