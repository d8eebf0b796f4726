/*
 * Lets the user edit the logger settings: one output place chosen from a spinner and one switch
 * for each of six log levels. The view model loads the config, its values are copied into the
 * widgets, and only then are the observer and listeners attached. Every widget change rewrites one
 * field of the LiveData value through modifyField. The observer then passes each emitted config to
 * LocalCache.saveLoggerConfig, so edits are persisted as they happen.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.module_mine.databinding.ActivityLoggerConfigV2Binding
import com.torsaro.weibao.module_mine.setting.viewmodel.LoggerConfigViewModel

class LoggerConfigV2Activity : AppCompatActivity() {
    private val viewModel: LoggerConfigViewModel by viewModels()
    lateinit var binding: ActivityLoggerConfigV2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoggerConfigV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        binding.run {
            // initConfig runs before loggerConfig.value is read. If the value is still null, the
            // apply block is skipped and the widgets keep their layout defaults.
            viewModel.initConfig()
            viewModel.loggerConfig.value?.apply {
                // outputPlace is used directly as the spinner position, so stored values must
                // match the order of the spinner entries.
                spLoggerOutputPlace.setSelection(outputPlace)
                swLoggerOutputVerbose.isChecked = isOutputVerbose
                swLoggerOutputDebug.isChecked = isOutputDebug
                swLoggerOutputInfo.isChecked = isOutputInfo
                swLoggerOutputWarn.isChecked = isOutputWarn
                swLoggerOutputError.isChecked = isOutputError
                swLoggerOutputAssert.isChecked = isOutputAssert
            }
            // The observer is added after the widgets are filled. LiveData also hands a new
            // observer the current value once the activity starts, so the loaded config is saved
            // once when the screen opens.
            viewModel.loggerConfig.observe(this@LoggerConfigV2Activity) {
                LocalCache.saveLoggerConfig(it)
            }
            spLoggerOutputPlace.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Each handler sets one field on the current config inside modifyField and
                    // returns that same object.
                    viewModel.loggerConfig.modifyField { it.outputPlace = position; it }
                }
            }

            swLoggerOutputVerbose.setOnCheckedChangeListener { _, isChecked -> viewModel.loggerConfig.modifyField { it.isOutputVerbose = isChecked;it } }
            swLoggerOutputDebug.setOnCheckedChangeListener { _, isChecked -> viewModel.loggerConfig.modifyField { it.isOutputDebug = isChecked;it } }
            swLoggerOutputInfo.setOnCheckedChangeListener { _, isChecked -> viewModel.loggerConfig.modifyField { it.isOutputInfo = isChecked;it } }
            swLoggerOutputWarn.setOnCheckedChangeListener { _, isChecked -> viewModel.loggerConfig.modifyField { it.isOutputWarn = isChecked;it } }
            swLoggerOutputError.setOnCheckedChangeListener { _, isChecked ->viewModel.loggerConfig.modifyField { it.isOutputError = isChecked;it } }
            swLoggerOutputAssert.setOnCheckedChangeListener { _, isChecked ->viewModel.loggerConfig.modifyField { it.isOutputAssert = isChecked;it } }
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
