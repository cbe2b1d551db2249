/*
 * Two bottom sheets for a refused storage permission share one layout through inflateSheet. Each
 * one fills itself with a message and a button text when it is built and keeps the button. Its
 * setter then puts the caller's block on that button.
 */
package com.bp.xx.common.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.bp.xx.common.R
import popup.PopupView

/**
 * Asks again for the storage permission that saving an image needs; [setOnReqPermission] runs on
 * its button.
 */
class PermissionDeniedBottomSheet(context: Context) : PopupView(context) {
    /**
     * The sheet is inflated while this property is set, so its content exists before any setter is
     * called.
     */
    private val action = inflateSheet(this, R.string.common_permission_denied, R.string.common_permission_request)

    fun setOnReqPermission(block: () -> Unit) = action.setOnClickListener { block() }
}

/**
 * Tells that the storage permission was refused for good; [setOnNavSetting] runs on its button,
 * which leads to the app's settings.
 */
class PermissionDeniedForeverBottomSheet(context: Context) : PopupView(context) {
    private val action = inflateSheet(this, R.string.common_permission_denied_forever, R.string.common_permission_settings)

    fun setOnNavSetting(block: () -> Unit) = action.setOnClickListener { block() }
}

/** Fills [sheet] with the sheet layout and its two texts; returns the button. */
private fun inflateSheet(sheet: PopupView, @StringRes message: Int, @StringRes action: Int): TextView {
    // Inflating with the sheet as root attaches the layout to it, so the ids below are found among
    // its children.
    View.inflate(sheet.context, R.layout.common_sheet_permission, sheet)
    sheet.findViewById<TextView>(R.id.tv_sheet_message).setText(message)
    return sheet.findViewById<TextView>(R.id.tv_sheet_action).apply { setText(action) }
}
