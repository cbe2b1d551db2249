/*
 * Wraps the player library's RelationAssist and fans its player, error and receiver events out to
 * three lists of external listeners. Playback settings are applied once in init. The internal
 * forwarding listeners are attached only when play is called, so external listeners hear nothing
 * before the first play. An assist event with code -111 resets the player, and cover images come
 * from a receiver group obtained through ReceiverGroupManager.
 */
package com.bp.xx.videoPlayer

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bp.xx.framework.utils.LogUtils
import java.util.ArrayList
import com.kk.taurus.playerbase.assist.AssistPlay
import com.kk.taurus.playerbase.assist.OnAssistPlayEventHandler
import com.kk.taurus.playerbase.assist.RelationAssist
import com.kk.taurus.playerbase.entity.DataSource
import com.kk.taurus.playerbase.event.OnErrorEventListener
import com.kk.taurus.playerbase.event.OnPlayerEventListener
import com.kk.taurus.playerbase.provider.IDataProvider
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener
import com.kk.taurus.playerbase.render.AspectRatio

/**
 * isLoop is applied once in init; this class offers no way to change looping afterward.
 */
class AssistPlayer(private val context: Context, private val isLoop: Boolean = true) {
    private val mRelationAssist: RelationAssist = RelationAssist(context)
    private var mGroupManager: ReceiverGroupManager? = null
    private val mOnPlayerEventListeners: MutableList<OnPlayerEventListener> = ArrayList()
    private val mOnErrorEventListeners: MutableList<OnErrorEventListener> = ArrayList()
    private val mOnReceiverEventListeners: MutableList<OnReceiverEventListener> = ArrayList()
    /**
     * These three forwarders stay the same objects for the player's whole life, and each only
     * relays an event to its matching list.
     */
    private val mInternalPlayerEventListener: OnPlayerEventListener = OnPlayerEventListener { eventCode, bundle ->callBackPlayerEventListeners(eventCode, bundle)}
    private val mInternalErrorEventListener: OnErrorEventListener = OnErrorEventListener { eventCode, bundle -> callBackErrorEventListeners(eventCode, bundle) }
    private val mInternalReceiverEventListener: OnReceiverEventListener = OnReceiverEventListener { eventCode, bundle -> callBackReceiverEventListeners(eventCode, bundle) }
    private var dataSource: DataSource? = null
    private val mInternalEventAssistHandler =
        object : OnAssistPlayEventHandler() {
            // The base handler's own handling runs first; the reset is added after it and only for
            // code -111.
            override fun onAssistHandle(assistPlay: AssistPlay, eventCode: Int, bundle: Bundle?) {
                super.onAssistHandle(assistPlay, eventCode, bundle)
                //收到该事件时重置播放器
                if (eventCode == -111) {
                    reset()
                }
            }
        }

    /**
     * These settings hold for the whole instance; only looping depends on a constructor argument.
     */
    init {
        mRelationAssist.setRenderType(0)
        mRelationAssist.setEventAssistHandler(mInternalEventAssistHandler)
        mRelationAssist.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
        mRelationAssist.setLooping(isLoop)
    }

    /**
     * Called from play rather than init, and the same three internal objects are passed on every
     * call.
     */
    private fun attachListener() {
        mRelationAssist.setOnPlayerEventListener(mInternalPlayerEventListener)
        mRelationAssist.setOnErrorEventListener(mInternalErrorEventListener)
        mRelationAssist.setOnReceiverEventListener(mInternalReceiverEventListener)
    }

    private fun callBackPlayerEventListeners(eventCode: Int, bundle: Bundle?) {
        // Listeners are notified in the order they were added, each receiving the same event code
        // and bundle.
        for (mOnPlayerEventListener in mOnPlayerEventListeners) {
            mOnPlayerEventListener.onPlayerEvent(eventCode, bundle)
        }
    }

    private fun callBackErrorEventListeners(eventCode: Int, bundle: Bundle?) {
        for (mOnErrorEventListener in mOnErrorEventListeners) {
            mOnErrorEventListener.onErrorEvent(eventCode, bundle)
        }
    }

    private fun callBackReceiverEventListeners(eventCode: Int, bundle: Bundle?) {
        for (mOnReceiverEventListener in mOnReceiverEventListeners) {
            mOnReceiverEventListener.onReceiverEvent(eventCode, bundle)
        }
    }

    fun addOnErrorEventListener(onErrorEventListener: OnErrorEventListener) {
        // Duplicates are found with contains, which compares by equals, so adding a listener twice
        // keeps one entry and it gets each event once; the other two add methods work the same
        // way.
        if (mOnErrorEventListeners.contains(onErrorEventListener)) return
        mOnErrorEventListeners.add(onErrorEventListener)
    }

    fun addOnPlayerEventListener(onPlayerEventListener: OnPlayerEventListener) {
        if (mOnPlayerEventListeners.contains(onPlayerEventListener)) return
        mOnPlayerEventListeners.add(onPlayerEventListener)
    }

    fun addOnReceiverEventListener(onReceiverEventListener: OnReceiverEventListener) {
        if (mOnReceiverEventListeners.contains(onReceiverEventListener)) return
        mOnReceiverEventListeners.add(onReceiverEventListener)
    }

    fun destroy() {
        mOnPlayerEventListeners.clear()
        mOnErrorEventListeners.clear()
        mOnReceiverEventListeners.clear()
        // Listener lists are cleared before destroy(), so any event that arrives afterward reaches no
        // external listener.
        mRelationAssist.destroy()
    }

    fun getState(): Int {
        return mRelationAssist.getState()
    }

    val isInPlaybackState: Boolean
        get() {
            val state = getState()
            LogUtils.d("AssistPlayer", "isInPlaybackState : state = $state")
            // Returns false for any of the six listed state codes and true for every other value,
            // logging the state on each read.
            return state != -2 && state != -1 && state != 0 && state != 1 && state != 6 && state != 5
        }

    val isPlaying: Boolean
        get() = mRelationAssist.isPlaying()

    fun loadCoverImage(coverUrl: String = "") {
        // mGroupManager stays null until this runs, so setCoverVisible has no effect before the
        // first cover load.
        mGroupManager = ReceiverGroupManager.get()
        mRelationAssist.setReceiverGroup(mGroupManager?.getLittleReceiverGroup(context, coverUrl))
    }

    fun mute() {
        mRelationAssist.setVolume(0f, 0f)
    }

    fun pause() {
        mRelationAssist.pause()
    }

    fun play(userContainer: ViewGroup, dataSource: DataSource?) {
        // A null dataSource keeps the previously stored one, but nothing is passed to setDataSource or play, so
        // only the container is attached.
        if (dataSource != null) this.dataSource = dataSource
        // Listeners are attached before the container and data source, so events raised by the
        // play below already reach the external lists.
        attachListener()
        mRelationAssist.attachContainer(userContainer)
        if (dataSource != null) mRelationAssist.setDataSource(dataSource) // 传入数据源
        if (dataSource != null) mRelationAssist.play(true)
    }

    fun removeErrorEventListener(onErrorEventListener: OnErrorEventListener): Boolean {
        // Returns true only when the listener was present and removed; the two remove methods
        // below behave the same way.
        return mOnErrorEventListeners.remove(onErrorEventListener)
    }

    fun removePlayerEventListener(onPlayerEventListener: OnPlayerEventListener): Boolean {
        return mOnPlayerEventListeners.remove(onPlayerEventListener)
    }

    fun removeReceiverEventListener(onReceiverEventListener: OnReceiverEventListener): Boolean {
        return mOnReceiverEventListeners.remove(onReceiverEventListener)
    }

    fun replay() {
        mRelationAssist.rePlay(0)
    }

    fun reset() {
        mRelationAssist.reset()
    }

    fun resume() {
        mRelationAssist.resume()
    }

    fun seekTo(msc: Int) {
        mRelationAssist.seekTo(msc)
    }

    fun setCoverVisible(visible: Boolean) {
        // The safe calls make this a no-op when no cover has been loaded or the manager has no
        // loading cover.
        mGroupManager?.loadingCover?.setCoverVisible(visible)
    }

    fun setDataProvider(dataProvider: IDataProvider) {
        mRelationAssist.setDataProvider(dataProvider)
    }

    fun stop() {
        mRelationAssist.stop()
    }

}
