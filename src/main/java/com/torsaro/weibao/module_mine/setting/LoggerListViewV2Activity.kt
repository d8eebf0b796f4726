/*
 * Shows the logger list layout and nothing else. Unlike the sibling screens, it sets no support
 * action bar and enables no up arrow, so the home branch below only runs if some bar reports that
 * id.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityLoggerListViewV2Binding

class LoggerListViewV2Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoggerListViewV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
