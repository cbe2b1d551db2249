/*
 * getApplication casts the application context to Application. loadModules reads each shared
 * network part on the IO dispatcher and discards it.
 */
package com.bp.xx.network.di

import android.app.Application
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal fun getApplication(context: Context): Application = context.applicationContext as Application

/** Builds the module's shared parts once, off the calling thread. */
internal suspend fun loadModules(application: Application) = withContext(Dispatchers.IO) {
    CommonNetworkModule.loggingInterceptor
    CommonNetworkModule.offlineCacheInterceptor
    CommonNetworkModule.onlineCacheInterceptor
    CommonNetworkModule.moshiConverter
    // Makes the function's result Unit rather than the converter's type.
    Unit
}
