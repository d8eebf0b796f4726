/*
 * Creates, edits or deletes a personal certificate, keeping the form's state in one
 * EditCertificateOfUserRequest. startForResult passes an existing certificate as a parcelable, and
 * onCreate copies it into request and the form; its presence switches on edit mode. The pickers
 * write into request at once, but certificate number and reminder days are read from their fields
 * only in save. On success, send broadcasts the matching action, sets the result and finishes.
 */
package com.torsaro.weibao.module_mine.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_network.bull.request.EditCertificateOfUserRequest
import com.torsaro.weibao.lib_network.bull.response.UserCertificateDetailResponse
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.obs.ObsCenter
import com.torsaro.weibao.module_mine.databinding.ActivityUserCertificateAddBinding
import com.torsaro.weibao.module_task.adapter.ImageViewAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * 新增人员证书（证书页的“新增”），或修改、删除一张（证书详情的“编辑”，带着它的详情），可附证书照片。保存和删除后广播
 * action_certificate_user_add/_edit/_delete，证书列表据此刷新。
 */
@Route(path = "/mine/cert/user/edit")
class UserCertificateEditActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserCertificateAddBinding
    private val compositeDisposable = CompositeDisposable()
    /**
     * The single source of what save sends. Its id stays null when creating and holds the loaded
     * certificate's id when editing.
     */
    private val request = EditCertificateOfUserRequest()
    /**
     * Uploaded URLs are appended to any already attached, with a null list treated as empty.
     */
    private val imageChooser = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uploadCertificateImages(uris) {
            request.picUrlList = request.picUrlList.orEmpty() + it
            showImages()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCertificateAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Null when the activity is started without EXTRA_DETAIL, which is the add case.
        val detail: UserCertificateDetailResponse? = intent.getParcelableExtra(EXTRA_DETAIL)
        title = if (detail == null) "新增证书" else "编辑证书"
        binding.btnDelete.visibility = if (detail == null) View.GONE else View.VISIBLE
        detail?.let {
            request.id = it.id
            request.workProjectCode = it.workProjectCode
            request.workProjectName = it.workProjectName
            request.approvalDate = it.approvalDate
            request.effectiveDate = it.effectiveDate
            // Certificate number and reminder days are not copied into request here; they go into
            // the text fields, and save reads them back from there.
            request.picUrlList = it.picUrlList
            binding.tvWorkProjectContent.text = it.workProjectName
            binding.etCertificateIdContent.setText(it.certificateNumber)
            binding.tvApproveDateContent.text = it.approvalDate
            binding.tvEffectiveDateContent.text = it.effectiveDate
            binding.etExpiredRemindDaysContent.setText(it.deadlineRemindDays?.toString())
        }
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        showImages()
        binding.clImages.setOnClickListener { PictureHelper.getImage(this, imageChooser) }
        binding.clWorkProject.setOnClickListener { chooseWorkProject() }
        binding.clApproveDate.setOnClickListener { chooseDate(binding.tvApproveDateContent) { request.approvalDate = it } }
        binding.clEffectiveDate.setOnClickListener { chooseDate(binding.tvEffectiveDateContent) { request.effectiveDate = it } }
        binding.btnSave.setOnClickListener { save() }
        binding.btnDelete.setOnClickListener { delete() }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /** 作业项目：字典 ZYXM 的项 */
    private fun chooseWorkProject() {
        // The dictionary is fetched on every tap. Item names are listed in order and which indexes
        // the same list, so the chosen item's code and name are stored together. An empty
        // dictionary gives a dialog with no choices.
        compositeDisposable.add(ServerManagerV2.INS.antService.dict(DICT_WORK_PROJECT)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val items = response.dictionaries.orEmpty()
                AlertDialog.Builder(this).setTitle("作业项目")
                    .setItems(items.map { it.dictItemName }.toTypedArray()) { _, which ->
                        request.workProjectCode = items[which].dictItemCode
                        request.workProjectName = items[which].dictItemName
                        binding.tvWorkProjectContent.text = items[which].dictItemName
                    }.show()
            }, { toast("获取作业项目失败(${it.message})") }))
    }

    private fun showImages() {
        // Example: two URLs show "2张", and a null or empty list shows the add-photo prompt.
        binding.tvImagesContent.text = if (request.picUrlList.isNullOrEmpty()) "添加照片" else "${request.picUrlList.size}张"
        binding.rvImages.adapter = ImageViewAdapter(request.picUrlList.orEmpty().map { CollectTempImageBean(null, it, 1) }) { _, _ -> }
    }

    /**
     * The chosen date goes both to the visible text and, through onChosen, into request, because
     * save validates request rather than the text views. Months arrive zero-based, hence month +
     * 1.
     */
    private fun chooseDate(view: TextView, onChosen: (String) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(this, { _, year, month, day ->
            val date = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)
            view.text = date
            onChosen(date)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * The text fields are copied into request first, so the checks below and the call both see the
     * current input. An empty or non-numeric reminder field becomes null through toIntOrNull. The
     * checks stop at the first missing value.
     */
    private fun save() {
        request.certificateNumber = binding.etCertificateIdContent.text.toString().trim()
        request.deadlineRemindDays = binding.etExpiredRemindDaysContent.text.toString().trim().toIntOrNull()
        // The broadcast action follows request.id: null means the certificate is new and listeners
        // get the add action; otherwise they get the edit action.
        when {
            request.workProjectName.isNullOrEmpty() -> toast("请选择作业项目")
            request.certificateNumber.isNullOrEmpty() -> toast("请输入证书编号")
            request.approvalDate.isNullOrEmpty() -> toast("请选择批准日期")
            request.effectiveDate.isNullOrEmpty() -> toast("请选择有效期")
            else -> send(ServerManagerV2.INS.bullService.editCertificateOfUser(request),
                if (request.id == null) "action_certificate_user_add" else "action_certificate_user_edit", Activity.RESULT_OK)
        }
    }

    /**
     * Reachable only in edit mode, where request.id was copied from the detail.
     */
    private fun delete() {
        AlertDialog.Builder(this).setMessage("确定删除该证书?")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                send(ServerManagerV2.INS.bullService.deleteCertificateOfUser(request.id), "action_certificate_user_delete", RESULT_DELETED)
            }.show()
    }

    /**
     * The broadcast goes out before finish. The toast text follows the result code, and a failure
     * keeps the screen open so the user can try again.
     */
    private fun send(call: Observable<CodeMsg<Any>>, action: String, result: Int) {
        compositeDisposable.add(call.flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                LocalBroadcastManager.getInstance(this).sendBroadcast(Intent(action))
                toast(if (result == RESULT_DELETED) "删除成功" else "保存成功")
                setResult(result)
                finish()
            }, { toast("操作失败(${it.message})") }))
    }

    private fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Equals Activity.RESULT_FIRST_USER, which is distinct from RESULT_OK and RESULT_CANCELED.
         * The unit certificate screens use this same constant to signal a delete.
         */
        const val RESULT_DELETED = Activity.RESULT_FIRST_USER
        private const val EXTRA_DETAIL = "detail"
        private const val DICT_WORK_PROJECT = "ZYXM"

        @JvmStatic
        fun startForResult(activity: Activity, detail: UserCertificateDetailResponse, requestCode: Int) {
            activity.startActivityForResult(Intent(activity, UserCertificateEditActivity::class.java).putExtra(EXTRA_DETAIL, detail), requestCode)
        }
    }
}

/** 证书照片：复制到缓存后上传到对象存储，交回它们的地址 */
internal fun AppCompatActivity.uploadCertificateImages(uris: List<Uri>, onUploaded: (List<String>) -> Unit) {
    // An empty list, which the picker delivers when it is cancelled, starts no upload.
    if (uris.isEmpty()) return
    // lifecycleScope cancels the work when the activity is destroyed. onUploaded runs back on the
    // main thread, so it may touch views.
    lifecycleScope.launch {
        try {
            onUploaded(withContext(Dispatchers.IO) {
                // ObsCenter.upload receives the absolute paths, and its results are mapped to
                // their objectUrl values, which become the attached URLs.
                ObsCenter.upload(uris.mapIndexed { i, uri ->
                    val file = File(cacheDir, "certificate_${System.currentTimeMillis()}_$i.jpg")
                    // If openInputStream returns null, the !! throws, and the catch below reports
                    // it like any other copy or upload failure. One failing image therefore leaves
                    // the whole batch unattached.
                    contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                    file.absolutePath
                }).map { it.objectUrl }
            })
        } catch (e: Exception) {
            Toast.makeText(this@uploadCertificateImages, "上传照片失败(${e.message})", Toast.LENGTH_SHORT).show()
        }
    }
}
