/*
 * Lifecycle helpers that run a callback on a weakly held Activity only while it is at least
 * STARTED.
 */
package com.bp.xx.business.ad.util.kit

import android.app.Activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

fun LifecycleOwner.isStarted(): Boolean {
    return this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}

/**
 * 页面不在前台（未达到 STARTED）时不执行 block
 */
fun WeakReference<Activity>.runOnStarted(block: (Activity) -> Unit ) {
    get()?.let {
        // Activities that are not LifecycleOwners run the block unconditionally.
        if (it !is LifecycleOwner || it.isStarted()) block(it)
    }
}
