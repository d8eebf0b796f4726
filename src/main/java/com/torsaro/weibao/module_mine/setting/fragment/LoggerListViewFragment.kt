package com.torsaro.weibao.module_mine.setting.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
