@file:JvmName("LiftWarnHistoryFragmentKt")

package com.torsaro.weibao.module_task.activity.liftwarning

/**
 * Bundle key under which newInstance stores the serialized warning and onCreate reads it back.
 */
internal const val ARG_PARAM1 = "liftInfo"
