/*
 * Builds Material alert dialogs in a few fixed forms. makeDialog is the base: it creates a builder
 * with an optional theme and sets the title and message only when they are non-null. The
 * single-choice and the two styled variants go through it and return the builder unshown, for the
 * caller to finish. The showCustom methods instead inflate a layout with their own buttons, then
 * create and show the dialog themselves. Each of those buttons runs the caller's listener and then
 * dismisses.
 */
package com.torsaro.common.util

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torsaro.common.R
import com.torsaro.common.databinding.WxbDialogC1Binding
import com.torsaro.common.databinding.WxbDialogC3Binding

object WXBDialogUtil {
    /**
     * 带单选项的对话框
     */
    @JvmStatic
    fun makeSingleChoiceDialog(
        context: Context,
        themeResId: Int?,
        title: String?,
        items: Array<CharSequence>,
        checkedItem: Int
    ): MaterialAlertDialogBuilder {

        // No message is set and the click listener is null, so tapping an item only moves the
        // check; a checkedItem of -1 starts with nothing checked.
        val builder = makeDialog(context, themeResId, title, null)
            .setSingleChoiceItems(items, checkedItem, null)

        return builder
    }

    /**
     * 普通对话框<br/>
     * @param themeResId 主题资源，为空时使用默认主题<br/>
     * 一般建议请求默认主题，如果有自定义的Style，请自行建立View定制，效果不一定好看，也不一定适用
     */
    @JvmStatic
    fun makeDialog(
        context: Context,
        themeResId: Int?,
        title: String?,
        message: String?
    ): MaterialAlertDialogBuilder {
        // A null themeResId becomes 0, which makes the builder fall back to the alert dialog theme
        // of the context.
        val builder = MaterialAlertDialogBuilder(context, themeResId?: 0)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        return builder
    }

    /**
     * 普通对话框1，使用 normalDialog1 样式
     */
    @JvmStatic
    fun makeNormalDialog1(context: Context, title: String?, message: String?): MaterialAlertDialogBuilder {
        return makeDialog(context, R.style.normalDialog1, title, message)
    }

    /**
     * 普通对话框2，使用 normalDialog2 样式
     */
    fun makeNormalDialog2(context: Context, title: String?, message: String?): MaterialAlertDialogBuilder {
        return makeDialog(context, R.style.normalDialog2, title, message)
    }


    /**
     * 自定义样式1Dialog，带一个确定按钮，点击后关闭对话框
     *
     * @param context 上下文
     * @param title 标题 为空不显示
     * @param message  正文内容，为空不显示
     * @param buttonText  确定按钮文字，为空时不修改
     * @param clickListener  确定触发后的回调
     */
    @JvmStatic
    fun showCustomDialog1(
        context: Context,
        title: String?,
        message: String?,
        buttonText: String?,
        clickListener: android.view.View.OnClickListener?
    ): androidx.appcompat.app.AlertDialog? {
        val builder = MaterialAlertDialogBuilder(context)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        val inflate = WxbDialogC1Binding.inflate(LayoutInflater.from(context))
        builder.setView(inflate.root)
        buttonText?.let {
            inflate.btnConfirm.text = it
        }
        // The dialog is created before the button listener is set because the listener captures
        // alertDialog in order to dismiss it.
        val alertDialog = builder.create()
        inflate.btnConfirm.setOnClickListener {
            // The caller's listener runs before dismiss, so it receives the button view while the
            // dialog is still open.
            clickListener?.onClick(it)
            alertDialog.dismiss()
        }
        alertDialog.show()
        // The dialog is already showing; callers may keep it to dismiss it early.
        return alertDialog
    }

    /**
     * 自定义样式1Dialog，使用默认按钮文字且无回调
     *
     * @param context 上下文
     * @param title 标题 为空不显示
     * @param message  正文内容，为空不显示
     */
    @JvmStatic
    fun showCustomDialog1(
        context: Context,
        title: String?,
        message: String?,
    ): androidx.appcompat.app.AlertDialog? {
        // Null button text keeps the layout's own label, and a null listener leaves the button
        // only dismissing the dialog.
        return showCustomDialog1(context, title, message, null, null)
    }


    /**
     * 自定义样式Dialog，带确定与取消两个按钮，点击任一按钮后关闭对话框
     *
     * @param context 上下文
     * @param title 标题 为空不显示
     * @param message  正文内容，为空不显示
     * @param confirmButtonText  确定按钮文字，为空时不修改
     * @param cancelButtonText  取消按钮文字，为空时不修改
     * @param confirmClickListener  确定触发后的回调
     * @param cancelClickListener  取消触发后的回调
     */
    @JvmStatic
    fun showCancelRedCustomDialog(
        context: Context,
        title: String?,
        message: String?,
        confirmButtonText: String?,
        confirmClickListener: android.view.View.OnClickListener?,
        cancelButtonText: String?,
        cancelClickListener: android.view.View.OnClickListener?
    ): androidx.appcompat.app.AlertDialog? {
        val builder = MaterialAlertDialogBuilder(context)
        title?.let { builder.setTitle(it) }
        message?.let { builder.setMessage(it) }
        val inflate = WxbDialogC3Binding.inflate(LayoutInflater.from(context))
        builder.setView(inflate.root)
        confirmButtonText?.let {
            inflate.btnConfirm.text = it
        }
        cancelButtonText?.let {
            inflate.btnCancel.text = it
        }
        val alertDialog = builder.create()
        inflate.btnConfirm.setOnClickListener {
            confirmClickListener?.onClick(it)
            alertDialog.dismiss()
        }
        // Cancel works like confirm: its callback, if any, runs first and the dialog is dismissed
        // afterwards. Closing by back or by an outside touch calls neither listener.
        inflate.btnCancel.setOnClickListener {
            cancelClickListener?.onClick(it)
            alertDialog.dismiss()
        }

        alertDialog.show()
        return alertDialog
    }
}
