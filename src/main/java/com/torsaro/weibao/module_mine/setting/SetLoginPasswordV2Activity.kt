/*
 * Lets the user change the login password by entering the old and new passwords and submitting
 * them through a SetLoginPasswordViewModel. After every edit, each field's text is copied into a
 * view model LiveData. Observers on both values enable the submit button only when neither is
 * empty. The request reports back through updatePasswordResource: loading blocks the screen,
 * success shows a Snackbar and closes the activity, and an error shows its message.
 */
package com.torsaro.weibao.module_mine.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.module_mine.bean.Resource
import com.torsaro.weibao.module_mine.databinding.ActivitySetLoginPasswordV2Binding
import com.torsaro.weibao.module_mine.setting.viewmodel.SetLoginPasswordViewModel

class SetLoginPasswordV2Activity : AppCompatActivity() {
    lateinit var binding: ActivitySetLoginPasswordV2Binding

    private val viewModel: SetLoginPasswordViewModel by viewModels()

    companion object {
        const val EXTRA_PHONE = "extra_phone"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetLoginPasswordV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // requestChangePassword takes no arguments, so the typed text reaches the view model from
        // this screen only through these two watchers.
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.oldPassword.value = s.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.etNewPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.newPassword.value = s.toString()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding.btnSubmit.setOnClickListener {
            viewModel.requestChangePassword()
        }

        viewModel.phone.observe(this, Observer {
            binding.tvPhone.text = it
        })

        // Both observers apply the same rule, so the button state is right whichever field changed
        // last. For example, old "abc" with an empty new password keeps it disabled until a
        // character is typed into the new field.
        viewModel.oldPassword.observe(this, Observer {
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(viewModel.oldPassword.value) && !TextUtils.isEmpty(viewModel.newPassword.value)
        })

        viewModel.newPassword.observe(this, Observer {
            binding.btnSubmit.isEnabled = !TextUtils.isEmpty(viewModel.oldPassword.value) && !TextUtils.isEmpty(viewModel.newPassword.value)
        })

        // On error the activity stays open with the entered values, so the user can submit again.
        viewModel.updatePasswordResource.observe(this, Observer {
            if(it is Resource.Loading){
                UnableHelper.Ins.show(this)
            }
            else if(it is Resource.Success){
                UnableHelper.Ins.hide()

                Snackbar.make(binding.root, "修改密码成功", Snackbar.LENGTH_SHORT).show()
                finish()
            }
            else if(it is Resource.Error){
                UnableHelper.Ins.hide()

                it.message?.let {
                    Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * The toolbar's up arrow, enabled in onCreate, acts as back, and other items fall through to
     * the default handling.
     */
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
