/*
 * Lets the user capture or pick one photo, shows it in a preview, and returns the file's absolute
 * path to the caller. The picture source comes from the imgFrom extra. Camera capture first
 * creates an empty file in currentImageFile, then confirms it in onActivityResult. Gallery picks
 * go through getContentARL, which copies the chosen content into cacheDir on an IO thread.
 * setImageView is the single point that switches between the empty and preview layouts. It also
 * drops the file reference when the file is unusable. A local broadcast receiver can clear the
 * current image from outside, and onDestroy unregisters it.
 */
package com.torsaro.weibao.module_task.modules.maintenance

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.databinding.ActivityStartWbTakePictureBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StartWbTakePictureActivity : BaseEmptyActivity() {
    private lateinit var binding: ActivityStartWbTakePictureBinding

    private val TAG = "StartWbTakePicture "
    private var cancelledReceiver: BroadcastReceiver? = null
    /**
     * Single source of truth for the chosen photo. Each flow sets or clears it, and isFileRead
     * decides whether it counts as present.
     */
    private var currentImageFile: File? = null//当前选择的图片文件
    /**
     * Copied from the imgFrom extra in initView. It defaults to 1, which falls into the plain
     * camera branch.
     */
    private var type = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartWbTakePictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        title = "签到照片"
        initData()
        initView()
    }

    private fun initData() {
        registerRescueCancellCloseReceiver()
    }

    private fun registerRescueCancellCloseReceiver() {
        // On an update_image broadcast, the delimg extra is compared case-sensitively with the
        // current file's absolute path. The image is cleared only on an exact match, so broadcasts
        // about other files are ignored.
        cancelledReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val extra = intent.getStringExtra("delimg")
                Log.d(TAG, "del Receiver onReceive:$extra")
                if (!TextUtils.isEmpty(extra) && currentImageFile != null) {
                    if (extra.equals(currentImageFile!!.absolutePath, ignoreCase = false)) {
                        currentImageFile!!.deleteOnExit()
                        currentImageFile = null
                        setImageView()
                    }
                }
            }
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("update_image")

        // Registered on the application-context instance; onDestroy unregisters from that same
        // instance.
        val localBroadcastManager = LocalBroadcastManager.getInstance(
            MyApp.getInstance()
        )!!
        localBroadcastManager.registerReceiver(cancelledReceiver!!, intentFilter)
    }

    private fun initView() {
        type = intent.getIntExtra(PICTURE_FROM_TYPE, 1)


        binding.tvOk.setOnClickListener {
            // isFileRead rejects a missing or zero-byte file, so an empty capture file cannot be
            // returned.
            if (!isFileRead()) {
                Toast.makeText(getActivity(), "请拍摄现场照片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra(REQUEST_IMG, currentImageFile!!.absolutePath)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding.imgDel.setOnClickListener {
            if (currentImageFile != null) {
                currentImageFile!!.deleteOnExit()
                currentImageFile = null
            }
            setImageView()
        }

        binding.layEmpt.setOnClickListener {
            try {
                // A type of 2 opens content picking through the GetContent launcher. A type of 3
                // offers take-or-select with that launcher plus a file factory. Any other value,
                // including the default 1, goes straight to the camera.
                when (type) {
                    2 -> {
                        currentImageFile = null
                        PictureHelper.getImage(getActivity(), getContentARL)
                    }
                    3 -> PictureHelper.takeOrSelectPicture(
                        this,
                        REQUEST_CODE_TAKE_PICTURE,
                        getContentARL,
                        null,
                        1
                    ) {
                        // The factory lambda stores the new file in currentImageFile before
                        // returning it. onActivityResult then knows which file the camera was
                        // asked to write.
                        currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(
                            getActivity()
                        )
                        currentImageFile
                    }
                    else -> TakePictureUtil.dispatchTakePictureIntent(
                        getActivity(),
                        REQUEST_CODE_TAKE_PICTURE
                    ) {
                        currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(getActivity())
                        currentImageFile
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "initView: 获取文件失败")
                currentImageFile = null
                Toast.makeText(getActivity(), "获取图片失败：" + e.message, Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        }

        binding.imgReview.setOnClickListener {
            if (currentImageFile == null) return@setOnClickListener
            val list = ArrayList<String>()
            list.add(currentImageFile!!.absolutePath)
            PictureHelper.previewPicture(
                getActivity(),
                list,
                0,
                true,
                REQUEST_CODE_PICTURE_REVIEW
            )
        }
    }

    private fun setImageView() {
        val fileRead = isFileRead()
        if (fileRead) {
            Glide.with(this)
                .load(currentImageFile)
                .placeholder(R.drawable.ic_default)
                .into(binding.imgReview)
            binding.layImg.visibility = View.VISIBLE
            binding.layEmpt.visibility = View.GONE
        } else {
            // Resetting the reference here means later checks such as the OK button see null
            // rather than a stale, unreadable file.
            currentImageFile = null
            binding.layImg.visibility = View.GONE
            binding.layEmpt.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cancelledReceiver != null) {
            LocalBroadcastManager.getInstance(MyApp.getInstance())
                .unregisterReceiver(cancelledReceiver!!)
        }
    }

    /**
     * A file counts as usable only when it is non-null, exists on disk and holds more than zero
     * bytes.
     */
    private fun isFileRead(): Boolean {
        return currentImageFile != null && currentImageFile!!.exists() && currentImageFile!!.length() > 0
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val getContentARL =
        registerForActivityResult<String, Uri>(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                // The copy runs on Schedulers.io(), and the result is delivered on the main
                // thread, where the views are updated. The file name follows yyyyMMdd_HHmmssSSS
                // plus .jpg. That is eight date digits, an underscore and nine time digits down to
                // milliseconds, so picks made at different milliseconds get distinct names.
                Observable.just(uri)
                    .map { u ->
                        val f = File(
                            cacheDir,
                            String.format("%s.jpg", pathSimpleDateFormat.format(Date()))
                        )
                        FileUtil.copy(getActivity(), u, f)
                        f
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ file ->
                        currentImageFile = file
                        setImageView()
                    }) { throwable ->
                        Log.e(TAG, "选取图片失败:" + throwable.message, throwable)
                        currentImageFile = null
                        Toast.makeText(
                            getActivity(),
                            "选取图片失败:" + throwable.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
            // A null currentImageFile means no capture file was prepared, so there is nothing to
            // show or clear.
            if (currentImageFile == null) return
            // On RESULT_OK, setImageView still checks that the file has content. On any other
            // result, only the reference is dropped.
            if (resultCode == RESULT_OK) {
                setImageView()
            } else {
                currentImageFile = null
            }
        }
    }

    companion object {
        private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)

        private const val REQUEST_CODE_TAKE_PICTURE = 10001
        private const val REQUEST_CODE_PICTURE_REVIEW = 10002
        const val REQUEST_IMG = "currentImg"

        private const val PICTURE_FROM_TYPE = "imgFrom"

        /**
         * picFrom is stored under imgFrom and selects the branch in the layEmpt click handler. The
         * chosen path returns under REQUEST_IMG in the caller's onActivityResult for requestCode.
         */
        fun startForResult(context: Activity, picFrom: Int, requestCode: Int) {
            Log.i("startWbTakePic", "startForResult: picFrom:$picFrom")
            context.startActivityForResult(
                Intent(context, StartWbTakePictureActivity::class.java).putExtra(
                    PICTURE_FROM_TYPE,
                    picFrom
                ),requestCode
            )
        }
    }
}
