/*
 * Lets the user request a verification code for a new mobile number, then submit the number and
 * code to change it. Both actions check their inputs and the permission URL from
 * UserPermissionUtil in a fixed order. They then go through request, which runs the call off the
 * main thread and reports success or failure by toast. A successful change closes the screen.
 */
package com.torsaro.weibao.module_mine

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.utils.UserPermissionUtil
import com.torsaro.weibao.lib_network.core.CodeMsg
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.module_mine.databinding.ActivityChangeMobileBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 更换手机号（个人信息的手机号一栏）：新号码收验证码，提交后回到个人信息页，那里重新加载时显示新号码。
 */
class ChangeMobileNumActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChangeMobileBinding
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeMobileBinding.inflate(layoutInflater)
        // Exposes this activity to the layout's binding expressions under the variable
        // changeMobile.
        binding.changeMobile = this
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    fun onClickGetCode() {
        val mobile = binding.etMobile.text.toString().trim()
        val url = UserPermissionUtil.getUrl(UserPermissionUtil.WB_MINE_PERSON_INFO_PHONE_VERIFY_CODE)
        when {
            mobile.isEmpty() -> toast("请输入新手机号")
            // A null or empty URL from getUrl is treated as lacking the permission, so no request
            // is made.
            url.isNullOrEmpty() -> toast("您没有权限获取验证码")
            else -> request(ServerManagerV2.INS.antService.getChandMobileValideCode(url, mobile), "获取验证码失败") {
                toast("验证码已发送")
            }
        }
    }

    fun onClickSubmit() {
        val mobile = binding.etMobile.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        val url = UserPermissionUtil.getUrl(UserPermissionUtil.WB_MINE_PERSON_INFO_PHONE_CHANGE)
        when {
            mobile.isEmpty() -> toast("请输入新手机号")
            code.isEmpty() -> toast("请输入验证码")
            url.isNullOrEmpty() -> toast("您没有权限更换手机号")
            else -> request(ServerManagerV2.INS.antService.changeMobileNum(url, mobile, code), "更换手机号失败") {
                toast("更换手机号成功")
                finish()
            }
        }
    }

    /**
     * Every call is added to compositeDisposable, so disposing it in onDestroy drops pending
     * callbacks and no toast or finish runs on a destroyed activity. Errors show the throwable's
     * message, or the given failure text when the message is null.
     */
    private fun request(call: Observable<CodeMsg<Any>>, failure: String, onSuccess: () -> Unit) {
        compositeDisposable.add(call.flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSuccess() }, { toast(it.message ?: failure) }))
    }

    private fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
