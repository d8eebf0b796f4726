/*
 * Shows two lists of message notification settings and keeps them in step with a
 * MsgSettingViewModel. The first list is loaded through closeItemsResource. Toggling one of its
 * items sends an update, and a successful update triggers a reload. While a request is loading,
 * UnableHelper blocks the screen, and errors appear as a Snackbar. Below Android O a second, local
 * list of voice and vibration toggles is shown, and its changes flow through appOpenAllLiveData
 * into SharedPreferences. On O and above that list is hidden and a row opening the system
 * notification channel settings is shown instead.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.storage.SharedPreferencesUtils
import com.torsaro.weibao.lib_base.utils.PhoneActionUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.module_mine.bean.MsgSettingItemAB
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.databinding.ActivityMsgSettingBinding
import com.torsaro.weibao.module_mine.setting.adapter.MsgSettingAdapter
import com.torsaro.weibao.module_mine.setting.viewmodel.MsgSettingViewModel

class MsgSettingActivity : AppCompatActivity() {
    lateinit var binding: ActivityMsgSettingBinding

    private val viewModel: MsgSettingViewModel by viewModels()

    /**
     * Ids matched against bean.id in the appOpenAllLiveData observer to pick which
     * SharedPreferences key an item's state is saved under.
     */
    companion object {
        const val ID_VOICE = 100
        const val ID_VIBRATION = 200
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsgSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.initSetting()

        var adapter = MsgSettingAdapter(object : MsgSettingAdapter.Callback{
            override fun onCheckedChangeListener(
                view: CompoundButton,
                isChecked: Boolean,
                bean: MsgSettingItemAB
            ) {
                var option = bean.option

                // Items without an option are skipped, so their switch flips on screen but no
                // update request is sent.
                if(option != null){
                    viewModel.requestUpdateCloseItem(option, isChecked, view)
                }
            }
        })
        binding.rvCloseMsg.adapter = adapter

        // Loading blocks input through UnableHelper, and both Success and Error unblock it, so the
        // screen stays blocked until one of those two arrives.
        viewModel.closeItemsResource.observe(this, Observer {
            if(it is Resource.Loading){
                UnableHelper.Ins.show(this)
            }
            else if(it is Resource.Success){
                UnableHelper.Ins.hide()
                adapter.submitList(it.data)
            }
            else if(it is Resource.Error){
                UnableHelper.Ins.hide()

                it.message?.let {
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                }
            }
        })

        // A successful update does not patch the list locally. It calls requestCloseItems again,
        // and the reloaded list is resubmitted through the observer above.
        viewModel.updateCloseItemResource.observe(this, Observer{
            if(it is Resource.Loading){
                UnableHelper.Ins.show(this)
            }
            else if(it is Resource.Success){
                UnableHelper.Ins.hide()
                Snackbar.make(binding.root, "设置成功", Snackbar.LENGTH_SHORT).show()
                viewModel.requestCloseItems()
            }
            else if(it is Resource.Error){
                UnableHelper.Ins.hide()

                it.message?.let {
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                }
            }
        })

        viewModel.requestCloseItems()

        // The tap handler is set on every version, but the branch below makes this row visible
        // only on Android O and above.
        binding.clVolumeSetting.setOnClickListener {
            PhoneActionUtil.gotoNotificationSetting(this, "com.torsaro.weibao.channelId_du1")
        }

        // From Android O on, sound and vibration are set in the system notification channel settings
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            binding.clVolumeSetting.visibility = View.VISIBLE
            binding.llAppOpen.visibility = View.GONE
        }
        else{
            binding.clVolumeSetting.visibility = View.GONE
            binding.llAppOpen.visibility = View.VISIBLE

            // The local toggle list is built only here, so on O and above appOpenAllLiveData is
            // never observed and no preferences are written from this screen.
            initOpenListView()
        }
    }

    /**
     * Binds viewModel.appOpenAll to the second list. The callback edits the matching item in place
     * and re-posts the same list object, and the observer then saves each voice and vibration
     * state as a Boolean: noticeState "open" gives true, anything else gives false. For example,
     * switching off the item with id 200 sets its noticeState to "close" and saves
     * Checked_open_vibration as false.
     */
    private fun initOpenListView(){
        val adapter = MsgSettingAdapter(object : MsgSettingAdapter.Callback {

            override fun onCheckedChangeListener(
                view: CompoundButton,
                isChecked: Boolean,
                bean: MsgSettingItemAB
            ) {
                // Items without an id can't be matched and are ignored. The loop stops at the
                // first item carrying that id.
                bean.id?.let { id ->
                    for(item in viewModel.appOpenAll){

                        if(item.id == id){
                            item.noticeState = if(isChecked) "open" else "close"
                            viewModel.appOpenAllLiveData.value = viewModel.appOpenAll
                            break
                        }
                    }
                }
            }
        })

        binding.rvOpenMsg.adapter = adapter
        adapter.submitList(viewModel.appOpenAll)


        // Each posted value rewrites both keys from the whole list, not just the changed item, and
        // then shows the success Snackbar.
        viewModel.appOpenAllLiveData.observe(this, Observer {
            for(bean in it){
                when(bean.id){
                    ID_VOICE -> {
                        SharedPreferencesUtils.getInstance().saveBoolean("Checked_open_voice", TextUtils.equals(bean.noticeState, "open"))
                    }

                    ID_VIBRATION -> {
                        SharedPreferencesUtils.getInstance().saveBoolean("Checked_open_vibration", TextUtils.equals(bean.noticeState, "open"))
                    }
                }
            }

            Snackbar.make(binding.root, "设置成功", Snackbar.LENGTH_SHORT).show()
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
