/*
 * Shows a short toast from a string resource, resolved through the application context.
 */
package com.bp.xx.album.util.kit

import androidx.annotation.StringRes
import com.bp.xx.framework.ext.GlobalApp
import com.bp.xx.framework.utils.ToastUtil

object ToastKit {
    /** Shows the string [resId] for the short duration. Call on the main thread. */
    fun showToast(@StringRes resId: Int) = ToastUtil.showToast(GlobalApp().getString(resId))
}
