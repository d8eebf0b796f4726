/*
 * Screen where a signed-in user must set a new login password for the phone number passed in by
 * the caller, which starts it with startResult and waits for a result. onCreate reads that number,
 * then wires the field, the clear and visibility icons, and the submit button. Submitting checks
 * the text, encodes it and sends an update-password request on an IO thread, with results handled
 * on the main thread. Success clears the initial-login flag and returns RESULT_OK. Back asks for
 * confirmation and logs out, and both requests share one disposable container that is released in
 * onDestroy.
 */
package com.torsaro.weibao.module_global.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.wxb.req.UpdatePasswordReq
import com.torsaro.weibao.module_global.R

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ResetDefaultPwActivity : BaseEmptyActivity() {
    /**
     * Holds the logout and update-password subscriptions; disposing it in onDestroy stops their
     * callbacks from touching this activity once it is gone.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private var phone: String? = null
    /**
     * Whether the password is currently shown in clear text; it starts false, so input is masked
     * until the eye icon is tapped.
     */
    private var seePassword = false

    private lateinit var tvPhone: TextView
    private lateinit var etPass: EditText
    private lateinit var btSubmit: TextView
    private lateinit var imgSee: ImageView
    private lateinit var imgClear: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_default_pw)
        supportActionBar?.hide()
        title = "设置登录密码"
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun initData() {
        // Read with the paramePhone key, the same key startResult writes, so both sides must keep
        // using that constant.
        phone = intent.getStringExtra(paramePhone)
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "参数异常", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun initView() {
        tvPhone = findViewById(R.id.tv_phone)
        etPass = findViewById(R.id.et_pw)
        btSubmit = findViewById(R.id.btn_submit)
        imgSee = findViewById(R.id.iv_see_password)
        imgClear = findViewById(R.id.iv_code_clear)
        tvPhone.text = phone
        etPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = etPass.text.toString().trim()
                // The button follows the raw text, while the clear icon follows the trimmed text.
                // For example, input of two spaces enables submit but keeps the clear icon hidden.
                btSubmit.isEnabled = !TextUtils.isEmpty(s);
                imgClear.visibility = if (TextUtils.isEmpty(code)) View.GONE else View.VISIBLE
            }
        })
        // Shows the clear icon only while the field has focus and non-blank text, so it disappears
        // as soon as focus moves away.
        etPass.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val code = etPass.text.toString().trim()
                imgClear.visibility = if (TextUtils.isEmpty(code)) View.GONE else View.VISIBLE
            } else {
                imgClear.visibility = View.GONE
            }
        }
        imgClear.setOnClickListener { etPass.setText("") }
        imgSee.setOnClickListener {
            seePassword = !seePassword
            if (seePassword) {
                imgSee.setImageResource(R.drawable.ic_base_input_see_click)
                etPass.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                // Puts the cursor back at the end of the text after the input type switch.
                etPass.setSelection(etPass.text.toString().length)
            } else {
                imgSee.setImageResource(R.drawable.ic_base_input_nosee_click)
                etPass.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                etPass.setSelection(etPass.text.toString().length)

            }
        }
        btSubmit.setOnClickListener {
            Utils.softInputFromWindow(activity, false)
            requestResetPw()
        }
    }

    override fun onClickBack(view: View?) {
        onBackPressed();
    }

    override fun onBackPressed() {
        // Back never closes the screen directly; only the dialog's confirm action runs, and it
        // goes through logout.
        DialogUtil.show2(activity, "确定要返回吗？返回后需要重新登录", {
          logout();
        })
    }

    fun logout() {
        Log.d(TAG, "logout");
        // The progress overlay is shown on subscribe and hidden in doFinally, so it closes on both
        // success and error.
        val disposable = ServerManagerV2.INS.userService.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {UnableHelper.Ins.showWithStatus(activity)}
            .doFinally {UnableHelper.Ins.hide()}
            .subscribe(
                {
                    MyApp.getInstance().handleUserClickLogout();
                },
                {
                    Log.d(TAG, "logout: ${it.message}", it);
                    // The local logout runs on error too, so the user is signed out even if the
                    // server call fails.
                    MyApp.getInstance().handleUserClickLogout();
                }
            );

        compositeDisposable.add(disposable);
    }

    private fun requestResetPw() {
        val tempKey = etPass.text?.toString()
        // Emptiness is checked before Utils.checkPassword, so a blank field gets its own message
        // rather than the general rule text.
        if(TextUtils.isEmpty(tempKey)) {
            Toast.makeText(activity, "密码不能为空", Toast.LENGTH_SHORT).show()
            return;
        }
        if(!Utils.checkPassword(tempKey, false)) {
            Toast.makeText(activity, R.string.password_err_tips, Toast.LENGTH_SHORT).show()
            return;
        }
        // The same encoded value is passed in both password slots, taken from one read of the
        // field.
        val request = UpdatePasswordReq(
            1,
            Utils.encodePassword(tempKey),
            Utils.encodePassword(tempKey),
            null,
            LocalCache.getUserGuid(),
        )
        val disposable = ServerManagerV2.INS.userService.updatePassword(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.showWithStatus(activity)
            }.doFinally {
                UnableHelper.Ins.hide()
            }.subscribe(
                {
                    // Only a response code of 200 counts as success. Any other code shows that
                    // code and the message and keeps the screen open so the user can retry.
                    if (it.code == 200) {
                        Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT)
                            .show()
                        // Clearing the initial-login flag before finishing means the caller sees
                        // RESULT_OK only after local state is updated.
                        LocalCache.SetInitialLogin(false)
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        Toast.makeText(
                            activity, "修改密码失败（${it.code} - ${it.message}）",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, {
                    // A transport or parsing error shows only the throwable's message, since there
                    // is no response code.
                    Toast.makeText(
                        activity, "修改密码失败（${it.message}）",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            )
        compositeDisposable.add(disposable)
    }

    companion object {
        const val paramePhone = "phone";

        /**
         * The caller must pass an Activity, because the result comes back to its onActivityResult
         * under requestId.
         */
        fun startResult(context: Activity, phone: String, requestId: Int ) {
            val intent = Intent(context, ResetDefaultPwActivity::class.java);
            intent.putExtra(paramePhone, phone);
            context.startActivityForResult(intent, requestId);
        }
    }
}
