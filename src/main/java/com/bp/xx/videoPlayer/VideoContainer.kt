package com.bp.xx.videoPlayer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layout view that [AssistPlayer.play] puts the video into.
 */
class VideoContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
