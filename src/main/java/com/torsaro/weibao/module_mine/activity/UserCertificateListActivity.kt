/*
 * Shows the signed-in user's own certificates by hosting the personal certificate fragment,
 * created with both arguments null, in the single container under a toolbar with an up arrow.
 */
package com.torsaro.weibao.module_mine.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityUserCertificateListBinding
import com.torsaro.weibao.module_mine.fragment.UserCertificateTabPersonalFragment

/**
 * 人员证书（非单位管理员）：只有自己的证书列表。
 */
class UserCertificateListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserCertificateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it, and replacing again would discard the restored fragment's state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.flContainer.id, UserCertificateTabPersonalFragment.newInstance(null, null))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
