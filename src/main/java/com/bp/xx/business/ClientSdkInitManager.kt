/*
 * Sets up the statistics, purchase-channel and ad SDKs in two TheRouter flow tasks:
 * initBeforeUserAgreement depends on TheRouter_Before_Initialization, and initAfterUserAgreement
 * depends on AgreePrivacy. The first configures the ad module from AppConfig and ConfigAd
 * switches. It also passes a lambda that builds a provider with whichever GroMore and TopOn
 * platforms are configured, and an uploader that forwards ad events to Art104. The second tells
 * each SDK that the agreement was accepted, starts the hot-start splash ad strategy, sets debug
 * logging and initializes AdEcpmManager.
 */
package com.bp.xx.business

import android.app.Application
import android.content.Context
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.core.AdModuleAbility
import com.bp.xx.business.ad.manager.sdk.AdSdkProviderBuilder
import com.bp.xx.business.ad.platforms.gromore.GMAdSdkPlatform
import com.bp.xx.business.ad.platforms.topon.TopOnAdSdkPlatform
import com.bp.xx.business.ad.strategy.AdStrategyConfig
import com.bp.xx.business.ad.strategy.HotStartAdStrategy
import com.bp.xx.business.ad.util.AdStatistic
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.business.ecpm.AdEcpmManager
import com.bp.xx.business.statistic.Art104
import com.bp.xx.business.statistic.StatisticsManagerProxy
import com.bp.xx.common.app.AppConfig
import com.bp.xx.common.app.AppLifecycleManager
import com.bp.xx.flavors.configs.ConfigAd
import com.bp.xx.framework.utils.LogUtils
import com.cs.statistic.StatisticsManager
import com.therouter.app.flowtask.lifecycle.FlowTask
import kotlinx.coroutines.runBlocking
import v1.DebugLogConfig

private fun initAd(application: Application) {
    AdModuleApi.init(
        application,
        AdModuleAbility(
            //启用广告
            enable = true,

            //是否调试模式
            isDebug = AppConfig.isDebug,

            // 是否使用测试服务器
            isTestServer = AppConfig.isTestServer,

            //是否记录输出日志
            isShowLog = AppConfig.isLoggable,

            // 按照ECPM停广告的广告源，并重叠展示时，是操作ECPM更高的广告源
            enableFullScreenAdOverlay = ConfigAd.configAdLogic().enableFullScreenAdOverlay
        ),
        {
            // The provider builder is keyed by the statistics user id, the Google advertising id,
            // the channel and the install time.
            val builder = AdSdkProviderBuilder(
                goId = StatisticsManager.getUserId(application),
                googleId = StatisticsManager.getGoogleAdID(application),
                channel = AppConfig.channel,
                installTime = AppConfig.installTime
            )
            // Each platform is added only when its config is non-null, so a configuration with
            // neither one returns a builder with no platform sources.
            ConfigAd.configGromore()?.let { config ->
                builder.addAdPlatformSource(
                    GMAdSdkPlatform(
                        config.appId,
                        application.packageName
                    )
                )
            }
            ConfigAd.configTopon()?.let {
                builder.addAdPlatformSource(
                    TopOnAdSdkPlatform(
                        appId = it.appId,
                        appKey = it.appKey
                    )
                )
            }
            builder
        },
        {
            // Adapter that forwards the ad module's 104 events unchanged to Art104.post104.
            object : AdStatistic.IAdStatisticUploader {
                override fun upload104Statistic(
                    optionCode: String,
                    statisticObj: String?,
                    entrance: String?,
                    tabCategory: String?,
                    position: String?,
                    associatedObj: String?,
                    aId: String?,
                    remark: String?,
                    optionResults: Int
                ) {
                    // optionResults arrives as an Int, but it is passed on as a string, so 1
                    // becomes "1".
                    Art104.post104(
                        optionCode, statisticObj, entrance, tabCategory, position, associatedObj,
                        aId, remark, optionResults.toString()
                    )
                }

            }
        }
    )

}

@FlowTask(
    taskName = "business_init_agreed",
    dependsOn = "AgreePrivacy"
)
fun initAfterUserAgreement(context: Context) {
    // runBlocking holds the calling thread, so this flow task returns only after every call in the
    // block has finished.
    runBlocking {
        LogUtils.d("InitTAG", "initAfterUserAgreement:内部sdk初始化")

        // The cast throws ClassCastException if the context passed in is not the Application.
        StatisticsManagerProxy.initAfterUserAgreement(context as Application)
        BuySdkHelper.onUserAgreementAccepted()
        // Statistics, buy channel and ad module are all told about acceptance before the hot-start
        // ad strategy is started below.
        AdModuleApi.onUserAgreementAccepted()
        //建议初始化启动广告
        AdModuleApi.startHotStartAd(
            AppLifecycleManager.isFirstColdStart,
            object : HotStartAdStrategy.AdStrategyConfigBuilder {
                // The splash config uses the splashHotStartFirst id as a string, the literal "3",
                // and a condition lambda that always returns true.
                override fun getConfigSplash(): AdStrategyConfig {
                    return AdStrategyConfig(
                        ConfigAd.AdVId.splashHotStartFirst.toString(),
                        "3",
                        { true }
                    )
                }
            }
        )
        // Applies the same isLoggable switch used for the ad module to DebugLogConfig.
        DebugLogConfig.setLogEnabled(AppConfig.isLoggable)
        AdEcpmManager.init()
    }

}


/**
 * 初始化
 */
@FlowTask(
    taskName = "business_init",
    dependsOn = "TheRouter_Before_Initialization"
)
fun initBeforeUserAgreement(context: Context) {
    LogUtils.d("InitTAG", "initBeforeUserAgreement:内部sdk初始化")
    // Same cast as the post-agreement task, with the same failure if the context is not the
    // Application.
    val application = context as Application
    StatisticsManagerProxy.initBeforeUserAgreement(application)
    BuySdkHelper.init(application)
    // The ad module is set up last, after statistics; its provider lambda reads the user id and
    // Google advertising id from StatisticsManager.
    initAd(application)
}
