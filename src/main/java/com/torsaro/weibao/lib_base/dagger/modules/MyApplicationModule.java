/*
 * Supplies the MyApp passed to the constructor as the graph's Context, and builds the CrashHandler
 * from that Context, so the handler receives the application object rather than an activity.
 */
package com.torsaro.weibao.lib_base.dagger.modules;

import android.content.Context;

import com.torsaro.weibao.lib_base.MyApp;
import com.torsaro.weibao.lib_base.utils.app_manage.CrashHandler;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * The application-wide objects: the application context and the crash handler.
 */
@Module
public class MyApplicationModule {
    private final MyApp application;

    public MyApplicationModule(MyApp application) {
        this.application = application;
    }

    /**
     * Unscoped, yet it always returns the one application instance held in the field.
     */
    @Provides
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    CrashHandler provideCrashHandler(Context context) {
        return new CrashHandler(context);
    }
}
