/*
 * Test helpers for Robolectric runs. installManifestProviders must run before flowTasks has
 * anything to read, since the router only starts from a provider. devicePhoto registers a
 * MediaStore row and then writes a generated photo's bytes to the path that row reports. views
 * flattens a view tree depth first, parent before children.
 */
package com.bp.xx.modularproj

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import com.bp.xx.domain.testPhoto
import com.therouter.TheRouter
import com.therouter.flow.Task
import org.robolectric.Robolectric
import java.io.File

/**
 * What Android does at the start and Robolectric leaves out: creates the manifest's content
 * providers. TheRouter's starts the router, which runs the flow tasks before the consent.
 */
fun installManifestProviders(app: Application) {
    // providers is null when the manifest declares none, so the ?. makes that a no-op; each
    // provider is created from its class name with its own ProviderInfo, in manifest order.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}

/** The router's flow tasks by name. */
@Suppress("UNCHECKED_CAST")
fun flowTasks(): Map<String, Task> = TheRouter.digraph.javaClass.getDeclaredField("tasks")
    .apply { isAccessible = true }.get(TheRouter.digraph) as Map<String, Task>

/**
 * Looks the method up by this exact name at run time; getMethod throws NoSuchMethodException if no
 * public method has it.
 */
fun Task.isDone(): Boolean = Task::class.java.getMethod("isDone\$router_release").invoke(this) as Boolean

/** A photo in the device's MediaStore: white, with a skin-toned face region or blank. Its path. */
fun devicePhoto(app: Application, name: String, face: Boolean): String {
    val values = ContentValues().apply {
        put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
    }
    val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
    // The DATA column gives the file path behind the row just inserted; an empty cursor would make
    // getString throw.
    val path = app.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
    // writeBytes needs the folder to exist, hence mkdirs first; the content is the photo testPhoto
    // built for the same name and face flag.
    File(path).apply { parentFile!!.mkdirs() }.writeBytes(File(testPhoto(app, name, face)).readBytes())
    return path
}

/** [root] and every view below it. */
fun views(root: View): List<View> = listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
