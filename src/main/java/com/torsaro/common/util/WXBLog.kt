/*
 * Gates Android Log output behind one switchable strategy: every wrapper reads the flags in
 * strategy at call time and either forwards to the matching Log method or skips it. Callers assign
 * one of the preset WXBLogStrategy instances, or their own, to strategy, which starts as
 * STRATEGY_NONE. The tag and message overloads return Log's own result when the level is on and -1
 * when it is off. The Runnable overloads run a block only when its level is on.
 */
package com.torsaro.common.util

import android.util.Log
import com.torsaro.common.ui.log.bean.WXBLogStrategy

object WXBLog {

    /**
     * Shared preset instances, each built from six positional flags in WXBLogStrategy's
     * constructor order; assigning one to strategy switches the levels as a group.
     */
    val STRATEGY_NONE = WXBLogStrategy()
    val STRATEGY_ALL = WXBLogStrategy(true, true, true, true, true, true)
    val STRATEGY_ABOVE_V = WXBLogStrategy(
        false,
        true,
        true,
        true,
        true,
        true
    )
    val STRATEGY_ABOVE_D = WXBLogStrategy(
        false,
        false,
        true,
        true,
        true,
        true
    )
    val STRATEGY_ABOVE_I = WXBLogStrategy(
        false,
        false,
        false,
        true,
        true,
        true
    )
    val STRATEGY_ABOVE_W =
        WXBLogStrategy(false, false, false, false, true, true)
    val STRATEGY_ABOVE_E =
        WXBLogStrategy(false, false, false, false, false, true)
    val STRATEGY_ONLY_V =
        WXBLogStrategy(true, false, false, false, false, false)
    val STRATEGY_ONLY_D =
        WXBLogStrategy(false, true, false, false, false, false)
    val STRATEGY_ONLY_I =
        WXBLogStrategy(false, false, true, false, false, false)
    val STRATEGY_ONLY_W =
        WXBLogStrategy(false, false, false, true, false, false)
    val STRATEGY_ONLY_E =
        WXBLogStrategy(false, false, false, false, true, false)
    val STRATEGY_ONLY_A =
        WXBLogStrategy(false, false, false, false, false, true)

    /**
     * Read afresh by every wrapper and settable from outside, so reassigning it changes which
     * levels print from the next call on.
     */
    var strategy = STRATEGY_NONE

    /**
     * 把日志写到控制台
     */
    fun v(tag: String, msg: String): Int =
        if (strategy.v) Log.v(tag, msg) else -1

    /**
     * 把日志写到控制台
     */
    fun v(tag: String, msg: String, e: Throwable): Int =
        if (strategy.v) Log.v(tag, msg, e) else -1

    /**
     * 级别开启时执行 r
     */
    fun v(r: Runnable) {
        // Runs r on the caller's thread only when the verbose flag is on, so costly message
        // building placed inside r is skipped otherwise.
        if (strategy.v) {
            r.run()
        }
    }

    /**
     * 把日志写到控制台
     */
    fun d(tag: String, msg: String): Int =
        if (strategy.d) Log.d(tag, msg) else -1

    /**
     * 把日志写到控制台
     */
    fun d(tag: String, msg: String, e: Throwable): Int =
        if (strategy.d) Log.d(tag, msg, e) else -1

    /**
     * 级别开启时执行 r
     */
    fun d(r: Runnable) {
        // Same gate as the verbose block form, keyed on the debug flag; the i, w and e forms below
        // follow the same pattern.
        if (strategy.d) {
            r.run()
        }
    }

    /**
     * 把日志写到控制台
     */
    fun i(tag: String, msg: String): Int =
        if (strategy.i) Log.i(tag, msg) else -1

    /**
     * 把日志写到控制台
     */
    fun i(tag: String, msg: String, e: Throwable): Int =
        if (strategy.i) Log.i(tag, msg, e) else -1

    /**
     * 级别开启时执行 r
     */
    fun i(r: Runnable) {
        if (strategy.i) {
            r.run()
        }
    }


    /**
     * 把日志写到控制台
     */
    fun w(tag: String, msg: String): Int =
        if (strategy.w) Log.w(tag, msg) else -1

    /**
     * 把日志写到控制台
     */
    fun w(tag: String, msg: String, e: Throwable): Int =
        if (strategy.w) Log.w(tag, msg, e) else -1

    /**
     * 级别开启时执行 r
     */
    fun w(r: Runnable) {
        if (strategy.w) {
            r.run()
        }
    }

    /**
     * 把日志写到控制台
     */
    fun e(tag: String, msg: String): Int =
        if (strategy.e) Log.e(tag, msg) else -1

    /**
     * 把日志写到控制台
     */
    fun e(tag: String, msg: String, e: Throwable): Int =
        if (strategy.e) Log.e(tag, msg, e) else -1

    /**
     * 级别开启时执行 r
     */
    fun e(r: Runnable) {
        if (strategy.e) {
            r.run()
        }
    }
}
