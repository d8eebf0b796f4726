/*
 * Registration screen where the user enters a name and then either saves it and continues to a QR
 * step or a unit-selection step, or goes off to create a unit. A text watcher copies the typed
 * text into mName. Both save buttons run the same steps in order: checkName validates it,
 * updateName writes it into the locally cached registration info, and requestSaveName sends it to
 * the server. The cached RegisterUserInfo is loaded in initData and used in initView to prefill
 * the field.
 */
package com.torsaro.weibao.module_global.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast

import com.torsaro.weibao.lib_base.retrofit2.FlatMapFunction
import com.torsaro.weibao.lib_base.storage.LocalCache
import com.torsaro.weibao.lib_base.utils.ErrorHandlerUtil
import com.torsaro.weibao.lib_base.utils.Utils
import com.torsaro.weibao.lib_base.utils.view.DialogDisplayHelper
import com.torsaro.weibao.lib_network.wxb.req.PersonInfoReq
import com.torsaro.weibao.lib_network.core.ServerManagerV2
import com.torsaro.weibao.lib_network.user.inner.RegisterUserInfo
import com.torsaro.weibao.module_global.databinding.ActivityRegisterHasUnitBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterHasUnitActivity : RegisterBaseActivity() {

    /**
     * Latest text of the name field, updated on every edit; null until the first change.
     */
    private var mName: String? = null

    private var registerInfo: RegisterUserInfo? = null

    override fun setLayout(savedInstanceState: Bundle?) {
        super.setLayout(savedInstanceState)
        binding = ActivityRegisterHasUnitBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    override fun initData() {
        super.initData()
        registerInfo = LocalCache.getRegisterResponse()
    }

    /**
     * Assigned in setLayout, so any access before setLayout runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRegisterHasUnitBinding

    override fun initView() {
        super.initView()
        setEmojiFilter(binding.etName)
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mName = s?.toString()
            }

        })


        // Search or Done only hides the keyboard and consumes the action; it does not validate or
        // submit.
        binding.etName.setOnEditorActionListener { _, i, _ ->
            return@setOnEditorActionListener when (i) {
                EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    Utils.softInputFromWindow(activity, false)
                    true
                }
                else -> false
            }
        }

        binding.tvNeedQr.setOnClickListener {
            if (checkName(mName)) {
                updateName(mName)
                // True sends the user to the QR screen after a successful save.
                requestSaveName(true)
            }
        }
        binding.tvCreateUnit.setOnClickListener {
            RegisterCreateSimplifyActivity.start(activity)
        }

        binding.tvSelf.setOnClickListener {
            if (checkName(mName)) {
                updateName(mName)
                // False sends the user to unit selection after a successful save.
                requestSaveName(false)
            }
        }

        registerInfo?.name?.let {
            // setText fires the watcher above, so mName holds the cached name even if the user
            // never types.
            binding.etName.setText(it)
        }
    }

    override fun onClickBack(view: View?) {
        onBackPressed()
    }

    /**
     * Back does not finish this screen; it starts step 1 instead.
     */
    override fun onBackPressed() {
        RegisterStep1Activity.start(activity)
    }


    private fun requestSaveName(selectQr: Boolean) {
        val personInfoRequest = PersonInfoReq()
        // The request takes mName at call time, which is the value just validated and cached.
        personInfoRequest.nickname = mName
        compositeDisposable.add(ServerManagerV2.INS.getAntService().saveNme(personInfoRequest)
            .flatMap(FlatMapFunction())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The loading dialog is shown on subscribe and hidden in doFinally on success,
                // error or disposal.
                DialogDisplayHelper.Ins.show(activity)
            }
            .doFinally {
                DialogDisplayHelper.Ins.hide(activity)
            }
            .subscribe({
                // Navigation only happens after the server accepts the name; the local cache was
                // already updated before the request.
                if (selectQr) {
                    RegisterQrActivity.start(activity)
                } else {
                    RegisterSelectUnitActivity.start(activity)
                }
            }, { e ->
                Log.e(TAG, "requestSaveName: ${e?.message}", e)
                val exceptionTip = ErrorHandlerUtil.getExceptionTip(e, true)
                // A null tip becomes an empty suffix.
                Toast.makeText(activity, "设置名称失败:${exceptionTip ?: ""}", Toast.LENGTH_SHORT).show()
            })
        )
    }

    /**
     * 校验输入名称
     */
    private fun checkName(name: String?): Boolean {
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "请输入姓名", Toast.LENGTH_SHORT).show()
            return false
        } else if (name!!.length > 16) {
            Toast.makeText(activity, "姓名不允许超过16个字", Toast.LENGTH_SHORT).show()
            return false
        } else if (!Utils.checkNickName(name)) {
            Toast.makeText(activity, "姓名只能由数字、字母、汉字组成", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun updateName(name: String?) {
        // Falls back first to the cache and then to a fresh object, so the save below always has a
        // target.
        if (registerInfo == null) {
            registerInfo = LocalCache.getRegisterResponse()
        }
        if (registerInfo == null) {
            registerInfo = RegisterUserInfo()
        }
        registerInfo!!.name = name
        LocalCache.saveRegisterResponse(registerInfo!!)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RegisterHasUnitActivity::class.java))
        }
    }

}
