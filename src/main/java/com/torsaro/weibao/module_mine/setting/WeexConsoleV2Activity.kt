/*
 * Edits the host and port of a Weex debug server. Both values live in the view model's ip and
 * port, which are read once after initWeexServer to fill the text fields. Observers then save each
 * new value to LocalCache and copy it back into its field. Submit pushes the trimmed field text
 * into the view model, and clear sets both values to empty strings, so both buttons take effect
 * only through the observers.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.module_mine.databinding.ActivityWeexConsoleV2Binding
import com.torsaro.weibao.module_mine.setting.viewmodel.WeexConsoleViewModel

/**
 * Weex调试控制台页面
 */
class WeexConsoleV2Activity : AppCompatActivity() {

    private val viewModel: WeexConsoleViewModel by viewModels()

    lateinit var binding: ActivityWeexConsoleV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWeexConsoleV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.initWeexServer()
        binding.etIp.setText(viewModel.ip.value)
        binding.etPort.setText(viewModel.port.value)
        binding.btnClear.setOnClickListener {
            viewModel.ip.value = ""
            viewModel.port.value = ""
        }
        binding.btnSubmit.setOnClickListener {
            // Trimming means a field holding only spaces is stored as an empty string.
            viewModel.ip.value = binding.etIp.text.toString().trim()
            viewModel.port.value = binding.etPort.text.toString().trim()
        }
        viewModel.ip.observe(this) {
            LocalCache.saveWeexIp(it)
            binding.etIp.setText(it)
        }
        viewModel.port.observe(this) {
            LocalCache.saveWeexPort(it)
            binding.etPort.setText(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
