/*
 * PopupView and Popup work as a pair. show builds the dialog lazily, only when none exists, and
 * links the view back to the popup so that the view's own dismiss can close it. The dialog's
 * content is a full-screen mask that closes it on tap when allowed, with the view pinned to the
 * bottom. On dismiss, destroyOnDismiss decides whether the view and dialog are released or kept
 * for the next show.
 */
package popup

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A view shown at the bottom of the screen by [Popup]; [dismiss] closes the popup showing it.
 */
open class PopupView(context: Context) : FrameLayout(context) {
    internal var popup: Popup? = null

    /**
     * Does nothing when no popup is showing this view, or when a destroying dismiss has already
     * cleared the link.
     */
    fun dismiss() {
        popup?.dismiss()
    }
}

/**
 * A bottom-sheet popup: [view] at the bottom of a full-screen window over a mask of [maskColor].
 * Build it with [Builder].
 */
class Popup private constructor(
    private val context: Context,
    private val view: PopupView,
    private val dismissOnTouchOutside: Boolean,
    private val maskColor: Int,
    private val destroyOnDismiss: Boolean,
) {
    private var dialog: Dialog? = null

    fun show(): Popup {
        // After a destroying dismiss, dialog is null, so a new one is built here. The view was
        // removed from its old mask, so adding it to the new mask does not fail.
        val shown = dialog ?: createDialog().also { dialog = it }
        view.popup = this
        shown.show()
        return this
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    private fun createDialog(): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Translucent_NoTitleBar)
        val mask = FrameLayout(context)
        mask.setBackgroundColor(maskColor)
        // The flag is read at tap time, but it never changes after the builder creates the popup.
        mask.setOnClickListener { if (dismissOnTouchOutside) dialog.dismiss() }
        // Taps on the sheet itself stay on the sheet.
        view.isClickable = true
        mask.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        dialog.setContentView(mask)
        dialog.setOnDismissListener {
            // Otherwise the window and the view are kept to be shown again.
            if (destroyOnDismiss) {
                mask.removeView(view)
                view.popup = null
                this.dialog = null
            }
        }
        return dialog
    }

    class Builder(private val context: Context) {
        private var dismissOnTouchOutside = true
        /**
         * The default mask is half-transparent black, with alpha 0x80 out of 0xFF.
         */
        private var maskColor = 0x80000000.toInt()
        private var destroyOnDismiss = false

        /** A tap on the mask closes the popup (the default). */
        fun dismissOnTouchOutside(dismiss: Boolean) = apply { dismissOnTouchOutside = dismiss }

        /** ARGB colour of the mask over the screen behind the sheet. */
        fun maskColor(color: Int) = apply { maskColor = color }

        /** Once closed, the popup lets go of its window and view and is not shown again. */
        fun destroyOnDismiss(destroy: Boolean) = apply { destroyOnDismiss = destroy }

        /**
         * Captures the builder's current settings, so later builder calls do not change a popup
         * that is already built.
         */
        fun asCustom(view: PopupView) = Popup(context, view, dismissOnTouchOutside, maskColor, destroyOnDismiss)
    }
}
