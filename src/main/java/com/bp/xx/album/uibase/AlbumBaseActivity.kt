/*
 * A base activity that turns on edge-to-edge drawing and offers a loading cover. The cover is
 * built on first use, added on top of the content view, and shown or hidden by setLoadingStatus.
 * Subclasses can override detectDarkMode to choose the colour of the bar icons.
 */
package com.bp.xx.album.uibase

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.bp.xx.framework.ext.setVisible

/**
 * An activity drawn edge to edge whose system-bar icons follow [detectDarkMode], with a loading
 * cover over its content.
 */
open class AlbumBaseActivity : AppCompatActivity() {
    /** True when the bars lie on a dark background (light icons); by default the night mode. */
    open val detectDarkMode: (Resources) -> Boolean
        get() = { (it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES }

    /** Dims the content, shows a spinner and takes the touches while shown. */
    private val loadingCover by lazy {
        FrameLayout(this).apply {
            // Clickable, so taps on the cover are consumed and never reach the views beneath it.
            isClickable = true
            setBackgroundColor(0x66000000)
            addView(ProgressBar(context), FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            this@AlbumBaseActivity.findViewById<ViewGroup>(android.R.id.content).addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the bar styles are in place before any subclass sets
        // its content.
        enableEdgeToEdge(SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT, detectDarkMode))
        super.onCreate(savedInstanceState)
    }

    open fun setLoadingStatus(show: Boolean) {
        loadingCover.setVisible(show)
        // bringToFront keeps the cover above any views a subclass added to the content after the
        // cover was first built.
        if (show) loadingCover.bringToFront()
    }
}
