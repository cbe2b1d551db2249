// Stand-in for the PlayerBase video library's relation assist, with the
// members AssistPlayer calls: it plays the data source's asset through android.media.MediaPlayer
// into a render view that it lays, under the receiver group's covers, into the caller's container.
package com.kk.taurus.playerbase.assist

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
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.provider.IDataProvider
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener
import com.kk.taurus.playerbase.receiver.ReceiverGroup
import com.kk.taurus.playerbase.render.AspectRatio

class RelationAssist(private val context: Context) : AssistPlay {
    private val container = FrameLayout(context)
    private var renderType = 0
    private var render: View? = null
    private var surface: Surface? = null
    private var player: MediaPlayer? = null
    private var state = STATE_IDLE
    private var dataSource: DataSource? = null
    private var looping = false
    private var volume = floatArrayOf(1f, 1f)
    private var startAt = 0
    private var aspectRatio = AspectRatio.AspectRatio_FILL_PARENT
    private var eventHandler: OnAssistPlayEventHandler? = null
    private var playerListener: OnPlayerEventListener? = null
    private var errorListener: OnErrorEventListener? = null
    private var receiverListener: OnReceiverEventListener? = null
    private var receiverGroup: ReceiverGroup? = null
    private var dataProvider: IDataProvider? = null

    /** Render type: 0 a TextureView, anything else a SurfaceView. */
    fun setRenderType(type: Int) { renderType = type }
    /**
     * Stored but never called in this stub, unlike PlayerBase, which passes its receivers' events
     * to this handler.
     */
    fun setEventAssistHandler(handler: OnAssistPlayEventHandler) { eventHandler = handler }
    /**
     * Only stored here, so the render view always fills the container, unlike PlayerBase, which
     * applies the ratio to its render.
     */
    fun setAspectRatio(ratio: AspectRatio) { aspectRatio = ratio }
    fun setLooping(loop: Boolean) { looping = loop; player?.isLooping = loop }
    fun setOnPlayerEventListener(listener: OnPlayerEventListener) { playerListener = listener }
    fun setOnErrorEventListener(listener: OnErrorEventListener) { errorListener = listener }
    /**
     * Never called in this stub, while PlayerBase forwards its covers' receiver events to this
     * listener.
     */
    fun setOnReceiverEventListener(listener: OnReceiverEventListener) { receiverListener = listener }
    /**
     * Only stored here, while PlayerBase hands the data source to the provider to resolve before
     * it plays.
     */
    fun setDataProvider(provider: IDataProvider) { dataProvider = provider }
    fun setDataSource(source: DataSource) { dataSource = source }
    fun getState(): Int = state
    fun isPlaying(): Boolean = state == STATE_STARTED && player?.isPlaying == true

    fun setVolume(left: Float, right: Float) {
        volume = floatArrayOf(left, right)
        player?.setVolume(left, right)
    }

    /** Lays the covers of the group over the render view. */
    fun setReceiverGroup(group: ReceiverGroup?) {
        receiverGroup?.covers?.forEach { container.removeView(it) }
        receiverGroup = group
        group?.covers?.forEach { container.addView(it, matchParent()) }
    }

    /** Moves the player's view into [userContainer]. */
    fun attachContainer(userContainer: ViewGroup) {
        if (container.parent === userContainer) return
        (container.parent as? ViewGroup)?.removeView(container)
        userContainer.addView(container, matchParent())
    }

    /** Plays the data source from [startAt]; [updateRender] makes a new render view. */
    fun play(updateRender: Boolean) {
        // Plays only an asset path: with no source, or a source without one, nothing happens,
        // while PlayerBase also plays URLs, URIs and raw resources.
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
        // Both listeners get MediaPlayer's own info and error codes, and no prepared or completion
        // event is sent, unlike PlayerBase, which reports its own event constants.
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
    fun rePlay(msc: Int) {
        startAt = msc
        play(false)
    }

    fun seekTo(msc: Int) {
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
            STATE_STOPPED -> play(false)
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

    /** Releases the player and takes its view out of the container. */
    fun destroy() {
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
