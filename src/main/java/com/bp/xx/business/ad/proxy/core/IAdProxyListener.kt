/*
 * Callbacks of one ad flow as its caller sees them, keyed by virtual id only; SingleAdProxy sends
 * each one to the statistic and then to the listener.
 */
package com.bp.xx.business.ad.proxy.core

import adinfo.AdInfoBean
import android.view.View

/**
 * The events of one ad flow; override only those wanted.
 */
interface IAdProxyListener {
    fun onAdLoadStart(adVirtualId: String) {}
    /**
     * isAutoLoad comes from the flow's adAutoLoad, not from the provider.
     */
    fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) {}
    fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) {}
    fun onAdShowStart(adVirtualId: String) {}
    fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {}
    fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {}
    fun onAdClicked(adVirtualId: String) {}
    fun onAdClosed(adVirtualId: String) {}
    fun onAdEarnedReward(adVirtualId: String, hasReward: Boolean) {}
    fun onAdDislikeClicked(adVirtualId: String, dislikeView: View?) {}

    /**
     * The flow is over (finished or cancelled); posted once, on the main thread.
     */
    fun onAdProxyProgressFinish() {}
}
