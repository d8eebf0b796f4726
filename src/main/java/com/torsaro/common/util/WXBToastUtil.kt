/*
 * Shows Android toasts from text or a string resource; the short and long helpers pass
 * Toast.LENGTH_SHORT or LENGTH_LONG to the two show overloads, which build and display a new Toast
 * on each call.
 */
package com.torsaro.common.util

import android.content.Context
import android.widget.Toast

object WXBToastUtil {
    /**
     * show text with duration
     */
    fun show(context:Context, text:CharSequence, duration:Int) {
        val toast = Toast.makeText(context, text, duration)
        toast.setText(text)
        toast.show()
    }

    /**
     * show text from resource id with duration
     */
    fun show(context:Context, resId:Int, duration:Int) {
        // getText keeps any styling spans of the resource, so styled resource text shows styled in
        // the toast.
        val text = context.resources.getText(resId)
        val toast = Toast.makeText(context, text, duration)
        toast.setText(text)
        toast.show()
    }

    fun showShort(context:Context, text:CharSequence) {
        show(context, text, Toast.LENGTH_SHORT)
    }

    fun showLong(context:Context, text:CharSequence) {
        show(context, text, Toast.LENGTH_LONG)
    }

    fun showShort(context:Context, resId:Int) {
        show(context, resId, Toast.LENGTH_SHORT)
    }

    fun showLong(context:Context, resId:Int) {
        show(context, resId, Toast.LENGTH_LONG)
    }

}
