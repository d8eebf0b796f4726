/*
 * Screen that loads an existing unit by the id and name passed in the intent, fills a form with
 * its saved values, lets the user change them, and submits the result with alterUnitInfo.
 * Dictionary lists and the region tree are fetched on first use and kept in fields. The pickers
 * read and write shared selection fields: liftType, liftDj, jyfwSelList, baszdRegion, bgddRegion,
 * bgjdRegion, the two dates and currentImagePath. Loading runs on the RxJava io scheduler and
 * views are updated on the main thread. Saving runs checkCreate's checks in order, then compresses
 * and uploads a local image (an http URL is reused as is), and only then sends the request.
 */
package com.torsaro.weibao.module_global.register

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bumptech.glide.Glide
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.FileUtil
import com.torsaro.weibao.lib_base.utils.ImageUtil
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_base.utils.SelectMultSelectDialogFragment
import com.torsaro.weibao.lib_base.utils.TakePictureUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.i
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.ant.inner.RegisterRegionBean
import com.torsaro.weibao.lib_network.ant.inner.RegisterRegionSelBean
import com.torsaro.weibao.lib_network.ant.response.DictionaryItemV2
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.ObsHelper
import com.torsaro.weibao.lib_network.obs.bean.ObsPutResult
import com.torsaro.weibao.lib_network.user.request.CreateUnitRequest
import com.torsaro.weibao.lib_network.user.response.AreaInfoResponse
import com.torsaro.weibao.lib_network.user.response.ItemRegionInfo
import com.torsaro.weibao.module_global.R
import com.torsaro.weibao.module_global.databinding.ActivityRegisterCreateUnitBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Registered with ARouter under this path; the companion start() opens the screen with an explicit
 * intent instead, carrying the unitMasterId and unitMasterName extras that initData requires.
 */
@Route(path = "/contact/alter_unit_info")
class AlterUnitInfoActivity : BaseEmptyActivity() {

    /**
     * Collects the disposables from the unit, dictionary, image-copy, upload and save requests so
     * they can be cleared together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Request code handed to PictureHelper.takeOrSelectPicture for the camera; onActivityResult
     * accepts a capture only when it comes back with this code.
     */
    private val REQUEST_CAMERA = 2003

    private lateinit var binding: ActivityRegisterCreateUnitBinding

    /**
     * Formats chosen dates for the two date rows; that same row text is later sent as
     * qualificationStart and qualificationExpired.
     */
    private val fmt: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    private var currentEffectiveStartDate: LocalDate? = null //当前选择的资质有效日期 起
    private var currentEffectiveEndDate: LocalDate? = null //当前选择的资质有效日期 止

    /**
     * Set by the file factory lambda passed to takeOrSelectPicture, so onActivityResult knows
     * where the camera wrote.
     */
    private var currentImageFile: File? = null // 拍照时创建的图片文件
    /**
     * Holds either a local file path (a camera shot or a copied gallery pick) or an http URL
     * restored from the saved unit; checkCreate compresses and uploads only a local path.
     */
    private var currentImagePath: String? =null // 当前营业执照图片路径
    /**
     * Region tree, loaded from the network or LocalCache on a worker thread; initJsonData turns it
     * into the three picker lists below.
     */
    var areaInfo: AreaInfoResponse? = null
    /**
     * Parallel lists for the three-level picker: options2Items[i] holds the children of
     * options1Items[i], and options3Items[i][j] holds the children of options2Items[i][j].
     */
    private var options1Items = listOf<ItemRegionInfo>()
    private val options2Items: MutableList<List<ItemRegionInfo>> = mutableListOf()
    private val options3Items: MutableList<MutableList<List<ItemRegionInfo>>> = mutableListOf()

    /**
     * Each selection keeps the position at every level, so the region picker can reopen at it.
     */
    private var baszdRegion: RegisterRegionSelBean? = null // 备案所在地
    private var bgddRegion: RegisterRegionSelBean? = null // 办公地点
    /**
     * Must be a child of bgddRegion's qu; showSSQView clears it when that district changes.
     */
    private var bgjdRegion: RegisterRegionBean? = null // 办公街道

    /**
     * Full option list for the business-scope dialog, filled by requestDict("WBZZJYFW").
     */
    private val jyfwList: MutableList<DictionaryItemV2> = mutableListOf() // 经营范围选项
    /**
     * Created once on first use and reused, so its callback keeps writing into jyfwSelList.
     */
    private var jyfwDailog: SelectMultSelectDialogFragment? = null

    /**
     * Each holds the chosen item and its index. When rebuilt from the saved unit, the index stays
     * null until getDefaultLiftType or getDefaultLiftDj looks it up.
     */
    private var liftType: RegisterDict? = null // 电梯单位类型
    private var liftDj: RegisterDict? = null // 单位等级

    /**
     * Backing lists for the single-column dictionary picker, filled by requestDict for "WBDWLX"
     * and "WBZZ" respectively.
     */
    private val liftTypeList: MutableList<DictionaryItemV2> = mutableListOf()
    private val liftZzList: MutableList<DictionaryItemV2> = mutableListOf()
    /**
     * Chosen business-scope items; on save their names and codes are each joined with commas.
     */
    private val jyfwSelList: MutableList<DictionaryItemV2> = mutableListOf()

    /**
     * Kept in fields because the OK and Cancel buttons in the custom layout are wired before
     * build() returns, and they reach the built picker through these fields.
     */
    private var onePicker: OptionsPickerView<ItemRegionInfo>? = null
    private var threePicker: OptionsPickerView<ItemRegionInfo>? = null
    private var dictPicker: OptionsPickerView<DictionaryItemV2>? = null

    /**
     * Unit as returned by getUnitInfo; showUnitInfo only reads it to prefill the form.
     */
    private var mUnitInfo: CreateUnitRequest? = null

    /**
     * Taken from the intent; the id is parsed with toInt() both for the fetch and for the saved
     * request.
     */
    private var mUnitId: String? = null
    private var mUnitName: String? = null

    /**
     * initData must run before initView, because initView shows mUnitName and starts
     * requestUnitInfo with mUnitId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterCreateUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        initView()
    }

    private fun initData(){
        mUnitId = intent.getStringExtra("unitMasterId")
        mUnitName = intent.getStringExtra("unitMasterName")
        // Both extras are required; if either is missing or empty, the screen shows a toast and
        // closes.
        if(TextUtils.isEmpty(mUnitId) || TextUtils.isEmpty(mUnitName)){
            Toast.makeText(activity, "单位id和名称不能为空", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        supportActionBar?.hide()
        title = "完善单位信息"
        setTitleBarDividLineVisislbe(View.VISIBLE)
        // Shared by the registered-address and detail-address fields: at most 50 characters, with
        // EmojiFilter applied; checkCreate re-checks both with Utils.checkAddressName.
        val mFilters = arrayOf(InputFilter.LengthFilter(50),EmojiFilter())
        binding.layUnitName.tvName.text = "单位名称"
        binding.layUnitName.tvValue.text = mUnitName

        binding.layUnitType.tvName.text = "单位类型"

        binding.layUnitShxydm.tvName.text = "统一社会信用代码"
        // The credit code field takes at most 18 characters; Utils.checkXYCode validates the
        // content again at save time.
        val mXyFilter = arrayOf(InputFilter.LengthFilter(18),EmojiFilter())
        binding.layUnitShxydm.etValue.filters = mXyFilter

        binding.layUnitJyfw.tvName.text = "经营范围"

        binding.layUnitDjzz.tvName.text = "等级资质"

        binding.layUnitZzyxqStart.tvName.text = "资质有效开始日期"
        binding.layUnitZzyxqEnd.tvName.text = "资质有效结束日期"

        binding.layUnitBaszd.tvName.text = "备案所在地"

        binding.layUnitZcdz.tvName.text = "注册地址"
        binding.layUnitZcdz.etValue.filters = mFilters

        binding.layUnitWbdtsl.tvName.text = "维保电梯数量"
        // Caps the count at 8 digits on a numeric keyboard; checkCreate also rejects a leading
        // zero.
        val mSlFilter = arrayOf(InputFilter.LengthFilter(8),EmojiFilter())
        binding.layUnitWbdtsl.etValue.filters = mSlFilter
        binding.layUnitWbdtsl.etValue.inputType = InputType.TYPE_CLASS_NUMBER

        binding.layUnitBgdd.tvName.text = "办公地点"

        binding.layUnitBgjd.tvName.text = "办公街道"

        binding.layUnitXxdz.etValue.filters = mFilters
        binding.layUnitXxdz.tvName.text = "详细地址"

        // Clearing resets both the path and the camera file and shows the placeholder, so
        // checkCreate will demand a new image.
        binding.layUnitYyzz.ivClear.setOnClickListener {
            currentImagePath = null
            currentImageFile = null
            setYyzzImg(null)
        }
        binding.layUnitType.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            // On the first tap the list is fetched, and requestDict opens the picker once data
            // arrives; later taps reuse the cached list.
            if(liftTypeList.isNullOrEmpty()){
                requestDict("WBDWLX")
            }else{
                showDictOneDailog(1)
            }
        }
        binding.layUnitJyfw.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            onClickJyfw()
        }
        binding.layUnitDjzz.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            if(liftZzList.isNullOrEmpty()){
                requestDict("WBZZ")
            }else{
                showDictOneDailog(2)
            }
        }
        // Both date rows share onClickEffectiveDate, which enforces that the start comes before
        // the end.
        binding.layUnitZzyxqStart.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            onClickEffectiveDate(true)
        }
        binding.layUnitZzyxqEnd.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            onClickEffectiveDate(false)
        }


        // checkRegionInfo(0) edits baszdRegion; any other value edits bgddRegion.
        binding.layUnitBaszd.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            checkRegionInfo(0)
        }

        binding.layUnitBgdd.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            checkRegionInfo(1)
        }

        binding.layUnitBgjd.layContent.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            // The street picker needs an office district whose selfBean has children; showSSQView
            // and getDefaultRegion set that selfBean.
            if(bgddRegion != null && bgddRegion?.qu != null && bgddRegion?.qu?.selfBean?.children?.isNotEmpty() == true){
                showJieDaoDailog()
            }else{
                Toast.makeText(activity, "请先选择上级数据办公地点", Toast.LENGTH_SHORT).show()
            }
        }
        binding.layUnitYyzz.ivImage.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            // With an image present, a tap previews it. Otherwise the tap opens capture or
            // selection; the lambda creates the target file and stores it in currentImageFile for
            // onActivityResult. Gallery picks come back through getContentARL instead.
            if(!TextUtils.isEmpty(currentImagePath)){
                PictureHelper.previewPicture(activity, arrayListOf(currentImagePath!!),1, false)
            }else{
                try {
                    PictureHelper.takeOrSelectPicture(
                        this,
                        REQUEST_CAMERA,
                        getContentARL,
                        null,
                        1
                    ) { TakePictureUtil.createPublicOrCacheImageFile(activity).also { currentImageFile = it } }
                }catch (e: Exception){
                    // Covers failures while starting capture, such as not being able to create the
                    // image file, and keeps the screen open.
                    e.printStackTrace()
                    Toast.makeText(activity, "获取文件失败", Toast.LENGTH_SHORT).show()
                }
            }
        }

        binding.tvSave.setOnClickListener{
            checkCreate()
        }

        // Fetched last, after every listener is wired, so the prefilled values land on a fully
        // set-up form.
        requestUnitInfo()
    }

    private fun requestUnitInfo(){
        val disposable = ServerManagerV2.INS.userService
            .getUnitInfo(mUnitId?.toInt())
            .map {
                // This runs on the io thread, so the blocking execute() is allowed here. Area data
                // is loaded once, trying the network first and falling back to LocalCache when the
                // call fails or returns no data.
                if(areaInfo == null){
                    val response = ServerManagerV2.INS.antService.getAreaInfoSyn(LocalCache.getAreaInfoVCode()).execute()
                    if(response.isSuccessful){
                        val result = response.body()
                        if(result?.data != null){
                            areaInfo = result.data
                            LocalCache.saveRegionInfo(result.data)
                        }else{
                            areaInfo = LocalCache.getRegionInfo()
                        }
                    }else{
                        areaInfo = LocalCache.getRegionInfo()
                    }
                }
                // Building the picker lists here means the getRegion calls made by showUnitInfo
                // usually find them ready and resolve regions synchronously.
                if(areaInfo != null){
                    initJsonData()
                }
                // The unit response passes through unchanged; the area loading above is only a
                // side step before the main thread sees it.
                it
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity)}
            .doFinally { UnableHelper.Ins.hide()  }
            .subscribe(
                {
                    // Only code 200 counts as success. The data is cast to CreateUnitRequest, the
                    // same type that checkCreate sends back.
                    if(it.code == 200){
                        mUnitInfo = it.data as CreateUnitRequest?
                        showUnitInfo()
                    }else{
                        Toast.makeText(activity, "获取单位信息失败:${it.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            ) {
                Log.d(TAG, "requestUnitInfo: ${it.message}", it)
                Toast.makeText(activity, "获取单位信息失败:${ErrorHandlerUtil.getExceptionTip(it,true) ?:""}", Toast.LENGTH_SHORT).show()
            }
        compositeDisposable.add(disposable)
    }

    /**
     * Each row is filled only when its saved value is non-empty, so a blank server field leaves
     * the row empty for checkCreate to catch.
     */
    private fun showUnitInfo(){
        mUnitInfo?.let {
            if(!it.unitName.isNullOrEmpty()){
                binding.layUnitName.tvValue.text = it.unitName
            }

            // liftType is rebuilt from the name and code without an index; getDefaultLiftType
            // finds the index once the "WBDWLX" list is loaded.
            if(!it.maintenanceUnitType.isNullOrEmpty() && !it.maintenanceUnitTypeCode.isNullOrEmpty()){
                liftType = RegisterDict()
                val type = DictionaryItemV2()
                type.dictItemName = it.maintenanceUnitType
                type.dictItemCode = it.maintenanceUnitTypeCode
                liftType?.item = type

                binding.layUnitType.tvValue.text = it.maintenanceUnitType
            }

            if(!it.creditCode.isNullOrEmpty()){
                binding.layUnitShxydm.etValue.setText(it.creditCode)
            }

           if(!it.qualificationBusinessScope.isNullOrEmpty() && !it.qualificationBusinessScopeCodes.isNullOrEmpty()){
               val keys = it.qualificationBusinessScope.split(",")
               val values = it.qualificationBusinessScopeCodes.split(",")
               // Names and codes are paired by position only when both lists have the same length.
               // For example, "A,B" with "1,2" gives two items, while "A,B" with "1" adds none,
               // yet the names still appear in the row.
               if(keys.isNotEmpty() && values.isNotEmpty() && keys.size == values.size){
                   for(i in keys.indices){
                       val scope = DictionaryItemV2()
                       scope.dictItemCode = values[i]
                       scope.dictItemName = keys[i]
                       jyfwSelList.add(scope)
                   }
               }
               binding.layUnitJyfw.tvValue.text = it.qualificationBusinessScope
           }

            if(!it.qualificationCode.isNullOrEmpty() && !it.qualificationName.isNullOrEmpty()){
                val type = DictionaryItemV2()
                type.dictItemName = it.qualificationName
                type.dictItemCode = it.qualificationCode
                liftDj = RegisterDict()
                liftDj?.item = type

                binding.layUnitDjzz.tvValue.text = it.qualificationName
            }

            if(!it.qualificationStart.isNullOrEmpty()){
                binding.layUnitZzyxqStart.tvValue.text = it.qualificationStart
                // Joda's LocalDate.parse reads ISO text such as the yyyy-MM-dd that fmt writes;
                // these values feed the order check in checkCreate and the picker defaults.
                currentEffectiveStartDate = LocalDate.parse(it.qualificationStart)
            }

            if(!it.qualificationExpired.isNullOrEmpty()){
                binding.layUnitZzyxqEnd.tvValue.text = it.qualificationExpired
                currentEffectiveEndDate = LocalDate.parse(it.qualificationExpired)
            }

            // The office region needs all four codes and also resolves the street; the filing
            // region below uses three codes and passes a null street.
            if(!it.provinceCode.isNullOrEmpty() && !it.cityCode.isNullOrEmpty() && !it.townCode.isNullOrEmpty() && !it.streetCode.isNullOrEmpty()){
                getRegion(1, it.provinceCode, it.cityCode, it.townCode, it.streetCode)
            }

            if(!it.qualificationProvinceCode.isNullOrEmpty() && !it.qualificationCityCode.isNullOrEmpty() &&
                !it.qualificationTownCode.isNullOrEmpty()){
                getRegion(2, it.qualificationProvinceCode, it.qualificationCityCode, it.qualificationTownCode, null)
            }

            if(!it.qualificationAddress.isNullOrEmpty()){
                binding.layUnitZcdz.etValue.setText(it.qualificationAddress)
            }

            if(!it.serviceLiftNum.isNullOrEmpty()){
                binding.layUnitWbdtsl.etValue.setText(it.serviceLiftNum)
            }

            if(!it.officeAddress.isNullOrEmpty()){
                binding.layUnitXxdz.etValue.setText(it.officeAddress)
            }

            // A stored URL becomes currentImagePath, so saving without touching the image reuses
            // it instead of uploading again.
            if(!it.businessLicenseImage.isNullOrEmpty()){
                currentImagePath = it.businessLicenseImage
                setYyzzImg(it.businessLicenseImage)
            }
        }
    }

    // 1办公
    // 2备案
    private fun getRegion(type: Int, province: String?, city: String?, zone: String?, street: String?): RegisterRegionSelBean? {
        // Resolves the saved codes into a selection and writes it to bgddRegion and bgjdRegion for
        // type 1, or to baszdRegion otherwise, updating the rows; the return value is always null
        // and callers ignore it. When the data or picker lists are not ready, they are loaded on
        // the io thread first, reading LocalCache before trying the network.
        if(areaInfo == null || options1Items.isEmpty() || options2Items.isEmpty() || options3Items.isEmpty()){
            val disposable = Observable.just(true)
                .map {
                    areaInfo = LocalCache.getRegionInfo()
                    if (areaInfo == null) {
                        val response = ServerManagerV2.INS.antService.getAreaInfoSyn(LocalCache.getAreaInfoVCode()).execute()
                        val result = response.body()
                        if (response.isSuccessful && result != null) {
                            result.data?.let {
                                areaInfo = it
                                LocalCache.saveRegionInfo(it)
                            }
                        }
                    }
                    // An empty AreaInfoResponse is emitted when nothing loads, because an RxJava
                    // map cannot emit null.
                    if (areaInfo != null) {
                        initJsonData()
                        areaInfo!!
                    } else {
                        AreaInfoResponse()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity)}
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({
                    val bean = getDefaultRegion(it, province, city, zone, street)
                    if(type == 1){
                        bgddRegion = bean
                        // bean?.jie is null when no street code matched, which leaves the street
                        // row blank.
                        bgjdRegion = bean?.jie
                        binding.layUnitBgdd.tvValue.text = bgddRegion?.getCityName()
                        binding.layUnitBgjd.tvValue.text = bgjdRegion?.name
                    }else{
                        baszdRegion = bean
                        binding.layUnitBaszd.tvValue.text = baszdRegion?.getCityName()
                    }
                }, {
                    Log.e(TAG, "getDefaultRegion err: ${it.message}")
                    it.printStackTrace()
                })
        }else{
            // In this branch the data is already in memory, so the selection is applied straight
            // away on the calling thread.
            val bean =getDefaultRegion(areaInfo, province, city, zone, street)
            if(type == 1){
                bgddRegion = bean
                bgjdRegion = bean?.jie
                binding.layUnitBgdd.tvValue.text = bgddRegion?.getCityName()
                binding.layUnitBgjd.tvValue.text = bgjdRegion?.name
            }else{
                baszdRegion = bean
                binding.layUnitBaszd.tvValue.text = baszdRegion?.getCityName()
            }
        }
        return null
    }

    private fun getDefaultRegion(response: AreaInfoResponse?, province: String?, city: String?, zone: String?, street: String?): RegisterRegionSelBean?{
        // Walks the tree sheng → shi → qu, matching districtCode at each level and recording each
        // item's position so the pickers can reopen there. It returns at the first qu match. If a
        // sheng or shi matches but no qu beneath it does, the search goes on and can end with
        // null. The street is looked up only when street is non-empty, and the selection is
        // returned even when no street matches.
        var bean1: RegisterRegionBean? = null
        var bean2: RegisterRegionBean? = null
        var bean3: RegisterRegionBean? = null
        response?.treeList?.let {
            for((index, sheng) in it.withIndex()){
                if(sheng.districtCode == province){
                    bean1 = RegisterRegionBean(index, sheng)
                    sheng.children?.let {items2 ->
                        for((index2, shi) in items2.withIndex()){
                            if(shi.districtCode == city){
                                bean2 = RegisterRegionBean(index2, shi)
                                shi.children?.let {items3 ->
                                    for((index3, qu) in items3.withIndex()){
                                        if(qu.districtCode == zone){
                                            bean3 = RegisterRegionBean(index3, qu)
                                            // selfBean on qu is what showJieDaoDailog later lists
                                            // as streets.
                                            bean3?.selfBean = qu
                                            val selBean = RegisterRegionSelBean(bean1, bean2, bean3)
                                            if(!TextUtils.isEmpty(street)) {
                                                qu.children?.let { items4 ->
                                                    for ((index4, jie) in items4.withIndex()) {
                                                        if (jie.districtCode == street) {
                                                            val jieBean = RegisterRegionBean(index4, jie)
                                                            jieBean.selfBean = jie
                                                            selBean.jie = jieBean
                                                        }
                                                    }
                                                }
                                            }
                                            // Returning from inside the nested lambdas ends the
                                            // whole search at the first matching qu.
                                            return selBean
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * The first tap fetches "WBZZJYFW", and requestDict opens the dialog when the data arrives.
     */
    private fun onClickJyfw() {
        if (jyfwList.isNullOrEmpty()) {
            requestDict("WBZZJYFW")
        } else {
            showJyFwDialog()
        }
    }

    private fun requestDict(selType: String) {
        // Clearing first means a repeated fetch replaces the list instead of appending duplicates.
        when (selType) {
            "WBZZ" -> liftZzList.clear()
            "WBDWLX" -> liftTypeList.clear()
            else -> jyfwList.clear()
        }
        // FlatMapFunction is applied to the raw response, and the subscriber then reads
        // dictionaries from whatever it emits.
        ServerManagerV2.INS.antService.dictV2("auth-server/dictionary/getDictList", selType)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity) }
            .doFinally { UnableHelper.Ins.hide() }
            .subscribe({
                // A missing or empty list opens nothing and shows no message.
                it?.dictionaries?.let { items ->
                    if (items.isNotEmpty()) {
                        // The same selType that chose which list to clear decides which list is
                        // filled and which picker opens.
                        when (selType) {
                            "WBDWLX" -> {
                                liftTypeList.addAll(items)
                                showDictOneDailog(1)
                            }
                            "WBZZ" -> {
                                liftZzList.addAll(items)
                                showDictOneDailog(2)
                            }
                            else -> {
                                jyfwList.addAll(items)
                                showJyFwDialog()
                            }
                        }
                    }
                }
            }, {
                // The toast names the requested type, so a failed unit-type, qualification or
                // scope fetch can be told apart.
                Log.d(TAG, "requestDict: $selType-${it.message}", it)
                Toast.makeText(activity, "获取字典数据(${selType})失败:${ErrorHandlerUtil.getExceptionTip(it,true) ?:""}", Toast.LENGTH_SHORT).show()
            })
            .let { compositeDisposable.add(it) }
    }

    private fun showJyFwDialog() {
        if (jyfwList.isNullOrEmpty()) {
            Toast.makeText(activity, "经营范围数据为空", Toast.LENGTH_SHORT).show()
            return
        }
        // The dialog is built once over jyfwList. Its callback replaces jyfwSelList with the new
        // choice and writes the names, joined by commas, into the row; an empty choice clears the
        // row.
        if (jyfwDailog == null) {
            jyfwDailog = SelectMultSelectDialogFragment(jyfwList) {
                jyfwSelList.clear()
                it?.let { list -> jyfwSelList.addAll(list) }
                binding.layUnitJyfw.tvValue.text = if (jyfwSelList.size > 0) {
                    jyfwSelList.joinToString(",") { it.dictItemName }
                } else ""
            }
        }
        // The current selection is pushed before each show. The extra true argument is used when
        // the first selected item's dictTypeCode is null; the items that showUnitInfo rebuilds
        // assign only a name and a code.
        if (jyfwSelList.isNotEmpty() && jyfwSelList[0].dictTypeCode == null) {
            jyfwDailog!!.setSelList(jyfwSelList,true)
        } else {
            jyfwDailog!!.setSelList(jyfwSelList)
        }
        jyfwDailog!!.show(supportFragmentManager, "selMultJyfwWork")
    }

    private fun checkCreate() {
        // Checks run in form order and stop at the first failure with a toast. Most selections are
        // checked through their row text rather than the backing field.
        if(TextUtils.isEmpty(binding.layUnitType.tvValue.text?.toString())){
            Toast.makeText(activity, "请选择单位类型", Toast.LENGTH_SHORT).show()
            return
        }
        val code = binding.layUnitShxydm.etValue.text?.toString()
        if(TextUtils.isEmpty(code) || !Utils.checkXYCode(code)){
            Toast.makeText(activity, "社会统一信用代码需满足18位以内，支持大小写字母和数字", Toast.LENGTH_SHORT).show()
            return
        }
        if(TextUtils.isEmpty(binding.layUnitJyfw.tvValue.text?.toString())){
            Toast.makeText(activity, "请选择经营范围", Toast.LENGTH_SHORT).show()
            return
        }
        if(TextUtils.isEmpty(binding.layUnitDjzz.tvValue.text?.toString())){
            Toast.makeText(activity, "请选择等级资质", Toast.LENGTH_SHORT).show()
            return
        }
        val startStr = binding.layUnitZzyxqStart.tvValue.text?.toString()
        if(TextUtils.isEmpty(startStr) || currentEffectiveStartDate == null){
            Toast.makeText(activity, "请选择资质开始日期", Toast.LENGTH_SHORT).show()
            return
        }
        val endStr = binding.layUnitZzyxqEnd.tvValue.text?.toString()
        if(TextUtils.isEmpty(endStr) || currentEffectiveEndDate == null){
            Toast.makeText(activity, "请选择资质结束日期", Toast.LENGTH_SHORT).show()
            return
        }
        // A start equal to the end is rejected as well as one after it, so the end must be at
        // least one day later.
        if(currentEffectiveStartDate!!.isEqual(currentEffectiveEndDate!!) || currentEffectiveStartDate!!.isAfter(currentEffectiveEndDate!!)){
            Toast.makeText(activity, "资质开始日期需在结束日期之前", Toast.LENGTH_SHORT).show()
            return
        }
        if(TextUtils.isEmpty(binding.layUnitBaszd.tvValue.text?.toString())){
            Toast.makeText(activity, "请选择备案所在地", Toast.LENGTH_SHORT).show()
            return
        }

        if(TextUtils.isEmpty(binding.layUnitBgdd.tvValue.text?.toString())){
            Toast.makeText(activity, "请选择办公地点", Toast.LENGTH_SHORT).show()
            return
        }

        if(TextUtils.isEmpty(binding.layUnitBgjd.tvValue.text?.toString())){
            Toast.makeText(activity, "请选择办公街道", Toast.LENGTH_SHORT).show()
            return
        }

        val zc = binding.layUnitZcdz.etValue.text?.toString()
        if(TextUtils.isEmpty(zc) || !Utils.checkAddressName(zc)){
            Toast.makeText(activity, "注册地址需满足50位以内，支持字母、文字和数字", Toast.LENGTH_SHORT).show()
            return
        }
        val detail = binding.layUnitXxdz.etValue.text?.toString()
        if(TextUtils.isEmpty(detail) || !Utils.checkAddressName(detail)){
            Toast.makeText(activity, "详细地址需满足50位以内，支持字母、文字和数字", Toast.LENGTH_SHORT).show()
            return
        }
        val slStr = binding.layUnitWbdtsl.etValue.text?.toString()
        // TextUtils.isEmpty covers a blank field and the first-character test rejects a leading
        // zero, so "0" and "012" fail while "12" passes; the numeric input type and the
        // 8-character filter bound the rest.
        if(TextUtils.isEmpty(slStr) || slStr?.get(0) == '0'){
            Toast.makeText(activity, "维保电梯数量需满足8位以内有效数字", Toast.LENGTH_SHORT).show()
            return
        }

        if(TextUtils.isEmpty(currentImagePath)){
            Toast.makeText(activity, "需要上传营业执照文件", Toast.LENGTH_SHORT).show()
            return
        }
        // Values come from the selection objects, not the row text: baszdRegion supplies the
        // qualification region codes, and bgddRegion plus bgjdRegion supply the office codes.
        val request = CreateUnitRequest()
        request.unitName = mUnitName
        request.unitMasterId = mUnitId?.toInt()
        request.maintenanceUnitType = liftType?.item?.dictItemName
        request.maintenanceUnitTypeCode = liftType?.item?.dictItemCode
        request.creditCode = code
        // Comma-joined in the same layout that showUnitInfo splits when the form is reopened.
        request.qualificationBusinessScope = jyfwSelList.joinToString(","){ it.dictItemName}
        request.qualificationBusinessScopeCodes = jyfwSelList.joinToString(","){ it.dictItemCode}
        request.qualificationCode = liftDj?.item?.dictItemCode
        request.qualificationName = liftDj?.item?.dictItemName
        request.qualificationExpired = endStr
        request.qualificationStart = startStr
        request.qualificationProvinceCode =  baszdRegion?.sheng?.code
        request.qualificationCityCode = baszdRegion?.shi?.code
        request.qualificationTownCode = baszdRegion?.qu?.code
        request.qualificationAddress = zc
        request.serviceLiftNum = slStr
        request.cityCode = bgddRegion?.shi?.code
        request.provinceCode = bgddRegion?.sheng?.code
        request.townCode = bgddRegion?.qu?.code
        request.streetCode = bgjdRegion?.code
        request.officeAddress = detail

        // The image step runs on the io thread. A local path is compressed into
        // cacheDir/selfRegister and uploaded, an http URL is passed through, and only after that
        // does requestCreate run.
        val disposable = Observable.just(currentImagePath!!)
            .map {
                // A path starting with "http" came from the server and is already stored remotely,
                // so it skips compression.
                if((!currentImagePath!!.startsWith("http"))) {
                    val image = File(it)
                    var quality = 90
                    // Files up to 1 MiB use quality 90. For larger files, 100 MiB is divided by
                    // the size and 15 is added: 4 MiB gives 25 + 15 = 40, and 1.5 MiB gives 66 +
                    // 15 = 81. When the sum reaches 100 the 15 is taken back off, so 1 MiB plus
                    // one byte gives 114 and then 99.
                    if(image.length() > 1024 * 1024){
                        var q = (100 * 1024 * 1024) / (image.length())
                        q += 15
                        quality = if(q < 100){
                            q.toInt()
                        }else{
                            (q - 15).toInt()
                        }
                    }
                    // The file name joins a millisecond timestamp with i, and the file is written
                    // under a fixed subfolder of the cache directory.
                    val date = Date()
                    val time = pathSimpleDateFormat.format(date)
                    val name = String.format(Locale.CHINA,"%s_self_register_%d.jpg", time, i)
                    val dir = File(binding.root.context.cacheDir, "selfRegister")
                    val out = File(dir, name)
                    // mkdir creates one level, which is enough because cacheDir itself already
                    // exists.
                    if (!dir.exists()) dir.mkdir()
                    // This first pass reads only the bitmap bounds into options;
                    // ImageUtil.calculateInSampleSize turns them and the 500x500 target into the
                    // subsampling factor for the real decode.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(image.absolutePath, options)
                    FileOutputStream(out).use { stream ->
                        image.inputStream().use { inputStream ->
                            val smallOpt = BitmapFactory.Options()
                            smallOpt.inSampleSize =
                                ImageUtil.calculateInSampleSize(options, 500, 500)
                            // If decoding fails, the !! throws inside map, and RxJava routes that
                            // to the error callback with its upload-error toast.
                            val compressBmp = BitmapFactory.decodeStream(
                                inputStream,
                                null,
                                smallOpt
                            )!!
                            compressBmp.compress(Bitmap.CompressFormat.JPEG, quality, stream)

                            // Recycling right after compress frees the pixel memory before the
                            // next step.
                            compressBmp.recycle()
                        }
                    }
                    out.absolutePath
                } else {
                    it
                }
            }
            .flatMap {
                // Wrapping the URL in ObsPutResult lets the subscriber read objectUrl the same way
                // on both paths.
                if (it.startsWith("http")) {
                    val putResult = ObsPutResult()
                    putResult.objectUrl = it
                    Observable.just(putResult)
                } else {
                    ObsHelper.getInstance()
                        .upload("selfRegister", it)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // This runs on the main thread, and the save request starts only after the
                    // image has a URL.
                    request.businessLicenseImage = it.objectUrl
                    requestCreate(request)
                },
                {
                    Log.e(TAG, "上传图片异常", it)
                    Toast.makeText(activity, String.format("上传图片异常(%s)",ErrorHandlerUtil.getExceptionTip(it,true) ?:""), Toast.LENGTH_SHORT).show()
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * On success the screen shows a toast and closes; on failure the form stays open, so the user
     * can retry.
     */
    private fun requestCreate(request: CreateUnitRequest){
        val disposable = ServerManagerV2.INS.userService
            .alterUnitInfo(request)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe{UnableHelper.Ins.showWithStatus(activity)}
            .doFinally{ UnableHelper.Ins.hide() }
            .subscribe(
                {
                    Toast.makeText(activity,"完善单位信息成功", Toast.LENGTH_SHORT).show()
                    finish()
                },
                {
                    Log.d(TAG, "requestCreate: ${it.message}", it)
                    Toast.makeText(activity, "完善单位信息失败:${ErrorHandlerUtil.getExceptionTip(it,true) ?: ""}", Toast.LENGTH_SHORT)
                        .show()
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun onClickEffectiveDate(isStart: Boolean){
        val context = binding.root.context
        // The dialog opens at the field's current date, or at today when none is set.
        val defDp = if(isStart) currentEffectiveStartDate else currentEffectiveEndDate
        val dp = defDp ?: org.joda.time.LocalDate.now()
        val dialog = DatePickerDialog(
            context, { _, year, month, dayOfMonth ->
                val selectedDate = org.joda.time.LocalDate(year, month + 1, dayOfMonth)
                val end = currentEffectiveEndDate
                val start = currentEffectiveStartDate
                if (isStart) {
                    // A start equal to or after the end is refused with a toast and the old value
                    // is kept; the end branch mirrors this. Each check applies only when the other
                    // date is already set, so either date may be chosen first.
                    if (end != null && (selectedDate == end || selectedDate.isAfter(end))) {
                        Toast.makeText(activity, "资质开始日期需在结束日期之前", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        currentEffectiveStartDate = selectedDate
                        binding.layUnitZzyxqStart.tvValue.text = selectedDate.toString(fmt)
                    }
                } else {
                    if (start != null && (selectedDate == start || selectedDate.isBefore(start))) {
                        Toast.makeText(activity, "资质结束日期需在开始日期之后", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        currentEffectiveEndDate = selectedDate
                        binding.layUnitZzyxqEnd.tvValue.text = selectedDate.toString(fmt)
                    }
                }
            }, dp.year, dp.monthOfYear - 1, dp.dayOfMonth)
        // The buttons are colored in the show listener because AlertDialog.getButton returns them
        // only once the dialog has been created.
        dialog.setOnShowListener {
            val positiveBtnTextColor = ContextCompat.getColor(context, R.color.default_blue_color)
            val negativeBtnTextColor = ContextCompat.getColor(context, R.color.font_hint)
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(positiveBtnTextColor)
            dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(negativeBtnTextColor)
        }
        dialog.show()
    }

    private fun checkRegionInfo(sel: Int){
        // Region data is loaded only when it or the first picker list is missing, reading
        // LocalCache before the network; then the three-level picker opens with sel passed
        // through.
        if(areaInfo == null || options1Items.isEmpty()){
            val disposable = Observable.just(true)
                .map {
                    areaInfo = LocalCache.getRegionInfo()
                    if(areaInfo == null) {
                        val response = ServerManagerV2.INS.antService.getAreaInfoSyn(LocalCache.getAreaInfoVCode()).execute()
                        val result = response.body()
                        if(response.isSuccessful && result != null) {
                            result.data?.let {
                                areaInfo = it
                                LocalCache.saveRegionInfo(it)
                            }
                        }
                    }
                    if(areaInfo != null){
                        initJsonData()
                        areaInfo!!
                    }else{
                        AreaInfoResponse()
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity)}
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe({
                    // A response without treeList means there is no region data, so a toast is
                    // shown instead of the picker.
                    if(it != null && it.treeList != null){
                        showSSQView(sel)
                    }else{
                        Toast.makeText(this, "暂无省市区数据可选", Toast.LENGTH_SHORT).show()
                    }
                }, {
                    Log.e(TAG, "showRegionDialog err: ${it.message}")
                    Toast.makeText(this, "获取省市区数据异常：${ErrorHandlerUtil.getExceptionTip(it,true) ?:""}", Toast.LENGTH_SHORT).show()
                })
        } else{
            showSSQView(sel)
        }
    }

    private fun showSSQView(sel: Int = 0) {
        // sel 0 edits baszdRegion and any other value edits bgddRegion; that selection's stored
        // indices preselect the wheels, defaulting to 0.
        val selRegion = if(sel == 0) baszdRegion else bgddRegion
         val div = OptionsPickerBuilder(activity, OnOptionsSelectListener { optionsX, optionsY, optionsZ, _ ->
            //返回的分别是三个级别的选中位置
            val bean0 = if (options1Items.isNotEmpty() && options1Items.size > optionsX) options1Items[optionsX] else null
            // These bounds checks compare each index against the matching level's list for the
            // chosen parents. The picker hands back only indices inside the lists it showed, so
            // the lookups index children directly.
            val bean1 = if (options2Items.isNotEmpty() && options2Items.size > optionsX && options2Items[optionsX].size > optionsY) {
                options1Items[optionsX].children[optionsY]
            } else null
            val bean2 = if (options3Items.isNotEmpty() && options3Items.size > optionsX && options3Items[optionsX].size > optionsY && options3Items[optionsX][optionsY].size > optionsZ) {
                options1Items[optionsX].children[optionsY].children[optionsZ]
            } else null

            // A RegisterRegionBean is built even when a level's item is null, and it still keeps
            // the index.
            val region = RegisterRegionBean(optionsX,bean0)
            val region1 = RegisterRegionBean(optionsY,bean1)
            val region2 = RegisterRegionBean(optionsZ,bean2)
            val mSelect = RegisterRegionSelBean(region,region1,region2)
            // The street picker reads its list from selfBean on qu.
            mSelect.qu?.selfBean = bean2
            if(sel == 0){
                baszdRegion = mSelect
                binding.layUnitBaszd.tvValue.text = baszdRegion?.getCityName()
            }else{
                // 修改区域时，需要清空街道的
                if(bgddRegion?.qu != null && bgddRegion?.qu?.selfBean?.districtCode != bean2?.districtCode){
                    bgjdRegion = null
                    binding.layUnitBgjd.tvValue.text = ""
                }
                bgddRegion = mSelect
                binding.layUnitBgdd.tvValue.text = bgddRegion?.getCityName()
            }
        }).setLayoutRes(R.layout.layout_region_select_dialog
        ) { v ->
            val cancelBtn = v.findViewById<TextView>(R.id.tv_cancel)
            val okBtn = v.findViewById<TextView>(R.id.tv_ok)
            // returnData fires the select listener with the current wheel positions, so OK applies
            // the choice while Cancel only closes.
            okBtn.setOnClickListener {
                threePicker?.returnData()
                threePicker?.dismiss()
            }
            cancelBtn.setOnClickListener { threePicker?.dismiss() }
        }
            .setDividerColor(resources.getColor(R.color.collect_divider_color))
            .setTextColorCenter(resources.getColor(R.color.main_text_title))
            .setTextColorOut(resources.getColor(R.color.collect_nomal_txt_color))
            .setItemVisibleCount(5) //设置选择器的可见范围
            .setContentTextSize(16)
            .setLineSpacingMultiplier(4f)

        // Restored selections from getDefaultRegion carry real tree positions, so the wheels
        // reopen on the saved sheng, shi and qu.
        var provinceIndex = selRegion?.sheng?.index ?: 0
        var cityIndex = selRegion?.shi?.index ?: 0
        var zoneIndex = selRegion?.qu?.index ?: 0
        threePicker = div.setSelectOptions(provinceIndex, cityIndex, zoneIndex)
            .isRestoreItem(true).build<ItemRegionInfo>()
        // options2Items and options3Items must line up with options1Items index by index, as
        // initJsonData builds them.
        threePicker!!.setPicker(options1Items, options2Items, options3Items)
        threePicker!!.show()
    }

    private fun showJieDaoDailog(){
        //条件选择器
        var div = OptionsPickerBuilder(activity) { options1, _, _, _ ->
            val cityList = bgddRegion?.qu?.selfBean?.children
            // The list is read again when the choice arrives, and an out-of-range index is
            // ignored.
            if(cityList.isNullOrEmpty() || cityList.size <= options1){
                return@OptionsPickerBuilder
            }
            val jiedao = cityList[options1]
            bgjdRegion = RegisterRegionBean(options1, jiedao)
            bgjdRegion?.selfBean = jiedao
            binding.layUnitBgjd.tvValue.text = bgjdRegion?.name
        }.setLayoutRes(R.layout.layout_region_select_dialog
        ) { v ->
            val cancelBtn = v.findViewById<TextView>(R.id.tv_cancel)
            val okBtn = v.findViewById<TextView>(R.id.tv_ok)
            okBtn.setOnClickListener {
                onePicker?.returnData()
                onePicker?.dismiss()
            }
            cancelBtn.setOnClickListener { onePicker?.dismiss() }
        }
            .setDividerColor(resources.getColor(R.color.collect_divider_color))
            .setTextColorCenter(resources.getColor(R.color.main_text_title))
            .setTextColorOut(resources.getColor(R.color.collect_nomal_txt_color))
            .setItemVisibleCount(5) //设置选择器可见范围
            .setContentTextSize(16)
            .setLineSpacingMultiplier(4f)
        // Reopens at the stored street only if it is still one of the current qu's children;
        // otherwise it starts at 0.
        val selIndex = if(bgjdRegion != null) {
            val cityList = bgddRegion?.qu?.selfBean?.children
            if(cityList!!.contains(bgjdRegion?.selfBean)){
                val index = bgjdRegion?.index
                index
            }else{
                0
            }
        } else 0
        var pickerView = div.setSelectOptions(selIndex!!)
            .isRestoreItem(true).build<ItemRegionInfo>()
        onePicker = pickerView
        val datas = bgddRegion?.qu?.selfBean?.children
        // The wheel shows the children of the office district's qu directly, the same list the
        // callback indexes into.
        pickerView.setPicker(datas)
        pickerView.show()
    }

    private fun showDictOneDailog(selItem: Int){
        // The picker is rebuilt on every open. selItem 1 edits liftType from liftTypeList, and any
        // other value edits liftDj from liftZzList.
        dictPicker = OptionsPickerBuilder(activity) { options1, _, _, _ ->
            if(selItem == 1){
                if(liftTypeList.isNotEmpty() && liftTypeList.size > options1){
                    liftType = RegisterDict()
                    liftType!!.item = liftTypeList[options1]
                    liftType!!.index = options1
                    binding.layUnitType.tvValue.text = liftType?.item?.dictItemName
                }
            }else{
                if (liftZzList.isNotEmpty() && liftZzList.size > options1) {
                    liftDj = RegisterDict()
                    liftDj!!.index = options1
                    liftDj!!.item = liftZzList[options1]
                    binding.layUnitDjzz.tvValue.text = liftDj?.item?.dictItemName
                }
            }
        }.setLayoutRes(R.layout.layout_region_select_dialog
        ) { v ->
            val cancelBtn = v.findViewById<TextView>(R.id.tv_cancel)
            val okBtn = v.findViewById<TextView>(R.id.tv_ok)
            okBtn.setOnClickListener {
                dictPicker?.returnData()
                dictPicker?.dismiss()
            }
            cancelBtn.setOnClickListener { dictPicker?.dismiss() }
        }
            .setDividerColor(resources.getColor(R.color.collect_divider_color))
            .setTextColorCenter(resources.getColor(R.color.main_text_title))
            .setTextColorOut(resources.getColor(R.color.collect_nomal_txt_color))
            .setItemVisibleCount(5) //设置选择器可见范围
            .setContentTextSize(16)
            .setLineSpacingMultiplier(4f)
            .setSelectOptions(if(selItem == 1) getDefaultLiftType() else getDefaultLiftDj())
            .isRestoreItem(true)
            .build()
        // The data set must match the branch the callback uses, or the returned index would point
        // into the wrong list.
        if(selItem == 1){
            dictPicker!!.setPicker(liftTypeList)
        }else{
            dictPicker!!.setPicker(liftZzList)
        }

        dictPicker!!.show()
    }

    private fun getDefaultLiftDj(): Int {
        // Restored items have a null index, so this looks the index up by dictItemCode and caches
        // it. With several matches the last one wins; with no match, or no selection, the picker
        // starts at 0.
        if(liftDj != null && liftDj!!.index == null){
            for((index, item) in liftZzList.withIndex()) {
                if(item.dictItemCode == liftDj?.item?.dictItemCode){
                    liftDj!!.index = index
                }
            }
        }
        return liftDj?.index ?: 0
    }

    private fun getDefaultLiftType(): Int {
        // Same lookup as getDefaultLiftDj, run against liftTypeList for the restored unit type.
        if(liftType != null && liftType!!.index == null){
            for((index, item) in liftTypeList.withIndex()) {
                if(item.dictItemCode == liftType?.item?.dictItemCode){
                    liftType!!.index = index
                }
            }
        }
       return liftType?.index ?: 0
    }

    private fun initJsonData() {
        // Copies the tree into the picker's parallel lists. A sheng with two shi, where the first
        // has three qu and the second has none, adds [shi1, shi2] to options2Items and [[three
        // qu], []] to options3Items. A null qu list becomes an empty list, so the wheels stay
        // aligned. The loaders call this on worker threads.
        options1Items = areaInfo?.treeList!!
        val len1 = options1Items.size
        for (i in 0 until len1) {
            val options2Items1 = mutableListOf<ItemRegionInfo>()
            val options3Items1 = mutableListOf<List<ItemRegionInfo>>()
            val len2 = options1Items[i].children.size
            for (j in 0 until len2) {
                val childBean1 = options1Items[i].children[j]
                options2Items1.add(childBean1)
                val options3Items11 = mutableListOf<ItemRegionInfo>()
                if (options1Items[i].children[j].children != null)
                    options3Items11.addAll(options1Items[i].children[j].children)
                options3Items1.add(options3Items11)
            }
            options2Items.add(options2Items1)
            options3Items.add(options3Items1)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, unitId: String, unitName: String, requestId: Int) {
            // The context must be an Activity, because it is cast for startActivityForResult; the
            // extras match what initData reads.
            val intent = Intent(context, AlterUnitInfoActivity::class.java)
            intent.putExtra("unitMasterId",unitId)
            intent.putExtra("unitMasterName",unitName)
            (context as Activity).startActivityForResult(intent, requestId)
        }
    }

    /**
     * Registered as a property initializer, which runs before the activity starts, as the result
     * API requires. A picked Uri is copied on the io thread into cacheDir under a timestamped
     * name, so the rest of the code can treat it as a plain file path. A null result, meaning
     * nothing was picked, does nothing.
     */
    private val getContentARL = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (null != it) {
            val disposable = Observable.just(it).map { uri: Uri ->
                val dir = cacheDir
                val date = Date()
                val time = pathSimpleDateFormat.format(date)
                val name = String.format("%s.jpg", time)
                val out = File(dir, name)
                FileUtil.copy(activity, uri, out)
                out.absolutePath
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file: String ->
                    currentImagePath = file
                    setYyzzImg(file)
                }, {
                    Log.e(TAG, "copy image err: ${it.message}", it)
                    Toast.makeText(activity, "获取文件失败", Toast.LENGTH_SHORT).show()
                })
            compositeDisposable.add(disposable)
        }
    }
    /**
     * Declared after getContentARL but used only inside callbacks that run later, by which time it
     * is initialized. Millisecond precision keeps file names from one session apart.
     */
    private val pathSimpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val imageFile = currentImageFile
        // Only camera results are handled here, and the file must already have been created by the
        // factory lambda in initView; a cancelled capture leaves currentImagePath unchanged.
        if (Activity.RESULT_OK == resultCode ) {
            if(requestCode == REQUEST_CAMERA && imageFile != null){
                imageFile.let {
                    TakePictureUtil.galleryAddPicIfNeed(activity, it)
                    currentImagePath = it.absolutePath
                    setYyzzImg(it.absolutePath)
                }
            }
        }
    }

    private fun setYyzzImg(file: String?){
        // The placeholder shows, and the clear button hides, when there is no image or a local
        // path whose file no longer exists; URLs are loaded without any check.
        if(file == null || TextUtils.isEmpty(file) || (!file.startsWith("http") && !File(file).exists())) {
            Glide.with(activity as FragmentActivity)
                .load(R.drawable.add_pic)
                .into(binding.layUnitYyzz.ivImage)
            binding.layUnitYyzz.ivClear.visibility = View.GONE
        } else{
            Glide.with(activity as FragmentActivity)
                .load(file)
                .into(binding.layUnitYyzz.ivImage)
            binding.layUnitYyzz.ivClear.visibility = View.VISIBLE
        }
    }
}
