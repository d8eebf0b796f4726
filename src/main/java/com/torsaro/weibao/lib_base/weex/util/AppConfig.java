/*
 * init takes a Context and has an empty body, so calling it any number of times changes nothing.
 */
package com.torsaro.weibao.lib_base.weex.util;

import android.content.Context;

/**
 * Weex app configuration, initialised by MyApp once the engine is set up. Nothing in the app reads
 * a configuration value from it, so there is nothing to load.
 */
public class AppConfig {

    public static void init(Context context) {
    }
}
