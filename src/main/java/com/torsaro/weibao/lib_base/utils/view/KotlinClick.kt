/*
 * Limits how often a view's click handler runs, and forwards EditText edits as strings.
 * withTrigger or clickWithTrigger store a minimum gap in a view tag. Click handlers then ask
 * clickEnable, which compares the current time with the last click time kept in a second tag.
 * rxThrottleClick gets the same effect through RxBinding's throttleFirst, delivering on the main
 * thread.
 */
package com.torsaro.weibao.lib_base.utils.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

//点击处理事件
fun <T : View> T.withTrigger(delay: Long = 400): T {
    triggerDelay = delay
    return this
}
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener {
    if (clickEnable()) {
        block(it as T)
    }
}
fun <T : View> T.rxThrottleClick(throttleTime: Long = 200, block: (T) -> Unit) {
    clicks()
        .throttleFirst(throttleTime, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
            block(this)
        }, { t: Throwable -> t.printStackTrace() })
}

private var <T : View> T.triggerLastTime: Long
    set(value) = setTag(1123460103, value)
    get() = if (getTag(1123460103) != null) getTag(1123460103) as Long else 0

private var <T : View> T.triggerDelay: Long
    set(value) = setTag(1123461123, value)
    get() = if (getTag(1123461123) != null) getTag(1123461123) as Long else -1

private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    // Example: last click at 1000 ms, now 1300, delay 400 gives 300 < 400, so the click is
    // ignored; the time is saved either way, so taps closer together than the delay keep being
    // ignored.
    val isEnable = currentClickTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentClickTime
    return isEnable
}
fun <T : View> T.clickWithTrigger(time: Long = 400, block: (T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}

//文本变化处理事件
inline fun EditText.setTextChangeListener(crossinline body: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit with the whole new text.
            body(s.toString())
        }
    })
}
