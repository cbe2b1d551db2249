package com.bp.xx.modularproj

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import com.bp.xx.flavors.configs.ConfigServer
import localserver.LocalServer
import com.therouter.router.RouteItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app as Android would under Robolectric. MyApp is created
 * from the manifest, then its content providers (TheRouter's runs the flow tasks before consent),
 * the LAUNCHER activity is started, and the main looper runs for
 * -Dstart.seconds (default 10). Every activity that is started is launched in turn and printed;
 * the screen on top at the end is saved as target/start-screen.png. -Dstart.taps=tv_agree,...
 * taps those views of the screen on top, by id name, one a second from the first second on.
 * Not a test: surefire runs it only when asked for (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START app ${app.javaClass.name}, package ${app.packageName}")
        ConfigServer.BASE_URL = LocalServer.start()
        println("START local server (stubs/localserver) at ${ConfigServer.BASE_URL}")
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.therouter.router.RouteMapKt").getDeclaredField("ROUTER_MAP")
            .apply { isAccessible = true }.get(null) as Map<String, RouteItem>
        routes.values.sortedBy { it.path }.forEach { println("START route ${it.path} -> ${it.className}") }
        installManifestProviders(app)
        val tasks = flowTasks()
        tasks.keys.sorted().forEach { println("START flow task $it" + if (tasks.getValue(it).isDone()) " (ran)" else "") }
        println("START ${routes.size} routes, ${tasks.size} flow tasks")

        // Robolectric decodes no media: every video plays as a 1 s clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }
        app.registerActivityLifecycleCallbacks(Printer)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("START no LAUNCHER activity in the build yet")
            return
        }
        val seconds = System.getProperty("start.seconds", "10").toLong()
        val running = ArrayList<ActivityController<out Activity>>()
        running += launchActivity(launch)
        val shadowApp = shadowOf(app)
        val taps = System.getProperty("start.taps", "").split(",").filter { it.isNotBlank() }
        repeat((seconds * 10).toInt()) { tick ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            taps.getOrNull(tick / 10 - 1)?.takeIf { tick % 10 == 0 }?.let { name ->
                val top = running.last().get()
                val view = top.findViewById<android.view.View>(top.resources.getIdentifier(name, "id", app.packageName))
                println("START tap $name on ${top.javaClass.simpleName}: " + (view?.performClick() ?: "no such view"))
            }
            shadowApp.nextStartedActivity?.let { running += launchActivity(it) }
            running.filter { it.get().isFinishing }.forEach {
                it.pause().stop().destroy()
                running.remove(it)
            }
        }
        println("START flow tasks run by now: " + tasks.filterValues { it.isDone() }.keys.sorted())
        val top = running.lastOrNull()?.get() ?: return println("START every activity finished")
        val root = top.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/start-screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screen of ${top.javaClass.name} saved as target/start-screen.png")
    }

    private fun launchActivity(intent: Intent): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity in the manifest for $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    private object Printer : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            println("START activity ${activity.javaClass.name}")
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
