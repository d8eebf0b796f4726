/*
 * Shows a CommonDialog for a message only when the context is a live Activity, and offers Java
 * callers a fixed set of overloads. The three methods with Kotlin default arguments, showSingle,
 * show and show2, run the isValid check and build the dialog. Every other @JvmStatic overload
 * forwards by name to one of them and leaves the remaining parameters at their defaults. Java
 * cannot use default or named arguments, and these functions carry no @JvmOverloads, so Java sees
 * only their full signatures.
 */
package com.torsaro.weibao.lib_base.utils.dialog

import android.app.Activity
import android.content.Context
import android.view.View

object DialogUtil {

    /**
     * Returns true only for a non-null Activity that is neither finishing nor destroyed. An
     * Application or Service context fails the Activity check, so the callers return quietly and
     * show nothing.
     */
    private fun isValid(context: Context?): Boolean {
        if (context == null) {
            return false;
        }
        if (context !is Activity) {
            return false;
        }

        if (context.isFinishing || context.isDestroyed) {
            return false;
        }
        return true;
    }

    /**
     * Single-button form: it passes one button label and one listener, plus cancelable, to the
     * five-argument CommonDialog constructor.
     */
    @JvmStatic
    fun showSingle(
        context: Context,
        msg: String,
        okstr: String = "确定",
        cancelable: Boolean = true,
        okListener: View.OnClickListener? = null
    ) {
        if (!isValid(context)) {
            return;
        }
        CommonDialog(context, msg, okstr, cancelable, okListener).show()
    }

    /**
     * Two-button form: it passes both labels and both listeners, but no cancelable flag.
     */
    @JvmStatic
    fun show(
        context: Context,
        msg: String,
        okText: String = "确定",
        cancelText: String = "取消",
        okListener: View.OnClickListener? = null,
        canceListener: View.OnClickListener? = null
    ) {
        if (!isValid(context)) {
            return;
        }
        CommonDialog(context, msg, okText, cancelText, okListener, canceListener).show()
    }

    /**
     * The most complete form. cancelShow is a nullable Boolean and is passed on unchanged,
     * including null.
     */
    @JvmStatic
    fun show2(
        context: Context,
        msg: String,
        okListener: View.OnClickListener?,
        canceListener: View.OnClickListener? = null,
        msg2: String? = null,
        okText: String = "确定",
        cancelText: String = "取消",
        cancelShow: Boolean? = true,
        cancelable: Boolean = true,
        view: View? = null
    ) {
        if (!isValid(context)) {
            return;
        }
        // The arguments are positional and in a different order from this method's parameters
        // (msg2 and view come before the button texts). Any change here must match the order of
        // the CommonDialog constructor.
        CommonDialog(
            context,
            msg,
            msg2,
            view,
            okText,
            cancelText,
            cancelShow,
            cancelable,
            okListener,
            canceListener
        ).show()
    }


    /**
     * ---------------------------对应java的重载
     */

    @JvmStatic
    fun show(
        context: Context,
        msg: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?
    ) {
        // Example: show(ctx, "m", a, b) gives okListener = a and canceListener = b, with both
        // button texts left at their defaults.
        show(context, msg, okListener = listener, canceListener = listener1)
    }

    @JvmStatic
    fun show(
        context: Context,
        msg: String,
        okText: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?
    ) {
        // Here okText is passed positionally as the third argument, so only cancelText keeps its
        // default.
        show(context, msg, okText, okListener = listener, canceListener = listener1)
    }

    @JvmStatic
    fun show2(context: Context, msg: String, listener: View.OnClickListener?) {
        // Only the ok listener is set. The cancel listener and msg2 stay null, and cancelShow and
        // cancelable stay true.
        show2(context, msg, okListener = listener)
    }


    @JvmStatic
    fun show2(
        context: Context,
        msg: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?
    ) {
        show2(context, msg, okListener = listener, canceListener = listener1)
    }

    @JvmStatic
    fun show2(
        context: Context,
        msg: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?,
        s: String?
    ) {
        // The parameter s becomes the secondary message msg2.
        show2(context, msg, okListener = listener, canceListener = listener1, msg2 = s)
    }

    @JvmStatic
    fun show2(
        context: Context,
        msg: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?,
        s: String?,
        okText: String
    ) {
        show2(
            context,
            msg,
            okListener = listener,
            canceListener = listener1,
            msg2 = s,
            okText = okText
        )
    }

    @JvmStatic
    fun show2(
        context: Context,
        msg: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?,
        s: String?,
        okText: String,
        cancelText: String
    ) {
        show2(
            context,
            msg,
            okListener = listener,
            canceListener = listener1,
            msg2 = s,
            okText = okText,
            cancelText = cancelText
        )
    }

    @JvmStatic
    fun show2(
        context: Context,
        msg: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?,
        s: String?,
        okText: String,
        cancelText: String,
        b: Boolean?
    ) {
        // The parameter b maps to cancelShow and may be null.
        show2(
            context,
            msg,
            okListener = listener,
            canceListener = listener1,
            msg2 = s,
            okText = okText,
            cancelText = cancelText,
            cancelShow = b
        )
    }

    @JvmStatic
    fun show2(
        context: Context,
        msg: String,
        listener: View.OnClickListener?,
        listener1: View.OnClickListener?,
        s: String?,
        okText: String,
        cancelText: String,
        b: Boolean?,
        z: Boolean
    ) {
        // The parameter z maps to cancelable. This overload fills in every show2 parameter except
        // view.
        show2(
            context,
            msg,
            okListener = listener,
            canceListener = listener1,
            msg2 = s,
            okText = okText,
            cancelText = cancelText,
            cancelShow = b,
            cancelable = z
        )

    }

    @JvmStatic
    fun showSingle(context: Context, msg: String, listener: View.OnClickListener?) {
        // Uses the default single-button label and cancelable = true.
        showSingle(context, msg, okListener = listener)
    }


    @JvmStatic
    fun showSingle(
        context: Context,
        msg: String,
        okstr: String,
        listener: View.OnClickListener?
    ) {
        showSingle(context, msg, okstr, okListener = listener)
    }
}
