/*
 * Collects a written report plus up to nine images and submits it against an id passed in the
 * launching intent. Images come from two routes: camera shots, which return through
 * onActivityResult via currentImageFile, and gallery picks, which getContentARL copies into the
 * cache directory. Both routes append to mMediaAdapter and refresh the count label. On submit,
 * request uploads only the paths that are still local and writes the returned values back into the
 * adapter's items. It then joins every item path into the request that is sent, so the adapter
 * list is both the upload input and the submitted data.
 */
package com.torsaro.weibao.message.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.Window
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.trello.rxlifecycle4.android.ActivityEvent
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.SelectDialog
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.browser.WeixiaobaoBrowserActivity_OriginalWebkit
import com.torsaro.weibao.lib_base.utils.decoration.GridHorizonAverageSpanDecoration
import com.torsaro.weibao.lib_base.utils.permission.IPermissionCb
import com.torsaro.weibao.lib_base.utils.permission.PermissionHelper
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.utils.view.setTextChangeListener
import com.torsaro.weibao.lib_network.ant.request.TimTipOffReq
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.message.R
import com.torsaro.weibao.message.databinding.MessageActivityTimTipoffBinding
import com.torsaro.wuye.lib_base.utils.imagePicker.MediaPickerPreviewAdapter
import com.torsaro.wuye.lib_base.utils.imagePicker.MediaResourceInfo
import com.torsaro.wuye.lib_base.utils.imagePicker.MediaType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import me.iwf.photopicker.utils.ImageCaptureManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//投诉举报提交页面
class TimTipOffActivity: BaseEmptyActivity() {

    private lateinit var mBinding : MessageActivityTimTipoffBinding
    /**
     * Assigned only in init after a non-empty check; when the extra is missing the activity
     * finishes before anything reads it.
     */
    private lateinit var mTipOffId: String                    //投诉举报id

    /**
     * request rejects shorter text; the maximum is enforced separately by the InputFilter and
     * shown in the counter label.
     */
    private val CONTENT_MIN_LENGTH = 20
    private val CONTENT_MAX_LENGTH = 200
    /**
     * Passed to the adapter as its item cap and used as the denominator in every "(n/9)" label
     * update.
     */
    private val PICTURE_MAX_COUNT = 9

    private var captureManager: ImageCaptureManager? = null
    /**
     * Filled lazily when the camera intent is dispatched and read back in onActivityResult to add
     * the captured file.
     */
    var currentImageFile: File? = null

    private lateinit var mMediaAdapter : MediaPickerPreviewAdapter

    private var mCommitDisposable : Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature has to be requested before any content is added, so this stays ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        mBinding = MessageActivityTimTipoffBinding.inflate(mInflater)
        setContentView(mBinding.root)

        supportActionBar?.hide()
        setTitle("投诉举报")
        setRightBtnContent("投诉须知")
        setRightBtnTextColor(resources.getColor(R.color.main_text_highlight))
        init()
    }

    private fun init() {
        // A null or empty extra shows a toast, finishes and returns, so none of the views below
        // get listeners.
        val tipOffId = intent?.getStringExtra("bundle_data_key1")
        if (tipOffId.isNullOrEmpty()){
            CustomToast.showToast("参数缺失")
            finish()
            return
        }
        mTipOffId = tipOffId

        mBinding.tvContentLengthTip.text = "(0/${CONTENT_MAX_LENGTH})"
        mBinding.tvPicCountTip.text = "(0/${PICTURE_MAX_COUNT})"
        captureManager = ImageCaptureManager(this)

        // The adapter starts empty in add mode, with PICTURE_MAX_COUNT as its cap and the
        // AddPlaceHolderMode.ONE setting.
        mMediaAdapter = MediaPickerPreviewAdapter(this, ArrayList(), MediaPickerPreviewAdapter.DisplayMode.TYPE_ADD, PICTURE_MAX_COUNT, MediaPickerPreviewAdapter.AddPlaceHolderMode.ONE)
        mBinding.recyMedia.adapter = mMediaAdapter
        // Four columns with 8dp spacing between them.
        mBinding.recyMedia.layoutManager =  GridLayoutManager(activity, 4)
        mBinding.recyMedia.addItemDecoration(GridHorizonAverageSpanDecoration(Utils.dip2px(8f), Utils.dip2px(8f), false))

        mMediaAdapter.setItemActionListener(object : MediaPickerPreviewAdapter.ItemActionListener {
            override fun onItemClick(position: Int) {
                // Only image items react. The index is taken within the list of non-empty paths,
                // not the adapter position. For example, with items [A, no path, B], tapping B at
                // position 2 gives images [A, B] and index 1. A clicked item without a path yields
                // -1 and nothing opens.
                mMediaAdapter.listData[position].apply {
                    when(type) {
                        MediaType.Image -> {
                            val clickedPath = this.imgPath
                            mMediaAdapter.listData?.let { listData ->
                                val images:List<String> = listData.filter {
                                    !it.imgPath.isNullOrEmpty()
                                }.map {
                                    it.imgPath!!
                                }
                                val index = images.indexOf(clickedPath)
                                if (index>=0) {
                                    WeixiaobaoBrowserActivity_OriginalWebkit.saveImageToAlbum(activity, images,index)
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }

            override fun onItemAdd(position: Int) {
                val list = listOf("拍照", "从相册选择")
                // Option 0 takes a photo and option 1 picks from the gallery; the lambda's
                // position parameter shadows the outer one.
                SelectDialog(activity, R.style.transparentFrameWindowStyle, { _, _, position, _ ->
                    when(position) {
                        0 -> {
                            // Camera and both storage permissions are requested together, and the
                            // capture intent is dispatched only from onPermitted.
                            PermissionHelper.checkAndRequestPermission(
                                    activity, object :
                                    IPermissionCb {
                                        override fun onPermitted() {
                                            try {
                                                TakePictureUtil.dispatchTakePictureIntent(
                                                        activity,
                                                        REQUEST_CODE_TAKE_PHOTO
                                                ) {
                                                    // The file is created inside the callback and
                                                    // stored, so onActivityResult knows which file to
                                                    // add. Exceptions are printed and swallowed, so no
                                                    // item appears.
                                                    currentImageFile = TakePictureUtil.createPublicOrCacheImageFile(activity)
                                                    currentImageFile
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }

                                        override fun onDenied() {
                                            CustomToast.showToast("请允许相机权限")
                                        }

                                        override fun onDialogDenied() {
                                            CustomToast.showToast("请允许相机权限")
                                        }

                                        // Once the user has chosen "never ask", only a retry
                                        // prompt naming both permissions is shown.
                                        override fun onNeverAsked() {
                                            PermissionHelper.doNeverAskRetry(
                                                    activity,
                                                    getString(R.string.common_permission_camera) + "、" +
                                                            getString(R.string.common_permission_storage)
                                            )
                                        }

                                    },
                                    getString(R.string.common_permission_camera) + "、" +
                                            getString(R.string.common_permission_storage),
                                    *arrayOf(
                                            Manifest.permission.CAMERA,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    )
                            )
                        }
                        // The chosen content is delivered to getContentARL.
                        1 -> PictureHelper.getImage(activity, getContentARL)
                        else -> {}
                    }
                }, list).show()
            }

            override fun onItemDelete(position: Int) {
                // The label is recomputed from the adapter's list size after removal rather than
                // decremented.
                mMediaAdapter.removeItemAtPosition(position)
                mBinding.tvPicCountTip.text = "(${mMediaAdapter.listData.size}/$PICTURE_MAX_COUNT)"
            }
        })

        // Input is truncated at CONTENT_MAX_LENGTH characters, so the counter never passes its
        // maximum.
        mBinding.edtContent.filters = arrayOf(InputFilter.LengthFilter(CONTENT_MAX_LENGTH))
        mBinding.edtContent.setTextChangeListener {
            mBinding.tvContentLengthTip.text = "(${it.length}/$CONTENT_MAX_LENGTH)"
        }

        // Every submission starts here; request itself validates before doing anything.
        mBinding.btnSubmit.rxThrottleClick {
            request()
        }
    }

    override fun onClickRightBtn(btn: View?) {
        startActivity(Intent(this, TimTipOffNoticeActivity::class.java))
    }

    /**
     * Names carry a timestamp down to milliseconds, so consecutive picks get distinct cache files.
     */
    private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. A null uri, as on cancel, adds nothing.
     */
    private val getContentARL = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null){
            // The copy runs on the io scheduler, and the adapter is updated only after switching
            // back to the main thread.
            Observable.just(uri).map {
                //从Uri拷贝到缓存目录
                val fileName = pathSimpleDateFormat.format(Date()) + ".jpg"
                val targetFile = File(cacheDir, fileName)
                FileUtil.copy(activity, it, targetFile)
                targetFile.absolutePath
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    val info = MediaResourceInfo(MediaType.Image, path, null, null)
                    mMediaAdapter.addItemList(-1, listOf(info))
                    mBinding.tvPicCountTip.text = "(${mMediaAdapter.listData.size}/$PICTURE_MAX_COUNT)"
                }, {
                    it.printStackTrace()
                })
        }
    }

    /**
     * Matched against the request code in onActivityResult to recognise the camera result.
     */
    private val REQUEST_CODE_TAKE_PHOTO = 0x01

    private fun request() {
        // Counts characters of the raw text: 19 characters shows the toast and returns without any
        // upload.
        if (mBinding.edtContent.text.toString().length < CONTENT_MIN_LENGTH) {
            CustomToast.showToast("投诉内容至少20字")
            return
        }
        mCommitDisposable?.dispose()
        // 只保留尚未上传的本地图片路径
        var localResourceFilter: (List<String?>?)->List<String>? = {
            it?.filterNotNull()?.filter {
                it.isNotEmpty() && !it.startsWith("http", ignoreCase = true) && !it.startsWith("ftp", ignoreCase = true)
            }
        }

        Observable.just(mMediaAdapter.listData).flatMap { mediaList ->
            val localPicPathList = localResourceFilter(mediaList.map { it.imgPath })
            // With nothing local to upload, the chain skips straight to the submit step.
            if (localPicPathList.isNullOrEmpty()) {
                Observable.just(true)
            } else{
                // Images are compressed and uploaded to this path, and the response goes through
                // FlatMapFunction before being mapped.
                Utils.uploadDeleteFileWithImageCompress(
                    this,
                    "pigeon-server/maint/order/app/worker/savePic", null, localPicPathList)
                    .flatMap(FlatMapFunction())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        val hashmap = HashMap<String, String>()
                        // Local paths and returned values are paired by position, up to the
                        // shorter list. With three local paths and two results, the third item
                        // keeps its local path and is submitted as it is.
                        for (i in 0 until Math.min(localPicPathList.size, it.size)) {
                            hashmap[localPicPathList[i]] = it[i]
                        }

                        // Items are rewritten in place, so the next flatMap reads the returned
                        // values. This runs on the main thread because observeOn comes before
                        // doOnNext.
                        mMediaAdapter.listData?.forEach {
                            val imgPath = it.imgPath
                            if (imgPath != null && hashmap[imgPath] != null) {
                                it.imgPath = hashmap[imgPath]
                            }
                        }
                    }
                    .flatMap {
                        Observable.just(true)
                    }
            }
        }.flatMap {
            // joinToString uses its default ", " separator, so two items become "u1, u2", and an
            // empty list gives an empty string.
            val images = mMediaAdapter.listData?.map {it.imgPath}?.joinToString()
            val timTipOffReq = TimTipOffReq(mTipOffId, mBinding.edtContent.text.toString(), images)
            ServerManagerV2.INS.antService.timTipOff("ant-server/illegal/inform",  timTipOffReq)
        }.flatMap(FlatMapFunction())
        .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe {
            // The loading dialog opens on subscribe and is hidden in doFinally, which runs on
            // success, error or disposal.
            DialogDisplayHelper.Ins.show(getActivity())
        }.doFinally {
            DialogDisplayHelper.Ins.hide(getActivity())
        }.subscribe({
            CustomToast.showToast("投诉提交成功，维小保会尽快处理")
            finish()
        },{
            it.printStackTrace()
            // A MyException shows its own myMessage; any other error shows the generic retry text.
            CustomToast.showToast(if (it is MyException) it.myMessage else "提交失败，请稍后重试")
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful camera result is handled; a cancelled capture leaves currentImageFile
        // unused and adds nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_TAKE_PHOTO) {
            currentImageFile?.let {
                val mediaResourceInfo = MediaResourceInfo(MediaType.Image, it.absolutePath, null, null)
                mMediaAdapter.addItemList(-1, listOf(mediaResourceInfo))
                mBinding.tvPicCountTip.text = "(${mMediaAdapter.listData.size}/$PICTURE_MAX_COUNT)"
            }
        }

    }

}
