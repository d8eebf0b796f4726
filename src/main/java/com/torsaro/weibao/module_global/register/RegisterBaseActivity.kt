/*
 * Shared base for the registration screens: it sets up the screen, requires a stored auth
 * response, and offers logout, unit switching and register-status saving. Switching a unit runs a
 * chain: the switch request stores the returned login, initLocalLoginData writes the session to
 * LocalCache, then either the default-password reset screen opens or push login and the base
 * server data load run, ending on the home route. The reset screen's result re-enters that chain
 * through onActivityResult. Each Rx subscription goes into compositeDisposable, which onDestroy
 * disposes.
 */
package com.torsaro.weibao.module_global.register

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.torsaro.common.util.WXBLog
import com.torsaro.weibao.lib_base.MyApp
import com.torsaro.weibao.lib_base.activity_fragment.BaseEmptyActivity
import com.torsaro.weibao.lib_base.push.IPushProvider
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo
import com.torsaro.weibao.lib_network.user.request.SwitchUnitRequest
import com.torsaro.weibao.lib_network.user.response.LoginUsingPOSTResponse
import com.torsaro.weibao.module_global.R
import com.torsaro.weibao.module_global.login.LoginV3Activity
import com.torsaro.weibao.module_global.login.ResetDefaultPwActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * <pre>
 *     desc  : 注册流程的基类
 * </pre>
 */
open class RegisterBaseActivity : BaseEmptyActivity() {
    /**
     * Holds every request started here so onDestroy can cancel them together; anything added after
     * dispose is disposed at once.
     */
    protected var compositeDisposable = CompositeDisposable()

    protected var userinfo: LoginUsingPOSTResponse? = null

    /**
     * Login from the latest successful switchUnit; aftReviseDefaultPw reads its push account from
     * here, including after the password reset screen returns.
     */
    private var loginResponse: LoginUsingPOSTResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setTranslucentStatus(true)
        setAddHeightTitleBar(true)
        super.onCreate(savedInstanceState)
        // Subclasses build their view binding here and use it in initView, so this must stay ahead
        // of initView.
        setLayout(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar?.hide()
        }
        setStatusBarTranslucent(activity)
        setTitlebarVisible(View.VISIBLE)
        setTitleBarDividLineVisislbe(View.GONE)
        setTitleBarBg(resources.getColor(R.color.register_bg))
        initData()
        initView()
    }

    open fun initView() {
        Log.d(TAG, "initView: ")
    }

    open fun initData() {
        userinfo = LocalCache.getAuthResponse()
        // Without a stored auth response the screen shows a toast and closes.
        if (userinfo == null) {
            Toast.makeText(activity, "参数异常", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    open fun setLayout(savedInstanceState: Bundle?) {
        Log.d(TAG, "setLayout: ")
    }

    /**
     * Assigning the array replaces any filters already on the field, a length limit included, with
     * the emoji filter alone.
     */
    fun setEmojiFilter(view: EditText) {
        val emojiFilter = EmojiFilter()
        view.filters = arrayOf<InputFilter>(emojiFilter)
    }

    /**
     * Starts from an empty RegisterUserInfo when none is stored, changes only the status and saves
     * it back, keeping the other stored fields.
     */
    fun updateInfo(status: Int) {
        var info = LocalCache.getRegisterResponse()
        if (info == null) {
            info = RegisterUserInfo()
        }
        info.status = status
        LocalCache.saveRegisterResponse(info)
    }

    /**
     * Both success and failure end in the app's local logout, so the user is signed out even when
     * the server call fails.
     */
    fun logout() {
        Log.d(TAG, "logout")
        val disposable = ServerManagerV2.INS.userService.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                UnableHelper.Ins.showWithStatus(activity)
            }
            .doFinally {
                UnableHelper.Ins.hide()
            }
            .subscribe({
                MyApp.getInstance()
                    .handleUserClickLogout()
            }) {
                Log.d(TAG, "logout: ${it.message}", it)
                MyApp.getInstance()
                    .handleUserClickLogout()
            }
        compositeDisposable.add(disposable)
    }

    /**
     * 切换单位
     * @param unitId 单位id
     */
    fun switchUnit(unitId: Int) {
        Log.d(TAG, "switchUnit")
        // -1 means no unit, so no request is sent.
        if (unitId == -1) {
            return
        }
        val disposable = ServerManagerV2.INS.userService.switchUnit(SwitchUnitRequest(unitId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                DialogDisplayHelper.Ins.show(activity)
            }
            .doFinally {
                DialogDisplayHelper.Ins.hide(activity)
            }
            .subscribe({
                // Any code other than 200 ends silently, with only the dialog hidden.
                if (it != null && it.code == 200) {
                    val loginData = it.data as LoginUsingPOSTResponse
                    // Must be set before initLocalLoginData, whose path reaches
                    // aftReviseDefaultPw, which reads this field.
                    loginResponse = loginData
                    initLocalLoginData(loginData)
                }
            }) {
                Log.e(TAG, "进入新单位界面失败", it)
                Toast.makeText(activity, String.format("进入单位界面失败(%s)", it.message), Toast.LENGTH_SHORT).show()
            }
        compositeDisposable.add(disposable)
    }

    private fun initLocalLoginData(response: LoginUsingPOSTResponse) {
        val loginName = response.userInfo.baseInfo.mobilephone
        LocalCache.setMsgId(response.msgId)
        LocalCache.setLastLoginName(loginName)
        // 用于请求后续 HTTP API 的 token
        LocalCache.saveUserTokenV2(response.token)
        //用户唯一标识
        LocalCache.saveUserGuid(response.userId)
        // 完整登录信息
        LocalCache.saveAuthResponse(response)
        // 非访客登录
        LocalCache.saveVisitorLogin(false)

        // A first login must replace the default password; the result returns through
        // onActivityResult under REQUEST_RESET_DEFAULT_PW.
        if (response.isInitialLogin) {
            LocalCache.SetInitialLogin(true)
            Toast.makeText(this, R.string.revise_default_password_tip, Toast.LENGTH_SHORT).show()
            ResetDefaultPwActivity.startResult(activity, loginName, LoginV3Activity.REQUEST_RESET_DEFAULT_PW)
        } else {
            LocalCache.SetInitialLogin(false)
            aftReviseDefaultPw()
        }
    }

    private fun aftReviseDefaultPw() {
        // Push login is skipped when loginResponse is null, but base data is still requested.
        loginResponse?.apply {
            val provider = ARouter.getInstance()
                .navigation(IPushProvider::class.java)
            WXBLog.d(
                "zwftest",
                "zwftest login success:timcount:$timAccount"
            )
            provider.pushLogin(timAccount, timSig)
        }
        requestBaseServerData()
    }

    private fun requestBaseServerData() {
        UnableHelper.Ins.showWithStatus(this)
        com.torsaro.weibao.lib_base.utils.Utils.baseServerData(compositeDisposable, {
            UnableHelper.Ins.hide()
            ARouter.getInstance().build("/main/home").navigation()
        }) {
            // Hide, logout and toast are posted to the main thread whichever thread reports the
            // failure.
            runOnUiThread {
                UnableHelper.Ins.hide()
                MyApp.getInstance()
                    .handleUserClickLogout()
                Log.e(TAG, "请求服务数据失败", it)
                Toast.makeText(this, String.format("请求服务数据失败(%s)", it.message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the reset result is handled: OK resumes the login chain, any other result, a cancel
        // included, logs the user out.
        if (requestCode == LoginV3Activity.REQUEST_RESET_DEFAULT_PW) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    aftReviseDefaultPw()
                }

                else -> {
                    MyApp.getInstance()
                        .handleUserClickLogout()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }
}
