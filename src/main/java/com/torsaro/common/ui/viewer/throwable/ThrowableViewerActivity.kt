/*
 * Shows a throwable's full stack trace as text on a screen whose toolbar up arrow acts as back.
 * Callers go through start, which puts the throwable into the intent as an extra under one key,
 * and onCreate reads it back from that key.
 */
package com.torsaro.common.ui.viewer.throwable

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.common.databinding.ActivityThrowableViewerBinding

/**
 * 展示异常堆栈信息的页面
 */
class ThrowableViewerActivity : AppCompatActivity() {
    companion object {
        private const val KEY_THROWABLE = "throwable"
        @JvmStatic
        fun start(context: Context, throwable: Throwable) {
            val intent = Intent(context, ThrowableViewerActivity::class.java)
                .putExtra(KEY_THROWABLE, throwable)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityThrowableViewerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityThrowableViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The cast is to a nullable type, so a missing extra yields null and the text falls back
        // to "--".
        val throwable = intent.getSerializableExtra(KEY_THROWABLE) as Throwable?
        binding.tvMsg.text = throwable?.stackTraceToString() ?: "--"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow enabled in onCreate; it is handled as a back press.
        if (item.itemId == android.R.id.home){
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
