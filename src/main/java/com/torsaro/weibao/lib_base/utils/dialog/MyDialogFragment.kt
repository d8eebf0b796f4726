/*
 * Shows a two-button dialog through a DialogFragment that is stored in the FragmentManager under a
 * tag, so repeat calls reuse that instance unless alwaysCreate replaces it. onCreateDialog
 * inflates the binding, attaches the left and right buttons to the listener and then passes the
 * binding to onViewCreate so the caller can fill it. The add transaction is only committed, not
 * run at once, so a listener set right after showDialog returns is in place for onViewCreate. A
 * listener set later misses onViewCreate, but it still receives clicks.
 */
package com.torsaro.weibao.lib_base.utils.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.databinding.CommonLayoutDialogfragmentContentBinding

/**
 * 使用DialogFragment展示一个Dialog。
 */
class MyDialogFragment : DialogFragment() {
    /**
     * May be null. Each call goes through ?., so without a listener the buttons only dismiss the
     * dialog.
     */
    private var mListener: OnViewCreateInterface? = null
    /**
     * Assigned only in onCreateDialog. init reads it, so init must run after the inflate.
     */
    private lateinit var mBinding: CommonLayoutDialogfragmentContentBinding

    companion object {
        /**
         * 显示一个可退出的弹窗。
         * @param tag 表示轨迹，会作为缓存弹窗的key。
         * @param alwaysCreate true->尝试移除缓存的相同轨迹弹窗，重新创建一个新的弹窗。
         */
        fun showDialog(
            tag: String,
            appCompatActivity: FragmentActivity,
            alwaysCreate: Boolean
        ): MyDialogFragment? {
            val fm = appCompatActivity.supportFragmentManager
            // The tag must refer only to a MyDialogFragment; a different fragment under the same
            // tag makes this cast throw.
            var dialog = fm.findFragmentByTag(tag) as MyDialogFragment?
            if (alwaysCreate && dialog != null) {
                // The old dialog's removal is only committed here. Dropping the reference ensures
                // a new instance is created, not the one being removed.
                fm.beginTransaction().remove(dialog).commitAllowingStateLoss()
                dialog = null
            }
            if (null == dialog) {
                dialog = MyDialogFragment()
            }
            // This check runs after any removal. With alwaysCreate on a finishing Activity, the
            // cached dialog is still removed, nothing new is added and the method returns null.
            return if (appCompatActivity.isDestroyed || appCompatActivity.isFinishing) {
                null
            } else {
                // 因为remove，异步执行，如果下一步立即add，可能到时哪个先执行不可预期
                if (!dialog.isAdded) {
                    // A reused dialog that is already added is simply returned, with no second
                    // transaction.
                    fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
                }
                dialog
            }
        }

        /**
         * 显示一个可退出的弹窗。
         * @param tag 表示轨迹，会作为缓存弹窗的key。
         * @param alwaysCreate true->尝试移除缓存的相同轨迹弹窗，重新创建一个新的弹窗。
         */
        fun showDialog(
            tag: String,
            fragmentManager: FragmentManager,
            alwaysCreate: Boolean
        ): MyDialogFragment {
            // Same flow as the Activity variant, but with no lifecycle check, so it never returns
            // null.
            var dialog = fragmentManager.findFragmentByTag(tag) as MyDialogFragment?
            if (alwaysCreate && dialog != null) {
                fragmentManager.beginTransaction().remove(dialog).commitAllowingStateLoss()
                dialog = null
            }
            if (null == dialog) {
                dialog = MyDialogFragment()
            }
            if (!dialog.isAdded) {
                fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
            }
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is detached. The framework calls this method only
        // while the fragment is attached.
        val dialog = Dialog(activity!!, R.style.theme_my_dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding = CommonLayoutDialogfragmentContentBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(mBinding.root)
        // 设置点击外部消失
        dialog.setCanceledOnTouchOutside(true)

        // Runs after setContentView, so onViewCreate receives a binding that is already inside the
        // dialog.
        init()
        return dialog
    }

    private fun init() {
        // Each button first calls its callback and then dismisses the dialog, whether or not a
        // listener is set.
        mBinding.tvLeft.setOnClickListener {
            mListener?.onLeftClick()
            this.dismiss()
        }
        mBinding.tvRight.setOnClickListener {
            mListener?.onRightClick()
            this.dismiss()
        }
        // Runs after both click listeners are attached, so a caller that sets its own click
        // listener on tvLeft or tvRight replaces the callback-and-dismiss behaviour.
        mListener?.onViewCreate(mBinding)
    }

    fun setCallbackListener(listener: OnViewCreateInterface) {
        mListener = listener
    }

    interface OnViewCreateInterface {
        fun onViewCreate(binding: CommonLayoutDialogfragmentContentBinding)
        fun onLeftClick()
        fun onRightClick()
    }
}
