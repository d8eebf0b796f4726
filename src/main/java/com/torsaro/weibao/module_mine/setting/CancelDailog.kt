/*
 * A confirmation dialog for unregistering the account shown for a phone number. Building its views
 * sends a code request for that phone and, if the request succeeds, starts a 60-second countdown
 * on the resend button. The confirm button is enabled only while exactly six characters are
 * entered. Submitting sends the code to the server and, on success, calls requestLogout on the
 * supplied view model. The view fields are set in initView, so they are valid only after onCreate
 * has run.
 */
package com.torsaro.weibao.module_mine.setting

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.MyException
import com.torsaro.weibao.lib_base.utils.view.CustomToast
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_base.widget.verificationView.VerificationCodeView
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.R
import com.torsaro.weibao.module_mine.setting.viewmodel.SettingViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

open class CancelDailog(context: Context, var phone: String, var viewModel:SettingViewModel) : Dialog(context, R.style.CustomDialog), VerificationCodeView.InputCompleteListener {

    /**
     * Holds the countdown timer subscription; the two network requests are not added to it.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var tvPhone: TextView
    private lateinit var codeView: VerificationCodeView
    private lateinit var tv_reget: TextView
    private lateinit var tv_cancel: TextView
    private lateinit var tv_ok: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_cancellation)
        // Tapping outside the dialog does not close it; the cancel button dismisses it through
        // dismiss().
        setCanceledOnTouchOutside(false)
        initView()
    }

    private fun initView() {
        compositeDisposable = CompositeDisposable()
        tvPhone = findViewById(R.id.tv_phone)
        tvPhone.text = phone
        codeView = findViewById(R.id.verify_code)
        tv_reget = findViewById(R.id.tv_reget)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_ok = findViewById(R.id.tv_ok)
        // Confirm starts disabled and is switched on only by inputComplete once six characters are
        // present.
        tv_ok.isEnabled = false

        tv_reget.setOnClickListener {
            requestCode()

        }
        tv_cancel.setOnClickListener {
            dismiss()
        }
        tv_ok.setOnClickListener {
            submitCancel()
        }
        codeView.setInputCompleteListener(this)
        // Opening the dialog requests a code at once, without waiting for a tap on resend.
        requestCode()

    }

    private fun submitCancel() {
        // Guards the submit path separately from the button state, rejecting empty input or any
        // length other than six with an error toast.
        if (TextUtils.isEmpty(codeView.inputContent) || codeView.inputContent.length != 6) {
            CustomToast.showToast("验证码错误")
            return
        }
        val userService = ServerManagerV2.INS.userService
        userService.unregisterValidateCode(codeView.inputContent)
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { DialogDisplayHelper.Ins.show(context) }
                .doFinally { DialogDisplayHelper.Ins.hide(context) }
                .subscribe({
                    CustomToast.showToast("注销成功")
                    // The dialog does not dismiss itself here; logging out is left to the view
                    // model.
                    viewModel.requestLogout()
                }, { e ->
                    e.printStackTrace()
                    CustomToast.showToast("注销异常：" + e.message)
                })

    }

    private fun requestCode() {
        // Resend is disabled before the request so repeated taps cannot start parallel requests.
        // It is re-enabled on error, or when the countdown ends.
        tv_reget.isEnabled = false
        val userService =
                ServerManagerV2.INS.userService
        userService.getUnregisterValidateCode(phone)
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { DialogDisplayHelper.Ins.show(context) }
                .doFinally { DialogDisplayHelper.Ins.hide(context) }
                .subscribe({

                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves resend usable at once.
                    countDownGetCode()
                }, { e ->
                    e.printStackTrace()
                    tv_reget.isEnabled = true
                    // MyException supplies its own myMessage text; any other error shows its
                    // standard message.
                    CustomToast.showToast(if (e is MyException) e.myMessage else e.message)
                })
    }

    private fun countDownGetCode() {
        // interval emits 0, 1, 2 and so on, with the first value after one second. take(61) keeps
        // 61 ticks, and 60 - n turns them into labels from 60 down to 0, so the countdown lasts
        // about 61 seconds before it completes.
        val disposable = Observable.interval(1, TimeUnit.SECONDS)
                .take(61)
                .map { aLong -> 60 - aLong }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    tv_reget.isEnabled = false
                }
                .doFinally {
                    // doFinally runs on completion, error or disposal, so the button label and
                    // enabled state are always restored.
                    tv_reget.isEnabled = true
                    tv_reget.text = "发送验证码"
                }
                .subscribe({ aLong ->
                    tv_reget.text =  "${aLong}秒后重新获取"
                }, { e ->
                    e.printStackTrace()
                    tv_reget.isEnabled = true
                    tv_reget.text = "发送验证码"
                })

        compositeDisposable.add(disposable)
    }

    override fun inputComplete() {
        // Recomputes on each completed input: five characters give false, exactly six give true.
        tv_ok.isEnabled = !TextUtils.isEmpty(codeView.inputContent) && codeView.inputContent.length == 6
    }

    fun cleanAll(){
        // Clearing alone would leave confirm enabled, so the check runs again to disable it.
        codeView.clearInputContent()
        inputComplete()
    }
}
