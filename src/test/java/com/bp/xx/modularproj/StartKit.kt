package com.bp.xx.modularproj

import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import com.therouter.TheRouter
import com.therouter.flow.Task
import org.robolectric.Robolectric

/**
 * What Android does at the start and Robolectric leaves out: creates the manifest's content
 * providers. TheRouter's starts the router, which runs the flow tasks before the consent.
 */
fun installManifestProviders(app: Application) {
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** The router's flow tasks by name. */
@Suppress("UNCHECKED_CAST")
fun flowTasks(): Map<String, Task> = TheRouter.digraph.javaClass.getDeclaredField("tasks")
    .apply { isAccessible = true }.get(TheRouter.digraph) as Map<String, Task>

fun Task.isDone(): Boolean = Task::class.java.getMethod("isDone\$router_release").invoke(this) as Boolean
