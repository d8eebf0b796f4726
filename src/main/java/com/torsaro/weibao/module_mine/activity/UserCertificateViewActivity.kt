/*
 * Loads one personal certificate by the id passed to start and shows its work project, number,
 * dates, reminder days and images. The detail is fetched on an io thread and shown on the main
 * thread. The loaded response is kept so the 编辑 menu item can open the edit screen for a result.
 * On return, a deleted certificate closes this screen and a saved edit reloads the detail.
 */
package com.torsaro.weibao.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_network.bull.response.UserCertificateDetailResponse
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.databinding.ActivityUserCertificateViewBinding
import com.torsaro.weibao.module_task.adapter.ImageViewAdapter
import com.torsaro.weibao.lib_base.bean.CollectTempImageBean
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * One personal certificate, opened from the personal list (or a certificate notice) with the certificate's id:
 * its detail, and 编辑 to the edit screen.
 */
@Route(path = "/mine/cert/user/view")
class UserCertificateViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserCertificateViewBinding
    /**
     * Holds the pending detail request; it is disposed in onDestroy so a late response is not
     * delivered to a destroyed screen.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until the first load succeeds; 编辑 does nothing until then.
     */
    private var detail: UserCertificateDetailResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserCertificateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "证书详情"
        // Images are laid out three per row.
        binding.rvImages.layoutManager = GridLayoutManager(this, 3)
        loadDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun loadDetail() {
        // A missing id extra reads as 0, and that request is still sent. A failure only shows a
        // toast with the error message and leaves the fields as they were.
        compositeDisposable.add(ServerManagerV2.INS.bullService.getCertificateDetailOfUser(intent.getIntExtra(EXTRA_ID, 0))
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it) }, { Toast.makeText(this, "获取证书详情失败(${it.message})", Toast.LENGTH_SHORT).show() }))
    }

    private fun show(detail: UserCertificateDetailResponse) {
        this.detail = detail
        binding.tvWorkProjectContent.text = detail.workProjectName
        binding.tvCertificateIdContent.text = detail.certificateNumber
        binding.tvApproveDateContent.text = detail.approvalDate
        binding.tvEffectiveDateContent.text = detail.effectiveDate
        // For example, 30 shows as "30天"; null shows empty text.
        binding.tvExpiredRemindDaysContent.text = detail.deadlineRemindDays?.let { "${it}天" } ?: ""
        // A null url list gives an empty grid, and image clicks go to an empty callback.
        binding.rvImages.adapter = ImageViewAdapter(detail.picUrlList.orEmpty().map { CollectTempImageBean(null, it, 1) }) { _, _ -> }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Always shown in the toolbar; its id MENU_EDIT is matched in onOptionsItemSelected.
        menu.add(Menu.NONE, MENU_EDIT, Menu.NONE, "编辑").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == MENU_EDIT) {
            detail?.let { UserCertificateEditActivity.startForResult(this, it, REQUEST_EDIT) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel, leaves the screen as it is.
        if (requestCode == REQUEST_EDIT && resultCode == UserCertificateEditActivity.RESULT_DELETED) {
            finish()
        } else if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            loadDetail()
        }
    }

    companion object {
        private const val EXTRA_ID = "id"
        private const val MENU_EDIT = 1
        /**
         * Shares the value 1 with MENU_EDIT without conflict, because menu item ids and request
         * codes are compared in separate places.
         */
        private const val REQUEST_EDIT = 1

        @JvmStatic
        fun start(activity: Activity?, id: Int) {
            // A null activity makes this a no-op.
            activity ?: return
            activity.startActivity(Intent(activity, UserCertificateViewActivity::class.java).putExtra(EXTRA_ID, id))
        }
    }
}
