/*
 * Shows PermissionDeniedBottomSheet through the Popup builder and checks that one tap on its
 * action reaches the permission callback and also closes the dialog.
 */
package com.bp.xx.common.widget

import android.app.Activity
import android.os.Looper
import com.bp.xx.common.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import popup.Popup

@RunWith(RobolectricTestRunner::class)
class PermissionSheetTest {
    @Test
    fun sheetShownThroughThePopupAsksAgainAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sheet = PermissionDeniedBottomSheet(activity)
        var asked = false
        sheet.setOnReqPermission {
            asked = true
            sheet.dismiss()
        }
        Popup.Builder(activity).maskColor(0xB3000000.toInt()).destroyOnDismiss(true).asCustom(sheet).show()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        // The callback set above dismisses the sheet itself, so the dialog closes as a result of
        // this click.
        sheet.findViewById<android.view.View>(R.id.tv_sheet_action).performClick()
        assertTrue(asked)
        assertFalse(dialog.isShowing)
        // The sheet leaves its parent only after the main looper runs the work queued by the
        // dismissal.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sheet.parent)
    }
}
