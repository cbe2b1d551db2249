/*
 * Loads and shows ads per virtual id through the ad SDK bridge. Cached wrappers are kept by the
 * delegated `IAdProviderDW`, and results go out through `AdEventManager`'s dispatcher. `loadAd`
 * checks the disable timer, initialization, the cache and an in-flight flag before building a
 * request. The request's callback object, made by `createLoadAdvertDataListener`, later stores an
 * `AdSdkWrapper` and clears the flag. `showAd` needs a cached `AdSdkWrapper` and hands it to the
 * platform manager, and the same callback object then reports shown, clicked, reward and closed
 * events. A count of open full-screen ads, moved by those callbacks, decides
 * `isAllowFullScreenAdShown`.
 */
package com.bp.xx.business.ad.manager.sdk

import android.content.Context
import android.util.Size
import android.widget.FrameLayout

import adcallback.AdCallbacks
import addata.AdDataItem
import adinfo.AdInfoBean
import adrequest.AdRequest
import adsdk.AdSdkBridge
import adsource.AdSdkAdSource

import com.bp.xx.business.ad.core.AdModuleDW
import com.bp.xx.business.ad.core.AdModuleProcess
import com.bp.xx.business.ad.manager.data.AdWrapper
import com.bp.xx.business.ad.manager.listener.AdEventManager
import com.bp.xx.business.ad.manager.listener.IAdListener
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.manager.provider.IAdProviderDW
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformManager
import com.bp.xx.business.ad.util.AdDisable
import com.bp.xx.business.ad.util.AdLog

/**
 * 广告SDK提供者，负责广告的加载和显示
 * @param dw 广告包装器和监听器的委托实现
 */
open class AdSdkProvider(dw: IAdProviderDW) : IAdProvider, IAdProviderDW by dw {

    // 全屏广告显示计数（不小于0）
    private var mFullScreenAdShowingCount: Int = 0
        set(value) {
            // Clamped so a close callback cannot push the count below zero; for example, a
            // decrement at 0 tries to set -1 and the value stays 0.
            field = value.coerceAtLeast(0)
        }
    // 广告加载状态映射表（记录每个虚拟ID的加载状态）
    private val mAdLoadStateMap = mutableMapOf<String, Boolean>()

    /**
     * 生成日志标签
     */
    private fun createTag(adVirtualId: String): String {
        return "AdModule_[SDK]_Provider[$adVirtualId]"
    }

    /**
     * 检查广告是否正在加载
     */
    override fun isAdLoading(adVirtualId: String): Boolean {
        // An id that was never requested reads as not loading. Entries are set back to false
        // rather than removed.
        return mAdLoadStateMap[adVirtualId] ?: false
    }

    /**
     * 设置广告加载状态
     * @param adVirtualId 广告虚拟ID
     * @param isLoading 是否正在加载
     */
    private fun setAdLoading(adVirtualId: String, isLoading: Boolean) {
        mAdLoadStateMap[adVirtualId] = isLoading
    }

    /**
     * The checks run in a fixed order: disabled id, uninitialized SDK, cached ad, then load in
     * flight. A request is sent only when all of them pass. Every early exit except the in-flight
     * one dispatches a load result.
     */
    override fun loadAd(context: Context, adVirtualId: String, adLoadTimeout: Long, adCount: Int, adSize: Size?) {
        val adTag = createTag(adVirtualId)

        // 广告虚拟位置id是否定时屏蔽
        if(AdDisable.isDisable(adVirtualId)){
            AdLog.e(adTag, "[Load] 跳过加载: 广告虚拟id=[$adVirtualId] 处于定时屏蔽期")
            // The placeholder wraps a bare `Any`, not an `AdSdkWrapper`, so the cast in `showAd`
            // yields null for it.
            setAdWrapper(adVirtualId, AdWrapper(Any()))
            AdEventManager.EventDispatcher.onAdLoadFailed(
                this,
                adVirtualId,
                999,
                "广告虚拟id=[$adVirtualId] 处于定时屏蔽期",
                true
            )
            return
        }

        AdLog.i(adTag, "[Load] 尝试加载")
        if (!AdSdkInitializer.isInitialized) {
            AdLog.e(adTag, "[Load] 跳过加载: 广告模块禁用或初始化失败")
            // With the SDK not initialized, the load is reported as a start followed by a success
            // with false as the last argument. The cached-ad path passes the same false, while a
            // load completed by the listener passes true.
            setAdWrapper(adVirtualId, AdWrapper(Any()))
            AdEventManager.EventDispatcher.onAdLoadStart(this, adVirtualId)
            AdEventManager.EventDispatcher.onAdLoadSuccess(this, adVirtualId, false)
            return
        }
        // A non-null result from the delegate ends the load with a success callback, and no new
        // request is sent.
        if (getAdWrapper(adVirtualId, true) != null) {
            AdLog.i(adTag, "[Load] 取消加载: 广告已缓存, 执行广告状态回调")
            AdEventManager.EventDispatcher.onAdLoadSuccess(this, adVirtualId, false)
            return
        }
        // Returns without dispatching anything; the running request's listener reports the outcome
        // through `onAdInfoFinish` or `onAdFail`.
        if (isAdLoading(adVirtualId)) {
            AdLog.i(adTag, "[Load] 跳过加载: 广告加载中")
            return
        }
        // A virtual id that is not a number is sent as -1; for example, "1024" gives 1024 and
        // "12a" gives -1. The listener is created per request and bound to this id.
        val builder = AdRequest.AdRequestBuilder(
            context,
            adVirtualId.toIntOrNull() ?: -1,
            AdSdkInitializer.channel,
            -1,
            "",
            createLoadAdvertDataListener(context, adVirtualId)
        ).apply {
            setUseCache(true)
            setAllowSkip(true)
            setBackground(false)
            setAdType(1)
            // The timeout, count and size reach the SDK only through the loader built here by the
            // platform manager.
            setLoader(AdSdkPlatformManager.getLoader(context, adLoadTimeout, adCount, adSize))
        }
        // The timeout is in milliseconds; for example, 15000 is logged as 15.0s.
        AdLog.i(adTag, "[Load] 开始加载: 尺寸[${adSize ?: "-"}] 超时[${adLoadTimeout / 1000.0f}s]")
        // Set before `loadRequest`, so a second `loadAd` for this id arriving while the request
        // runs stops at the in-flight check.
        setAdLoading(adVirtualId, true)
        AdEventManager.EventDispatcher.onAdLoadStart(this, adVirtualId)
        AdSdkBridge.loadRequest(builder.build())
    }

    /**
     * The disabled and uninitialized paths dispatch a full show sequence without showing anything:
     * start, success with null ad and info, reward with true, then close.
     */
    override fun showAd(context: Context, adVirtualId: String, adViewContainer: FrameLayout?) {
        val adTag = createTag(adVirtualId)

        // 广告虚拟位置id是否定时屏蔽
        if(AdDisable.isDisable(adVirtualId)){
            AdLog.e(adTag, "[Load] 跳过展示: 广告虚拟id=[$adVirtualId] 处于定时屏蔽期")
            setAdWrapper(adVirtualId, AdWrapper(Any()))
            AdEventManager.EventDispatcher.onAdShowStart(this, adVirtualId)
            AdEventManager.EventDispatcher.onAdShowSuccess(this, adVirtualId, null, null)
            AdEventManager.EventDispatcher.onAdEarnedReward(this, adVirtualId, true)
            AdEventManager.EventDispatcher.onAdClosed(this, adVirtualId)
            return
        }

        AdLog.i(adTag, "[Show] 尝试展示")
        if (!AdSdkInitializer.isInitialized) {
            AdLog.i(adTag, "[Show] 跳过展示: 广告模块禁用或初始化失败")
            AdEventManager.EventDispatcher.onAdShowStart(this, adVirtualId)
            AdEventManager.EventDispatcher.onAdShowSuccess(this, adVirtualId, null, null)
            AdEventManager.EventDispatcher.onAdEarnedReward(this, adVirtualId, true)
            AdEventManager.EventDispatcher.onAdClosed(this, adVirtualId)
            return
        }
        // Checked before the cache is read, so a cached ad stays cached while the app is in the
        // background.
        if (AdModuleProcess.isApplicationRunningOnBackground) {
            AdLog.e(adTag, "[Show] 展示失败: 禁止后台展示广告")
            AdEventManager.EventDispatcher.onAdShowFailed(
                this,
                adVirtualId,
                -1220,
                "禁止在后台展示广告",
                false
            )
            return
        }
        // Placeholder wrappers and empty caches both give null here, reported as a failed show.
        val adWrapper = getAdWrapper(adVirtualId, false) as? AdSdkWrapper
        if (adWrapper == null) {
            AdLog.e(adTag, "[Show] 展示失败: 没有有效的广告缓存")
            AdEventManager.EventDispatcher.onAdShowFailed(this, adVirtualId, 21, "没有有效的广告缓存", false)
            return
        }
        val adObjectType = adWrapper.adObject.javaClass.simpleName
        val adContainerType = adViewContainer?.javaClass?.simpleName ?: "-"
        AdLog.i(adTag, "[Show] 开始展示: 类型[$adObjectType] 容器[$adContainerType]")
        AdEventManager.EventDispatcher.onAdShowStart(this, adVirtualId)
        // `onAdShowStart` was already dispatched above. `onAdShowSuccess` does not come from this
        // method but later from the listener's `onAdShowed`. The boolean here only decides whether
        // the show statistic is uploaded.
        val showSucceeded = AdSdkPlatformManager.showAd(
            context,
            this,
            adVirtualId,
            adWrapper,
            adWrapper.adInfoBean,
            adViewContainer
        )
        if(showSucceeded){
            AdLog.i(adTag, "[Show] 展示成功")
            adWrapper.uploadShowStatistic(context)
        }else{
            // On a false return nothing is dispatched here; only a log is written.
            AdLog.e(adTag, "[Show] 展示失败")
        }
    }

    /**
     * 检查当前是否允许展示全屏广告
     * @return 如果允许展示返回true，否则返回false
     */
    override fun isAllowFullScreenAdShown(): Boolean {
        // The overlay switch allows full-screen ads regardless of the count. Otherwise one is
        // allowed only when the count is 0; for example, after one full-screen `onAdShowed` the
        // count is 1 and this returns false until `onAdClosed`.
        return AdModuleDW.moduleAbility.enableFullScreenAdOverlay || mFullScreenAdShowingCount == 0
    }

    /**
     * 创建广告加载监听器
     * @param context 上下文
     * @param adVirtualId 广告虚拟ID
     * @return 广告加载监听器实例
     */
    open fun createLoadAdvertDataListener(
        context: Context,
        adVirtualId: String
    ): AdCallbacks.AdEventCallback {
        // One callback object is made per load request and serves both the load events and the
        // later show events of the ad it loaded.
        val adTag = createTag(adVirtualId)
        val adProvider = this
        return object : AdCallbacks.AdEventCallback {

            // 广告包装对象
            private lateinit var adWrapper: AdSdkWrapper

            /**
             * A null info, an empty source list, or a first source with no ad object all make
             * `create` return null. That case is reported as a load failure with code 21 instead
             * of a success.
             */
            override fun onAdInfoFinish(isCacheData: Boolean, adInfoBean: AdInfoBean?) {
                val wrapper = AdSdkWrapper.create(adVirtualId, adInfoBean)
                if (wrapper == null) {
                    AdLog.e(adTag, "[Load] -onAdInfoFinish-: 加载失败, 广告列表为空")
                    setAdLoading(adVirtualId, false)
                    AdEventManager.EventDispatcher.onAdLoadFailed(
                        adProvider,
                        adVirtualId,
                        21,
                        "广告列表为空, 没有有效的广告",
                        false
                    )
                    return
                }
                // The wrapper is kept in the callback for the show events and stored in the cache
                // before the loading flag is cleared. A `loadAd` that then sees the flag as false
                // therefore finds the ad cached.
                adWrapper = wrapper
                AdLog.i(adTag, "[Load] -onAdInfoFinish-")
                setAdWrapper(adVirtualId, adWrapper)
                setAdLoading(adVirtualId, false)
                AdEventManager.EventDispatcher.onAdLoadSuccess(adProvider, adVirtualId, true)
            }

            override fun onAdImageFinish(adInfoBean: AdInfoBean) {
                AdLog.i(adTag, "[Load] -onAdImageFinish-")
            }

            override fun onAdFail(errorCode: Int) {
                AdLog.e(adTag, "[Load] -onAdFail- $errorCode")
                // Clearing the flag lets the next `loadAd` send a new request; the SDK's own error
                // code is passed on unchanged.
                setAdLoading(adVirtualId, false)
                AdEventManager.EventDispatcher.onAdLoadFailed(
                    adProvider,
                    adVirtualId,
                    errorCode,
                    "广告加载失败",
                    true
                )
            }

            override fun onRequest(dataItemBean: AdDataItem?) {
                AdLog.i(adTag, "[Load] -onRequest-")
            }

            override fun onAdShowed(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onAdShowed-")
                // The wrapper is marked and the full-screen count raised before the success event.
                // Listeners that call `isAllowFullScreenAdShown` during `onAdShowSuccess`
                // therefore already see this ad counted.
                adWrapper.markShown()
                if(adWrapper.adIsFullScreen){
                    mFullScreenAdShowingCount++
                }
                AdEventManager.EventDispatcher.onAdShowSuccess(
                    adProvider,
                    adVirtualId,
                    adObject,
                    adWrapper.adInfoBean
                )
            }

            override fun onAdClicked(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onAdClicked-")
                // Click statistics are uploaded here, while show statistics are uploaded by
                // `showAd` after the platform manager returns true.
                adWrapper.uploadClickStatistic(context)
                AdEventManager.EventDispatcher.onAdClicked(adProvider, adVirtualId)
            }

            override fun onAdClosed(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onAdClosed-")
                // Only full-screen ads were counted on show, so only they decrement here.
                if(adWrapper.adIsFullScreen){
                    mFullScreenAdShowingCount--
                }
                AdEventManager.EventDispatcher.onAdClosed(adProvider, adVirtualId)
            }

            override fun onVideoPlayStart(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onVideoPlayStart-")
            }

            override fun onVideoPlayFinish(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onVideoPlayFinish-")
            }

            override fun onRewardGained(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onRewardGained-")
                // Passes the wrapper's reward flag, so a non-reward ad that triggers this callback
                // reports false.
                AdEventManager.EventDispatcher.onAdEarnedReward(
                    adProvider,
                    adVirtualId,
                    adWrapper.adIsReward
                )
            }

            override fun onAdRevenueFetched(adObject: Any?) {
                AdLog.i(adTag, "[Show] -onAdRevenueFetched-")
            }
        }
    }

    /**
     * AdSDK广告包装器
     * @property adVirtualId 广告虚拟ID
     * @property adInfoBean 广告信息Bean
     * @property adSource 广告SDK广告源
     * @property adObject 原始广告对象
     */
    class AdSdkWrapper private constructor(
        val adVirtualId: String,
        val adInfoBean: AdInfoBean,
        val adSource: AdSdkAdSource,
        val adObject: Any
    ) : AdWrapper(adInfoBean)  {

        /**
         * Both flags are computed once from `adInfoBean` when the wrapper is built. The listener
         * reads them for reward reporting and full-screen counting.
         */
        val adIsReward = AdSdkTypeUtil.isRewardAd(adInfoBean)
        val adIsFullScreen = AdSdkTypeUtil.isFullScreenAd(adInfoBean)

        private fun createTag(adVirtualId: String): String {
            return "AdModule_[AdSdk]_Provider[$adVirtualId]"
        }

        /**
         * 上传广告点击统计
         */
        fun uploadClickStatistic(context: Context) {
            // Uses the ad id from the info bean and the source the wrapper was created from; the
            // last argument is always an empty string here.
            AdSdkBridge.uploadClick(context, adInfoBean.adId, adSource, "")
            AdLog.i(createTag(adVirtualId), "[statistic105] upload adClick")
        }

        /**
         * 上传广告展示统计
         */
        fun uploadShowStatistic(context: Context) {
            AdSdkBridge.uploadShow(context, adInfoBean.adId, adSource, "")
            AdLog.i(createTag(adVirtualId), "[statistic105] upload adShow")
        }

        companion object {

            /**
             * 取广告源列表中的第一个广告源创建包装器，无有效广告时返回null
             */
            fun create(adVirtualId: String, adInfoBean: AdInfoBean?): AdSdkWrapper? {
                if (adInfoBean == null) {
                    return null
                }
                // Only the first source is used. If the group or list is null or empty, create
                // returns null, and if that source's `getAdObject` returns null, the return inside
                // `let` exits `create` with null.
                return adInfoBean.sourceGroup?.sources?.firstOrNull()?.let {
                    AdSdkWrapper(
                        adVirtualId,
                        adInfoBean,
                        it,
                        it.getAdObject() ?: return null
                    )
                }
            }
        }
    }
}
