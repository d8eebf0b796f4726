/*
 * Serves as a menu for the logger settings, with the toolbar's up arrow acting as back. Tapping
 * the config row opens LoggerConfigV2Activity, and tapping the list row opens
 * LoggerListViewV2Activity. Each one opens on top of this screen.
 */
package com.torsaro.weibao.module_mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityLoggerConsoleV2Binding

class LoggerConsoleV2Activity : AppCompatActivity() {
    lateinit var binding: ActivityLoggerConsoleV2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoggerConsoleV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        binding.run {
            clConfig.setOnClickListener {
                val intent = Intent(this@LoggerConsoleV2Activity, LoggerConfigV2Activity::class.java)
                startActivity(intent)
            }
            clListView.setOnClickListener {
                val intent = Intent(this@LoggerConsoleV2Activity, LoggerListViewV2Activity::class.java)
                startActivity(intent)
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the id the action bar reports for the up arrow enabled in onCreate.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
