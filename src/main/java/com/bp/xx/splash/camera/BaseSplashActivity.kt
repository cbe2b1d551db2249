/*
 * Drives the splash startup sequence once business initialization reports complete. It records the
 * launch for statistics, registers a process-wide hot-start reporter, then either waits briefly
 * for a config request result and runs the cold-start ad strategies, or goes straight to the
 * subclass's navigation step. Organic users get the home ads preloaded and navigate at once. Other
 * users also go through the splash ad strategy and navigate only when it finishes. Subclasses
 * supply navigation and may change whether ads run and both timeouts, and user-agreement
 * acceptance triggers the router's privacy task.
 */
package com.bp.xx.splash.camera

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.strategy.AdStrategyConfig
import com.bp.xx.business.ad.strategy.ColdStartHomeAdStrategy
import com.bp.xx.business.ad.strategy.ColdStartSplashAdStrategy
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.business.statistic.Art104
import com.bp.xx.common.app.AppLifecycleManager
import com.bp.xx.common.app.AppUserAgreement
import com.bp.xx.common.app.HotStartListener
import com.bp.xx.common.base.BaseLoadingActivity
import com.bp.xx.flavors.configs.ConfigAd
import com.bp.xx.framework.utils.LogUtils
import com.cs.bd.ad.manager.extend.postDelayed
import com.therouter.TheRouter
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

@SuppressLint("CustomSplashScreen")
abstract class BaseSplashActivity<VB : ViewBinding> : BaseLoadingActivity<VB>() {

    /**
     * Captured when the instance is constructed, so both the splash ad strategy and the page-show
     * statistic measure from activity creation rather than from when business init finishes.
     */
    private val pageStartShowTime = Calendar.getInstance().timeInMillis

    /**
     * 是否启用广告进度
     */
    open fun isAdProgressEnable(): Boolean {
        return true
    }

    /**
     * 获得广告加载超时时间
     */
    open fun getAdLoadTimeoutMillis(): Long {
        return DEFAULT_AD_TIMEOUT_INTERVAL
    }

    /**
     * 开始导航进度
     */
    abstract fun onStartNavigateProgress()

    /**
     * 获得配置等待超时时间
     */
    open fun getConfigWaitingTimeoutMillis() = DEFAULT_BUY_INFO_TIMEOUT_INTERVAL

    companion object {
        //广告最大加载超时时间 60秒
        private const val DEFAULT_AD_TIMEOUT_INTERVAL = 60_000L

        //等Buytracker的超时时间 10秒
        private const val DEFAULT_BUY_INFO_TIMEOUT_INTERVAL: Long = 10_000L

        // The hot-start listener is added once a process, by the first splash that gets there.
        private var isHotStartListenerAdded = false

        /**
         * 上报 app_start 事件，entrance 为启动来源
         */
        private fun uploadStatistic104AppStart(entrance: String) {
            Art104.post104("app_start", entrance = entrance)
        }
    }

    //是否第一次冷启动
    val isFirstColdStart: Boolean by lazy {
        // Read on first access and then cached for this activity, so the buy-tracker branch and
        // every ad condition below see one fixed value for the life of the instance.
        AppLifecycleManager.isFirstColdStart
    }

    /**
     * Runs on each emission of the business-init-complete flow collected in onCreate; exactly one
     * of the two buy-tracker branches runs, chosen by the cached cold-start flag.
     */
    private fun startMainProgress() {
        LogUtils.d("InitTAG","启动页获取到的app启动次数:${AppLifecycleManager.appLaunchCount}")
        //非首次冷启动
        if (!isFirstColdStart) {
            BuySdkHelper.Api.updateBuyTracker(false)
        }
        //首次冷启动
        if (isFirstColdStart) {
            BuySdkHelper.tryEmitFirstStart()
        }
        // Entrance "1" marks a first cold start and "2" any other cold start; a return to the
        // foreground reports "3" from the hot-start listener.
        uploadStatistic104AppStart(
            entrance = (if (AppLifecycleManager.isFirstColdStart) "1" else "2")
        )
        //添加热启动监听器
        addHotStartListener()
        // With ads disabled, navigation starts immediately and neither the config wait nor any ad
        // strategy runs.
        if(isAdProgressEnable()) {
            startConfigWaiting(getConfigWaitingTimeoutMillis())
        }else{
            onStartNavigateProgress()
        }
        //1秒后开启其他业务初始化逻辑
        1000L.postDelayed {
            // The flag is checked when the delayed task runs, so initialization already started
            // elsewhere during that second is not started again; launching in the app scope lets
            // it continue after this activity finishes.
            val isBusinessInitStarted = SplashInitialize.isBusinessInitStarted
            LogUtils.d("InitTAG","启动页业务初始化如果为false则开始业务初始化:$isBusinessInitStarted")
            if (isBusinessInitStarted) return@postDelayed
            AppLifecycleManager.appScope.launch {
                SplashInitialize.initBusiness()
            }
        }
    }

    /**
     * 等待配置请求结果（最多等待 millisecond 毫秒），之后开始广告逻辑
     */
    private fun startConfigWaiting(millisecond: Long) {
        lifecycleScope.launch {
            // Waits for the first config request result, but at most the given time (10 000 ms by
            // default); on timeout the block yields null and the ad logic starts either way.
            // Because the wait runs in lifecycleScope, destroying the activity first cancels it
            // and the ads never start.
            withTimeoutOrNull(millisecond) {
                SplashInitialize.getRequestResultFlow().first()
            }
            startAdProgress()
        }
    }

    /**
     * 启动广告逻辑
     */
    private fun startAdProgress() {
        //自然量
        if (BuySdkHelper.isOrganic()) {
            // Organic path: home ads are only preloaded, with no splash ad, and the statistic and
            // navigation follow at once.
            startColdStartHomeAdProgress()
            //上报页面停留时间
            uploadStatistic104LoadingPageShow()
            //开始导航进度
            onStartNavigateProgress()
        } else {
            //非自然量的广告逻辑
            startColdStartHomeAdProgress()
            // Navigation and the page-show statistic are deferred until the splash ad strategy
            // invokes this callback.
            startColdStartSplashAdProgress(onAdProgressFinish = {
                //上报页面停留时间
                uploadStatistic104LoadingPageShow()
                //广告结束后开始导航进度
                onStartNavigateProgress()
            })
        }
    }

    /**
     * 冷启动首页广告逻辑
     */
    private fun startColdStartHomeAdProgress() {
        AdModuleApi.startColdStartHomeAdPreload(this, isFirstColdStart, object : ColdStartHomeAdStrategy.AdStrategyConfigBuilder() {
            override fun getConfigInterAdFirst(): AdStrategyConfig {
                return AdStrategyConfig(
                    ConfigAd.AdVId.interstitialColdStartFirst.toString(),
                    "1",
                ) condition@{
                    // The first cold-start interstitial is allowed on any later cold start, and on
                    // a first cold start only for organic users.
                    return@condition !isFirstColdStart || BuySdkHelper.isOrganic()
                }
            }
            override fun getConfigInterAdSecond(): AdStrategyConfig {
                return AdStrategyConfig(ConfigAd.AdVId.interstitialColdStartSecond.toString(), "2")
            }
            override fun getConfigRewardAd(): AdStrategyConfig {
                // Unlike the first interstitial, the reward ad depends only on organic status,
                // whatever the cold-start count.
                return AdStrategyConfig(ConfigAd.AdVId.rewardColdStart.toString(), "1") condition@{
                    return@condition BuySdkHelper.isOrganic()
                }
            }
        })
    }


    /**
     * 冷启动开屏广告逻辑
     */
    private fun startColdStartSplashAdProgress(onAdProgressFinish: () -> Unit) {
        // Receives the page start time and the subclass's load timeout along with the finish
        // callback, which wraps the caller's lambda.
        AdModuleApi.startColdStartSplashAdStrategy(this, isFirstColdStart, pageStartShowTime, getAdLoadTimeoutMillis(), { onAdProgressFinish() }, object : ColdStartSplashAdStrategy.AdStrategyConfigBuilder() {
            override fun getConfigSplashAdFirst(): AdStrategyConfig {
                return AdStrategyConfig(ConfigAd.AdVId.splashColdStartFirst.toString(), "1")
            }

            override fun getConfigSplashAdSecond(): AdStrategyConfig {
                // The second splash ad is excluded on a first cold start.
                return AdStrategyConfig(ConfigAd.AdVId.splashColdStartSecond.toString(), "2") condition@{
                    return@condition !isFirstColdStart
                }
            }
        })
    }

    /**
     * 用户协议::同意通过
     */
    fun acceptUserAgreement() {
        // A second acceptance does nothing, so acceptance itself runs the privacy task once;
        // onCreate runs it again on later splash creations.
        if (isUserAgreementAccepted()) return

        AppUserAgreement.acceptUserAgreement()
        TheRouter.runTask("AgreePrivacy")
    }

    /**
     * 用户协议::是否通过
     */
    fun isUserAgreementAccepted(): Boolean {
        return AppUserAgreement.isUserAgreementAccepted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //监听业务初始化完成
        SplashInitialize.businessInitComplete.onEach {
            startMainProgress()
        }.launchIn(lifecycleScope)

        // Once the agreement is accepted, each splash creation runs the privacy task; before that
        // it runs only from acceptUserAgreement.
        if (AppUserAgreement.isUserAgreementAccepted) {
            TheRouter.runTask("AgreePrivacy")
        }
    }

    /**
     * 热启动回到前台时上报 app_start
     */
    private fun addHotStartListener() {
        // The flag lives in the companion, so it persists across splash instances in the process
        // and a later splash never registers a second listener.
        if (isHotStartListenerAdded) return
        isHotStartListenerAdded = true
        // It outlives this splash, so it calls only the companion and holds no activity.
        AppLifecycleManager.addHotStartListener(object : HotStartListener {
            override fun onEnterForeground() {
                uploadStatistic104AppStart(entrance = "3")
            }

            override fun onEnterBackground() {
            }
        })
    }

    /**
     * 页面停留时间,s为单位
     */
    private fun uploadStatistic104LoadingPageShow() {
        val pageEndTime = Calendar.getInstance().timeInMillis
        // Elapsed milliseconds divided by 1000 as a float: 2500 ms gives 2.5, posted as the string
        // "2.5".
        val time = (pageEndTime - pageStartShowTime) / 1000f
        Art104.post104("loading_page_show", time.toString())
    }
}
