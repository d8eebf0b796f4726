/*
 * Creates the single Engine lazily on the first getInstance call; the method is synchronized, so
 * concurrent first calls still share one instance.
 */
package com.torsaro.weibao.module_task.modules.talk.imsdroid;

import org.fenvavia.ngn.NgnEngine;

/**
 * The app's one SIP engine: the intercom and video call screens share it.
 */
public class Engine extends NgnEngine {
    private static Engine instance;

    public static synchronized Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }
}
