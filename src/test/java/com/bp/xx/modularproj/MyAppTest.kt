/*
 * Checks two things the app's Application does at start. It joins the route tables of the modules,
 * so paths resolve to activity class names, and it wraps its base context in
 * MyApp.MyContextWrapper. The second test checks that PackageReceiver is kept from registering for
 * the package-added action. Other actions for that receiver, and other receivers for that action,
 * still register.
 */
package com.bp.xx.modularproj

import android.content.IntentFilter
import com.qq.e.ads.PackageReceiver
import com.therouter.router.matchRouteMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun startJoinsTheRouterTablesAndWrapsTheBaseContext() {
        assertTrue(app is MyApp)
        assertEquals("com.bp.xx.baipai.main.MainActivity", matchRouteMap("feature/home")?.className)
        assertEquals("com.bp.xx.web.WebActivity", matchRouteMap("feature/web")?.className)
        assertTrue(app.baseContext is MyApp.MyContextWrapper)
    }

    @Test
    fun blockedSdkReceiverIsNotRegisteredForPackageActions() {
        val blocked = PackageReceiver()
        val filter = IntentFilter("android.intent.action.PACKAGE_ADDED")
        // Registering this receiver for this action returns null, and nothing is registered.
        assertNull(app.registerReceiver(blocked, filter))
        // the same receiver with another action, and another receiver with the package action, pass
        app.registerReceiver(blocked, IntentFilter("android.intent.action.SCREEN_ON"))
        app.registerReceiver(object : android.content.BroadcastReceiver() {
            override fun onReceive(c: android.content.Context?, i: android.content.Intent?) {}
        }, filter)
        val registered = shadowOf(app).registeredReceivers.map { it.broadcastReceiver to it.intentFilter.getAction(0) }
        // Only the two allowed registrations are recorded.
        assertEquals(2, registered.size)
        assertTrue(registered.none { it.first === blocked && it.second == "android.intent.action.PACKAGE_ADDED" })
        // its library's teardown unregisters a receiver that was only blocked: nothing throws
        PackageReceiver().let { app.registerReceiver(it, filter); app.unregisterReceiver(it) }
    }
}
