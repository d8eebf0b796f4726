/*
 * Shows one verification record, passed in the intent as a serialized BrakeVerifyInfo, as a
 * read-only detail page. onCreate inflates the binding and calls init, which rejects a missing
 * record and picks the title from tryType. It then hands the record to showContent, which fills
 * each text view and puts "--" in place of any null or empty field. showContent ends with
 * showPicList, which parses the record's report-file JSON, keeps only jpg and png URLs and shows
 * them in a grid whose items can be tapped.
 */
package com.torsaro.weibao.module_task.activity.brakeverify

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.reflect.TypeToken
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.browser.WeixiaobaoBrowserActivity_OriginalWebkit
import com.torsaro.weibao.lib_base.utils.decoration.GridHorizonAverageSpanDecoration
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_network.bull.response.BrakeVerifyInfo
import com.torsaro.weibao.lib_network.util.JsonUtil
import com.torsaro.weibao.module_task.databinding.TaskActivityBrakeDetailBinding
import com.torsaro.wuye.lib_base.utils.imagePicker.MediaPickerPreviewAdapter
import com.torsaro.wuye.lib_base.utils.imagePicker.MediaResourceInfo
import com.torsaro.wuye.lib_base.utils.imagePicker.MediaType

@Route(path = "/task/brake_verify/detail")
class BrakeDetailActivity : BaseEmptyActivity() {
    lateinit var mBinding: TaskActivityBrakeDetailBinding

    val queryType = 1
    private var mInfo: BrakeVerifyInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        mBinding = TaskActivityBrakeDetailBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        supportActionBar?.hide()

        init()
    }

    private fun init() {
        // The safe cast gives null both when the extra is absent and when it holds another type,
        // and both cases end the screen with a toast.
        val info = intent?.getSerializableExtra("bundle_data_key1") as? BrakeVerifyInfo
        if (info == null) {
            CustomToast.showToast("参数缺失")
            finish()
            return
        }

        // Only a tryType of exactly 1 picks the first title; any other value, null included, picks
        // the second.
        val title = if (info.tryType == 1) "制动器试验" else "限速器校验"
        this.title = title

        mInfo = info
        showContent(info)
    }

    private fun showContent(info: BrakeVerifyInfo) {
        mBinding.tvState.text = "状态：${info.statusName}"
        mBinding.tvLift.text = Utils.getLiftDescription(info.plotName, info.liftName)
        // takeIf turns an empty string into null so the elvis fallback applies, e.g. registCode ""
        // or null both display as "注册代码：--".
        mBinding.tvRegCode.text = "注册代码：${info.registCode?.takeIf { it.isNotEmpty() } ?: "--"}"
        mBinding.tvEquipNo.text = "设备编号：${info.ownNumber?.takeIf { it.isNotEmpty() } ?: "--" }"
        mBinding.tvLiftType.text = "电梯类型：${info.liftTypeName?.takeIf { it.isNotEmpty() } ?: "--"}"
        mBinding.tvPlanTime.text = "计划时间：${info.tryPlanTime?.takeIf { it.isNotEmpty() } ?: "--"}"
        mBinding.tvVerifyUnit.text = info.tryUnit?.takeIf { it.isNotEmpty() } ?: "--"
        mBinding.tvVerifyPerson.text = info.tryPersonName?.takeIf { it.isNotEmpty() } ?: "--"
        mBinding.tvVerifyPhone.text = info.tryPersonPhone?.takeIf { it.isNotEmpty() } ?: "--"
        mBinding.tvVerifyResult.text = info.tryResultName?.takeIf { it.isNotEmpty() } ?: "--"
        mBinding.tvVerifyTime.text = info.tryFinishTime?.takeIf { it.isNotEmpty() } ?: "--"
        mBinding.tvVerifyNextTime.text =  info.tryNextTime?.takeIf { it.isNotEmpty() } ?: "--"
        mBinding.tvSubmiter.text =  info.submiterName?.takeIf { it.isNotEmpty() } ?: "--"
        mBinding.tvSubmitTime.text =  info.submitTime?.takeIf { it.isNotEmpty() } ?: "--"

        showPicList(info.checkReportFiles)
    }

    private fun showPicList(files: String?) {
        // With null or empty JSON the method returns before layoutPic is made visible, so no
        // picture section is shown.
        if(files.isNullOrEmpty()) return
        val picList = mutableListOf<String>()
        try {
            val fileList = JsonUtil.fromJson<List<BrakeVerifyInfo.ReportFile>>(files, object : TypeToken<List<BrakeVerifyInfo.ReportFile>?>() {}.type)
            // Entries with a null url are dropped, and the suffix test ignores case, so "a.JPG" is
            // kept while "a.jpeg" or "a.pdf" are dropped.
            picList.addAll(fileList.mapNotNull { it.url }.filter { it.endsWith("jpg", true) || it.endsWith("png", true) })
        }catch (e: Exception) {
            e.printStackTrace()
            return
        }

        if (picList.isEmpty()) return
        mBinding.layoutPic.visibility = View.VISIBLE

        val mediaList: MutableList<MediaResourceInfo> = picList.map { path ->
            MediaResourceInfo(MediaType.Image, path, null, null)
        }.toMutableList()
        val adapter = MediaPickerPreviewAdapter(this, mediaList, MediaPickerPreviewAdapter.DisplayMode.TYPE_PREVIEW, 3, MediaPickerPreviewAdapter.AddPlaceHolderMode.ONE)
        mBinding.recyMedia.adapter = adapter
        // The grid uses four columns per row.
        mBinding.recyMedia.layoutManager = GridLayoutManager(activity, 4)
        val decoration = GridHorizonAverageSpanDecoration(Utils.dip2px(8F),
            Utils.dip2px(8F), false)
        mBinding.recyMedia.addItemDecoration(decoration)
        adapter.setItemActionListener(object : MediaPickerPreviewAdapter.ItemActionListener {
            override fun onItemClick(position: Int) {
                // The position indexes the adapter's own list, which holds only the images built
                // above.
                val curItem= adapter.getListData()[position]
                if (curItem.type == MediaType.Image) {
                   curItem.imgPath?.let { imgPath ->
                       val picList = adapter.getListData()?.filter { !it.imgPath.isNullOrEmpty() }?.map {
                           it.imgPath
                       }
                       picList?.indexOf(imgPath)?.let { index ->
                           if( index >= 0) {
                               WeixiaobaoBrowserActivity_OriginalWebkit.saveImageToAlbum(activity, picList, index)
                           }
                       }
                   }
                }
            }

            override fun onItemAdd(position: Int) {

            }

            override fun onItemDelete(position: Int) {

            }

        })
    }


}
