/*
 * Scans QR codes and hands the decoded code back to the activity that started it with RESULT_OK.
 * Codes come from the live camera through the decodeContinuous callback, or from a picked image
 * through getContentARL and scanningImage. Both paths end in handleDecode, which picks a
 * QRCodeUtil.transform code from ZXING_TYPE. On success the activity finishes with the result,
 * directly or through finishWithOk; on failure showContinueDialog either resumes the camera or
 * closes. Manual entry goes through AddManualDialogFragment, SelectTaskDialogFragment or
 * AddTAskManuallyActivity and also reaches finishWithOk. onCreate must run initData after the
 * binding is inflated and before initView, because both use the binding and ZXING_TYPE.
 */
package com.torsaro.weibao.module_task.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.SourceData
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.SelectTaskDialogFragment
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.module_task.activity.manuallytask.AddTAskManuallyActivity
import com.torsaro.weibao.module_task.databinding.ActivityMyCaptureBinding
import com.torsaro.weibao.module_task.fragment.AddManualDialogFragment
import com.torsaro.weibao.module_task.utils.QRCodeUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Hashtable
import kotlin.math.abs

/**
 * 自定义扫描二维码页面
 *
 */
@Route(path = "/task/capture")
class MyCaptureActivity : BaseActivity(), AddManualDialogFragment.OnFragmentInteractionListener {

    companion object {
        const val TAG = "MyCaptureActivity"
    }

    /**
     * Assigned in initView during onCreate; the lifecycle overrides below forward to it, so it
     * must exist before onResume.
     */
    private lateinit var capture: CaptureManager
    /**
     * Built on the first call to showSelAasignment and reused after that, so its callbacks read
     * selResult instead of a captured argument.
     */
    private var selectDailog: SelectTaskDialogFragment? = null
    /**
     * The result the selection dialog acts on when confirmed; null sends the user to manual task
     * creation instead.
     */
    private var selResult: QRCodeUtil.ResultBean? = null
    /**
     * Flipped on each tap of the flash button to decide between setTorchOn and setTorchOff;
     * torchOn separately tracks what the view reports.
     */
    var flashSwitch = false
    /**
     * Set by the torch listener; while true, onPreview skips brightness sampling, so the flash
     * button stays as it was when the torch was switched on.
     */
    var torchOn = false
    /**
     * Ring-buffer slot in darkList for the next brightness sample; it is wrapped with modulo
     * before each write.
     */
    var darkIndex = 0
    /**
     * The last four average luminances (0–255). They start at 255, so at least four dark frames
     * are needed before the flash prompt can appear.
     */
    var darkList = longArrayOf(255, 255, 255, 255)
    /**
     * Brightness threshold: a frame counts as dark when its sampled average is at most 60.
     */
    var darkValue = 60
    /**
     * Read from the "zxingType" extra in initData. It selects the title, the manual-entry route
     * and the transform code, and it is echoed back in every result intent.
     */
    var ZXING_TYPE: String? = null
    var curResult:BarcodeResult?  = null
    var textTitle: String? = null
    var textHint: String? = null
    /**
     * Request code for AddTAskManuallyActivity; onActivityResult only accepts a register code
     * returned under this value.
     */
    val REQUEST_REGISTER_CODE = 2000
    /**
     * Stays -1 unless the selection dialog picks a type; it is returned as "zxingSelAss".
     */
    private var curAssignmentType = -1
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. A null Uri (picker cancelled) is ignored.
     */
    private val getContentARL: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) {
            it?.let {
                Observable.just(it)
                    .map() { uri ->
                        Log.d(TAG, "zwftest getContentARL: ${uri}")
                        // Runs on the io scheduler, so path resolution and bitmap decoding stay
                        // off the main thread.
                        val filePathByUri = FileUtil.getFilePathByUri(activity, uri)
                        Log.d(TAG, "zwftest getContentARL:${filePathByUri}")
                        if (TextUtils.isEmpty(filePathByUri)) {
                            // The thrown exception goes to the error consumer below, which shows
                            // the same "not recognised" dialog.
                            throw Exception("返回路径为空")
                        } else {
                            // In RxJava 3 a null returned from map becomes an error, so an image
                            // without a readable QR code also ends in the error consumer.
                            return@map scanningImage(filePathByUri)
                        }
                    }
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Runs when subscribe is called on the main thread and blocks the UI until
                        // doFinally hides it on success or on error.
                        UnableHelper.Ins.show(activity)
                    }
                    .doFinally {
                        UnableHelper.Ins.hide()
                    }
                    .subscribe({ result ->
                        if (result != null && !TextUtils.isEmpty(result.getText())) {
                            // Wraps the ZXing Result with no SourceData, so picked images reuse
                            // the camera result handling.
                            handleDecode(BarcodeResult(result, null))
                        } else {
                            showContinueDialog("未识别到正确的二维码")
                        }
                    }, {
                        it.printStackTrace()
                        Log.d(TAG, "selectPhoto: " + it.message)
                        showContinueDialog("未识别到正确的二维码")
                    })
            }
        }

    private val compositeDisposable = CompositeDisposable()

    /**
     * Inflated in onCreate before initData, which already writes hint text and visibility.
     */
    internal lateinit var binding: ActivityMyCaptureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView(savedInstanceState)
    }
    private fun initView(savedInstanceState: Bundle?) {

        // decode() makes the manager start single decoding; the decodeContinuous call below then
        // replaces that mode and callback, so results come to this activity instead.
        capture = CaptureManager(this, binding.zxingBarcodeScanner)
        capture.initializeFromIntent(intent, savedInstanceState)
        capture.decode()
        binding.zxingBarcodeScanner.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                // Pausing first stops further frames from being decoded while this result is
                // handled. Null or empty results resume right away.
                binding.zxingBarcodeScanner.pause()
                if(result==null){
                    binding.zxingBarcodeScanner.resume()
                }
                else if(TextUtils.isEmpty(result.text)){
                    binding.zxingBarcodeScanner.resume()
                }else{
                    binding.zxingBarcodeScanner.pause()
                    // The camera stays paused. It only resumes through the continue dialog's "是",
                    // the selection dialog's callbacks or onActivityResult.
                    handleDecode(result)
                }
            }

            override fun onPreview(sourceData: SourceData?) {
                if(torchOn){
                    return
                }
                run {
                    sourceData?.let {
                        // Estimates scene brightness from the luma plane of each preview frame to
                        // decide whether to offer the flash.
                        var dataWidth = it.dataWidth
                        var dataHeight = it.dataHeight

                        var data = it.data
                        var sum = 0L

                        var cnt = (dataWidth * dataHeight).toLong()
                        // Only frames in YUV420 layout (1.5 bytes per pixel) are sampled for brightness
                        if(abs(96.0f*dataWidth*dataHeight/64f - data.size) < 0.00001f){
                            var i = 0;
                            // Reads every tenth byte of the first width·height bytes (the Y
                            // plane), masking each to 0–255; 640×480 gives 30720 samples.
                            while(i < cnt){
                                sum += data[i].toLong() and 0xff;
                                i += 10;
                            }
                            // Example: 30720 samples each valued 40 sum to 1228800, divided by
                            // 307200/10 = 30720, giving 40, which is below the threshold of 60.
                            val luminosity: Long = sum / (cnt/10).toLong()
                            darkIndex %= darkList.size
                            darkList[darkIndex] = luminosity
                            darkIndex ++;
                            var isDark = true
                            // One bright entry is enough to clear isDark. For example, [70, 50,
                            // 40, 30] is not dark, but after four frames at or below 60 it is.
                            for ( item in darkList) {
                                if(item > darkValue) {
                                    isDark = false;
                                    break;
                                }
                            }
                            // In the dark, the hint text gives way to the flash button; in the
                            // light the reverse happens.
                            if (isDark) {
                                binding.tvHint.visibility = View.GONE
                                binding.llOpenFlash.visibility = View.VISIBLE
                            } else {
                                binding.tvHint.visibility = View.VISIBLE
                                binding.llOpenFlash.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        })

        binding.zxingBarcodeScanner.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOn() {
              torchOn = true
            }

            override fun onTorchOff() {
                torchOn = false
            }
        })
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.llOpenFlash.setOnClickListener{
            flashSwitch = !flashSwitch
            if (flashSwitch) {
                binding.zxingBarcodeScanner.setTorchOn();
            } else {
                binding.zxingBarcodeScanner.setTorchOff();
            }
        }
        // Manual entry is routed by ZXING_TYPE. The assignment type opens the selection dialog
        // with no result. addTask and addPatrolInspect open AddTAskManuallyActivity with 1 or 2.
        // Any other type opens the input dialog, whose confirm arrives in
        // onInputCodeFragmentInteraction.
        binding.tvAddManual.setOnClickListener {
            if(ZXING_TYPE == "add_person_assignment"){
                showSelAasignment(null)
            }else if(ZXING_TYPE == "addTask"){
                AddTAskManuallyActivity.start(activity, 1, REQUEST_REGISTER_CODE)
            }else if(ZXING_TYPE == "addPatrolInspect"){
                AddTAskManuallyActivity.start(activity, 2, REQUEST_REGISTER_CODE)
            }else{
                AddManualDialogFragment.newInstance(textTitle, textHint).show(supportFragmentManager,"addManual")
            }
        }

        binding.tvPic.setOnClickListener {
            selectPhoto()
        }
    }
    /**
     * The dialog is built once and reused; it acts on the result passed to the latest call.
     */
    private fun showSelAasignment(result:QRCodeUtil.ResultBean?){
        Log.i(TAG,"showSelAasignment result==null:${result==null }")
        // Stored before show so the reused dialog's confirm callback sees this call's result
        // rather than one from an earlier call.
        selResult = result
        if(selectDailog == null){
            selectDailog = SelectTaskDialogFragment({
                type->
                val result = selResult
                binding.zxingBarcodeScanner.resume()
                // Saved before finishWithOk or the manual activity, so the chosen type is returned
                // as "zxingSelAss" later.
                curAssignmentType = type
                Log.i(TAG,"showSelAasignment sel result==null:${result==null }")
               if(result==null)
                   AddTAskManuallyActivity.start(activity, type, REQUEST_REGISTER_CODE)
                else{
                    // Passes the caller's own intent so that fieldProperty and the group/item
                    // positions are copied into the result.
                    finishWithOk(getIntent(), result.result, result.subMode)
                }
            }, {
                Log.i(TAG,"showSelAasignment cancle result==null:${selResult==null }")
                binding.zxingBarcodeScanner.resume()
            })
        }
        val selDialog = selectDailog!!
        // Showing a fragment that is still added throws, so any earlier instance is removed first.
        if(selDialog.isAdded){
            supportFragmentManager.beginTransaction().remove(selDialog).commitAllowingStateLoss()
        }
        // Scanning stays paused while the dialog is open; both the confirm and cancel callbacks
        // resume it.
        binding.zxingBarcodeScanner.pause()
        selDialog.show(supportFragmentManager,"selTask2Work")
    }
    private fun selectPhoto() {
        PictureHelper.getImage(activity,  getContentARL)
    }
    /**
     * Decodes the file into a full-size ARGB pixel array (a 4000×3000 image needs 12 million ints)
     * and reads it only as a QR code with TRY_HARDER. Returns null for an empty path or a failed
     * decode.
     */
    private fun scanningImage(path: String?) : Result?{
        if (TextUtils.isEmpty(path)) {
            return null
        }
        val hints = Hashtable<DecodeHintType, Any>()
        hints[DecodeHintType.CHARACTER_SET] = "utf-8" //设置二维码内容的编码
        hints[DecodeHintType.TRY_HARDER] = true
        // If the file cannot be decoded as a bitmap, the calls below throw outside the try, and
        // getContentARL's error branch handles it.
        val bitmap = BitmapFactory.decodeFile(path)
        val pixels = IntArray(bitmap.getWidth() * bitmap.getHeight())
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight())
        val source: RGBLuminanceSource = RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

        val reader = QRCodeReader()

        try {
            // ZXing signals "no code found" or a checksum/format failure by throwing, which is
            // caught here and turned into null.
            val result = reader.decode(binaryBitmap, hints)
            Log.d(TAG, "zwftest scanningImage: ${result.text}")
            return result
        } catch (e: Exception) {
            Log.d(TAG, "zwftest scanningImage: ${e.message}")
            e.printStackTrace()
        }

        return null
    }
    private  fun select4Image(){
            val intent = Intent()
            if (Build.VERSION.SDK_INT < 19) {
                intent.action = Intent.ACTION_GET_CONTENT
            } else {
                intent.action = Intent.ACTION_OPEN_DOCUMENT
            }
            intent.type = "image/*"
            startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), 1001)

    }

    /**
     * Each ZXING_TYPE sends the raw text to QRCodeUtil.transform with its own code: sign point
     * 300, assignment 500, the add* types 200, offline 210, anything else 100. A failed transform
     * shows its message; an error shows "扫码失败".
     */
    private fun handleDecode(result: BarcodeResult) {
        Log.d(TAG, "handleDecode:${result.result.text}")
        when(ZXING_TYPE){

            "maintenance_sign_point"->{
                // This branch and the offline and default branches set the result directly, so
                // they omit isCapture, the sub mode, the selection type and the caller's extras.
                QRCodeUtil.transform(300, result.result.text)
                    .doOnSubscribe {
                        UnableHelper.Ins.show(activity)
                    }
                    .doFinally {
                        UnableHelper.Ins.hide()
                    }
                    .subscribe({
                        if (it.isSuccess){
                            val intent = Intent()
                            intent.putExtra("ZXING_RESULT",it.result)
                            intent.putExtra("zxingType",ZXING_TYPE)
                            setResult(Activity.RESULT_OK,intent)
                            finish()
                        }else {
                            showContinueDialog(it.message)
                        }
                    },{
                        Log.e(TAG, "handleDecode: ${it.message}", it)
                        showContinueDialog("扫码失败")
                    })
            }
            "add_person_assignment"->{
                QRCodeUtil.transform(500, result.result.text)
                    .doOnSubscribe {
                        UnableHelper.Ins.show(activity)
                    }
                    .doFinally {
                        UnableHelper.Ins.hide()
                    }
                    .subscribe({
                        if (it.isSuccess){
                            // Sub mode 200 needs the user to pick an assignment type before
                            // finishing; any other sub mode is returned straight away.
                            if(it.subMode == 200){
                                showSelAasignment(it)
                            }else{
                                // Here intent is the activity's launch intent, so the caller's
                                // fieldProperty and positions go back with the result.
                                finishWithOk(intent, it.result, it.subMode)
                            }
                        }else {
                            showContinueDialog(it.message)
                        }
                    },{
                        it.printStackTrace()
                        Log.e(TAG, "handleDecode: ${it.message}", it)
                        showContinueDialog("扫码失败")
                    })
            }
            "addTask","addLiftCollect","addAnnualInspect","addPatrolInspect","addAssessment"->{
                QRCodeUtil.transform(200, result.result.text)
                    .doOnSubscribe {
                        UnableHelper.Ins.show(activity)
                    }
                    .doFinally {
                        UnableHelper.Ins.hide()
                    }
                    .subscribe({
                        if (it.isSuccess){
                           // Uses the short overload, so isCapture is true and the sub mode is 0.
                           finishWithOk(intent, it.result)
                        }else {
                            showContinueDialog(it.message)
                        }
                    },{
                        Log.i(TAG,"handleDecode扫码失败(${it.message})")
                        showContinueDialog("扫码失败")
                    })
            }
            "addTaskOffline"->{
                QRCodeUtil.transform(210, result.result.text)
                    .doOnSubscribe {
                        UnableHelper.Ins.show(activity)
                    }
                    .doFinally {
                        UnableHelper.Ins.hide()
                    }
                    .subscribe({
                        if (it.isSuccess){
                            val intent = Intent()
                            intent.putExtra("ZXING_RESULT",it.result)
                            intent.putExtra("zxingType",ZXING_TYPE)
                            setResult(Activity.RESULT_OK,intent)
                            finish()
                        }else {
                            showContinueDialog(it.message)
                        }
                    },{
                        Log.e(TAG, "handleDecode: ${it.message}", it)
                        showContinueDialog("扫码失败")
                    })
            }
            else->{
                QRCodeUtil.transform(100, result.result.text)
                    .doOnSubscribe {
                        UnableHelper.Ins.show(activity)
                    }
                    .doFinally {
                        UnableHelper.Ins.hide()
                    }
                    .subscribe({
                        if (it.isSuccess){
                            val intent = Intent()
                            intent.putExtra("ZXING_RESULT",it.result)
                            intent.putExtra("zxingType",ZXING_TYPE)
                            setResult(Activity.RESULT_OK,intent)
                            finish()
                        }else {
                            showContinueDialog(it.message)
                        }
                    },{
                        Log.e(TAG, "handleDecode: ${it.message}", it)
                        showContinueDialog("扫码失败")
                    })
            }
        }
    }
    /**
     * Overload for scanned results: always sends isCapture true, with sub mode 0 unless given.
     */
    private fun finishWithOk(data:Intent?,registerCode:String, subType:Int? = 0){
        finishWithOk(data,registerCode,true,subType)
    }
    /**
     * Builds the result intent and finishes. Every call shown passes subType explicitly, so the -1
     * default is not reached from here.
     */
    private fun finishWithOk(data:Intent?,registerCode:String,isCapture:Boolean?,subType:Int? = -1){
        val intent = Intent()
        intent.putExtra("ZXING_RESULT",registerCode)
        intent.putExtra("zxingType",ZXING_TYPE)
        intent.putExtra("isCapture",isCapture)
        intent.putExtra("zxingSubMOde",subType)
        intent.putExtra("zxingSelAss",curAssignmentType)
        // data is either the caller's launch intent or AddTAskManuallyActivity's result.
        // fieldProperty is copied only when non-empty, and missing positions become 0.
        data?.let {

            (it.getStringExtra("fieldProperty")?.let {
                if(!TextUtils.isEmpty(it)) {
                    intent.putExtra("fieldProperty", it)
                }
            })
            intent.putExtra("groupPosition",it.getIntExtra("groupPosition",0))
            intent.putExtra("itemPosition",it.getIntExtra("itemPosition",0))
        }
        setResult(RESULT_OK,intent)
        finish()
    }

    private fun initData() {
         // A missing extra gives null, which falls to the else branch: a plain "扫码" title with
         // manual entry hidden.
         ZXING_TYPE = intent.getStringExtra("zxingType")

        when (ZXING_TYPE) {
            "add_person_assignment" -> {
                textTitle = "支持新建保养任务/新建巡检任务/同事加入审核"
                // textHint is only set for types that show manual entry; it is passed to
                // AddManualDialogFragment along with textTitle.
                textHint = "请输入注册代码或设备编号"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.VISIBLE
            }

            "maintenance_sign_point" -> {
                textTitle = "位置签到"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.GONE
            }

            "addTask" -> {
                textTitle = "添加维保任务"
                textHint = "请输入注册代码或设备编号"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.VISIBLE
            }

            "addLiftCollect" -> {
                textTitle = "添加电梯采集"
                textHint = "请输入注册代码或设备编号"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.VISIBLE
            }

            "addAnnualInspect" -> {
                textTitle = "添加年检任务"
                textHint = "请输入注册代码或设备编号"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.VISIBLE
            }
            "addTaskOffline" -> {
                textTitle = "添加离线维保任务"
                textHint = "请输入注册代码或设备编号"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.VISIBLE
            }
            "addPatrolInspect" -> {
                textTitle = "添加巡检任务"
                textHint = "请输入注册代码或设备编号"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.VISIBLE
            }
            "addAssessment" -> {
                textTitle = "添加检查任务"
                textHint = "请输入注册代码或设备编号"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.VISIBLE
            }

            else -> {
                textTitle = "扫码"
                binding.tvHint.text =textTitle
                binding.tvAddManual.visibility = View.GONE
            }
        }

    }
    /**
     * "是" resumes the camera that barcodeResult paused. "否" finishes without setResult, so the
     * caller receives RESULT_CANCELED.
     */
    private fun showContinueDialog(msg:String){
        DialogUtil.show2(
            this,
            "${msg}, 是否继续扫码?",
            {
                binding.zxingBarcodeScanner.resume()
            },
            {
               finish()
            },
            null,
            "是",
            "否", true, false)
    }
    override fun onResume() {
        super.onResume()
        // The manager resumes the camera view, and the full-screen immersive flags are applied
        // again each time the activity comes back.
        capture.onResume()
        binding.zxingBarcodeScanner.setSystemUiVisibility(    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN   //全屏
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION   //隐藏虚拟按键(导航栏)
                or View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    override fun onPause() {
        super.onPause()
        capture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        capture.onDestroy()
        Utils.softInputFromWindow(activity, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // The capture manager handles the camera permission result it asked for.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view gets the key first, such as volume keys that switch its torch; any key
        // it ignores goes to the default handling.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onInputCodeFragmentInteraction(code: String?) {
        Utils.softInputFromWindow(this.activity, false)
        val intent = getIntent()
        // Callback from AddManualDialogFragment. A null code throws at code!!. The typed code is
        // returned with isCapture false and sub mode 200, together with the caller's extras.
        finishWithOk(intent, code!!,false,200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful AddTAskManuallyActivity return with a non-empty "registerCode"
        // finishes the scan. An OK return without a code leaves the scanner as it is.
        if(resultCode == RESULT_OK && requestCode == REQUEST_REGISTER_CODE){
                data?.let {
                    val registerCode = data.getStringExtra("registerCode")
                    if(!TextUtils.isEmpty ( registerCode)){
                        finishWithOk(data,registerCode!!,false,200)
                    }
                }
        }else{
            // For a cancel or any other request, pausing and then resuming restarts the camera so
            // scanning continues.
            binding.zxingBarcodeScanner.pause()
            binding.zxingBarcodeScanner.resume()
        }
    }
}
