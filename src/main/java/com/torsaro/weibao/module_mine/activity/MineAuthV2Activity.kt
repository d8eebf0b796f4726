/*
 * Real-name authentication form, reachable through ARouter by its route path. Text watchers push
 * the trimmed name and ID card text into the view model's realNameLD and idCardLD. Observers on
 * both LiveData values recompute whether submit is enabled. Submit calls requestAuth, and the
 * authResource observer turns Loading, Error and Success into a blocking UnableHelper overlay, a
 * snackbar or a toast.
 */
package com.torsaro.weibao.module_mine.activity

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.utils.StringUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.databinding.ActivityMineAuthV2Binding
import com.torsaro.weibao.module_mine.viewmodel.MineAuthViewModel

@Route(path = "/mine/point_center/auth")
class MineAuthV2Activity : AppCompatActivity() {
    lateinit var binding: ActivityMineAuthV2Binding

    private val viewModel: MineAuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMineAuthV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initObservable()
    }

    private fun initObservable() {
        viewModel.apply {
            // Each field's observer checks both fields, so a change in either one re-evaluates the
            // button with the latest value of the other.
            realNameLD.observe(this@MineAuthV2Activity) {
                checkButtonEnable()
            }
            idCardLD.observe(this@MineAuthV2Activity) {
                checkButtonEnable()
            }
            authResource.observe(this@MineAuthV2Activity) {
                when (it) {
                    is Resource.Error -> {
                        // The overlay is hidden before the message shows; an error with a null
                        // message only hides it.
                        UnableHelper.Ins.hide()
                        it.message?.let{ msg ->
                            Snackbar.make(binding.root, msg, Snackbar.LENGTH_SHORT).show()
                        }
                    }
                    is Resource.Loading -> {
                        // The overlay shown here stays until an Error or Success result arrives,
                        // because the only hide calls are in those branches.
                        UnableHelper.Ins.show(this@MineAuthV2Activity)
                    }
                    is Resource.Success -> {
                        // Success only hides the overlay and shows a toast; the activity stays
                        // open.
                        UnableHelper.Ins.hide()
                        Toast.makeText(this@MineAuthV2Activity, "实名认证成功", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }

    }

    /**
     * Enables submit only when a name is entered and the ID card number is valid.
     */
    private fun checkButtonEnable() {
        // The LiveData values are null until the first text change, so null counts as an empty
        // field and keeps the button disabled.
        val name = viewModel.realNameLD.value ?: ""
        val idCard = viewModel.idCardLD.value ?: ""
        // StringUtil.isCertNo decides whether the ID card format is valid.
        binding.btnSubmit.isEnabled = name.isNotEmpty() && idCard.isNotEmpty() && StringUtil.isCertNo(idCard)
    }

    private fun initView() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Trimming means a name made only of spaces is stored as empty and cannot enable
                // submit.
                viewModel.realNameLD.value = s.toString().trim()
            }
        })
        binding.etIdCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // The stored ID card value is trimmed, so surrounding spaces do not fail the
                // format check.
                viewModel.idCardLD.value = s.toString().trim()
            }

        })
        // Clicks can only reach requestAuth while checkButtonEnable has enabled the button.
        binding.btnSubmit.setOnClickListener {
            viewModel.requestAuth()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
