// Stand-in for the Weex SDK's WXSDKEngine: keeps the options, config, modules and components registered with it (no JS engine runs).
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, String> customOptions = new HashMap<>();
    private static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();
    private static final Map<String, Class<?>> components = new HashMap<>();
    private static InitConfig initConfig;

    public static void addCustomOptions(String key, String value) {
        customOptions.put(key, value);
    }

    /**
     * Only stores the config; Weex's initialize also starts its JavaScript framework.
     */
    public static void initialize(Application application, InitConfig config) {
        initConfig = config;
    }

    public static boolean registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleClass == null) {
            throw new WXException("module name and class are required");
        }
        modules.put(moduleName, moduleClass);
        return true;
    }

    public static boolean registerComponent(String type, Class<?> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            throw new WXException("component type and class are required");
        }
        components.put(type, componentClass);
        return true;
    }
}
