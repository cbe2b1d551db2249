// Stand-in for the closed cs.bd ad SDK's Kotlin extensions: runs block on the main thread after
// this many milliseconds.
package com.cs.bd.ad.manager.extend

import android.os.Handler
import android.os.Looper

fun Long.postDelayed(block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, this)
}
