/*
 * Shows an untitled, themed dialog built from a blank layout binding, and hands that binding to a
 * caller's callback so the caller can fill it. Each showDialog overload looks up a fragment by
 * tag, removes it first when alwaysCreate is set, and creates a new one carrying the callback if
 * none remains. The fragment is then added if it is not already added. Only a newly created
 * instance receives the callback, so a reused fragment keeps its earlier one.
 */
package com.torsaro.weibao.lib_base.utils.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.databinding.CommonLayoutDialogfragmentBlankBinding
import io.reactivex.rxjava3.functions.Consumer

class BlankDialogFragment : DialogFragment() {
    private var TAG:String = "BlankDialogFragment"

    /**
     * This field is held only in memory, so a fragment that the FragmentManager recreates has none
     * and hands its binding to no one.
     */
    private var createCallback: Consumer<CommonLayoutDialogfragmentBlankBinding>? = null

    private lateinit var mBinding: CommonLayoutDialogfragmentBlankBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = Dialog(requireActivity(), R.style.theme_my_dialog)
        // The title feature must be requested before setContentView, because Android throws if a
        // feature is requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding = CommonLayoutDialogfragmentBlankBinding.inflate(LayoutInflater.from(activity))
        dialog.setContentView(mBinding.root)
        dialog.setCanceledOnTouchOutside(true)
        // The callback runs after the content is set and before the dialog is returned, so it
        // works on the views of this particular dialog.
        if(this.createCallback != null) this.createCallback!!.accept(mBinding)
        return dialog
    }

    companion object {
        /**
         * 弹出对话框
         * @param tag fragment标签
         * @param appCompatActivity 所属activity
         * @param alwaysCreate 是否删除已存在的fragment，并重新创建。
         * 如果不删除已存在的fragment，state将不会改变
         * @return 如果activity已销毁或正在结束，结果null
         */
        fun showDialog(tag:String,
                       appCompatActivity: AppCompatActivity,
                       alwaysCreate: Boolean,
                       callback: Consumer<CommonLayoutDialogfragmentBlankBinding>?):BlankDialogFragment?{
            val fm: FragmentManager = appCompatActivity.getSupportFragmentManager()
             // The cast throws if the tag belongs to a fragment of another type.
             var ret = fm.findFragmentByTag(tag) as BlankDialogFragment?
            if(alwaysCreate && ret != null){
                val bt = fm.beginTransaction()
                bt.remove(ret) //删除已经添加的fragment，包括保存的view
                // The commit is scheduled rather than run at once, and it goes ahead even after
                // state is saved. This removal still happens when the activity turns out to be
                // finishing below.
                bt.commitAllowingStateLoss()
                ret = null
            }
            if(ret == null) {
                ret = BlankDialogFragment()
                ret.createCallback = callback
            }
            if(!appCompatActivity.isDestroyed && !appCompatActivity.isFinishing) {
                // A reused fragment is normally already added, so no transaction is made and its
                // state stays unchanged.
                if(!ret.isAdded) {
                    val transaction = fm.beginTransaction()
                    transaction.add(ret, tag).commitAllowingStateLoss()
                }
            }
            else ret = null
            return ret
        }

        fun showDialog(tag:String,
                       fragmentManager: FragmentManager?,
                       alwaysCreate: Boolean,
                       callback: Consumer<CommonLayoutDialogfragmentBlankBinding>?):BlankDialogFragment?{
            // The flow matches the activity overload, but there is no check for a destroyed or
            // finishing activity.
            if(fragmentManager == null) return null
            val fm: FragmentManager = fragmentManager
            var ret = fm.findFragmentByTag(tag) as BlankDialogFragment?
            if(alwaysCreate && ret != null){
                val bt = fm.beginTransaction()
                bt.remove(ret) //删除已经添加的fragment，包括保存的view
                bt.commitAllowingStateLoss()
                ret = null
            }
            if(ret == null) {
                ret = BlankDialogFragment()
                ret.createCallback = callback
            }
            if(!ret.isAdded) {
                val transaction = fm.beginTransaction()
                transaction.add(ret, tag).commitAllowingStateLoss()
            }
            return ret
        }
    }
}
