/*
 * Reads build and install facts on demand from the application that GlobalApp returns. Nothing is
 * cached, so every read goes back to the package manager or the resources.
 */
package com.bp.xx.common.app

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import com.bp.xx.flavors.R
import com.bp.xx.flavors.provider.FlavorsConfig
import com.bp.xx.flavors.provider.IAppConfigServiceProvider
import com.bp.xx.framework.ext.GlobalApp

/**
 * The app's build and install facts. It is also the IAppConfigServiceProvider service.
 */
object AppConfig : IAppConfigServiceProvider {
    val application: Application
        get() = GlobalApp()

    /** The build is debuggable. */
    val isDebug: Boolean
        get() = application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * Decided by the flavor configuration, not by the build type.
     */
    val isTestServer: Boolean
        get() = FlavorsConfig.isTestServer()

    /** Logs are written in debug builds and against the test servers. */
    val isLoggable: Boolean
        get() = isDebug || isTestServer

    /** The distribution channel of this build (res/values/flavors_config.xml). */
    val channel: String
        get() = application.getString(R.string.flavor_channel)

    /** When the app was first installed, in milliseconds since the epoch. */
    val installTime: Long
        get() = packageInfo().firstInstallTime

    /**
     * toInt keeps only the low 32 bits of the long version code.
     */
    fun getVersionCode(): Int = PackageInfoCompat.getLongVersionCode(packageInfo()).toInt()

    /**
     * Flag 0 asks for no extra sections, which is enough for the version code and install time.
     */
    private fun packageInfo(): PackageInfo =
        application.packageManager.getPackageInfo(application.packageName, 0)
}
