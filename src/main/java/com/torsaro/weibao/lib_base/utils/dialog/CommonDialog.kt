/*
 * Builds a one- or two-button message dialog whose content is set through chainable setters or
 * convenience constructors, which only store values in private fields. Nothing touches the views
 * until onCreate, which inflates CommonDialogBinding, sizes the window from screen metrics and
 * then calls initView to copy the stored values into the layout. Because Dialog runs onCreate only
 * once, on the first show, setters must be called before show() for their values to appear. Each
 * button click dismisses the dialog before calling the matching listener.
 */
package com.torsaro.weibao.lib_base.utils.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.databinding.CommonDialogBinding

/**
 * The theme defaults to R.style.WeibaoDialog, and every secondary constructor delegates down to
 * this one with that default, so only callers of this primary constructor can choose another
 * theme.
 */
class CommonDialog constructor(context: Context, themeResId: Int = R.style.WeibaoDialog) :
    Dialog(context, themeResId) {

    /**
     * A value of 1 selects the vertical button row (yes1/no1); any other value, including the
     * default 0, selects the horizontal row (yes/no).
     */
    private var orientation = 0
    private var msg: String? = null
    /**
     * When non-null, this wins over msg in initView, even if msg is also set.
     */
    private var msgSpan: SpannableString? = null
    private var msg2: String? = null
    /**
     * Wins over msg2 when non-null, but is shown only while msg2Show is true.
     */
    private var msg2span: SpannableString? = null
    private var msgColor: Int? = null
    private var msg2Color: Int? = null
    private var msg2Size: Float? = null
    private var okStr: String? = "确定"
    private var cancelStr: String? = "取消"
    /**
     * Defaults to true, so a cancel button appears unless setCancleShow(false) is called; between
     * setCancleShow and a non-empty setCancleTxt, the last call decides.
     */
    private var cancelShow: Boolean = true
    /**
     * Either setMessage2 overload turns this on for non-empty text and never turns it off;
     * setMsg2Show overwrites it directly.
     */
    private var msg2Show: Boolean = false
    /**
     * mView goes into the fv container, while mUpView replaces layNomal and is placed inside
     * layContent.
     */
    private var mView: View? = null
    private var mUpView: View? = null
    private var okColor: Int? = null
    private var cancelColor: Int? = null
    private var okListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    /**
     * These are applied to the Dialog only in initView, so they override any direct
     * setCanceledOnTouchOutside or setCancelable call made before the first show.
     */
    private var mOutCancle: Boolean = true
    private var mCancelAble: Boolean = true
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: CommonDialogBinding
    fun setOrientation(orien: Int = 0): CommonDialog {
        this.orientation = orien
        return this
    }

    fun setMessage(msg: String?): CommonDialog {
        this.msg = msg
        return this
    }

    fun setMessage(msg: SpannableString?): CommonDialog {
        this.msgSpan = msg
        return this
    }

    fun setMessageColor(@ColorInt colorId: Int): CommonDialog {
        msgColor = colorId
        return this
    }

    fun setMessage2Color(@ColorInt colorId: Int): CommonDialog {
        msg2Color = colorId
        return this
    }

    fun setMessage2Size(fontSize: Float): CommonDialog {
        msg2Size = fontSize
        return this
    }

    fun setMessage2(msg2: String?): CommonDialog {
        this.msg2 = msg2
        if (!TextUtils.isEmpty(msg2)) {
            msg2Show = true
        }
        return this
    }

    fun setMessage2(msg: SpannableString?): CommonDialog {
        this.msg2span = msg
        if (!TextUtils.isEmpty(msg)) {
            msg2Show = true
        }
        return this
    }

    fun setOkTxt(text: String?): CommonDialog {
        this.okStr = text
        return this
    }

    fun setCancleTxt(text: String?): CommonDialog {
        this.cancelStr = text
        // Null or empty text leaves cancelShow as it was, so this can show the cancel button but
        // never hide it.
        if (!TextUtils.isEmpty(text)) {
            cancelShow = true
        }
        return this
    }

    fun setCancleColor(@ColorInt colorId: Int): CommonDialog {
        cancelColor = colorId
        return this
    }

    fun setOkColor(@ColorInt colorId: Int): CommonDialog {
        okColor = colorId
        return this
    }

    fun setCancleShow(show: Boolean = false): CommonDialog {
        cancelShow = show
        return this
    }

    fun setMsg2Show(show: Boolean = false): CommonDialog {
        msg2Show = show
        return this
    }


    fun setOkListener(listener: View.OnClickListener?): CommonDialog {
        okListener = listener
        return this
    }

    fun setCancelListener(listener: View.OnClickListener?): CommonDialog {
        cancelListener = listener
        return this
    }

    fun setCanceledOnOutside(cancel: Boolean): CommonDialog {
        this.mOutCancle = cancel
        return this
    }

    fun setCancelble(cancel: Boolean): CommonDialog {
        this.mCancelAble = cancel
        return this
    }

    /**
     * A null view is ignored, so a view set earlier cannot be cleared here or in setUpView. The
     * view is attached with addView in initView, so it must not already have a parent.
     */
    fun setViewLay(view: View?): CommonDialog {
        if (view != null) mView = view
        return this
    }

    fun setUpView(view: View?): CommonDialog {
        if (view != null) mUpView = view
        return this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 将dialog的背景设置为透明
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 宽度占屏幕的78%，内容区最大高度占屏幕的75%
        val params = window?.attributes
        // Uses system-wide display metrics; for a screen 1080 px wide, the width becomes (1080 *
        // 0.78).toInt() = 842.
        params?.width = (Resources.getSystem().displayMetrics.widthPixels * 0.78).toInt()
        (binding.layContent.layoutParams as ConstraintLayout.LayoutParams?)?.let {
            // This caps only layContent, the holder of mUpView; a screen 2400 px tall gives a cap
            // of 1800 px.
            it.matchConstraintMaxHeight =
                (Resources.getSystem().displayMetrics.heightPixels * 0.75).toInt()
        }
        // Runs last because initView reads binding, which is assigned above.
        initView()
    }


    private fun initView() {
        // Passing true to setCanceledOnTouchOutside also makes a Dialog cancelable, so
        // setCancelable has to come after it for mCancelAble = false to hold.
        setCanceledOnTouchOutside(mOutCancle)
        setCancelable(mCancelAble)
        if (msgSpan !== null) binding.message.text =
            msgSpan else binding.message.text = msg
        msgColor?.apply {
            binding.message.setTextColor(this)
        }
        if (msg2Show) {
            binding.message2.visibility = View.VISIBLE
            binding.message2.text =
                if (msg2span === null) msg2 else msg2span
            msg2Size?.apply {
                // The size is read as sp, so 14f gives a 14sp font.
                binding.message2.setTextSize(TypedValue.COMPLEX_UNIT_SP, this)
            }

            msg2Color?.apply {
                binding.message2.setTextColor(this)
            }
        } else {
            binding.message2.visibility = View.GONE
        }
        // Only one button row is visible; the hidden row's buttons get no text or listeners below.
        binding.layHorizontal.visibility = if (orientation == 1) View.GONE else View.VISIBLE
        binding.layVeritical.visibility = if (orientation == 1) View.VISIBLE else View.GONE
        if (mView != null) {
            binding.fv.visibility = View.VISIBLE
            binding.fv.addView(mView)
        } else {
            binding.fv.visibility = View.GONE
        }
        // A custom upper view hides layNomal and shows layContent, whose height was capped in
        // onCreate.
        if (mUpView != null) {
            binding.layNomal.visibility = View.GONE
            binding.layContent.visibility = View.VISIBLE
            binding.layContent.addView(mUpView)
        } else {
            binding.layContent.visibility = View.GONE
        }
        if (orientation == 1) {
            binding.yes1.text = okStr
            okColor?.apply {
                binding.yes1.setTextColor(this)
            }
            // Dismisses before notifying, and the listener receives the clicked button as its
            // view; with no listener set, the click only closes the dialog.
            binding.yes1.setOnClickListener {
                this.dismiss()
                okListener?.onClick(it)
            }
            // noVYes1 follows no1's visibility, so both appear or disappear together.
            binding.noVYes1.visibility = if (cancelShow) View.VISIBLE else View.GONE
            binding.no1.visibility = if (cancelShow) View.VISIBLE else View.GONE
            if (cancelShow) {
                binding.no1.text = cancelStr
                cancelColor?.apply {
                    binding.no1.setTextColor(this)
                }
                binding.no1.setOnClickListener {
                    this.dismiss()
                    cancelListener?.onClick(it)
                }
            }
        } else {
            // The horizontal branch mirrors the vertical one, using yes, no and noVYes.
            binding.yes.text = okStr
            okColor?.apply {
                binding.yes.setTextColor(this)
            }
            binding.yes.setOnClickListener {
                this.dismiss()
                okListener?.onClick(it)
            }
            binding.noVYes.visibility = if (cancelShow) View.VISIBLE else View.GONE
            binding.no.visibility = if (cancelShow) View.VISIBLE else View.GONE
            if (cancelShow) {
                binding.no.text = cancelStr
                cancelColor?.apply {
                    binding.no.setTextColor(this)
                }
                binding.no.setOnClickListener {
                    this.dismiss()
                    cancelListener?.onClick(it)
                }
            }
        }
    }

    //确认提示框
    constructor(
        context: Context,
        msg: String,
        okstr: String = "确定",
        cancelable:Boolean = true,
        okListener: View.OnClickListener?
    ) : this(context) {
        // setCancleShow(false) makes this a single-button confirmation, while cancelable controls
        // whether the Dialog can be cancelled at all.
        setMessage(msg)
        setOkTxt(okstr)
        setCancleShow(false)
        setCancelble(cancelable)
        setOkListener(okListener)
    }

    // 中心提示框
    constructor(
        context: Context,
        msg: String,
        okListener: View.OnClickListener?,
        canceListener: View.OnClickListener?
    ) : this(context) {
        // Keeps the default labels and cancelShow = true, which gives a two-button dialog.
        setMessage(msg)
        setOkListener(okListener)
        setCancelListener(canceListener)
    }

    //操作框
    constructor(
        context: Context,
        msg: String,
        okText: String,
        cancelText: String,
        okListener: View.OnClickListener?,
        canceListener: View.OnClickListener?
    ) : this(context) {
        setMessage(msg)
        setOkTxt(okText)
        // A non-empty cancelText also forces cancelShow on.
        setCancleTxt(cancelText)
        setOkListener(okListener)
        setCancelListener(canceListener)
    }


    constructor(
        context: Context,
        msg: String,
        msg2: String,
        okText: String,
        cancelText: String,
        cancelable:Boolean = true,
        okListener: View.OnClickListener?,
        canceListener: View.OnClickListener?
    ) : this(context) {
        setMessage(msg)
        // A non-empty msg2 turns on the second message line.
        setMessage2(msg2)
        setOkTxt(okText)
        setCancleTxt(cancelText)
        setCancelble(cancelable)
        setOkListener(okListener)
        setCancelListener(canceListener)
    }

    constructor(
        context: Context,
        msg: String,
        msg2: String?,
        view: View? = null,
        okText: String,
        cancelText: String,
        cancelShow: Boolean?,
        cancelable:Boolean,
        okListener: View.OnClickListener?,
        canceListener: View.OnClickListener?
    ) : this(context, msg, msg2 ?: "", okText, cancelText,cancelable, okListener, canceListener) {
        // A null cancelShow keeps what the delegated constructor set; because this runs after
        // delegation, a non-null value overrides the effect of setCancleTxt.
        cancelShow?.apply {
            setCancleShow(this)
        }
        // The optional view is placed in the fv container below the message.
        setViewLay(view)
    }


    /**
     * Resolves to the confirmation constructor, taking its default label and cancelable = true.
     */
    constructor(
        context: Context,
        msg: String,
        listener: View.OnClickListener?
    ) : this(context, msg, okListener = listener)

    /**
     * Resolves to the confirmation constructor with the given label and cancelable = true.
     */
    constructor(
        context: Context,
        msg: String,
        okstr: String,
        listener: View.OnClickListener?
    ) : this(context, msg, okstr, okListener = listener)

    /**
     * Resolves to the eight-parameter constructor, with cancelable left at its default of true.
     */
    constructor(
        context: Context,
        msg: String,
        msg2: String,
        okText: String,
        cancelText: String,
        listener: View.OnClickListener?, listener1: View.OnClickListener?
    ) : this(context, msg, msg2, okText, cancelText, okListener = listener, canceListener = listener1)

    /** The confirm button's listener, as UpgradeActivity passes it. */
    interface OnConfirmLisener : View.OnClickListener

    /** The cancel button's listener, as UpgradeActivity passes it. */
    interface OnCancelListener : View.OnClickListener
}
