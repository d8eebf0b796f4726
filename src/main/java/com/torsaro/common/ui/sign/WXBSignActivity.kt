/*
 * Hosts a signature-drawing screen: it reads an optional WXBSignConfig from the launching intent,
 * applies it to the drawing view and the title, and wires the back, save and delete buttons.
 * Saving writes the drawing to a file on the IO dispatcher, then collects the outcome on the main
 * thread. On success it returns the file path as a RESULT_OK extra under KEY_FILE_PATH; on failure
 * it shows a toast and finishes without setting a result.
 */
package com.torsaro.common.ui.sign

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torsaro.common.databinding.ActivityWxbsignBinding
import com.torsaro.common.ui.sign.model.WXBSignConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class WXBSignActivity : AppCompatActivity() {

  companion object {
    /**
     * [WXBSignConfig]
     */
    const val KEY_CONFIG = "config"

    /**
     * 注意通过 `intent.getStringExtra('file_path')` 来获取数据
     */
    const val KEY_FILE_PATH = "file_path"
  }

  var config: WXBSignConfig? = null
  lateinit var binding: ActivityWxbsignBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityWxbsignBinding.inflate(layoutInflater)
    setContentView(binding.root)

    // The config is optional; when it is absent, the view keeps its own settings and the title is
    // left unchanged.
    config = intent.getParcelableExtra(KEY_CONFIG)
    config?.let {
      binding.signView.updateConfig(it)
    }

    binding.ivBack.setOnClickListener {
      onBackPressed()
    }
    binding.ivSave.setOnClickListener {
      saveSign()
    }
    binding.ivDelete.setOnClickListener {
      clearSign()
    }

    config?.title?.let {
      setTitle(it)
    }
  }

  private fun clearSign() {
    binding.signView.clearSign()
  }

  private fun saveSign() {
    val scope = lifecycleScope
    scope.launch {
      val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)
      val currentTime = simpleDateFormat.format(Date())
      val saveFile = File(cacheDir, "sign_${currentTime}.jpg")
      // A configured signFilePath takes precedence over the cache file, whose name is sign_
      // followed by a 14-digit second-resolution timestamp, so two saves in the same second share
      // one name.
      val savePath = config?.signFilePath ?: saveFile.absolutePath
      val signFile = File(savePath)
      // Success is judged only by whether the file exists after saveSign; any exception is turned
      // into a false result carrying its message.
      flow {
        try {
          binding.signView.saveSign(signFile)
          val result = signFile.exists()
          emit(Pair(result, "file exists = $result"))
        } catch (e: Exception) {
          e.printStackTrace()
          emit(Pair(false, "e: ${e.message}"))
        }
      }
        .flowOn(Dispatchers.IO)
        .collect {
          // Both branches finish the activity, but only this one sets a result.
          if (it.first) {
            val intent = Intent()
            intent.putExtra(KEY_FILE_PATH, signFile.absolutePath)
            setResult(Activity.RESULT_OK, intent)
            finish()
          } else {
            Toast.makeText(this@WXBSignActivity, "签名保存失败(${it.second})", Toast.LENGTH_SHORT).show()
            finish()
          }
        }
    }
  }


}
