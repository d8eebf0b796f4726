/*
 * Shows an about screen with back navigation, the app name and version, and five setting rows.
 * Each row's visibility, label and bottom divider come from LiveData beans in AboutUsViewModel.
 * The version request result flows from versionInfoResource into observeResources, which sets
 * versionCheckBean.latest and assigns the bean again, so observeItems redraws the version tips. A
 * later tap on the version row reads that same cached result to choose between a message, a forced
 * update or a general update.
 */
package com.torsaro.weibao.module_mine.setting.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.utils.app_manage.App_QueueActivity_TargetActivityMiss
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.ant.response.VersionResponse
import com.torsaro.weibao.lib_network.wxb.resp.NewVersionResp
import com.torsaro.weibao.module_mine.R
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.databinding.ActivityAboutUsV2Binding
import com.torsaro.weibao.module_mine.setting.DeveloperConsoleV2Activity
import com.torsaro.weibao.module_mine.setting.viewmodel.AboutUsViewModel
import java.util.Locale

class AboutUsV2Activity : AppCompatActivity() {
    lateinit var binding: ActivityAboutUsV2Binding
    /**
     * The viewModels delegate scopes the ViewModel to this activity, so it and its LiveData
     * survive configuration changes.
     */
    private val viewModel by viewModels<AboutUsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding=ActivityAboutUsV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both observers are tied to this activity's lifecycle, so they get values only while it
        // is at least started and are removed when it is destroyed.
        observeItems()
        observeResources()

        val versionName = getString(R.string.about_us_app_name) + " v4.1.9"
        binding.tvVersion.text = versionName
        binding.llVersion.setOnLongClickListener { onLongClickVersion() }
        binding.score.root.setOnClickListener { onClickScore() }
        binding.agreement.root.setOnClickListener { onClickAgreement() }
        binding.privacy.root.setOnClickListener { onClickPrivacy() }
        binding.website.root.setOnClickListener { onClickWebsite() }
        binding.versionCheck.root.setOnClickListener { onClickVersionCheck() }

        //第一次请求新版本信息
        val bean = viewModel.versionCheckBean.value
        // Version info is requested only when the version row is visible; a null bean (no value
        // yet) skips the request.
        if (bean != null && bean.visible == View.VISIBLE) {
            // Strips the letter v in either case, so "v4.1.9" becomes "4.1.9" before it is sent.
            val vVersionName = "v4.1.9".replace("v", "").replace("V", "")
            viewModel.requestVersionInfo(21, vVersionName)
        }

    }
    //开发者选项
    private fun onLongClickVersion(): Boolean {
        val intent = Intent(this, DeveloperConsoleV2Activity::class.java)
        startActivity(intent)
        // Returning true consumes the long press, so no ordinary click is dispatched after it.
        return true
    }
    //检查版本
    private fun observeResources() {
        viewModel.versionInfoResource.observe(this, Observer {
            // Loading shows the blocking overlay and both Success and Error hide it, so a request
            // that ends in neither state leaves the overlay up.
            when (it) {
                is Resource.Loading -> UnableHelper.Ins.show(this)
                is Resource.Success -> {
                    UnableHelper.Ins.hide()
                    val bean = viewModel.versionCheckBean.value
                    if (bean != null) {
                        // Only type 0 counts as latest; a null data or any other type sets latest
                        // to false, so type 2 makes the row show the new-version tip.
                        bean.latest = it.data?.type == 0
                        // Assigning the mutated bean back is what notifies observers; changing
                        // latest alone would not redraw the row.
                        viewModel.versionCheckBean.value = bean
                    }
                }
                is Resource.Error -> {
                    UnableHelper.Ins.hide()
                    // A null message shows no Snackbar.
                    it.message?.let { message -> Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show() }
                }
                else -> {}
            }
        })
    }
    //检查版本
    private fun onClickVersionCheck() {
        // Uses the cached result instead of requesting again, so the tap does nothing before any
        // request, while loading, or after an error.
        val resource = viewModel.versionInfoResource.value
        if (resource is Resource.Success) {
            val resp = resource.data
            if (resp != null) {
                // Types 1 and 2 use the forceUpdate and generalUpdate payloads; if that payload is
                // null, the chosen helper does nothing.
                when (resp.type) {
                    0 -> Snackbar.make(binding.root, "已经是最新版本", Snackbar.LENGTH_SHORT).show()
                    1 -> gotoForceUpdate(resp)
                    2 -> gotoGeneralUpdate(resp)
                    else -> Snackbar.make(binding.root, "新版本信息获取错误，请重新进入页面刷新", Snackbar.LENGTH_SHORT).show()
                }
            }
        }
    }
    //去更新
    private fun gotoGeneralUpdate(resp: NewVersionResp) {
        resp.generalUpdate?.let {
            val versionInfo = VersionResponse.VersionInfo().apply {
                version = it.version
                versionName = it.versionName
                versionSize = it.versionSize
                url = it.url
                createTime = it.createTime
                remark = it.remark
            }
            val bundle = Bundle()
            bundle.putSerializable("bundle_data_key1", versionInfo)
            bundle.putBoolean("bundle_data_key2", false)
            // Unlike the forced path, this goes through App_QueueActivity_TargetActivityMiss with
            // /main/home as the first route instead of navigating directly, and the second key
            // carries false.
            App_QueueActivity_TargetActivityMiss.INS().startActivityOrQueueByAroute("/main/home", "/global/upgrade", bundle)
        }
    }
    //强制更新
    private fun gotoForceUpdate(resp: NewVersionResp) {
        resp.forceUpdate?.let {
            val versionInfo = VersionResponse.VersionInfo().apply {
                version = it.version
                versionName = it.versionName
                versionSize = it.versionSize
                url = it.url
                createTime = it.createTime
                remark = it.remark
            }
            val bundle = Bundle()
            bundle.putSerializable("bundle_data_key1", versionInfo)
            bundle.putBoolean("bundle_data_key2", true)
            // Navigates to the upgrade route right away from this activity, with true under the
            // second key.
            ARouter.getInstance().build("/global/upgrade").with(bundle).navigation(this)
        }
    }
    //评分
    private fun onClickScore() {
        Snackbar.make(binding.root, "功能暂未开放", Snackbar.LENGTH_SHORT).show()
    }
    //用户协议
    private fun onClickAgreement() {
        // The current millisecond time in the t parameter makes each opened URL distinct;
        // Locale.CHINA fixes how %d formats that number.
        val url = String.format(
            Locale.CHINA, "%s%s?t=%d",
            MyApp.getInstance().retrofitConfig.weexUrl,
            "/page/app/wbuserAgreement.html", System.currentTimeMillis()
        )
        ARouter.getInstance().build("/global/privacy").withString("title", "用户协议").withString("url", url).navigation(this)

    }
    //隐私政策
    private fun onClickPrivacy() {
        // Built the same way as the agreement URL, with only the page path and the title changed.
        val url = String.format(
            Locale.CHINA, "%s%s?t=%d",
            MyApp.getInstance().retrofitConfig.weexUrl,
            "/page/app/wbprivacy.html", System.currentTimeMillis()
        )
        ARouter.getInstance().build("/global/privacy").withString("title", "隐私政策").withString("url", url).navigation(this)

    }
    //官网
    private fun onClickWebsite() {
        // Opens the site in whatever app handles ACTION_VIEW for that URI.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://www.vendor.example")
        startActivity(intent)
    }
    //观察条目
    private fun observeItems() {
        // Each row mirrors its bean: visibility, label and bottom divider.
        viewModel.scoreBean.observe(this, {
            binding.score.root.visibility = it.visible
            binding.score.tvItemName.text = it.name
            binding.score.vSplitBottom.visibility = it.bottomSplitVisible
        })
        viewModel.agreementBean.observe(this, {
            binding.agreement.root.visibility = it.visible
            binding.agreement.tvItemName.text = it.name
            binding.agreement.vSplitBottom.visibility = it.bottomSplitVisible
        })
        viewModel.privacyBean.observe(this, {
            binding.privacy.root.visibility = it.visible
            binding.privacy.tvItemName.text = it.name
            binding.privacy.vSplitBottom.visibility = it.bottomSplitVisible
        })
        viewModel.websiteBean.observe(this, {
            binding.website.root.visibility = it.visible
            binding.website.tvItemName.text = it.name
            binding.website.vSplitBottom.visibility = it.bottomSplitVisible
        })
        viewModel.versionCheckBean.observe(this, {
            binding.versionCheck.root.visibility = it.visible
            binding.versionCheck.tvItemName.text = it.name
            binding.versionCheck.vSplitBottom.visibility = it.bottomSplitVisible
            // Exactly one of the two tips is visible at a time, chosen by latest.
            binding.versionCheck.tvNewVersionTip.visibility = if (it.latest) View.GONE else View.VISIBLE
            binding.versionCheck.tvNoNewVersionTip.visibility = if (it.latest) View.VISIBLE else View.GONE
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Makes the toolbar's up arrow behave the same as the back key.
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
