/*
 * Names the active network's transport as a short string.
 */
package com.bp.xx.framework.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtils {
    /**
     * The kind of the active network: WIFI, MOBILE, ETHERNET, UNKNOWN, or NONE when offline.
     */
    fun getNetWorkTypeName(context: Context): String {
        // A missing manager, no active network and no capabilities all end in NONE.
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val caps = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return "NONE"
        // The checks run in this order, so a network with both Wi-Fi and cellular transport
        // reports WIFI.
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ETHERNET"
            else -> "UNKNOWN"
        }
    }
}
