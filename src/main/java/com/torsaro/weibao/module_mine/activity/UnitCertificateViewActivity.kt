package com.torsaro.weibao.module_mine.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsaro.weibao.module_mine.databinding.ActivityUnitCertificateViewBinding

/**
 * One unit certificate, opened from a certificate notice with the certificate's id. The services
 * offer no certificate detail, so only the screen and its id are shown.
 */
@Route(path = "/mine/cert/unit/view")
class UnitCertificateViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUnitCertificateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvCertificateIdContent.text = intent.getIntExtra("id", 0).toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
