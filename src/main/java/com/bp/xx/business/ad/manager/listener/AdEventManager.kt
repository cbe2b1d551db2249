/*
 * Keeps one process-wide set of IAdListener instances and fans every provider event out to all of
 * them. Providers report through EventDispatcher, which is itself an IAdListener, so each callback
 * is forwarded unchanged to every registered listener. Flows such as SingleAdProxy add themselves
 * when a load starts and remove themselves when they end. The set is copy-on-write, so each
 * dispatch walks a snapshot: a listener removed during dispatch still gets the current event, and
 * one added during dispatch first sees the next one.
 */
package com.bp.xx.business.ad.manager.listener

import adinfo.AdInfoBean
import com.bp.xx.business.ad.manager.provider.IAdProvider
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds the ad listeners: the app's global ones and those of the ad flows running.
 */
object AdEventManager {

    /**
     * Set semantics: adding the same listener twice keeps one entry, so it is notified once per
     * event, and removing an absent listener does nothing.
     */
    private val sListeners = CopyOnWriteArraySet<IAdListener>()

    fun addAdListener(adListener: IAdListener) {
        sListeners.add(adListener)
    }

    fun removeAdListener(adListener: IAdListener) {
        sListeners.remove(adListener)
    }

    /**
     * Hands each event of a provider to every listener; a listener may remove itself meanwhile.
     */
    object EventDispatcher : IAdListener {
        /**
         * Listeners are called in the order they were added, one after another on the caller's
         * thread; an exception in one stops the rest of that event.
         */
        override fun onAdLoadStart(adProvider: IAdProvider, adVirtualId: String) =
            sListeners.forEach { it.onAdLoadStart(adProvider, adVirtualId) }

        override fun onAdLoadSuccess(adProvider: IAdProvider, adVirtualId: String, isNewLoad: Boolean) =
            sListeners.forEach { it.onAdLoadSuccess(adProvider, adVirtualId, isNewLoad) }

        override fun onAdLoadFailed(adProvider: IAdProvider, adVirtualId: String, code: Int, msg: String, isAdError: Boolean) =
            sListeners.forEach { it.onAdLoadFailed(adProvider, adVirtualId, code, msg, isAdError) }

        override fun onAdShowStart(adProvider: IAdProvider, adVirtualId: String) =
            sListeners.forEach { it.onAdShowStart(adProvider, adVirtualId) }

        override fun onAdShowSuccess(adProvider: IAdProvider, adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) =
            sListeners.forEach { it.onAdShowSuccess(adProvider, adVirtualId, adObject, adInfoBean) }

        override fun onAdShowFailed(adProvider: IAdProvider, adVirtualId: String, code: Int, msg: String, isAdError: Boolean) =
            sListeners.forEach { it.onAdShowFailed(adProvider, adVirtualId, code, msg, isAdError) }

        override fun onAdClicked(adProvider: IAdProvider, adVirtualId: String) =
            sListeners.forEach { it.onAdClicked(adProvider, adVirtualId) }

        override fun onAdClosed(adProvider: IAdProvider, adVirtualId: String) =
            sListeners.forEach { it.onAdClosed(adProvider, adVirtualId) }

        override fun onAdEarnedReward(adProvider: IAdProvider, adVirtualId: String, hasReward: Boolean) =
            sListeners.forEach { it.onAdEarnedReward(adProvider, adVirtualId, hasReward) }
    }
}
