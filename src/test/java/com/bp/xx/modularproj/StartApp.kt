/*
 * Boots the whole app under Robolectric as a start command, prints what it finds and saves the
 * last screen. It points ConfigServer at LocalServer, prints the routes and flow tasks, launches
 * the LAUNCHER activity, and runs the main looper in 100 ms ticks. On each tick it may tap the top
 * screen. It answers that screen's permission prompt once and launches any activity started in the
 * meantime, standing in for the camera app itself. It also tears down finishing activities and
 * hands their results to the caller. The running list holds the controllers in launch order, and
 * its last entry is treated as the screen on top.
 */
package com.bp.xx.modularproj

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.AdapterView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.core.content.IntentCompat
import androidx.fragment.app.FragmentActivity
import com.bp.xx.domain.testPhoto
import com.bp.xx.flavors.configs.ConfigServer
import com.cs.statistic.StatisticsManager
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
 * one started for a result hands it back to its caller when it finishes; a permission prompt is
 * answered "allow", and the camera app writes a face photo. The device holds two photos, face.jpg
 * and blank.jpg. The screen on top at the end is saved as target/start-screen.png.
 * -Dstart.taps=tv_agree,,#3,gv_album:face,... taps, one a second from the first second on, on the
 * screen on top: a view by id name, its own or its fragments' (id:text, the item of a list whose
 * text holds text), or #n the n-th clickable node of a Compose screen; an empty entry waits.
 * Not a test: surefire runs it only when asked for (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("START app ${app.javaClass.name}, package ${app.packageName}")
        // The server is started, and BASE_URL pointed at it, before any app code makes a network
        // call.
        ConfigServer.BASE_URL = LocalServer.start()
        println("START local server (stubs/localserver) at ${ConfigServer.BASE_URL}")
        // The route map is private to TheRouter, so it is read by reflection in order to print
        // every path with its target class.
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.therouter.router.RouteMapKt").getDeclaredField("ROUTER_MAP")
            .apply { isAccessible = true }.get(null) as Map<String, RouteItem>
        routes.values.sortedBy { it.path }.forEach { println("START route ${it.path} -> ${it.className}") }
        // Runs the manifest's content providers, which run the pre-consent flow tasks, so the list
        // printed next can mark which tasks ran.
        installManifestProviders(app)
        val tasks = flowTasks()
        tasks.keys.sorted().forEach { println("START flow task $it" + if (tasks.getValue(it).isDone()) " (ran)" else "") }
        println("START ${routes.size} routes, ${tasks.size} flow tasks")

        // Robolectric decodes no media: every video plays as a 1 s clip
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }
        app.registerActivityLifecycleCallbacks(Printer)
        listOf("face", "blank").forEach { println("START photo on the device: " + devicePhoto(app, it, face = it == "face")) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("START no LAUNCHER activity in the build yet")
            return
        }
        // Run length in seconds; 10 gives 100 ticks of 100 ms.
        val seconds = System.getProperty("start.seconds", "10").toLong()
        // Controllers in launch order; the tap, prompt and start handling below all act on the
        // last one.
        val running = ArrayList<ActivityController<out Activity>>()
        // Maps an activity started for a result to its caller and the intent that started it, so
        // its result can be handed back when it finishes.
        val callers = HashMap<Activity, Pair<Activity, Intent>>()
        // Holds the permission requests already answered. add returns false for a request seen
        // before, so each request is answered once even while it stays the last one requested.
        val answered = HashSet<Any>()
        running += launchActivity(launch)
        val shadowApp = shadowOf(app)
        // An empty property splits into a single empty entry, which never taps.
        val taps = System.getProperty("start.taps", "").split(",")
        repeat((seconds * 10).toInt()) { tick ->
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100) // real time too, for the work off the main thread (server calls)
            // Taps fall on whole seconds from the first one on: tick 10 uses entry 0 and tick 20
            // uses entry 1. At tick 0 the index is -1, so getOrNull gives null. Blank entries only
            // let the time pass.
            taps.getOrNull(tick / 10 - 1)?.takeIf { tick % 10 == 0 && it.isNotBlank() }?.let { println("START tap $it: " + tap(running.last().get(), it)) }
            running.last().get().let { top ->
                val asked = shadowOf(top).lastRequestedPermission?.takeIf(answered::add) ?: return@let
                // Every requested permission is granted, and the IntArray of zeros reports each
                // one as PERMISSION_GRANTED, whose value is 0.
                shadowOf(app).grantPermissions(*asked.requestedPermissions)
                println("START permission prompt on ${top.javaClass.simpleName}: allow ${asked.requestedPermissions.toList()}")
                top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
            }
            // One started intent is taken per tick.
            shadowApp.nextStartedActivity?.let { intent ->
                val forResult = shadowOf(running.last().get()).nextStartedActivityForResult
                val caller = running.last().get()
                if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return@let // the system prompt, answered above
                if (intent.action == MediaStore.ACTION_IMAGE_CAPTURE) { // the camera app takes a face photo
                    // The caller's EXTRA_OUTPUT URI receives the bytes of a face test photo. The
                    // caller then gets RESULT_OK with no data, since the photo is already at the
                    // URI it gave.
                    val out = IntentCompat.getParcelableExtra(intent, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
                    app.contentResolver.openOutputStream(out)!!.use { it.write(File(testPhoto(app, "camera", face = true)).readBytes()) }
                    println("START camera app: a photo into $out")
                    return@let shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, null)
                }
                running += launchActivity(intent)
                // The caller is recorded against the activity just launched, which is now the top.
                if (forResult.requestCode >= 0) callers[running.last().get()] = caller to intent
            }
            // Finished activities are destroyed and dropped from the list. Any caller waiting on
            // one then receives its result code and result intent.
            running.filter { it.get().isFinishing }.forEach {
                it.pause().stop().destroy()
                running.remove(it)
                val done = shadowOf(it.get())
                callers.remove(it.get())?.let { (caller, intent) -> shadowOf(caller).receiveResult(intent, done.resultCode, done.resultIntent) }
            }
        }
        println("START flow tasks run by now: " + tasks.filterValues { it.isDone() }.keys.sorted())
        println("START ad events (104): " + StatisticsManager.getUploaded104().filter { "||ad_" in it })
        val top = running.lastOrNull()?.get() ?: return println("START every activity finished")
        val root = top.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so a window that was never laid out
        // still gives a 1 by 1 image.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The path is relative to the working directory.
        File("target/start-screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("START screen of ${top.javaClass.name} saved as target/start-screen.png")
    }

    /** Taps [name] on [top]: see the class comment. */
    private fun tap(top: Activity, name: String): Any {
        // #n picks among the merged semantics nodes that carry OnClick, counting from 0, so #3 is
        // the fourth clickable node. The result is the click action's own answer, or false when
        // the action is null.
        if (name.startsWith("#")) {
            val root = views(top.window.decorView).firstNotNullOfOrNull { it as? RootForTest } ?: return "no Compose screen on ${top.javaClass.simpleName}"
            val node = root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
                .filter { SemanticsActions.OnClick in it.config }.getOrNull(name.drop(1).toInt()) ?: return "no such node"
            return node.config[SemanticsActions.OnClick].action?.invoke() ?: false
        }
        // For gv_album:face the id name is gv_album and the item text is face. A plain name has no
        // colon and just clicks the view.
        val id = top.resources.getIdentifier(name.substringBefore(':'), "id", top.packageName)
        // The activity's own views are searched first, then each fragment's view.
        val view = top.findViewById<View>(id) ?: (top as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .firstNotNullOfOrNull { it.view?.findViewById<View>(id) } ?: return "no such view on ${top.javaClass.simpleName}"
        val item = name.substringAfter(':', "").ifEmpty { return view.performClick() }
        // A name with item text must name an AdapterView; any other view throws here.
        val list = view as AdapterView<*>
        // The first position whose item, as a string, contains the text is chosen.
        val position = (0 until list.count).firstOrNull { "${list.adapter.getItem(it)}".contains(item) } ?: return "no item $item"
        // The adapter makes a fresh row view for the click instead of using the one on screen.
        return "${list.adapter.getItem(position)}: " + list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    private fun launchActivity(intent: Intent): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        // The intent is resolved against the manifest to find the activity class, and an intent
        // that resolves to nothing stops the run.
        val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            ?: error("no activity in the manifest for $intent")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(info.name) as Class<out Activity>
        // setup() takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /**
     * Only creation is printed, which gives one line per launched activity in the run's output.
     */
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
