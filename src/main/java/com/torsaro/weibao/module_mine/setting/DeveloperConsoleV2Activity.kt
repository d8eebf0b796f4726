/*
 * A developer console screen with a toolbar whose home arrow goes back. One row shows the current
 * service environment in a dialog. Three rows each open a separate console activity for logs, weex
 * or images.
 */
package com.torsaro.weibao.module_mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.module_mine.databinding.ActivityDeveloperConsoleV2Binding

class DeveloperConsoleV2Activity : AppCompatActivity() {

    lateinit var binding: ActivityDeveloperConsoleV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeveloperConsoleV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // The home arrow this enables is handled in onOptionsItemSelected as a back press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // environment
        binding.clEnvironment.setOnClickListener {
            // The service name is read from LocalCache on each tap, so the dialog reflects the
            // value stored at that moment.
            val serviceName = LocalCache.getServiceName()
            DialogUtil.showSingle(this, "环境:${serviceName}" + " v4.1.9 23112400", "确认", true, null)
        }
        // logger
        binding.clLogger.setOnClickListener {
            startActivity(Intent(this, LoggerConsoleV2Activity::class.java))
        }
        // weex
        binding.clWeex.setOnClickListener {
            startActivity(Intent(this, WeexConsoleV2Activity::class.java))
        }
        //image
        binding.clImage.setOnClickListener {
            startActivity(Intent(this, ImageConsoleV2Activity::class.java))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                // Returning true marks the home tap as consumed; all other items fall through to
                // the default handling.
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

}
