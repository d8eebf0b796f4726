package com.torsaro.weibao.module_task.activity.liftwarning

/**
 * Argument key under which the fragment receives its lift data.
 */
private const val ARG_PARAM1 = "liftInfo"
