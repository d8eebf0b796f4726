package com.torsaro.weibao.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.module_mine.databinding.ActivityUserCertificateViewBinding

/**
 * One personal certificate, opened from the personal list with the certificate's id. The services
 * offer no certificate detail, so only the screen and its id are shown.
 */
@Route(path = "/mine/cert/user/view")
class UserCertificateViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserCertificateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvCertificateIdContent.text = intent.getIntExtra(EXTRA_ID, 0).toString()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_ID = "id"

        @JvmStatic
        fun start(activity: Activity?, id: Int) {
            activity ?: return
            activity.startActivity(Intent(activity, UserCertificateViewActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }
}
