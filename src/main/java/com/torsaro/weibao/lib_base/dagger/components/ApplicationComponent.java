/*
 * Dagger builds this graph from MyApplicationModule; since both the component and the provider are
 * @Singleton, crashHandler() returns one shared CrashHandler for the component's whole life.
 */
package com.torsaro.weibao.lib_base.dagger.components;

import com.torsaro.weibao.lib_base.dagger.modules.MyApplicationModule;
import com.torsaro.weibao.lib_base.utils.app_manage.CrashHandler;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application's Dagger component (MyApp.component()).
 */
@Singleton
@Component(modules = MyApplicationModule.class)
public interface ApplicationComponent {
    CrashHandler crashHandler();
}
