/*
 * Shows five switches mirroring boolean flags in a private SharedPreferences file and writes them
 * back when Save is pressed. onCreate reads each key with a false default, so a fresh install
 * shows every switch off. The save handler writes all five values in one editor, applies them and
 * closes the screen. The toolbar's up arrow is routed to back navigation, so leaving that way, or
 * by the system back, keeps the stored values unchanged.
 */
package com.torsaro.common.ui.log

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.common.databinding.ActivityWxblogConfigBinding

class WXBLogConfigActivity : AppCompatActivity() {

    lateinit var binding: ActivityWxblogConfigBinding

    companion object {
        /**
         * The file name and keys tie the values written here to any reader of them; renaming one
         * leaves earlier saved values under the old key, so they read as false.
         */
        const val SP_NAME = "wxb_log_config"
        const val KEY_LOG_V = "log_v"
        const val KEY_LOG_D = "log_d"
        const val KEY_LOG_I = "log_i"
        const val KEY_LOG_W = "log_w"
        const val KEY_LOG_E = "log_e"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWxblogConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true);

        // MODE_PRIVATE keeps the file readable only by this app's user id.
        var sp = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        binding.run {
            swV.isChecked = sp.getBoolean(KEY_LOG_V, false)
            swD.isChecked = sp.getBoolean(KEY_LOG_D, false)
            swI.isChecked = sp.getBoolean(KEY_LOG_I, false)
            swW.isChecked = sp.getBoolean(KEY_LOG_W, false)
            swE.isChecked = sp.getBoolean(KEY_LOG_E, false)
            // Switch changes live only in the views until this runs; apply() updates the in-memory
            // preferences at once and writes to disk in the background, so finish() does not wait
            // for the write.
            btnSave.setOnClickListener { v ->
                sp.edit().also { editor ->
                    editor.putBoolean(KEY_LOG_V, swV.isChecked)
                    editor.putBoolean(KEY_LOG_D, swD.isChecked)
                    editor.putBoolean(KEY_LOG_I, swI.isChecked)
                    editor.putBoolean(KEY_LOG_W, swW.isChecked)
                    editor.putBoolean(KEY_LOG_E, swE.isChecked)
                }.apply()
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This id comes from the up arrow enabled in onCreate.
        if (item.itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
