/*
 * onReceive ignores every broadcast, so only the class and its package name carry meaning.
 */
package com.qq.e.ads

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver whose class name is in an ad SDK's package, as MyContextWrapper looks for. */
class PackageReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
