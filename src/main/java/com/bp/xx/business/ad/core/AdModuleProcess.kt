/*
 * Tracks whether the app is visible and which page is on top, by registering for activity
 * lifecycle callbacks. Started and stopped events move a counter, and the app counts as in the
 * background when no page is started. Resumed events store the top page in a weak reference, so
 * that reference alone does not keep a closed page in memory.
 */
package com.bp.xx.business.ad.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's pages: whether any is on screen, and which one is on top.
 */
object AdModuleProcess : Application.ActivityLifecycleCallbacks {

    private var sApp: Application? = null
    /**
     * Example: A starts (1), then B starts (2) before A stops (1); the app is in the background
     * only when the count falls to 0.
     */
    private var sStartedCount = 0
    private var sTopActivity = WeakReference<Activity>(null)

    val isApplicationRunningOnBackground: Boolean
        get() = sStartedCount <= 0

    /**
     * The page last resumed, over which full-screen ads are shown.
     */
    val topActivity: Activity?
        get() = sTopActivity.get()

    /**
     * The page of a context, or the page on top when the context is none (e.g. the Application).
     */
    fun activityOf(context: Context?): Activity? = context as? Activity ?: topActivity

    fun init(app: Application) {
        // A repeat init with the same app is ignored; for a different app the old registration is
        // removed first and the count restarts at zero.
        if (sApp === app) return
        sApp?.unregisterActivityLifecycleCallbacks(this)
        sApp = app
        sStartedCount = 0
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        sStartedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        sTopActivity = WeakReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        sStartedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
