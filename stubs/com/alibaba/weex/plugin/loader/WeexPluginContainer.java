// Stand-in for the Weex plugin loader's WeexPluginContainer: there are no generated plugin lists, so nothing is loaded.
package com.alibaba.weex.plugin.loader;

import android.content.Context;

public class WeexPluginContainer {

    public static void loadAll(Context context) {
    }
}
