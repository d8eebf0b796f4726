/*
 * Two hooks a module implements: one receives the MyApp instance when the application is created,
 * the other runs with no arguments on logout.
 */
package com.torsaro.weibao.lib_base.load;

import com.torsaro.weibao.lib_base.MyApp;

/**
 * A module's hook into the application's start and logout; MyApp finds the implementations with
 * ServiceLoader (META-INF/services/com.torsaro.weibao.lib_base.load.AppLoadCallback).
 */
public interface AppLoadCallback {
    void onAppliationCreate(MyApp myApp);

    void onLogout();
}
