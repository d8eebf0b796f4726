/*
 * register uses reflection to reach LogisticsCenter's non-public static register(String) and
 * passes it each generated table name, so ARouter's warehouse is filled without a dex scan. Any
 * reflective failure is rethrown as IllegalStateException with the cause attached.
 */
package com.torsaro.weibao.lib_base.utils.aroute;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.lang.reflect.Method;

/**
 * Hands ARouter the route tables that its route processor generated at build time (@Route on the
 * classes), the way arouter's gradle plugin does by writing register(...) calls into
 * LogisticsCenter: ARouter would otherwise look for them by scanning the APK's dex files.
 * MyApp calls it before ARouter.init.
 */
public class RouteTables {
    /**
     * The Root tables list route groups and the Providers tables list services. Both kinds are
     * needed for navigation and for IProvider lookup.
     */
    private static final String[] TABLES = {
            // arouter-api's own services (interceptors, autowired)
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            // the app's routes (AROUTER_MODULE_NAME=app in pom.xml)
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    public static void register() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            // register is not public, so access has to be opened before invoke.
            register.setAccessible(true);
            for (String table : TABLES) {
                // The method is static, hence null as the receiver.
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't register the ARouter route tables", e);
        }
    }
}
