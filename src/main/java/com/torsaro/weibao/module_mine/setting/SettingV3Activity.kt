/*
 * Runs the settings screen. It copies six item beans from SettingViewModel into their rows, sends
 * row taps to sub-screens, and follows three Resource streams: my-info, password validation and
 * logout. Each Loading state shows the UnableHelper overlay, and each Success or Error state hides
 * it. Every onResume requests my info, and a success writes the phone and password flag into
 * passwordBean. The password and account-cancel taps later read that bean, so they do nothing
 * until it holds a value.
 */
package com.torsaro.weibao.module_mine.setting

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.user.inner.UserMyInfo
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.databinding.ActivitySettingV3Binding
import com.torsaro.weibao.module_mine.setting.about.AboutUsV2Activity
import com.torsaro.weibao.module_mine.setting.viewmodel.SettingViewModel

/**
 * ARouter opens this screen through this path, so other modules can reach it without a
 * compile-time reference to the class.
 */
@Route(path = "/mine/setting")
class SettingV3Activity : AppCompatActivity() {

    companion object{
        const val EXTRA_USER_MY_INFO = "extra_user_my_info"
    }






    lateinit var binding:ActivitySettingV3Binding
    /**
     * viewModels() ties the view model to this activity, so its LiveData keeps its values across
     * configuration changes.
     */
    private val viewModel: SettingViewModel by viewModels()
    /**
     * The dialog is built on the first account-cancel tap and then reused on later taps.
     */
    private var cancelDialog: CancelDailog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingV3Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Observers are registered in onCreate, before onResume fires its first my-info request,
        // so the first response already has a listener.
        observeItems()
        observeResources()

        with(binding){
            password.root.setOnClickListener { onClickPassword() }
            video.root.setOnClickListener { onClickVideo() }
            voice.root.setOnClickListener { onClickVoice() }
            message.root.setOnClickListener { onClickMessage() }
            upload.root.setOnClickListener { onClickUpload() }
            about.root.setOnClickListener { onClickAbout() }
            btnLogout.setOnClickListener { onClickLogout() }
            btnAccountCancel.setOnClickListener {
                onClickAccountCancel()
            }
        }


    }

    /**
     * Nothing happens while passwordBean has no value. An empty phone, which is what a failed or
     * partial my-info load leaves, shows a toast and opens no dialog.
     */
    private fun onClickAccountCancel() {
        viewModel.passwordBean.value?.let { settingItemPasswordBean ->

            if (TextUtils.isEmpty(settingItemPasswordBean.phone)){
                CustomToast.showToast("手机号信息为空")
                return
            }
            val phone = settingItemPasswordBean.phone

            // The return inside apply leaves onClickAccountCancel itself. A cached dialog is
            // cleared and shown again, and no second dialog is created.
            cancelDialog?.apply {
                cleanAll()
                show()
                return
            }
            cancelDialog = CancelDailog(this,phone,viewModel).apply {
                show()
            }
        }

    }

    private fun onClickLogout() {
        viewModel.requestLogout()
    }

    private fun observeResources() {
        observeResourceMyInfo()
        observeResourcePasswordValidate()
        observeResourceLogout()
    }

    private fun observeResourceLogout() {
        // This observer uses the same overlay handling as the others. Both Success and Error call
        // MyApp's logout handler, so the local logout runs whatever the server answers.
        viewModel.logoutResource.observe(this){ resource->
            when(resource){
                is Resource.Loading->{
                    UnableHelper.Ins.show(this)
                }

                is Resource.Success<*> ->{
                    UnableHelper.Ins.hide()
                    Snackbar.make(binding.root, "获取验证码成功", Snackbar.LENGTH_SHORT).show()
                    MyApp.getInstance().handleUserClickLogout()
                }

                is Resource.Error->{
                    UnableHelper.Ins.hide()
                    resource.message?.let {message ->
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()

                    }
                    //出问题也登退
                    MyApp.getInstance().handleUserClickLogout()
                }

            }
        }
    }

    private fun observeResourcePasswordValidate() {
        // Only onClickPassword starts this flow, and only when no password is set yet. On success
        // it opens the second step of the forgot-password flow with the phone, and
        // extra_goto_login set to false.
        viewModel.passwordValidateResource.observe(this){resource->
            when(resource) {
                is Resource.Loading -> {
                    UnableHelper.Ins.show(this)
                }

                is Resource.Success<*> -> {
                    UnableHelper.Ins.hide()

                    Snackbar.make(binding.root, "获取验证码成功", Snackbar.LENGTH_SHORT).show()
                    viewModel.passwordBean.value?.let {
                        ARouter.getInstance().build("/global/ForgetPasswordStep2Activity")
                            .withString("extra_phone",it.phone).withBoolean("extra_goto_login",false)
                            .navigation(this)

                    }

                }
                is Resource.Error -> {
                    UnableHelper.Ins.hide()
                    resource.message?.let {message ->
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    private fun observeResourceMyInfo() {
        // The fields are copied onto the bean that already exists. If passwordBean is still empty,
        // the response is dropped. If the data is missing or not a UserMyInfo, the phone becomes
        // an empty string and passwordSet becomes false.
        viewModel.myInfoResource.observe(this){resource->
            when(resource){
                is Resource.Loading->{
                    UnableHelper.Ins.show(this)
                }
                is Resource.Success<*> ->{
                    UnableHelper.Ins.hide()
                    viewModel.passwordBean.value?.let {
                        val userMyInfo = resource.data as? UserMyInfo
                        it.phone = userMyInfo?.mobilephone ?: ""
                        it.passwordSet = (resource.data as? UserMyInfo)?.isSetPassword ?: false
                        // Assigning the same changed object back makes LiveData notify its
                        // observers, which redraws the password row.
                        viewModel.passwordBean.value = it
                    }
                }
                is Resource.Error->{
                    UnableHelper.Ins.hide()
                    resource.message?.let {message ->
                        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
                    }
                }

            }
        }

    }

    private fun observeItems() {
        with(viewModel) with@{
            // Every bean sets its row's name, visibility and bottom divider. The password row also
            // shows a status label when passwordSet is true and clears it otherwise.
            passwordBean.observe(this@SettingV3Activity){ bean->
                binding.password.tvPasswordName.text = bean.name
                binding.password.root.visibility = bean.visible
                if (bean.passwordSet){
                    binding.password.tvPasswordSet.text = "已设置"
                }else{
                    binding.password.tvPasswordSet.text = ""
                }
                binding.password.vSplitBottom.visibility = bean.bottomSplitVisible
            }
            // The video, voice, message, upload and about rows below follow the same binding
            // pattern with their own beans.
            videoBean.observe(this@SettingV3Activity){ bean->
                binding.video.root.visibility = bean.visible
                binding.video.tvItemName.text = bean.name
                binding.video.vSplitBottom.visibility = bean.bottomSplitVisible
            }
            voiceBean.observe(this@SettingV3Activity){bean->
                binding.voice.root.visibility = bean.visible
                binding.voice.tvItemName.text = bean.name
                binding.voice.vSplitBottom.visibility = bean.bottomSplitVisible
            }
            messageBean.observe(this@SettingV3Activity){bean->
                binding.message.root.visibility = bean.visible
                binding.message.tvItemName.text = bean.name
                binding.message.vSplitBottom.visibility = bean.bottomSplitVisible
            }
            uploadBean.observe(this@SettingV3Activity){bean->
                binding.upload.root.visibility = bean.visible
                binding.upload.tvItemName.text = bean.name
                binding.upload.vSplitBottom.visibility = bean.bottomSplitVisible
            }
            aboutBean.observe(this@SettingV3Activity){bean->
                binding.about.root.visibility = bean.visible
                binding.about.tvItemName.text = bean.name
                binding.about.vSplitBottom.visibility = bean.bottomSplitVisible
            }
        }
    }

    /**
     * Refreshing on every resume picks up changes made on other screens, such as a password set
     * from the password screen, when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestMyInfo()
    }

    private fun onClickAbout() {
        val intent = Intent(this, AboutUsV2Activity::class.java)
        startActivity(intent)

    }

    private fun onClickUpload() {
        val intent = Intent(this, UploadSettingV2Activity::class.java)
        startActivity(intent)
    }

    private fun onClickMessage() {
        val intent = Intent(this, MsgSettingActivity::class.java)
        startActivity(intent)
    }

    private fun onClickVoice() {
        val intent = Intent(this, VolumeSettingV2Activity::class.java)
        startActivity(intent)
    }

    private fun onClickVideo() {
        val intent = Intent(this, SettingPlayActivity::class.java)
        startActivity(intent)
    }

    /**
     * If a password is set, the phone is passed straight to SetLoginPasswordV2Activity. If not, a
     * validation request goes out, and observeResourcePasswordValidate handles the navigation once
     * it succeeds.
     */
    private fun onClickPassword() {
        viewModel.passwordBean.value?.let {
            if (it.passwordSet){
                val intent = Intent(this, SetLoginPasswordV2Activity::class.java)
                intent.putExtra("extra_phone",it.phone)
                startActivity(intent)
            }else{
                viewModel.requestPasswordValidate(it.phone)
            }
        }

    }



    /**
     * The toolbar's up arrow (android.R.id.home) acts as a back press. Any other item falls
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home ->{
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }
}
