/*
 * Shows one unit certificate's fields and images, read from the server by the int extra "id". Its
 * edit action opens UnitCertificateEditActivity with the same id. onActivityResult turns the edit
 * screen's outcome into this screen's own result and then either reloads or closes. Pending
 * requests are disposed in onDestroy.
 */
package com.torsaro.weibao.module_mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.databinding.ActivityUnitCertificateViewBinding
import com.torsaro.weibao.module_task.adapter.ImageViewAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One unit certificate, opened from the unit's list or a certificate notice with the certificate's id: its detail, and 编辑
 * to the edit screen.
 */
@Route(path = "/mine/cert/unit/view")
class UnitCertificateViewActivity : AppCompatActivity() {
    private val compositeDisposable = CompositeDisposable()
    private lateinit var binding: ActivityUnitCertificateViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUnitCertificateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "证书详情"
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        loadDetail()
    }

    private fun loadDetail() {
        // If the extra is absent, id 0 is sent to the server as it is.
        compositeDisposable.add(ServerManagerV2.INS.bullService.getCertificateDetailOfUnit(intent.getIntExtra("id", 0))
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ detail ->
                binding.tvCertificateNameContent.text = detail.certificateName
                binding.tvCertificateIdContent.text = detail.certificateNumber
                binding.tvApproveDateContent.text = detail.approvalDate
                binding.tvEffectiveDateContent.text = detail.effectiveDate
                // Reminder days show with a day suffix, so 30 becomes "30天". A null value sets an
                // empty text, which also clears any value from an earlier load.
                binding.tvExpiredRemindDaysContent.text = detail.deadlineRemindDays?.let { "${it}天" } ?: ""
                // The adapter is rebuilt on each load, so a reload after editing replaces the
                // previous images; a null list shows none.
                binding.rvImages.adapter = ImageViewAdapter(detail.picUrlList.orEmpty().map { CollectTempImageBean(null, it, 1) }) { _, _ -> }
            }, { Toast.makeText(this, "获取证书详情失败(${it.message})", Toast.LENGTH_SHORT).show() }))
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, "编辑").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == MENU_EDIT) {
            // MENU_EDIT doubles as the request code. The edit screen reads this id to enter edit
            // mode and show its delete button.
            startActivityForResult(Intent(this, UnitCertificateEditActivity::class.java).putExtra("id", intent.getIntExtra("id", 0)), MENU_EDIT)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** After a change the list that opened this reloads; a deleted certificate's detail closes. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resultCode is inspected. The edit screen returns RESULT_OK after saving and
        // UserCertificateEditActivity.RESULT_DELETED after deleting. Both are passed upward as
        // RESULT_OK because the list reloads only on that code. Going back from the edit screen
        // without saving leaves RESULT_CANCELED and changes nothing here.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK || resultCode == UserCertificateEditActivity.RESULT_DELETED) {
            setResult(Activity.RESULT_OK)
        }
        if (resultCode == UserCertificateEditActivity.RESULT_DELETED) {
            finish()
        } else if (resultCode == Activity.RESULT_OK) {
            loadDetail()
        }
    }

    companion object {
        private const val MENU_EDIT = 1
    }
}
