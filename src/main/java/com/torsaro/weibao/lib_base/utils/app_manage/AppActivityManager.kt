/*
 * Three pieces of state drive it: the activity list ordered top first, the listeners that receive
 * every lifecycle event, and a started count for foreground checks. Created and resumed put an
 * activity at index 0, destroyed removes it, and started and stopped move the count. Both lists
 * are copied before looping over them, so a listener may add or remove listeners during dispatch,
 * and the activity list may change while activities are being finished.
 */
package com.torsaro.weibao.lib_base.utils.app_manage

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's live activities, top first, and whether any of them is started; passes every
 * lifecycle event on to the registered listeners. MyApp registers it with the application.
 */
object AppActivityManager : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()
    private val listeners = mutableListOf<Application.ActivityLifecycleCallbacks>()
    /**
     * Started events minus stopped events. For example, A started, B started, A stopped leaves 1,
     * so the app still counts as foreground.
     */
    private var startedCount = 0

    fun addActivityStateChangedListener(listener: Application.ActivityLifecycleCallbacks) {
        listeners.add(listener)
    }

    fun removeActivityStateChangedListener(listener: Application.ActivityLifecycleCallbacks) {
        listeners.remove(listener)
    }

    fun isAppForeground(): Boolean = startedCount > 0

    /**
     * Null when nothing is tracked, since index 0 is always the top.
     */
    fun topActivity(): Activity? = activities.firstOrNull()

    fun activitySize(): Int = activities.size

    /** Top first: index 0 is the activity on top. */
    fun getAllActivity(): List<Activity> = ArrayList(activities)

    /**
     * isInstance also matches subclasses of type.
     */
    fun isContainActivityType(type: Class<*>): Boolean = activities.any { type.isInstance(it) }

    /** Finishes the activity on top. */
    fun popAcitivity() {
        // Does nothing when no activity is tracked. The finished activity leaves the list only
        // when onActivityDestroyed arrives for it.
        topActivity()?.finish()
    }

    fun finishAllActivity() {
        for (activity in ArrayList(activities)) {
            activity.finish()
        }
    }

    fun finishAllActivityExcept(except: Activity?) {
        for (activity in ArrayList(activities)) {
            // Compared by identity, so passing null finishes every tracked activity.
            if (activity !== except) {
                activity.finish()
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing first keeps a single entry per activity, even if created is reported twice for
        // the same object.
        activities.remove(activity)
        activities.add(0, activity)
        ArrayList(listeners).forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        ArrayList(listeners).forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity is the one on top
        if (activities.remove(activity)) {
            // Only an activity already tracked is moved; one never reported as created is not
            // added here.
            activities.add(0, activity)
        }
        ArrayList(listeners).forEach { it.onActivityResumed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        ArrayList(listeners).forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        ArrayList(listeners).forEach { it.onActivityStopped(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        ArrayList(listeners).forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        ArrayList(listeners).forEach { it.onActivityDestroyed(activity) }
    }
}
