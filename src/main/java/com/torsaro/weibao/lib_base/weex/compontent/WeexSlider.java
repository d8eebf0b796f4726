package com.torsaro.weibao.lib_base.weex.compontent;

/**
 * The "WeexSlider" component type registered with the Weex engine in MyApp.initWeex. Components
 * are built by the engine while it lays out a page's JS; the engine here renders no JS, so no
 * member of it is called.
 */
public class WeexSlider {
}
