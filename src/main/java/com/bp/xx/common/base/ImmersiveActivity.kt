/*
 * Turns on edge-to-edge drawing for every subclass.
 */
package com.bp.xx.common.base

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity

/**
 * An activity drawn edge to edge, under transparent status and navigation bars.
 */
open class ImmersiveActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge runs before super.onCreate, so the window is set up before any content
        // is added.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
    }
}
