/*
 * Keeps the application in one file-level field, filled either by the flow task or lazily on the
 * first GlobalApp call. One Gson instance is shared by all toJson calls.
 */
package com.bp.xx.framework.ext

import android.app.Application
import android.content.Context
import com.google.gson.Gson

private var application: Application? = null

/**
 * Gson instances are thread-safe, so a single one serves every caller.
 */
private val gson = Gson()

/**
 * The application. framework_init stores it; the flow tasks of one stage run in no fixed order,
 * so a layer whose task runs first gets it from the context TheRouter kept at its start.
 */
fun GlobalApp(): Application =
    application ?: (com.therouter.getApplicationContext()!!.applicationContext as Application)
        .also { application = it }

/** This object as JSON, with its field names as keys. */
fun Any.toJson(): String = gson.toJson(this)

/**
 * Flow task framework_init (a/ServiceProvider__TheRouter__75016134), before the user agreement.
 */
fun initBeforeUserAgreement(context: Context) {
    application = context.applicationContext as Application
}
