/*
 * Tracks cold starts and moves between foreground and background. init increments a launch counter
 * kept in StoreUtils and registers this object for activity callbacks. From then on,
 * onActivityStarted and onActivityStopped count started activities and notify every
 * HotStartListener when the count reaches zero or climbs back to one. init must run once per
 * process, before any listener expects events.
 */
package com.bp.xx.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bp.xx.framework.utils.StoreUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope

/**
 * Activity callbacks arrive on the main thread, so both methods are called there.
 */
interface HotStartListener {
    /** The app came back to the foreground after having gone to the background (a hot start). */
    fun onEnterForeground()

    /** The last started activity of the app stopped. */
    fun onEnterBackground()
}

/**
 * Counts the cold starts (the count is kept across starts) and follows the app between foreground
 * and background through the activity callbacks. common_init starts it once per process.
 */
object AppLifecycleManager : Application.ActivityLifecycleCallbacks {
    private const val KEY_LAUNCH_COUNT = "app_launch_count"

    /** Cold starts so far, this one included. */
    var appLaunchCount = 0
        private set

    val isFirstColdStart: Boolean
        get() = appLaunchCount == 1

    val appScope: CoroutineScope
        get() = appGlobalScope

    /**
     * A CopyOnWriteArrayList lets a listener be added while a notification is iterating.
     */
    private val hotStartListeners = CopyOnWriteArrayList<HotStartListener>()
    private var startedActivities = 0
    private var inBackground = false
    private var changingConfigurations = false

    fun init(application: Application) {
        // A new process has no activity yet.
        startedActivities = 0
        inBackground = false
        // The first start ever reads 0 and stores 1, so isFirstColdStart holds; the next process
        // stores 2.
        appLaunchCount = StoreUtils.getInt(KEY_LAUNCH_COUNT, 0) + 1
        StoreUtils.putInt(KEY_LAUNCH_COUNT, appLaunchCount)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addHotStartListener(listener: HotStartListener) {
        hotStartListeners += listener
    }

    override fun onActivityStarted(activity: Activity) {
        // An activity re-created for a configuration change is no return to the foreground.
        if (++startedActivities == 1 && !changingConfigurations && inBackground) {
            inBackground = false
            hotStartListeners.forEach { it.onEnterForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Overwritten on every stop, so the next onActivityStarted sees whether the last stopped
        // activity was being re-created.
        changingConfigurations = activity.isChangingConfigurations
        if (--startedActivities == 0 && !changingConfigurations) {
            inBackground = true
            hotStartListeners.forEach { it.onEnterBackground() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
