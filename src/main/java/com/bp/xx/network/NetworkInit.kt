/*
 * Runs the shared network setup first, then creates the connectivity monitor from the same
 * context.
 */
package com.bp.xx.network

import android.content.Context
import com.bp.xx.network.di.CommonNetworkModule
import network.NetworkMonitor

/** Flow task network_init, after consent: the shared network setup and the connectivity watch. */
fun initAfterAgreed(context: Context) {
    CommonNetworkModule.init(context)
    NetworkMonitor.getInstance(context)
}
