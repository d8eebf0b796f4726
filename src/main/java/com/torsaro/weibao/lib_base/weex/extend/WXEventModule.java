package com.torsaro.weibao.lib_base.weex.extend;

import com.taobao.weex.common.WXModule;

/**
 * The "event" module, the common handling module of Weex pages.
 * Registered with the Weex engine in MyApp.initWeex; its methods are called only from the remote
 * JS pages, none of which are in this tree, so it declares none.
 */
public class WXEventModule extends WXModule {
}
