/*
 * Shows how many photos the current user has stored, and how many bytes they take, for three kinds
 * of records. The photos are read from the app's private files directory under a folder named by
 * the user guid. onCreate reads the guid once and runs the three scans in turn on the calling
 * thread. Collection photos sit directly in <guid>/collect/src. Maintenance and inspection photos
 * sit one level deeper, in a src folder inside each record directory.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.module_mine.databinding.ActivityImageConsoleV2Binding
import java.io.File

class ImageConsoleV2Activity : AppCompatActivity() {
    lateinit var binding: ActivityImageConsoleV2Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageConsoleV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }

        // The same guid feeds all three scans, so every figure on screen describes one user's
        // folder.
        val userGuid = LocalCache.getUserGuid()
        initMaintenance(userGuid)
        initInspect(userGuid)
        initCollect(userGuid)
    }

    private fun initCollect(userGuid: Int) {
        var collectImageCount = 0
        var collectImageSize = 0L
        // A missing folder or a null listFiles result leaves both totals at zero. Otherwise every
        // entry in src is counted: files of 100, 200 and 300 bytes give count 3 and size 600.
        File(filesDir, "$userGuid/collect/src").apply {
            if (exists() && isDirectory) {
                listFiles()?.forEach { collectImageCount++;collectImageSize += it.length() }
            }
        }
        // Sizes are shown as raw byte sums with no unit conversion.
        binding.tvCollectImageCount.text = "采集照片数量 ${collectImageCount}"
        binding.tvCollectImageSize.text = "采集照片大小 ${collectImageSize}"
    }

    private fun initInspect(userGuid: Int) {
        var inspectImageCount = 0
        var inspectImageSize = 0L

        File(filesDir, "$userGuid/inspect").apply {
            if (exists() && isDirectory) {
                // Each subdirectory is treated as one record and plain files at this level are
                // skipped. A record without a src folder adds nothing, because listFiles then
                // returns null.
                listFiles()?.forEach {
                    if (it.exists() && it.isDirectory) {
                        File(it, "src").listFiles()?.forEach {
                            inspectImageCount++
                            inspectImageSize += it.length()
                        }
                    }
                }
            }
        }
        binding.tvInspectImageCount.text = "巡检照片数量 ${inspectImageCount}"
        binding.tvInspectImageSize.text = "巡检照片大小 ${inspectImageSize}"
    }

    private fun initMaintenance(userGuid: Int) {
        var maintenanceImageCount = 0
        var maintenanceImageSize = 0L
        File(filesDir, "$userGuid/maintenance").apply {
            if (exists() && isDirectory) {
                // This is the same two-level walk as the inspection scan, with record directories
                // under maintenance.
                listFiles()?.forEach {
                    if (it.exists() && it.isDirectory) {
                        File(it, "src").listFiles()?.forEach {
                            maintenanceImageCount++
                            maintenanceImageSize += it.length()
                        }
                    }
                }
            }
        }
        binding.tvMaintenanceImageCount.text = "维保照片数量 ${maintenanceImageCount}"
        binding.tvMaintenanceImageSize.text = "维保照片大小 ${maintenanceImageSize}"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
