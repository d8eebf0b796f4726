/*
 * Routes are turned into classes through ARouter's LogisticsCenter, and a pending request is
 * stored as an Object[] holding the host route, target route and bundle. onActivityCreated fires
 * only once this instance is registered for lifecycle callbacks. It then opens every queued target
 * whose host class matches the new activity, starting it from that activity.
 */
package com.torsaro.weibao.lib_base.utils.app_manage;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a page on top of a host page (e.g. an alert over /main/home): at once when the host is
 * open, otherwise it waits in a queue and opens when the host is created.
 */
public class App_QueueActivity_TargetActivityMiss extends ActivityLifecycleCallbacksSimpleImpl {
    private static final App_QueueActivity_TargetActivityMiss INS = new App_QueueActivity_TargetActivityMiss();

    /**
     * Each entry is {hostRoute, targetRoute, bundle}, and the casts in onActivityCreated rely on
     * that order. Duplicates are kept, so the same target can open more than once.
     */
    private final List<Object[]> queue = new ArrayList<>();

    public static App_QueueActivity_TargetActivityMiss INS() {
        return INS;
    }

    public void startActivityOrQueueByAroute(String hostRoute, String targetRoute, Bundle bundle) {
        Class<?> host = destination(hostRoute);
        // An unresolvable host gives null here and is queued, and it also gives null in
        // onActivityCreated, so such an entry never matches.
        if (host != null && AppActivityManager.INSTANCE.isContainActivityType(host)) {
            ARouter.getInstance().build(targetRoute).with(bundle).navigation();
        } else {
            queue.add(new Object[]{hostRoute, targetRoute, bundle});
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Iterates over a copy because matching entries are removed inside the loop.
        for (Object[] item : new ArrayList<>(queue)) {
            Class<?> host = destination((String) item[0]);
            if (host != null && host.isInstance(activity)) {
                queue.remove(item);
                // Passing the created activity makes it the Context the target is started from.
                ARouter.getInstance().build((String) item[1]).with((Bundle) item[2]).navigation(activity);
            }
        }
    }

    private static Class<?> destination(String route) {
        Postcard postcard = ARouter.getInstance().build(route);
        try {
            // completion fills in the postcard's destination from the route tables and throws for
            // an unknown route; that case is returned as null.
            LogisticsCenter.completion(postcard);
        } catch (RuntimeException e) {
            return null;
        }
        return postcard.getDestination();
    }
}
