package com.bp.xx.business.ad

import android.app.Application
import android.content.Context

import androidx.activity.ComponentActivity

import com.bp.xx.business.ad.common.ConstAdPlatform
import com.bp.xx.business.ad.core.AdModuleAbility
import com.bp.xx.business.ad.core.AdModuleInitializer
import com.bp.xx.business.ad.manager.listener.AdEventManager
import com.bp.xx.business.ad.manager.listener.IAdListener
import com.bp.xx.business.ad.manager.sdk.AdSdkProviderBuilder
import com.bp.xx.business.ad.platforms.gromore.GMAdPlatform
import com.bp.xx.business.ad.platforms.topon.TopOnAdPlatform
import com.bp.xx.business.ad.proxy.statistic.AdProxyStatisticFeed
import com.bp.xx.business.ad.proxy.statistic.AdProxyStatisticInterstitial
import com.bp.xx.business.ad.proxy.statistic.AdProxyStatisticReward
import com.bp.xx.business.ad.strategy.ColdStartHomeAdStrategy
import com.bp.xx.business.ad.strategy.ColdStartSplashAdStrategy
import com.bp.xx.business.ad.strategy.FeedAdStrategy
import com.bp.xx.business.ad.strategy.ForegroundAdStrategy
import com.bp.xx.business.ad.strategy.FullScreenAdStrategy
import com.bp.xx.business.ad.strategy.HotStartAdStrategy
import com.bp.xx.business.ad.util.AdStatistic

object AdModuleApi {

    /**
     * A null strategy identity is stored under this key. A null identity and an explicit "Def"
     * therefore address the same cache slot.
     */
    private const val DEFAULT_IDENTITY = "Def"

    /**
     * The full screen ads window objects cached by different scene id.<br/>
     * key which represent the scene id
     */
    private val sFullScreenAdMap: MutableMap<String, MutableMap<String, FullScreenAdStrategy>> = mutableMapOf()

    /**
     * The native ads window objects cached by different scene id.<br/>
     * key which represent the scene id
     */
    private val sFeedAdMap: MutableMap<String, MutableMap<String, FeedAdStrategy>> = mutableMapOf()

    /**
     * Init ad module.
     *
     * @param app Application object
     * @param ability ad ability
     * @param complianceInitializer ad compliance initializer
     */
    fun init(app: Application, ability: AdModuleAbility, complianceInitializer: AdModuleInitializer.ComplianceInitializer) {
        AdModuleInitializer.init(app, ability, complianceInitializer)
    }

    /**
     * Init ad module.
     */
    fun init(app: Application,
             ability: AdModuleAbility,
             adSdkProviderBuilder: () -> AdSdkProviderBuilder,
             adStatisticUploader: () -> AdStatistic.IAdStatisticUploader) {
        // The supplier lambdas are not run here. They are invoked each time the initializer asks
        // for the provider builder or the statistic uploader.
        AdModuleInitializer.init(
            app = app,
            ability = ability,
            initializer = object : AdModuleInitializer.ComplianceInitializer {
                override fun getAdModuleProviderBuilder(): AdSdkProviderBuilder {
                    return adSdkProviderBuilder.invoke()
                }

                override fun getAdModuleStatisticUploader(): AdStatistic.IAdStatisticUploader {
                    return adStatisticUploader.invoke()
                }
            }
        )
    }

    /**
     * Ad module user agreement accepted.
     */
    fun onUserAgreementAccepted() {
        // This forwards the agreement acceptance to the initializer, which owns whatever setup
        // waits on it.
        AdModuleInitializer.onUserAgreementAccept()
    }

    /**
     * Set the global ad listener.<br/>
     * This listener will receive the ad event of all the ad.
     *
     * @param adListener global ad listener
     */
    fun addGlobalAdListener(adListener: IAdListener) {
        AdEventManager.addAdListener(adListener)
    }

    /**
     * Remove the global ad listener.
     *
     * @param adListener global ad listener
     */
    fun removeGlobalAdListener(adListener: IAdListener) {
        AdEventManager.removeAdListener(adListener)
    }

    /**
     * Launch test tools.
     *
     * @param context context object
     * @param adPlatform ad platform const define
     */
    fun launchTestTools(context: Context, adPlatform: ConstAdPlatform) {
        // Only GroMore and TopOn have test tools. Any other platform is silently ignored.
        when (adPlatform) {
            ConstAdPlatform.GroMore -> GMAdPlatform.launchTestTools(context)
            ConstAdPlatform.TopOn -> TopOnAdPlatform.launchTestTools(context)
            else -> {}
        }
    }

    /**
     * Get cached full screen ad, building a default full screen ad strategy when none is cached.
     *
     * @param adVirtualId the ad position virtual id
     * @param adStrategyIdentity the ad strategy identity
     * @param isTriggerMode whether the strategy works in trigger mode
     * @param isAutoPreload whether enable auto preload or not
     * @param statisticRewardAd whether statistics are uploaded as reward ad, otherwise as interstitial ad
     * @param statisticIsFirstStart statistic first start flag
     * @param statisticEntrance statistic entrance
     * @param statisticObject statistic object
     */
    fun getFullScreenAd(adVirtualId: String,
                        adStrategyIdentity: String? = null,
                        isTriggerMode: Boolean = false,
                        isAutoPreload: Boolean = false,
                        statisticRewardAd: Boolean = false,
                        statisticIsFirstStart: Boolean = false,
                        statisticEntrance: String = "-1",
                        statisticObject: String = ""): FullScreenAdStrategy {
        // The trigger, preload and statistic arguments only shape the strategy built on a miss.
        // Once an entry exists for this virtual id and identity, they have no effect.
        return getFullScreenAd(adVirtualId, adStrategyIdentity) {
            FullScreenAdStrategy(
                { adVirtualId },
                {
                    // The statistic proxy is chosen by the captured flag, so one position can
                    // report as either a reward or an interstitial ad depending on the caller that
                    // built it first.
                    if (statisticRewardAd) {
                        AdProxyStatisticReward(statisticIsFirstStart, statisticEntrance, statisticObject)
                    } else {
                        AdProxyStatisticInterstitial(statisticIsFirstStart, statisticEntrance, statisticObject)
                    }
                },
                isTriggerMode = isTriggerMode,
                isAutoPreload = isAutoPreload,
            )
        }
    }

    /**
     * Get cached full screen ad.<br/>
     * If the cache has object then will get from the cache, otherwise construct a new object which would be cached for next time.
     *
     * @param adVirtualId the ad position virtual id
     * @param adStrategyIdentity the ad strategy identify
     * @param buildInNotExist when cache not exist or null will be call, construct an new object that you want to use
     */
    fun getFullScreenAd(adVirtualId: String, adStrategyIdentity: String? = null, buildInNotExist: () -> FullScreenAdStrategy): FullScreenAdStrategy {
        return run {
            // The outer map is keyed by ad position virtual id and the inner one by strategy
            // identity, so one position can hold several independent strategies. The inner map is
            // created and stored before the builder runs. If the builder throws, an empty inner
            // map stays behind, nothing is cached for that identity, and the next call builds
            // again.
            val map = sFullScreenAdMap[adVirtualId] ?: mutableMapOf<String, FullScreenAdStrategy>().also {
                sFullScreenAdMap[adVirtualId] = it
            }
            val identityKey = adStrategyIdentity ?: DEFAULT_IDENTITY
            // The builder runs only on a cache miss. A later call with the same virtual id and
            // identity returns the cached strategy and ignores its own builder and flags. For
            // example, getFullScreenAd("v1", isTriggerMode = true) after getFullScreenAd("v1")
            // returns the first strategy unchanged. getFullScreenAd("v1", "b") builds and caches a
            // second one.
            return@run map[identityKey] ?: buildInNotExist().also {
                setFullScreenAd(adVirtualId, identityKey, it)
            }
        }
    }

    /**
     * Set a full screen ad to cache.
     *
     * @param adVirtualId the ad position virtual id
     * @param adStrategyIdentity the ad strategy identity
     * @param adStrategy the full screen ad need to cache
     */
    fun setFullScreenAd(adVirtualId: String, adStrategyIdentity: String? = null, adStrategy: FullScreenAdStrategy) {
        // This overwrites any strategy already cached under the same virtual id and identity. The
        // replaced strategy is only dropped from the map. This code does nothing else with it.
        sFullScreenAdMap[adVirtualId] = (sFullScreenAdMap[adVirtualId] ?: mutableMapOf()).also {
            it[adStrategyIdentity ?: DEFAULT_IDENTITY] = adStrategy
        }
    }

    /**
     * Get cached feed ad, building a default feed ad strategy when none is cached.
     *
     * @param adVirtualId the ad position virtual id
     * @param adStrategyIdentity the ad strategy identity
     * @param adAutoLoadNextAfterShown whether the next ad is loaded automatically after shown
     * @param statisticEntrance statistic entrance
     */
    fun getFeedAd(adVirtualId: String,
                  adStrategyIdentity: String? = null,
                  adAutoLoadNextAfterShown: Boolean = false,
                  statisticEntrance: String = "-1"): FeedAdStrategy {
        // Statistics default to entrance "-1" when the caller gives none.
        return getFeedAd(adVirtualId, adStrategyIdentity) {
            FeedAdStrategy(
                { adVirtualId },
                { AdProxyStatisticFeed(statisticEntrance) },
                adAutoLoadNextAfterShown = adAutoLoadNextAfterShown,
            )
        }
    }

    /**
     * Get cached feed ad.<br/>
     * If the cache has object then will get from the cache, otherwise construct a new object which would be cached for next time.
     *
     * @param adVirtualId the ad position virtual id
     * @param adStrategyIdentity the ad strategy identity
     * @param buildInNotExist when cache not exist or null will be call, construct an new object that you want to use
     */
    fun getFeedAd(adVirtualId: String, adStrategyIdentity: String? = null, buildInNotExist: () -> FeedAdStrategy): FeedAdStrategy {
        return run {
            val map = sFeedAdMap[adVirtualId] ?: mutableMapOf<String, FeedAdStrategy>().also {
                sFeedAdMap[adVirtualId] = it
            }
            val identityKey = adStrategyIdentity ?: DEFAULT_IDENTITY
            // This follows the same rule as the full screen cache: the builder and the entrance or
            // auto-load arguments only take effect the first time this virtual id and identity
            // pair is requested.
            return@run map[identityKey] ?: buildInNotExist().also {
                setFeedAd(adVirtualId, identityKey, it)
            }
        }
    }

    /**
     * Set a feed ad to cache.
     *
     * @param adVirtualId the ad position virtual id
     * @param adStrategyIdentity the ad strategy identity
     * @param adStrategy the feed ad need to cache
     */
    fun setFeedAd(adVirtualId: String, adStrategyIdentity: String? = null, adStrategy: FeedAdStrategy) {
        // This overwrites any feed strategy already cached under the same virtual id and identity.
        sFeedAdMap[adVirtualId] = (sFeedAdMap[adVirtualId] ?: mutableMapOf()).also {
            it[adStrategyIdentity ?: DEFAULT_IDENTITY] = adStrategy
        }
    }

    /**
     * Start the cold start home ad preload.<br/>
     * (home page means the second opening page)<br/>
     * You need implement your ad config, ad cache source etc. You would start the preload at the beginning of the application.
     *
     * @param context context object, suggest pass application
     * @param isFirstStart whether this is the first start
     * @param adConfigBuilder ad config builder which use to config ad builder and ad config
     */
    fun startColdStartHomeAdPreload(context: Context,
                                    isFirstStart: Boolean,
                                    adConfigBuilder: ColdStartHomeAdStrategy.AdStrategyConfigBuilder): ColdStartHomeAdStrategy.Preloader {
        // The preloader is returned so the caller can keep a handle on the preload that has
        // already been started.
        return ColdStartHomeAdStrategy.Preloader.Builder(
            context = context,
            isFirstStart = isFirstStart,
            adConfigBuilder = adConfigBuilder
        ).start()
    }

    /**
     * Start the cold start home ad presenter.<br/>
     * (home page means the second opening page)
     *
     * @param activity activity object
     */
    fun startColdStartHomeAdPresent(activity: ComponentActivity): ColdStartHomeAdStrategy.Presenter {
        // This builds and starts the presenter immediately for the given activity.
        return ColdStartHomeAdStrategy.Presenter.Builder(activity).start()
    }

    /**
     * Start cold start ad strategy.<br/>
     * (use on splash page, and will start at once, please implement your own ad strategy listener)<br/>
     *
     * @param context context object, suggest pass application
     * @param isFirstStart whether this is the first start
     * @param pageCreateTimestamp the splash page create timestamp
     * @param adLoadTimeout ad data load timeout
     * @param adStrategyListener ad strategy, ad event listener, need implement specific behaviors
     * @param adConfigBuilder ad config builder which use to config ad builder and ad config
     */
    fun startColdStartSplashAdStrategy(context: Context,
                                       isFirstStart: Boolean,
                                       pageCreateTimestamp: Long,
                                       adLoadTimeout: Long,
                                       adStrategyListener: ColdStartSplashAdStrategy.AdStrategyListener,
                                       adConfigBuilder: ColdStartSplashAdStrategy.AdStrategyConfigBuilder): ColdStartSplashAdStrategy {
        // The strategy is started before it is returned, so the listener can receive events as
        // soon as this call is made.
        return ColdStartSplashAdStrategy.Builder(
            context = context,
            isFirstStart = isFirstStart,
            pageCreateTimestamp = pageCreateTimestamp,
            adLoadTimeout = adLoadTimeout,
            adStrategyListener = adStrategyListener,
            adConfigBuilder = adConfigBuilder,
        ).start()
    }

    /**
     * Start the foreground ad.
     *
     * @param isFirstStart whether this is the first start
     * @param configBuilder a config builder which provides your ad strategy info
     * @param interval foreground ad show interval
     * @param isAutoPreload whether enable auto preload or not
     */
    fun startForegroundAd(isFirstStart: Boolean,
                          configBuilder: ForegroundAdStrategy.AdStrategyConfigBuilder,
                          interval: Long? = null,
                          isAutoPreload: Boolean? = false) {
        // Nothing is returned, so the started foreground strategy cannot be reached through this
        // API. A null interval or isAutoPreload is passed on as is to the builder.
        ForegroundAdStrategy.Builder(
            isFirstStart = isFirstStart,
            configBuilder = configBuilder,
            interval = interval,
            isAutoPreload = isAutoPreload,
        ).start()
    }

    /**
     * Start the hot start ad.
     *
     * @param isFirstStart whether this is the first start
     * @param configBuilder a config builder which provides your ad strategy info
     * @param intervalSplash splash ad show interval
     * @param intervalInterstitial interstitial ad show interval
     */
    fun startHotStartAd(isFirstStart: Boolean,
                        configBuilder: HotStartAdStrategy.AdStrategyConfigBuilder,
                        intervalSplash: Long? = null,
                        intervalInterstitial: Long? = null) {
        // Nothing is returned here either. Null intervals are passed straight to the builder.
        HotStartAdStrategy.Builder(
            isFirstStart = isFirstStart,
            configBuilder = configBuilder,
            intervalSplash = intervalSplash,
            intervalInterstitial = intervalInterstitial,
        ).start()
    }

}
