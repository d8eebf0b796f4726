/*
 * The constructor only sets the tag wblogger on PrettyFormatStrategy's output. No method is
 * overridden, so level filtering is left to the caller.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Logger's logcat output under the app's tag; MyApp decides per level what is logged.
 */
public class MyAndroidLogAdapter extends AndroidLogAdapter {
    public MyAndroidLogAdapter() {
        super(PrettyFormatStrategy.newBuilder().tag("wblogger").build());
    }
}
