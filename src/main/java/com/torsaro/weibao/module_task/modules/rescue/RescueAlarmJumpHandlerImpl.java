package com.torsaro.weibao.module_task.modules.rescue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torsaro.weibao.lib_base.utils.app_manage.AppActivityManager;
import com.torsaro.weibao.lib_base.utils.aroute.RouteUtils;
import com.torsaro.weibao.lib_base.utils.aroute.service.IRescueAlarmJumpHandler;
import com.torsaro.weibao.module_task.modules.maintenance.CommonOrderClickHelp;
import com.torsaro.weibao.module_task.video.Task_Activity_Rescue_Summary_Progress;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Opens the rescue that an alarm names: CommonOrderClickHelp.handleRescueItem looks the rescue up and opens
 * its handling or progress page. success runs once that page is created; failure runs when the lookup is
 * refused before the request, or with an error the callbacks throw.
 */
@Route(path = RouteUtils.Task_Service_RescueAlarmJumpHandler)
public class RescueAlarmJumpHandlerImpl implements IRescueAlarmJumpHandler {

    @Override
    public Disposable handleRescueItem(Context context, int msgId, String taskId, Action success, Consumer<Throwable> failure) {
        Activity activity = context instanceof Activity ? (Activity) context : AppActivityManager.INSTANCE.topActivity();
        PageOpened opened = new PageOpened(activity, success, failure);
        AppActivityManager.INSTANCE.addActivityStateChangedListener(opened);
        Disposable disposable = CommonOrderClickHelp.handleRescueItem(activity, taskId, msgId, false, true);
        if (disposable == null) {
            AppActivityManager.INSTANCE.removeActivityStateChangedListener(opened);
            opened.call(failure, new IllegalStateException("救援单无法打开"));
        }
        return disposable;
    }

    @Override
    public void init(Context context) {
    }

    /** Waits for the rescue page to be created, until the activity that asked is destroyed. */
    private static class PageOpened implements Application.ActivityLifecycleCallbacks {
        private final Activity caller;
        private final Action success;
        private final Consumer<Throwable> failure;

        PageOpened(Activity caller, Action success, Consumer<Throwable> failure) {
            this.caller = caller;
            this.success = success;
            this.failure = failure;
        }

        void call(Consumer<Throwable> callback, Throwable error) {
            try {
                if (callback != null) {
                    callback.accept(error);
                }
            } catch (Throwable ignored) {
                // the caller's own callback failed: nothing else to tell
            }
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (activity instanceof RescueActivity || activity instanceof Task_Activity_Rescue_Summary_Progress) {
                AppActivityManager.INSTANCE.removeActivityStateChangedListener(this);
                try {
                    if (success != null) {
                        success.run();
                    }
                } catch (Throwable e) {
                    call(failure, e);
                }
            }
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (activity == caller) {
                AppActivityManager.INSTANCE.removeActivityStateChangedListener(this);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }
    }
}
