/*
 * Shows a bottom-anchored dialog with two choices and a cancel view. Tapping layMaint or
 * layInspect passes a number to function and closes the dialog. The cancel view calls
 * cancelFunction and closes it. onStart also sets a dismiss listener on the dialog that calls
 * cancelFunction. The lifecycle overrides only log and then call through.
 */
package com.torsaro.weibao.lib_base.utils

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.torsaro.weibao.lib_base.R
import com.torsaro.weibao.lib_base.databinding.FragmentSelectTaskDialogBinding

/**
 * Both callbacks default to empty lambdas, so a caller may pass only the one it needs.
 */
class SelectTaskDialogFragment(var function: (Int) -> Unit = {}, var cancelFunction: () -> Unit = {}) : DialogFragment() {
    private val TAG = "SelectTaskDialog"

    private lateinit var binding: FragmentSelectTaskDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView")

        binding = FragmentSelectTaskDialogBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {

        // layMaint reports 1 and layInspect reports 2, and callers can tell the choices apart only
        // by these numbers.
        binding.layMaint.setOnClickListener {

            onClickAtion(1)

        }
        binding.layInspect.setOnClickListener {
            onClickAtion(2)
        }
        // cancelFunction runs here; dismiss() clears the dialog's dismiss listener first, so it runs once.
        binding.tvCancel.setOnClickListener {
            cancelFunction()
            dismiss()
        }
    }



    /**
     * dismiss() clears the dialog's dismiss listener before closing it, so a choice does not also run
     * cancelFunction.
     */
    private fun onClickAtion(ab: Int) {
        function.invoke(ab)
        dismiss()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Outside touches are ignored, so the dialog closes only through its three views or a
            // back press.
            it.setCanceledOnTouchOutside(false)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)


            // The listener is set in onStart on the dialog, so a back press reaches cancelFunction.
            it.setOnDismissListener {
                cancelFunction()
            }

            it.window?.let {
                // The window is pinned to the bottom edge at full screen width, over the
                // transparent background set above.
                it.attributes = it.attributes.apply {
                    this.gravity = Gravity.BOTTOM
                    this.width = WindowManager.LayoutParams.MATCH_PARENT
                }
            }


        }
    }
}
