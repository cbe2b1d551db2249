/*
 * A DialogFragment base that fills the screen with a frameless, transparent, undimmed window, and
 * gives subclasses a main-thread Handler whose pending work is cleared when the view is destroyed.
 */
package com.bp.xx.album.uibase

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment

/** A dialog over the whole screen, with no frame or dim of its own: its layout draws both. */
open class FullScreenDialogFragment : DialogFragment() {
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Runs on the main thread; what is posted and not yet run is dropped with the view. */
    fun getMainHandler(): Handler = mainHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it has no
        // effect.
        setStyle(STYLE_NO_FRAME, androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window is sized only once it is showing, which is why this runs in onStart.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDestroyView() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
