/*
 * Checks each permission in turn and stops at the first one not granted. With no permissions
 * passed, it returns true.
 */
package com.bp.xx.framework.ext

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** True when every one of [permissions] is granted. */
fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
    ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
}
