/*
 * Classifies ad configs by type. Every `AdInfoBean` overload unwraps `moduleDataItemBean` and
 * delegates to the `AdDataItem` overload. That overload either calls `AdDataItem`'s own static
 * checks or compares `adType` to a fixed number. `isFullScreenAd` ORs five of these checks to
 * decide whether an ad takes over the screen.
 */
package com.bp.xx.business.ad.manager.sdk

import adinfo.AdInfoBean
import addata.AdDataItem

object AdSdkTypeUtil {

    fun isSplashAd(bean: AdInfoBean): Boolean {
        return isSplashAd(bean.moduleDataItemBean)
    }
    fun isSplashAd(bean: AdDataItem): Boolean {
        return AdDataItem.isSplash(bean)
    }

    fun isInfoFlowAd(bean: AdInfoBean): Boolean {
        return isInfoFlowAd(bean.moduleDataItemBean)
    }
    fun isInfoFlowAd(bean: AdDataItem): Boolean {
        return AdDataItem.isInfoFlow(bean)
    }

    fun isFullscreenVideoAd(bean: AdInfoBean): Boolean {
        return isFullscreenVideoAd(bean.moduleDataItemBean)
    }
    fun isFullscreenVideoAd(bean: AdDataItem?): Boolean {
        return AdDataItem.isFullscreenVideo(bean)
    }

    fun isInterstitialAd(bean: AdInfoBean): Boolean {
        return isInterstitialAd(bean.moduleDataItemBean)
    }
    fun isInterstitialAd(bean: AdDataItem): Boolean {
        return AdDataItem.isInterstitial(bean)
    }

    fun isBannerAd(bean: AdInfoBean): Boolean {
        return isBannerAd(bean.moduleDataItemBean)
    }
    fun isBannerAd(bean: AdDataItem): Boolean {
        return AdDataItem.isBanner(bean)
    }

    /**
     * Returns false for a null item, otherwise true only when `adType` is 13.
     */
    private fun isInterstitialFullAdInternal(moduleDataItemBean: AdDataItem?): Boolean{
        return null != moduleDataItemBean && 13 == moduleDataItemBean.adType
    }
    fun isInterstitialFullAd(bean: AdDataItem): Boolean {
        return isInterstitialFullAdInternal(bean)
    }
    fun isInterstitialFullAd(bean: AdInfoBean): Boolean {
        return isInterstitialFullAd(bean.moduleDataItemBean)
    }

    /**
     * Returns false for a null item, otherwise true only when `adType` is 12.
     */
    private fun isRewardAdInternal(moduleDataItemBean: AdDataItem?): Boolean{
        return null != moduleDataItemBean && 12 == moduleDataItemBean.adType
    }
    fun isRewardAd(bean: AdDataItem): Boolean {
        return isRewardAdInternal(bean)
    }
    fun isRewardAd(bean: AdInfoBean): Boolean {
        return isRewardAd(bean.moduleDataItemBean)
    }

    fun isFullScreenAd(bean: AdInfoBean): Boolean{
        return isFullScreenAd(bean.moduleDataItemBean)
    }
    /**
     * A null item returns false before any check runs. Info-flow and banner types are not in the
     * list, so a banner item fails all five checks and yields false.
     */
    fun isFullScreenAd(bean: AdDataItem?): Boolean{
        return null != bean && (
                isSplashAd(bean)
                ||  isInterstitialAd(bean)
                || isInterstitialFullAd(bean)
                || isRewardAd(bean)
                || isFullscreenVideoAd(bean)
                )
    }
}
