package com.bp.xx.videoPlayer

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.bp.xx.framework.utils.LogUtils
import java.util.ArrayList
import l7.c_2
import l7.f
import n7.a_2
import o7.d_2
import o7.e
import s7.k_2

class AssistPlayer(private val context: Context, private val isLoop: Boolean = true) {
    private val mRelationAssist: f = f(context)
    private var mGroupManager: ReceiverGroupManager? = null
    private val mOnPlayerEventListeners: MutableList<e> = ArrayList()
    private val mOnErrorEventListeners: MutableList<d_2> = ArrayList()
    private val mOnReceiverEventListeners: MutableList<k_2> = ArrayList()
    /**
     * The three internal listeners forward each event to every registered listener, in the order
     * they were added.
     */
    private val mInternalPlayerEventListener: e = e { eventCode, bundle ->callBackPlayerEventListeners(eventCode, bundle)}
    private val mInternalErrorEventListener: d_2 = d_2 { eventCode, bundle -> callBackErrorEventListeners(eventCode, bundle) }
    private val mInternalReceiverEventListener: k_2 = k_2 { eventCode, bundle -> callBackReceiverEventListeners(eventCode, bundle) }
    private var dataSource: a_2? = null
    private val mInternalEventAssistHandler =
        object : c_2() {
            override fun onAssistHandle(assistPlay: l7.a_2, eventCode: Int, bundle: Bundle?) {
                super.onAssistHandle(assistPlay, eventCode, bundle)
                //收到该事件时重置播放器
                if (eventCode == -111) {
                    reset()
                }
            }
        }

    init {
        mRelationAssist.Q(0)
        mRelationAssist.K(mInternalEventAssistHandler)
        mRelationAssist.I(com.kk.taurus.playerbase.render.a_2.AspectRatio_FILL_PARENT)
        mRelationAssist.L(isLoop)
    }

    private fun attachListener() {
        // Called from every play, so the same internal listener instances are passed each time.
        mRelationAssist.N(mInternalPlayerEventListener)
        mRelationAssist.M(mInternalErrorEventListener)
        mRelationAssist.O(mInternalReceiverEventListener)
    }

    private fun callBackPlayerEventListeners(eventCode: Int, bundle: Bundle?) {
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

    fun addOnErrorEventListener(onErrorEventListener: d_2) {
        // Duplicates are ignored, so each listener is called at most once per event.
        if (mOnErrorEventListeners.contains(onErrorEventListener)) return
        mOnErrorEventListeners.add(onErrorEventListener)
    }

    fun addOnPlayerEventListener(onPlayerEventListener: e) {
        if (mOnPlayerEventListeners.contains(onPlayerEventListener)) return
        mOnPlayerEventListeners.add(onPlayerEventListener)
    }

    fun addOnReceiverEventListener(onReceiverEventListener: k_2) {
        if (mOnReceiverEventListeners.contains(onReceiverEventListener)) return
        mOnReceiverEventListeners.add(onReceiverEventListener)
    }

    fun destroy() {
        mOnPlayerEventListeners.clear()
        mOnErrorEventListeners.clear()
        mOnReceiverEventListeners.clear()
        // Listener lists are cleared before v(), so any event that arrives afterward reaches no
        // external listener.
        mRelationAssist.v()
    }

    fun getState(): Int {
        return mRelationAssist.y()
    }

    val isInPlaybackState: Boolean
        get() {
            val state = getState()
            LogUtils.d("AssistPlayer", "isInPlaybackState : state = $state")
            // States -2, -1, 0, 1, 5 and 6 count as not in playback, and any other value counts as
            // in playback.
            return state != -2 && state != -1 && state != 0 && state != 1 && state != 6 && state != 5
        }

    val isPlaying: Boolean
        get() = mRelationAssist.A()

    fun loadCoverImage(coverUrl: String = "") {
        mGroupManager = ReceiverGroupManager.get()
        mRelationAssist.P(mGroupManager?.getLittleReceiverGroup(context, coverUrl))
    }

    fun mute() {
        mRelationAssist.R(0f, 0f)
    }

    fun pause() {
        mRelationAssist.pause()
    }

    fun play(userContainer: ViewGroup, dataSource: a_2?) {
        // A null dataSource keeps the previously stored one, but nothing is passed to a or G, so
        // only the container is attached.
        if (dataSource != null) this.dataSource = dataSource
        attachListener()
        mRelationAssist.r(userContainer)
        if (dataSource != null) mRelationAssist.a(dataSource) // 传入数据源
        if (dataSource != null) mRelationAssist.G(true)
    }

    fun removeErrorEventListener(onErrorEventListener: d_2): Boolean {
        // Returns false when the listener was not registered.
        return mOnErrorEventListeners.remove(onErrorEventListener)
    }

    fun removePlayerEventListener(onPlayerEventListener: e): Boolean {
        return mOnPlayerEventListeners.remove(onPlayerEventListener)
    }

    fun removeReceiverEventListener(onReceiverEventListener: k_2): Boolean {
        return mOnReceiverEventListeners.remove(onReceiverEventListener)
    }

    fun replay() {
        mRelationAssist.b(0)
    }

    fun reset() {
        mRelationAssist.reset()
    }

    fun resume() {
        mRelationAssist.resume()
    }

    fun seekTo(msc: Int) {
        mRelationAssist.c(msc)
    }

    fun setCoverVisible(visible: Boolean) {
        // Does nothing until loadCoverImage has set mGroupManager.
        mGroupManager?.loadingCover?.setCoverVisible(visible)
    }

    fun setDataProvider(dataProvider: r7.a_2) {
        mRelationAssist.J(dataProvider)
    }

    fun stop() {
        mRelationAssist.stop()
    }

}
