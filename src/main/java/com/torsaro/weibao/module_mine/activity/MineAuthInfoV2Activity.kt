/*
 * Shows a user's real name and ID card number on a read-only screen with an up button that acts as
 * back. The static start method masks the ID code before it packs the name and code into the
 * launch intent under KEY_NAME and KEY_ID_CODE. onCreate observes the view model's nameLD and
 * idCodeLD and copies each new value into its text view.
 */
package com.torsaro.weibao.module_mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityMineAuthInfoV2Binding
import com.torsaro.weibao.module_mine.viewmodel.MineAuthInfoViewModel

class MineAuthInfoV2Activity : AppCompatActivity() {
    lateinit var binding: ActivityMineAuthInfoV2Binding

    val viewModel: MineAuthInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineAuthInfoV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.run {
            nameLD.observe(this@MineAuthInfoV2Activity) {
                binding.tvName.setText(it)
            }
            idCodeLD.observe(this@MineAuthInfoV2Activity) {
                binding.tvIdCard.setText(it)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val KEY_NAME = "key_name"
        const val KEY_ID_CODE = "key_id_code"

        @JvmStatic
        fun start(context: Context, name: String?, idCode: String?) {
            // Short or missing ID codes are not passed on
            var code: String? = null
            // The check for more than 10 characters keeps the first six and last four characters
            // from overlapping and gives at least one star.
            if (idCode != null && idCode.length > 10) {
                // 前6后4
                val s = idCode.substring(0, 6)
                val e = idCode.substring(idCode.length - 4)
                val stringBuilder = StringBuilder()
                stringBuilder.append(s)
                // For example, an 18-character code keeps characters 1 to 6, adds 18 - 10 = 8
                // stars and ends with the last 4 characters, for 18 characters in total.
                val length = idCode.length - 10
                (1..length).forEach { _ -> stringBuilder.append("*") }
                stringBuilder.append(e)
                code = stringBuilder.toString()
            }
            // When there is no masked code, the extra is put as null, and name may also be null.
            context.startActivity(
                Intent(context, MineAuthInfoV2Activity::class.java)
                    .putExtra(KEY_NAME, name)
                    .putExtra(KEY_ID_CODE, code)
            )
        }
    }
}
