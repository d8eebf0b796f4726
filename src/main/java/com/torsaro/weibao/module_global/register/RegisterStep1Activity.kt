/*
 * Shows the first registration screen, where the user picks one of two paths; each calls
 * updateInfo(1) before opening its next screen. setLayout inflates the view binding, which must
 * exist before initView attaches the click listeners. The toolbar back action and the system back
 * key both lead to one confirmation dialog.
 */
package com.torsaro.weibao.module_global.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torsaro.weibao.lib_base.activity_fragment.BaseActivity
import com.torsaro.weibao.lib_base.utils.dialog.DialogUtil
import com.torsaro.weibao.module_global.databinding.ActivityRegisterStep1Binding

class RegisterStep1Activity : RegisterBaseActivity() {
    private lateinit var binding: ActivityRegisterStep1Binding

    override fun setLayout(savedInstanceState: Bundle?) {
        super.setLayout(savedInstanceState)
        binding = ActivityRegisterStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        binding.layAdd.setOnClickListener {
            updateInfo(1)
            RegisterHasUnitActivity.start(activity)
        }
        binding.layCreate.setOnClickListener {
            updateInfo(1)
            RegisterCreateSimplifyActivity.start(activity)
        }
    }

    override fun onClickBack(view: View?) {
        onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back never finishes the screen directly. The dialog's confirm callback calls logout, so
        // leaving happens only if the user agrees.
        DialogUtil.show2(activity, "确定要返回吗？返回后需要重新登录", { logout() })
    }

    companion object {
        /**
         * JvmStatic lets Java callers use RegisterStep1Activity.start without going through
         * Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, RegisterStep1Activity::class.java)
            context.startActivity(starter)
        }
    }
}
