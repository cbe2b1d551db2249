/*
 * Declares the callbacks of one slot's load and show lifecycle, each carrying the provider that
 * raised it and the virtual id; every method has an empty default, so an implementer overrides
 * only what it needs.
 */
package com.bp.xx.business.ad.manager.listener

import adinfo.AdInfoBean
import com.bp.xx.business.ad.manager.provider.IAdProvider

/**
 * Receives the ad events of every slot. isAdError tells a failure of the ad or its SDK from one of
 * the app's side (no ad cached, in the background, no container).
 */
interface IAdListener {
    fun onAdLoadStart(adProvider: IAdProvider, adVirtualId: String) {}
    /**
     * isNewLoad is passed through by EventDispatcher as the provider gives it.
     */
    fun onAdLoadSuccess(adProvider: IAdProvider, adVirtualId: String, isNewLoad: Boolean) {}
    fun onAdLoadFailed(adProvider: IAdProvider, adVirtualId: String, code: Int, msg: String, isAdError: Boolean) {}
    fun onAdShowStart(adProvider: IAdProvider, adVirtualId: String) {}
    fun onAdShowSuccess(adProvider: IAdProvider, adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {}
    fun onAdShowFailed(adProvider: IAdProvider, adVirtualId: String, code: Int, msg: String, isAdError: Boolean) {}
    fun onAdClicked(adProvider: IAdProvider, adVirtualId: String) {}
    fun onAdClosed(adProvider: IAdProvider, adVirtualId: String) {}
    /**
     * hasReward becomes the operation result of the ad_reward statistic.
     */
    fun onAdEarnedReward(adProvider: IAdProvider, adVirtualId: String, hasReward: Boolean) {}
}
