// Stand-in for the PlayerBase video library's relation assist (obfuscated name l7.f), with the
// members AssistPlayer calls: it plays the data source's asset through android.media.MediaPlayer
// into a render view that it lays, under the receiver group's covers, into the caller's container.
package l7

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import o7.d_2
import o7.e
import s7.k_2

class f(private val context: Context) : a_2 {
    private val container = FrameLayout(context)
    private var renderType = 0
    private var render: View? = null
    private var surface: Surface? = null
    private var player: MediaPlayer? = null
    private var state = STATE_IDLE
    private var dataSource: n7.a_2? = null
    private var looping = false
    private var volume = floatArrayOf(1f, 1f)
    private var startAt = 0
    private var aspectRatio = com.kk.taurus.playerbase.render.a_2.AspectRatio_FILL_PARENT
    private var eventHandler: c_2? = null
    private var playerListener: e? = null
    private var errorListener: d_2? = null
    private var receiverListener: k_2? = null
    private var receiverGroup: ReceiverGroup? = null
    private var dataProvider: r7.a_2? = null

    /** Render type: 0 a TextureView, anything else a SurfaceView. */
    fun Q(type: Int) { renderType = type }
    fun K(handler: c_2) { eventHandler = handler }
    fun I(ratio: com.kk.taurus.playerbase.render.a_2) { aspectRatio = ratio }
    fun L(loop: Boolean) { looping = loop; player?.isLooping = loop }
    fun N(listener: e) { playerListener = listener }
    fun M(listener: d_2) { errorListener = listener }
    fun O(listener: k_2) { receiverListener = listener }
    fun J(provider: r7.a_2) { dataProvider = provider }
    fun a(source: n7.a_2) { dataSource = source }
    fun y(): Int = state
    fun A(): Boolean = state == STATE_STARTED && player?.isPlaying == true

    fun R(left: Float, right: Float) {
        volume = floatArrayOf(left, right)
        player?.setVolume(left, right)
    }

    /** Lays the covers of the group over the render view. */
    fun P(group: ReceiverGroup?) {
        receiverGroup?.covers?.forEach { container.removeView(it) }
        receiverGroup = group
        group?.covers?.forEach { container.addView(it, matchParent()) }
    }

    /** Moves the player's view into [userContainer]. */
    fun r(userContainer: ViewGroup) {
        if (container.parent === userContainer) return
        (container.parent as? ViewGroup)?.removeView(container)
        userContainer.addView(container, matchParent())
    }

    /** Plays the data source from [startAt]; [updateRender] makes a new render view. */
    fun G(updateRender: Boolean) {
        val path = dataSource?.assetsPath ?: return
        if (updateRender || render == null) newRender()
        release()
        val mp = MediaPlayer()
        player = mp
        mp.isLooping = looping
        mp.setVolume(volume[0], volume[1])
        surface?.let { mp.setSurface(it) }
        mp.setOnPreparedListener {
            state = STATE_PREPARED
            if (startAt > 0) it.seekTo(startAt)
            it.start()
            state = STATE_STARTED
        }
        mp.setOnCompletionListener { state = STATE_PLAYBACK_COMPLETE }
        mp.setOnInfoListener { _, what, extra -> playerListener?.onPlayerEvent(what, bundle(extra)); false }
        mp.setOnErrorListener { _, what, extra ->
            state = STATE_ERROR
            errorListener?.onErrorEvent(what, bundle(extra))
            true
        }
        context.assets.openFd(path).use { mp.setDataSource(it.fileDescriptor, it.startOffset, it.length) }
        state = STATE_INITIALIZED
        mp.prepareAsync()
    }

    /** Plays again from [msc]. */
    fun b(msc: Int) {
        startAt = msc
        G(false)
    }

    fun c(msc: Int) {
        if (state in STATE_PREPARED..STATE_PAUSED || state == STATE_PLAYBACK_COMPLETE) player?.seekTo(msc)
    }

    fun pause() {
        if (state == STATE_STARTED) {
            player?.pause()
            state = STATE_PAUSED
        }
    }

    /** Goes on after pause, or after stop from where it stopped. */
    fun resume() {
        when (state) {
            STATE_PAUSED -> { player?.start(); state = STATE_STARTED }
            STATE_STOPPED -> G(false)
        }
    }

    fun stop() {
        when (state) {
            STATE_PREPARED, STATE_STARTED, STATE_PAUSED -> startAt = player?.currentPosition ?: 0
            STATE_PLAYBACK_COMPLETE -> startAt = 0
            STATE_INITIALIZED -> {}
            else -> return
        }
        release()
        state = STATE_STOPPED
    }

    fun reset() {
        release()
        startAt = 0
        state = STATE_IDLE
    }

    /** Destroy: releases the player and takes its view out of the container. */
    fun v() {
        release()
        surface?.release()
        surface = null
        (container.parent as? ViewGroup)?.removeView(container)
        state = STATE_END
    }

    private fun release() {
        player?.release()
        player = null
    }

    private fun newRender() {
        render?.let { container.removeView(it) }
        surface = null
        val view = if (renderType == 0) TextureView(context).apply {
            surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                override fun onSurfaceTextureAvailable(st: SurfaceTexture, w: Int, h: Int) = useSurface(Surface(st))
                override fun onSurfaceTextureSizeChanged(st: SurfaceTexture, w: Int, h: Int) {}
                override fun onSurfaceTextureDestroyed(st: SurfaceTexture): Boolean { useSurface(null); return true }
                override fun onSurfaceTextureUpdated(st: SurfaceTexture) {}
            }
        } else SurfaceView(context).apply {
            holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) = useSurface(holder.surface)
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, w: Int, h: Int) {}
                override fun surfaceDestroyed(holder: SurfaceHolder) = useSurface(null)
            })
        }
        render = view
        // AspectRatio_FILL_PARENT: the render view fills the container, under the covers
        container.addView(view, 0, matchParent())
    }

    private fun useSurface(s: Surface?) {
        surface = s
        player?.setSurface(s)
    }

    private fun matchParent() = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    private fun bundle(extra: Int) = Bundle().apply { putInt("extra", extra) }

    private companion object {
        const val STATE_END = -2
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_INITIALIZED = 1
        const val STATE_PREPARED = 2
        const val STATE_STARTED = 3
        const val STATE_PAUSED = 4
        const val STATE_STOPPED = 5
        const val STATE_PLAYBACK_COMPLETE = 6
    }
}
