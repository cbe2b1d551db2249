/*
 * Process-wide singleton that builds receiver groups, each holding one LoadingCover's image view.
 * The cover built last stays reachable through loadingCover, so a caller can later hide or show
 * it.
 */
package com.bp.xx.videoPlayer

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.kk.taurus.playerbase.receiver.ReceiverGroup

/**
 * Builds the covers laid over the video; [loadingCover] is the one of the last group built.
 */
class ReceiverGroupManager private constructor() {
    var loadingCover: LoadingCover? = null
        private set

    fun getLittleReceiverGroup(context: Context, coverUrl: String): ReceiverGroup? {
        val cover = LoadingCover(context, coverUrl)
        // A newer group replaces this reference, so only the last cover can be reached.
        loadingCover = cover
        return ReceiverGroup().apply { covers.add(cover.view) }
    }

    companion object {
        /**
         * Created on the first call to get(); lazy's default mode makes that creation
         * synchronized.
         */
        private val instance by lazy { ReceiverGroupManager() }

        fun get(): ReceiverGroupManager = instance
    }
}

/**
 * The cover image shown over the video until it is hidden.
 */
class LoadingCover(context: Context, coverUrl: String) {
    val view = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        // An empty URL leaves the view blank.
        if (coverUrl.isNotEmpty()) Glide.with(context).load(coverUrl).into(this)
    }

    fun setCoverVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
