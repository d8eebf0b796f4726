/*
 * Creates, edits or deletes a unit certificate through one form. An int extra "id" selects the
 * mode: when it is present, loadDetail fills the form and the delete button appears; when it is
 * absent, saving creates a certificate. Picked images are uploaded with uploadCertificateImages
 * and their URLs kept in picUrlList, which save sends along with the form. On success, send sets
 * the result code and finishes.
 */
package com.torsaro.weibao.module_mine.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.PictureHelper
import com.torsaro.weibao.lib_network.bull.request.EditCertificateOfUnitRequest
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.databinding.ActivityUnitCertificateAddBinding
import com.torsaro.weibao.module_task.adapter.ImageViewAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale

/**
 * 新增单位证书（单位证书页的“新增”），或修改、删除一张（证书详情的“编辑”，带着它的 id），可附证书照片。
 */
@Route(path = "/mine/cert/unit/edit")
class UnitCertificateEditActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUnitCertificateAddBinding
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null means create mode; it is set once, in onCreate.
     */
    private var id: Int? = null
    private var picUrlList: List<String> = emptyList()
    /**
     * Registered as a field because activity-result launchers must be registered before the
     * activity reaches STARTED. Uploaded URLs are appended to the current list, so several picks
     * accumulate.
     */
    private val imageChooser = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        uploadCertificateImages(uris) {
            picUrlList = picUrlList + it
            showImages()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitCertificateAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // getIntExtra returns 0 when the extra is absent, and takeIf maps that 0 to null, so an id
        // of 0 always means a new certificate.
        id = intent.getIntExtra("id", 0).takeIf { it != 0 }
        title = if (id == null) "新增证书" else "编辑证书"
        binding.btnDelete.visibility = if (id == null) View.GONE else View.VISIBLE
        id?.let { loadDetail(it) }
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        showImages()
        binding.clImages.setOnClickListener { PictureHelper.getImage(this, imageChooser) }
        binding.clApproveDate.setOnClickListener { chooseDate(binding.tvApproveDateContent) }
        binding.clEffectiveDate.setOnClickListener { chooseDate(binding.tvEffectiveDateContent) }
        binding.btnSave.setOnClickListener { save() }
        // The delete button is visible only when id is non-null, which the id!! in the confirm
        // handler relies on. A successful delete reports
        // UserCertificateEditActivity.RESULT_DELETED, so the detail screen that opened this one
        // can close.
        binding.btnDelete.setOnClickListener {
            AlertDialog.Builder(this).setMessage("确定删除该证书?")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除") { _, _ ->
                    send(ServerManagerV2.INS.bullService.deleteCertificateOfUnit(id!!), "删除成功", UserCertificateEditActivity.RESULT_DELETED)
                }
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun loadDetail(id: Int) {
        compositeDisposable.add(ServerManagerV2.INS.bullService.getCertificateDetailOfUnit(id)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.etCertificateNameContent.setText(it.certificateName)
                binding.etCertificateIdContent.setText(it.certificateNumber)
                binding.tvApproveDateContent.text = it.approvalDate
                binding.tvEffectiveDateContent.text = it.effectiveDate
                binding.etExpiredRemindDaysContent.setText(it.deadlineRemindDays?.toString())
                // A null list from the server is treated as no images.
                picUrlList = it.picUrlList.orEmpty()
                showImages()
            }, { toast("获取证书详情失败(${it.message})") }))
    }

    private fun showImages() {
        // Example: three URLs show "3张", and an empty list shows the add-photo prompt. The adapter
        // is rebuilt from picUrlList on every call rather than updated.
        binding.tvImagesContent.text = if (picUrlList.isEmpty()) "添加照片" else "${picUrlList.size}张"
        binding.rvImages.adapter = ImageViewAdapter(picUrlList.map { CollectTempImageBean(null, it, 1) }) { _, _ -> }
    }

    private fun chooseDate(view: TextView) {
        val today = Calendar.getInstance()
        // The picker opens on today's date, not on the value already shown. It reports a
        // zero-based month, hence month + 1: the first month arrives as 0 and is written as 01.
        // The pattern zero-pads, and the fixed locale keeps the device locale from changing the
        // digits.
        DatePickerDialog(this, { _, year, month, day ->
            view.text = String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    /**
     * Reminder days are optional: the trimmed text goes through toIntOrNull, so "30" sends 30
     * while an empty or non-numeric entry sends null. id is passed as it is, which is null when
     * creating.
     */
    private fun save() {
        val name = binding.etCertificateNameContent.text.toString().trim()
        val number = binding.etCertificateIdContent.text.toString().trim()
        val approvalDate = binding.tvApproveDateContent.text.toString()
        val effectiveDate = binding.tvEffectiveDateContent.text.toString()
        // The checks run in this order and stop at the first empty field, so each tap shows only
        // one toast.
        when {
            name.isEmpty() -> toast("请输入证书名称")
            number.isEmpty() -> toast("请输入证书编号")
            approvalDate.isEmpty() -> toast("请选择批准日期")
            effectiveDate.isEmpty() -> toast("请选择有效期")
            else -> send(ServerManagerV2.INS.bullService.editCertificateOfUnit(EditCertificateOfUnitRequest(id, name, number,
                approvalDate, effectiveDate, binding.etExpiredRemindDaysContent.text.toString().trim().toIntOrNull(), picUrlList)),
                "保存成功", Activity.RESULT_OK)
        }
    }

    /**
     * On success, the toast, the result code and finish happen together. On failure, the screen
     * stays open with its input so the user can try again.
     */
    private fun send(call: Observable<CodeMsg<Any>>, done: String, result: Int) {
        compositeDisposable.add(call.flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                toast(done)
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
}
