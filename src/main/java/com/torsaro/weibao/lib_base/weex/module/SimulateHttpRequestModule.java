package com.torsaro.weibao.lib_base.weex.module;

import com.taobao.weex.common.WXModule;

/**
 * The module registered as "simulateLocation".
 * Registered with the Weex engine in MyApp.initWeex; its methods are called only from the remote
 * JS pages, none of which are in this tree, so it declares none.
 */
public class SimulateHttpRequestModule extends WXModule {
}
