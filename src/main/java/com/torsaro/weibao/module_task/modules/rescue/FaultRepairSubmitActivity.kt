/*
 * Lets a user record how a reported lift fault was handled and submit that record to the server.
 * The fault details come in through the launching Intent and are shown read-only. The user then
 * picks whether repair is needed from a server dictionary, picks fault types in another activity,
 * writes a result, attaches photos from the camera or gallery, and signs. Submitting validates the
 * input and then runs a chain: compress and upload the photos, upload the signature, and post the
 * order. After success the user may start a maintenance task. When the bean's isUseCache is set, a
 * Room draft keyed by registerCode plus alarmStartTime is restored on open, written on back, and
 * deleted after a successful submit.
 */
package com.torsaro.weibao.module_task.modules.rescue

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.JsonElement
import com.torsaro.weibao.lib_base.activity_fragment.BaseViewBindingActivity
import com.torsaro.weibao.lib_base.adapter.FaultRepairImageAdapter
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.retrofit2.JsonElementFlatMapFunction
import com.torsaro.weibao.lib_base.umeng.UMengModule
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.ImageUtil
import com.torsaro.weibao.lib_base.utils.MaintenanceUtil
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.SelectDialog
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_base.utils.dialog.CommonDialog
import com.torsaro.weibao.lib_base.utils.room.MaintDaoAccess
import com.torsaro.weibao.lib_base.utils.room.tables.FaultRepairSubmitBean
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.ant.inner.ProblemTypeParentAB
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.bull.inner.CommonOrder
import com.torsaro.weibao.lib_network.bull.response.FaultTypeDTO
import com.torsaro.weibao.lib_network.bull.request.SelfRepairMediaDTO
import com.torsaro.weibao.lib_network.bull.request.SubmitSelfRepairOrderRequest
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.ObsHelper
import com.torsaro.weibao.module_task.R
import com.torsaro.weibao.module_task.activity.ProblemTypeSelectActivity
import com.torsaro.weibao.module_task.databinding.ActivityRepairSubmitBinding
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp
import com.torsaro.weibao.module_task.modules.maintenance.submit.SignatureActivity
import com.torsaro.weibao.module_task.modules.rescue.bean.FaultLiftInfoBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class FaultRepairSubmitActivity : BaseViewBindingActivity<ActivityRepairSubmitBinding>() {
    
    private val TAG = "FaultRepairSub"

    companion object {
        /**
         * Used as the grid's column count, as the initial capacity of both image lists, and as the
         * limit argument handed to FaultRepairImageAdapter.
         */
        const val IMAGE_SIZE_LIMIT = 3
        /**
         * Intent extra key under which start() stores the serializable FaultLiftInfoBean that
         * initBundle reads back.
         */
        private const val KEY_BUNDLE_REPAIR_INFO = "KEY_BUNDLE_REPAIR_INFO"
        
        // 根据时间戳生成文件或文件夹名称
        @SuppressLint("SimpleDateFormat")
        private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
        
        /**
         * Uses the launcher when one is given, so the caller receives the RESULT_OK this screen
         * sets once it submits; otherwise it falls back to a plain startActivity with no result.
         */
        fun start(context: Context, resultLauncher: ActivityResultLauncher<Intent>?, faultLiftInfoBean: FaultLiftInfoBean) {
            val intent = Intent(context, FaultRepairSubmitActivity::class.java)
            intent.putExtra(KEY_BUNDLE_REPAIR_INFO, faultLiftInfoBean)
            resultLauncher?.launch(intent) ?: context.startActivity(intent)
        }
        /**
         * These request codes are routed in onActivityResult; gallery picks use the getContentARL
         * launcher instead and never pass through there.
         */
        const val REQUEST_CODE_TAKE_PHOTO = 1300
        const val REQUEST_CODE_PROBLEM_TYPE = 1500
        const val REQUEST_CODE_SIGN = 1600
    }

    /**
     * Stays null if the extra is missing; initData then fills nothing and no draft is restored.
     */
    private var faultLiftInfoBean: FaultLiftInfoBean? = null
    private var compositeDisposable = CompositeDisposable()
    /**
     * The draft row loaded by restoreCache, kept so requestSubmitSelfRepairOrder can delete it
     * after a successful submit.
     */
    private var cacheRepair: FaultRepairSubmitBean? = null

    /**
     * Held separately from the composite so that a repeated tap can dispose the previous
     * dictionary request before starting a new one.
     */
    private var mRepairDisposable: Disposable? = null
    /**
     * Filled by the first successful dictionary fetch; while non-empty, later taps open the dialog
     * without another request.
     */
    private var mRepairOptionList: List<DictionaryItemV2>? = null
    private var mSelectRepairItem: DictionaryItemV2? = null
    /**
     * -1 means nothing has been picked in the dialog yet; the value is passed back to the dialog
     * so it can mark the previous choice.
     */
    private var mSelectRepairItemPostion: Int = -1
    /**
     * Parent groups, each with children; every child becomes one numbered line in the UI and one
     * FaultTypeDTO in the request.
     */
    private var problemTypeParentABS: MutableList<ProblemTypeParentAB>? = null
    /**
     * Local file paths kept parallel to imageBeans by index, because preview and delete both use
     * the adapter position on this list.
     */
    private var currentImageList: ArrayList<String>? = null
    /**
     * The file created for the camera to write into, read back when REQUEST_CODE_TAKE_PHOTO
     * returns.
     */
    private var currentImageFile: File? = null
    private var imageAddAdapter: FaultRepairImageAdapter? = null
    private var imageBeans: MutableList<CollectTempImageBean>? = null
    /**
     * Either a local signature file or a network path; requestUploadSign uploads only the first
     * kind.
     */
    private var signPath: String? = null


    override fun initBinding(layoutInflater: LayoutInflater?): ActivityRepairSubmitBinding {
        return ActivityRepairSubmitBinding.inflate(layoutInflater!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The order matters: initView creates imageBeans and the adapter, and initData, through
        // restoreCache, fills those same objects.
        initBundle()
        initView()
        initData()
        
        UMengModule.reportEvent(this, "e_wx_order")
    }

    @Suppress("DEPRECATION")
    private fun initBundle() {
        faultLiftInfoBean = intent.getSerializableExtra(KEY_BUNDLE_REPAIR_INFO) as FaultLiftInfoBean?
    }

    private fun initView() {
        setSupportActionBar(binding.appbar.toolbar)
        setActionBarHomeBackStyle()

        // Throttled to 200 ms so a double tap does not open two dialogs or start two fetches;
        // passing false means the list is shown once it is loaded.
        binding.tvNeedRepair.rxThrottleClick(200L) {
            // 显示下拉列表
            showRepairOptionOrRequestIfNeeded(false)
        }
        binding.tvFaultType.setOnClickListener {
            onClickFaultType()
        }

        binding.etRepairResult.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // nothing
            }

            // The counter shows the trimmed length, so "  ab " displays 2. restoreCache's setText
            // also fires this and refreshes the count.
            override fun afterTextChanged(s: Editable) {
                val input = binding.etRepairResult.text.toString().trim()
                binding.tvRepairResultRate.text = input.length.toString()
            }
        })


        // The adapter holds this same list instance, so adding or removing items followed by
        // notifyDataSetChanged is enough to refresh the grid.
        imageBeans = ArrayList(IMAGE_SIZE_LIMIT)

        val lm = GridLayoutManager(activity, IMAGE_SIZE_LIMIT, GridLayoutManager.VERTICAL, false)
        binding.rvList.layoutManager = lm
        imageAddAdapter = FaultRepairImageAdapter(imageBeans, true, IMAGE_SIZE_LIMIT, object : FaultRepairImageAdapter.Callback {
            override fun onClickItemImageAdd(vh: FaultRepairImageAdapter.AddViewHolder, position: Int) {
                val items = mutableListOf<String>().apply {
                    add("拍照")
                    add("相册")
                }

                // Dialog position 0 opens the camera and position 1 opens the gallery; the two
                // items are added in that order just above.
                SelectDialog(
                    activity,
                    R.style.transparentFrameWindowStyle,
                    SelectDialog.SelectDialogListener { dialog, v, position, item ->
                        when (position) {
                            0 -> takePhoto()
                            1 -> selectPhoto()
                            else -> {
                            }
                        }
                    },
                    null,
                    items,
                    "请选择"
                ).apply {
                    // Not cancelable, so the dialog closes only through an item choice.
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    run {
                        // Skips show() when the activity is finishing, which avoids attaching a
                        // window to a dying activity.
                        if (!activity.isFinishing) {
                            show()
                        }
                    }
                }
            }

            override fun onClickItemImagePreview(vh: FaultRepairImageAdapter.ImageViewHolder, position: Int) {
                // Previews from currentImageList, so it relies on that list matching the adapter's
                // order.
                PictureHelper.previewPicture(activity, currentImageList, position, false)
            }

            override fun onClickItemImageClear(vh: FaultRepairImageAdapter.ImageViewHolder, position: Int) {
                // Removes the same index from both lists so they stay parallel, then refreshes the
                // grid and the count.
                currentImageList!!.removeAt(position)
                imageBeans!!.removeAt(position)
                imageAddAdapter!!.notifyDataSetChanged()
                binding.picSum.text = currentImageList!!.size.toString()
            }
        })
        binding.rvList.adapter = imageAddAdapter

        binding.tvSignMask.setOnClickListener { onClickSign() }
        binding.tvResign.setOnClickListener { onClickSign() }
        binding.btnSubmit.setOnClickListener { onClickSubmit() }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // Created here rather than with imageBeans, but the adapter callbacks and restoreCache
        // that use it only run after this point.
        currentImageList = ArrayList(IMAGE_SIZE_LIMIT)
        faultLiftInfoBean?.let {
            // Location and lift name are joined with no separator.
            binding.tvLift.text = "${it.locationName}${it.liftName}"
            binding.tvRepairReportTime.text = if (it.alarmStartTime.isNullOrEmpty()) "--" else it.alarmStartTime
            binding.tvLiftType.text = if (it.liftTypeName.isNullOrEmpty()) "--" else it.liftTypeName
            binding.tvAlarmFrom.text = if (it.issueSourceName.isNullOrEmpty()) "--" else it.issueSourceName
            if (!it.alarmTypeNames.isNullOrEmpty()) {
                // Each name is prefixed with "、" and the first character is then dropped; for
                // example, [A, B] gives "、A、B" and then "A、B".
                var alarmInfo = ""
                it.alarmTypeNames.forEach { alarmType ->
                    alarmInfo += "、$alarmType"
                }
                binding.tvAlarmInfo.text = alarmInfo.removeRange(0, 1)
            } else {
                binding.tvAlarmInfo.text = "--"
            }

            binding.tvQuestionDes.text = if (it.alarmDesc.isNullOrEmpty()) "--" else it.alarmDesc
            // The same flag also decides whether onBackPressed writes a draft.
            if (it.isUseCache) {
                restoreCache(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun restoreCache(it: FaultLiftInfoBean) {
        // The key is registerCode followed by alarmStartTime; for "R1" and "t" that gives "R1t".
        // onBackPressed builds the same uniqueId, so a saved draft is found here.
        val cacheData = MaintDaoAccess.getInstance()
                .db
                .faultRepairDao()
                .getFaultRepairById(it.registerCode.toString() + it.alarmStartTime)
        cacheRepair = cacheData

        cacheData?.let { data ->
            val repairItem = data.dictionaryItemV2
            mSelectRepairItem = repairItem
            repairItem?.let { d ->
                binding.tvNeedRepair.text = d.dictItemName
                // A dictItemCode of 0 means no repair is needed; any other number switches the
                // form into repair mode.
                needRepairUiMode(d.dictItemCode.toInt() != 0)
            }

            // Assigned after needRepairUiMode runs, because that method's no-repair branch clears
            // problemTypeParentABS and would otherwise wipe the restored list.
            problemTypeParentABS = data.problemTypeParentABList
            fillFaultType()

            binding.etRepairResult.setText(data.handleResult)

            data.collectTempImageBeanList?.let { list ->
                if (list.isNotEmpty()) {
                    // Refills the adapter's own list instance instead of replacing it, then
                    // rebuilds currentImageList from each bean's localPath so the two lists match.
                    imageBeans?.clear()
                    imageBeans?.addAll(list)
                    imageAddAdapter?.notifyDataSetChanged()
                    imageBeans?.forEach { iter ->
                        currentImageList?.add(iter.localPath)
                    }
                    binding.picSum.text = currentImageList!!.size.toString()
                }
            }

            signPath = data.signPath
            // Swaps the tap-to-sign mask for the loaded signature image and shows the re-sign
            // button, in the same way onActivityResultForSign does.
            if (signPath != null) {
                binding.tvResign.visibility = View.VISIBLE
                binding.tvSignMask.visibility = View.GONE
                binding.ivSign.visibility = View.VISIBLE
                Glide.with(activity)
                        .load(signPath)
                        .into(binding.ivSign)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription added to the composite so that no network callback touches
        // views after the activity is gone.
        compositeDisposable.dispose()
    }

    override fun onBackPressed() {
        // Leaves without saving only when a bean is present and isUseCache is false; in every
        // other case the current input is written as a draft first.
        if (faultLiftInfoBean != null && !faultLiftInfoBean!!.isUseCache) {
            super.onBackPressed()
            return
        }

        // Builds a fresh row with the same uniqueId that restoreCache looks up, so
        // insertOrUpdateFaultRepair replaces any earlier draft for this fault.
        val data = FaultRepairSubmitBean()
        val dao = MaintDaoAccess.getInstance().db.faultRepairDao()
        data.uniqueId = faultLiftInfoBean?.registerCode.toString() + "" + faultLiftInfoBean?.alarmStartTime
        data.dictionaryItemV2 = mSelectRepairItem
        data.problemTypeParentABList = problemTypeParentABS
        data.handleResult = binding.etRepairResult.text.toString()
        data.collectTempImageBeanList = imageBeans
        data.signPath = signPath

        // Written before super.onBackPressed finishes the activity.
        dao.insertOrUpdateFaultRepair(data)
        super.onBackPressed()
    }

    /**
     * 显示需要维修的维修类型
     * @param autoSelect        是否直接选中第一项
     */
    private fun showRepairOptionOrRequestIfNeeded(autoSelect: Boolean) {
        // Reuses the cached options when present; only an empty or null list triggers a fetch.
        if (mRepairOptionList != null && mRepairOptionList!!.size > 0) {
            showRepairOptionList()
            return
        }

        // Cancels any dictionary request still in flight, so only the latest response updates the
        // state.
        mRepairDisposable?.dispose()
        mRepairDisposable = ServerManagerV2.INS.antService
                .dictV2("auth-server/dictionary/getDictList", "SFXYWXLX")
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mRepairOptionList = response.dictionaries
                    // With autoSelect, the first option is applied directly along with its UI
                    // mode; otherwise the dialog opens, which returns silently if the list came
                    // back empty.
                    if (autoSelect && mRepairOptionList != null && mRepairOptionList!!.size > 0) {
                        // 直接选中第一项
                        mSelectRepairItem = mRepairOptionList!![0]
                        binding.tvNeedRepair.text = mSelectRepairItem!!.dictItemName
                        needRepairUiMode(mSelectRepairItem!!.dictItemCode.toInt() != 0)
                    } else {
                        showRepairOptionList()
                    }
                }) { it.printStackTrace() }
        compositeDisposable.add(mRepairDisposable!!)
    }

    private fun showRepairOptionList() {
        if (mRepairOptionList == null || mRepairOptionList!!.isEmpty()) {
            return
        }
        val items: MutableList<String> = ArrayList()
        for (v in mRepairOptionList!!) {
            items.add(v.dictItemName)
        }

        val selectDialog = SelectDialog(activity, R.style.transparentFrameWindowStyle, SelectDialog.SelectDialogListener { dialog, v, position, item ->
            mSelectRepairItem = mRepairOptionList!![position]
            mSelectRepairItemPostion = position
            binding.tvNeedRepair.text = mSelectRepairItem!!.dictItemName
            needRepairUiMode(mSelectRepairItem!!.dictItemCode.toInt() != 0)
        }, null, items, null)
        selectDialog.run {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Marks the option picked last time; -1 means none.
            setSelectedMaintTypeIndex(mSelectRepairItemPostion)
            show()
        }
    }


    private fun showEndFixDialog() {
        // The OK button, labelled as not needed, finishes with RESULT_OK. The cancel button,
        // labelled as needed, tries to create a maintenance task for this lift.
        val dialog = CommonDialog(this)
        dialog.apply {
            setMessage("维修单已经提交成功，是否需要直接开始保养？")
                .setOkTxt("不需要")
                .setCancleTxt("需要")
                .setOkListener{
                    setResult(RESULT_OK)
                    finish()
                }
                .setCancelListener {
                    // 开始任务
                    UMengModule.reportEvent(this@FaultRepairSubmitActivity, "e_wx_order_start_wb")

                    // Creating the task requires the WB_TASK_ADD permission; without it the user
                    // sees a toast and the screen closes.
                    if (UserPermissionUtil.hasPermission("WB_TASK_ADD")) {
                        // On success the new order's data is opened as a CommonOrder and this
                        // screen finishes; the returned disposable joins the composite so it is
                        // cleared on destroy.
                        MaintenanceUtil.requestAddTask(activity, this@FaultRepairSubmitActivity.faultLiftInfoBean!!.registerCode, null, 0, false)
                        {
                            CommonOrderClickHelp.onClickWeibaoItem(activity, it.data as CommonOrder, false)
                            finish()
                        }.apply { compositeDisposable.add(this) }
                    } else {
                        Log.e(TAG, "您没有权限添加任务")
                        Toast.makeText(activity, "您没有权限添加任务", Toast.LENGTH_SHORT).show()
                        finish()
                    }

                    // Runs right away on the cancel path, before the task request answers, so the
                    // caller gets RESULT_OK however this screen ends up closing.
                    setResult(RESULT_OK)
                }
                .setOrientation(1)
                .setCanceledOnOutside(false)
                .setCancleColor(this@FaultRepairSubmitActivity.resources.getColor(R.color.font_hint))
            setCancelable(false)
        }
        dialog.show()
    }

    /**
     * true shows the fault-type row and a required handling result; false turns the form into an
     * optional remark and clears any chosen fault types, so none are sent on submit.
     */
    private fun needRepairUiMode(needRepair: Boolean) {
        if (needRepair){
            binding.llFaultType.visibility = View.VISIBLE
            binding.tvResultTipStar.visibility = View.VISIBLE
            binding.tvResultTip.text = "处理结果"
            binding.etRepairResult.hint = "请说明故障处理结果"
            binding.tvRepairPic.text = "维修照片"
        } else {
            binding.llFaultType.visibility = View.GONE
            // Hidden here and shown again only when fillFaultType has entries to display.
            binding.layTvFault.visibility = View.GONE
            binding.tvResultTipStar.visibility = View.GONE
            binding.tvResultTip.text = "备注"
            binding.etRepairResult.hint = "请输入备注信息"
            binding.tvRepairPic.text = "现场照片"
            binding.tvFault.text = ""
            binding.tvFaultType.text = ""
            problemTypeParentABS?.clear()
        }
    }

    // 压缩、上传图片
    @SuppressLint("SetTextI18n")
    private fun requestUploadImages(request: SubmitSelfRepairOrderRequest) {
        // This is the same list object, not a copy; the compressed paths are returned as a new
        // list by compressImages.
        val copyImgs = currentImageList

        if (copyImgs!!.size > 0) {
            // Because of subscribeOn(Schedulers.io()), both compression and upload run off the
            // main thread; only the subscribe callbacks run on the main thread.
            Observable.just(copyImgs)
                .map { compressImages(it) }
                .flatMap { copyImgs ->
                    ObsHelper.getInstance().upload("selfRepair", copyImgs)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.show(binding.root.context) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({ result ->
                    request.repairDataDTOList = result.map { it ->
                        SelfRepairMediaDTO(1, it.objectUrl)
                    }.toMutableList()

                    // The signature upload runs only after the photos succeed; a photo failure
                    // ends the chain with a toast, and nothing is submitted.
                    requestUploadSign(request)
                }) { e ->
                    Log.e(TAG, "上传图片异常", e)
                    Toast.makeText(activity, String.format("上传图片异常(%s)", e.message), Toast.LENGTH_SHORT).show()
                }.run { compositeDisposable.add(this) }
        } else {
            // With no photos, an empty media list is sent and the flow goes straight to the
            // signature step.
            request.repairDataDTOList = arrayListOf()
            requestUploadSign(request)
        }
    }


    /**
     * Writes one JPEG per input path into cacheDir/selfRepair and returns the new paths in the
     * same order. Each image is downscaled toward 500x500 and saved at a quality chosen from the
     * source file size.
     */
    private fun compressImages(imgs: ArrayList<String>): ArrayList<String> {
        val copyImgs: ArrayList<String?> = ArrayList(imgs.size)

        imgs.forEachIndexed { index, path ->
            // 大于1M时，按文件大小计算存储的质量参数
            val sourceFile = File(path)
            val sourceFileSize = sourceFile.length()

            // Files up to 1 MiB are saved at quality 90; larger files get a quality that shrinks
            // as the size grows.
            var mQuality = 90
            val sizeLimit = 1 * 1024 * 1024
            if (sourceFileSize > sizeLimit) {
                // Integer division of 100 MiB by the size: 4 MiB gives 25 and then 40; 1.5 MiB
                // gives 66 and then 81; 1,100,000 bytes gives 95, which stays 95 because 110 is
                // not below 100.
                mQuality = (100 * 1024 * 1024 / sourceFileSize).toInt()
                if (mQuality + 15 < 100) {
                    mQuality += 15
                }
            }

            // compress image
            val compressFileName = String.format(Locale.CHINA, "%s_self_repair_%d.jpg", pathSimpleDateFormat.format(Date()), index)
            val outFilePath = binding.root.context.cacheDir
            val outFileParent = File(outFilePath, "selfRepair")
            val outFile = File(outFileParent, compressFileName)
            // mkdir creates a single level, which is enough because cacheDir already exists.
            if (!outFileParent.exists()) {
                outFileParent.mkdir()
            }

            val options = BitmapFactory.Options()
            // With inJustDecodeBounds, decoding only fills options with the image dimensions and
            // allocates no pixels; those dimensions feed the sample size below.
            options.inJustDecodeBounds = true
            @Suppress("UNUSED_VARIABLE") val bitmap = BitmapFactory.decodeFile(sourceFile.absolutePath, options)
            FileOutputStream(outFile).use { os ->
                FileInputStream(sourceFile).use { ins ->
                    val compressFormat = Bitmap.CompressFormat.JPEG
                    val opts = BitmapFactory.Options()
                    // The sample size comes from the measured bounds and a 500x500 target via
                    // ImageUtil.calculateInSampleSize; the real decode then reads a reduced
                    // bitmap.
                    opts.inSampleSize = ImageUtil.calculateInSampleSize(options, 500, 500)
                    // If the stream cannot be decoded, !! throws inside the Rx map, and the error
                    // reaches the photo-upload error toast.
                    val localBitmap = BitmapFactory.decodeStream(ins, null, opts)!!
                    localBitmap.compress(compressFormat, mQuality, os)
                    // Frees the bitmap's pixels right after it is written, before the next image
                    // is decoded.
                    localBitmap.recycle()
                }
            }

            copyImgs.add(outFile.absolutePath)
        }

        return copyImgs.mapTo(ArrayList()) { it!! }
    }

    private fun requestUploadSign(request: SubmitSelfRepairOrderRequest) {
        // A signature that is already a network path is sent as is; a local file is uploaded first
        // and its object URL is used instead.
        if (FileUtil.isNetPath(signPath)) {
            request.signUrl = signPath
            requestSubmitSelfRepairOrder(request)
        } else {
            ObsHelper.getInstance()
                .upload("selfRepair", signPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    request.signUrl = result.objectUrl
                    requestSubmitSelfRepairOrder(request)
                }) { e ->
                    Log.e(TAG, "上传签名异常", e)
                    Toast.makeText(activity, String.format("上传签名异常(%s)", e.message), Toast.LENGTH_SHORT).show()
                }.run {
                    compositeDisposable.add(this)
                }
        }
    }

    private fun requestSubmitSelfRepairOrder(request: SubmitSelfRepairOrderRequest) {
        // The response passes through JsonElementFlatMapFunction before the success branch runs;
        // the overlay is shown for the whole request.
        ServerManagerV2.INS.bullService.submitFaulRepairOrder(request)!!
            .flatMap(JsonElementFlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.show(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({ data: JsonElement? ->
                cacheRepair?.run {
                    MaintDaoAccess.getInstance().db.faultRepairDao().deleteFaultRepair(this)
                }
                showEndFixDialog()
            }) { e: Throwable ->
                Log.e(TAG, "提交自行报修单失败", e)
                Toast.makeText(
                    activity,
                    String.format("提交报修单失败(%s)", e.message),
                    Toast.LENGTH_SHORT
                ).show()
            }.run {
                compositeDisposable.add(this)
            }
    }

    /**
     * 点击故障类型
     */
    private fun onClickFaultType(){
        // The chosen types come back in onActivityResult under REQUEST_CODE_PROBLEM_TYPE.
        val intent = Intent(activity, ProblemTypeSelectActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE_PROBLEM_TYPE)
    }

    /**
     * 点击设置签字
     */
    private fun onClickSign() {
        // The signing screen returns the file path under the "signaturePath" extra, which
        // onActivityResultForSign reads.
        SignatureActivity.start(this@FaultRepairSubmitActivity, REQUEST_CODE_SIGN, "维修人员签字", null, true, false)
    }

    private fun validateInput() : Boolean{
        //判断必填
        val needRepairVal = binding.tvNeedRepair.text.toString()
        val faultTypeVal = binding.tvFaultType.text.toString()
        val resultVal = binding.etRepairResult.text.toString().trim()
        if (needRepairVal.isEmpty()){
            Toast.makeText(activity, "请选择故障情况", Toast.LENGTH_SHORT).show()
            return false
        }

        // An unparsable code counts as 0, which means no repair, so fault type and result become
        // optional.
        val needRepairType = try {
            mSelectRepairItem!!.dictItemCode.toInt()
        }catch (e: NumberFormatException){
            e.printStackTrace()
            0
        }

        if (needRepairType != 0){
            if (faultTypeVal.isEmpty()){
                Toast.makeText(activity, "请选择故障类型", Toast.LENGTH_SHORT).show()
                return false
            }
            if (resultVal.isEmpty()){
                Toast.makeText(activity, "请说明故障处理结果", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        // A signature is required in both modes.
        if (signPath.isNullOrEmpty()) {
            Toast.makeText(activity, "请输入签名", Toast.LENGTH_SHORT).show()
            return false
        }

        return true
    }

    /**
     *  点击提交按钮
     */
    private fun onClickSubmit() {
        if (!validateInput()) return

        val request = SubmitSelfRepairOrderRequest()
        // A missing item or a non-numeric code is sent as 0.
        request.needRepair = try {
            mSelectRepairItem?.dictItemCode?.toInt() ?: 0
        }catch (e: NumberFormatException){
            e.printStackTrace()
            0
        }
        request.registerCode = faultLiftInfoBean?.registerCode
        request.feedbackNo = faultLiftInfoBean?.feedbackNo
        request.alarmDesc = faultLiftInfoBean?.alarmDesc
        
        val faultTypes = arrayListOf<FaultTypeDTO>()
        // Flattens each parent's children; a parent P with children c1 and c2 yields two DTOs,
        // each carrying its own child code and name plus P's code and name.
        problemTypeParentABS?.let {
            if (it.isNotEmpty()) {
                it.forEach { parent ->
                    parent.children.forEach { child ->
                        faultTypes.add(FaultTypeDTO(child.code, child.name, parent.code, parent.name))
                    }
                }
            }
        }
        request.faultTypeDTOList = faultTypes
        request.handleResult = binding.etRepairResult.text.toString().trim()

        // Starts the chain of photos, then signature, then order; the request object is filled in
        // further at each step.
        requestUploadImages(request)
    }

    private fun takePhoto(){
        try {
            // The lambda creates the output file and stores it in currentImageFile for the result
            // handler; any exception is only printed.
            TakePictureUtil.dispatchTakePictureIntent(this@FaultRepairSubmitActivity, REQUEST_CODE_TAKE_PHOTO
            ) {
                TakePictureUtil.createPublicOrCacheImageFile(activity).also {
                    currentImageFile = it
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun selectPhoto(){
        PictureHelper.getImage(this@FaultRepairSubmitActivity, getContentARL)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Routes results by request code; any other code is ignored.
        when(requestCode){
            REQUEST_CODE_TAKE_PHOTO -> onActivityResultForTakePhoto(resultCode)
            REQUEST_CODE_PROBLEM_TYPE -> onActivityResultForProblemType(resultCode,data)
            REQUEST_CODE_SIGN -> onActivityResultForSign(resultCode, data)
        }
    }

    /**
     * 选择 问题类型结果
     */
    private fun onActivityResultForProblemType(resultCode: Int, data: Intent?){
        if (resultCode == RESULT_OK && data != null) {
            // Replaces the whole selection with the list returned under "problems".
            problemTypeParentABS = data.getParcelableArrayListExtra("problems")
            fillFaultType()
        }
    }

    private fun fillFaultType(){
        // Shows a count in the picker field and a numbered "parent-child" list below it; one
        // parent P with children a and b gives "1. P-a" and "2. P-b" on two lines and a count of
        // 2.
        if (problemTypeParentABS != null && problemTypeParentABS!!.size > 0) {
            val src = mutableListOf<String>()
            for (t in problemTypeParentABS!!) {
                for (c in t.children) {
                    src.add(String.format(Locale.CHINA, "%s-%s", t.name, c.name))
                }
            }

            val faultListText = StringBuilder()
            for (i in src.indices) {
                faultListText.append("${(i + 1).toString()}. ${src[i]}")
                // Adds a newline between lines only, never after the last one.
                if (i != src.size - 1) {
                    faultListText.append("\n")
                }
            }
            binding.layTvFault.visibility = View.VISIBLE
            binding.tvFaultType.text = String.format("已选择%d项", src.size)
            binding.tvFault.text = faultListText.toString()
        } else {
            // An empty or null selection clears both texts and hides the list.
            binding.tvFaultType.text = ""
            binding.tvFault.text = ""
            binding.layTvFault.visibility = View.GONE
        }
    }

    private fun onActivityResultForTakePhoto(resultCode: Int){
        // currentImageFile was set by the lambda in takePhoto; a cancelled capture adds nothing.
        if (resultCode == RESULT_OK && currentImageFile != null) {
            TakePictureUtil.galleryAddPicIfNeed(activity, currentImageFile)

            val path = currentImageFile!!.absolutePath
            currentImageList?.add(path)
            // The bean is appended at the same index as the path so the two lists stay parallel.
            val bean = CollectTempImageBean(path, null, 0, 1)
            imageBeans?.add(bean)
            imageAddAdapter?.notifyDataSetChanged()
            binding.picSum.text = currentImageList!!.size.toString()

            UMengModule.reportEvent(this@FaultRepairSubmitActivity, "e_wx_order_photos")
        }
    }

    private fun onActivityResultForSign(resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK && data != null) {
            // An empty path leaves the mask and any earlier signature image on screen, although
            // signPath is overwritten.
            signPath = data.getStringExtra("signaturePath")
            if (!TextUtils.isEmpty(signPath)) {
                binding.tvResign.visibility = View.VISIBLE
                binding.tvSignMask.visibility = View.GONE
                binding.ivSign.visibility = View.VISIBLE
                Glide.with(activity)
                    .load(signPath)
                    .into(binding.ivSign)
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts,
     * which registerForActivityResult requires.
     */
    private val getContentARL: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.GetContent()) { result: Uri? ->
        if (result != null) {
            Observable
                .just(result)
                .map {
                    // 复制到缓存目录
                    val dir = cacheDir
                    val pathName = pathSimpleDateFormat.format(Date())
                    val newName = String.format("%s.jpg", pathName)
                    val newFile = File(dir, newName)
                    FileUtil.copy(activity, result, newFile)
                    newFile.absolutePath
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The copied path is appended to both lists and the count is refreshed, just
                    // as after a camera capture.
                    if (it != null) {
                        currentImageList!!.add(it)
                        val bean = CollectTempImageBean(it, null, 0, 1)
                        imageBeans!!.add(bean)
                        imageAddAdapter!!.notifyDataSetChanged()
                        binding.picSum.text = currentImageList!!.size.toString()
                        UMengModule.reportEvent(this@FaultRepairSubmitActivity, "e_wx_order_photos")
                    }
                }
        }
    }
}
