package com.torsaro.weibao.module_mine.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityUnitCertificateListBinding

/**
 * Unit certificates. The services offer no unit certificate list, so the screen shows its empty
 * state; pulling to refresh just ends the refresh.
 */
class UnitCertificateListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUnitCertificateListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.llEmpty.visibility = View.VISIBLE
        binding.srlRefresh.setOnRefreshListener { it.finishRefresh() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
