package com.torsaro.weibao.module_mine.activity

import android.os.Bundle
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
 * One unit certificate, opened from the unit's list or a certificate notice with the certificate's id: its detail.
 */
@Route(path = "/mine/cert/unit/view")
class UnitCertificateViewActivity : AppCompatActivity() {
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUnitCertificateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        compositeDisposable.add(ServerManagerV2.INS.bullService.getCertificateDetailOfUnit(intent.getIntExtra("id", 0))
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ detail ->
                binding.tvCertificateNameContent.text = detail.certificateName
                binding.tvCertificateIdContent.text = detail.certificateNumber
                binding.tvApproveDateContent.text = detail.approvalDate
                binding.tvEffectiveDateContent.text = detail.effectiveDate
                binding.tvExpiredRemindDaysContent.text = detail.deadlineRemindDays?.let { "${it}天" } ?: ""
                binding.rvImages.adapter = ImageViewAdapter(detail.picUrlList.orEmpty().map { CollectTempImageBean(null, it, 1) }) { _, _ -> }
            }, { Toast.makeText(this, "获取证书详情失败(${it.message})", Toast.LENGTH_SHORT).show() }))
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
