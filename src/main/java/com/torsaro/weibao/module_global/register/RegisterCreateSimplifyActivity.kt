/*
 * Screen where the user types a unit name to create a unit in the simplified registration flow. A
 * text watcher keeps mName in step with the field; the create button validates it with checkName
 * and sends the create request. On success the inherited switchUnit moves the session into the new
 * unit and continues the base-class login chain. The binding is inflated in setLayout, which the
 * base onCreate calls before initView uses it.
 */
package com.torsaro.weibao.module_global.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.EmojiFilter
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.rxThrottleClick
import com.torsaro.weibao.lib_base.utils.view.UnableHelper
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo
import com.torsaro.weibao.lib_network.user.request.CreateUnitRequest
import com.torsaro.weibao.module_global.databinding.ActivityRegisterCreateSimplifyBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 *  单位名称输入页面 - 简化流程
 */
class RegisterCreateSimplifyActivity : RegisterBaseActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Plain intent with no extras; the screen reads what it needs from LocalCache.
            val starter = Intent(context, RegisterCreateSimplifyActivity::class.java)
            context.startActivity(starter)
        }
    }

    private var registerInfo: RegisterUserInfo? = null

    /**
     * Updated after each edit; stays null until the first edit, which checkName reports as an
     * empty name.
     */
    private var mName: String? = null

    /**
     * Set in setLayout; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: ActivityRegisterCreateSimplifyBinding

    override fun setLayout(savedInstanceState: Bundle?) {
        super.setLayout(savedInstanceState)
        binding = ActivityRegisterCreateSimplifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initData() {
        super.initData()
        registerInfo = LocalCache.getRegisterResponse()
    }


    override fun initView() {
        super.initView()
        // The 50 here matches the limit checkName enforces, and the emoji filter keeps emoji out
        // of the name.
        binding.etName.filters = arrayOf(
            InputFilter.LengthFilter(50),
            EmojiFilter()
        ) // 限制最多输入50个字符，以及过滤表情
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                mName = s?.toString()
            }
        })
        // Each listed IME action only hides the soft keyboard and consumes the event; none
        // submits, so creating still needs the button.
        binding.etName.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_NONE,
                EditorInfo.IME_ACTION_GO,
                EditorInfo.IME_ACTION_SEARCH,
                EditorInfo.IME_ACTION_SEND,
                EditorInfo.IME_ACTION_NEXT,
                EditorInfo.IME_ACTION_DONE -> {
                    Utils.softInputFromWindow(activity, false)
                    true
                }
                else -> {
                    // Other actions are left to the default handling.
                    false
                }
            }
        }
        binding.tvCreate.rxThrottleClick {
            requestCreate()
        }
    }

    /**
     * Invalid names stop here with a toast; otherwise the screen is blocked during the request and
     * the subscription is kept for onDestroy to cancel.
     */
    private fun requestCreate() {
        if (!checkName(mName)) {
            return
        }
        val request = CreateUnitRequest()
        request.unitName = mName
        val disposable =
             ServerManagerV2.INS
                .userService
                .createUnit(request)
                .flatMap(FlatMapFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { UnableHelper.Ins.showWithStatus(activity) }
                .doFinally { UnableHelper.Ins.hide() }
                .subscribe(
                    {
                        Toast.makeText(activity, "创建单位成功", Toast.LENGTH_SHORT).show()
                        // Saved before the switch, so the flag stays set even if switchUnit later
                        // fails.
                        LocalCache.saveCreateUnitLogin(true)
                        // 创建成功，切换到新单位
                        switchUnit(it.id)
                    }
                ) {
                    Log.d(TAG, "requestCreate: ${it.message}", it)
                    // When no tip is derived, the toast shows the prefix with nothing after it.
                    val error = ErrorHandlerUtil.getExceptionTip(it, true)
                    Toast.makeText(activity, "创建单位失败:${error ?: ""}", Toast.LENGTH_SHORT).show()
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Checks run in order, each failure with its own toast: empty or null, then over 50
     * characters, then Utils.checkUnitName; a 51-character name stops at the second check.
     */
    private fun checkName(mName: String?): Boolean {
        if (TextUtils.isEmpty(mName)) {
            Toast.makeText(activity, "请输入单位名称", Toast.LENGTH_SHORT).show()
            return false
        } else if (mName!!.length > 50) {
            Toast.makeText(activity, "单位名称不允许超过50个字", Toast.LENGTH_SHORT).show()
            return false
        }
        val b = Utils.checkUnitName(mName)
        if (!b) {
            Toast.makeText(activity, "单位名称需满足50位以内，支持大小写字母和文字", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
