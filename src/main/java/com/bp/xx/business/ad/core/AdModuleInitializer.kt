/*
 * Splits ad setup around the user agreement. init must run first: it keeps the application and the
 * ComplianceInitializer, stores the ability, sets logging and starts page tracking.
 * onUserAgreementAccept then uses that initializer to install the statistic uploader and to build
 * the provider into AdModuleDW.
 */
package com.bp.xx.business.ad.core

import android.app.Application
import com.bp.xx.business.ad.manager.provider.IAdProviderBuilder
import com.bp.xx.business.ad.util.AdLog
import com.bp.xx.business.ad.util.AdStatistic

/**
 * Sets the ad module up in two steps: its settings before the user agreement, the ad SDKs after it.
 */
object AdModuleInitializer {

    private const val TAG = "AdModule_Initializer"

    private lateinit var sApp: Application
    private var sInitializer: ComplianceInitializer? = null

    /**
     * What may only be built once the user has accepted the agreement.
     */
    interface ComplianceInitializer {
        fun getAdModuleProviderBuilder(): IAdProviderBuilder
        fun getAdModuleStatisticUploader(): AdStatistic.IAdStatisticUploader
    }

    /**
     * Keeps the settings; no ad SDK is started here.
     */
    fun init(app: Application, ability: AdModuleAbility, initializer: ComplianceInitializer) {
        sApp = app
        sInitializer = initializer
        AdModuleDW.moduleAbility = ability
        AdLog.isEnableLog = ability.isShowLog
        AdModuleProcess.init(app)
        AdLog.i(TAG, "[Init] 广告模块已配置, 等待用户同意协议")
    }

    /**
     * Builds the provider, which starts the ad SDKs, and takes the statistic uploader. Runs once.
     */
    fun onUserAgreementAccept() {
        val initializer = sInitializer
        // If init has not run yet, the method only logs an error and returns, so no provider is
        // built.
        if (initializer == null) {
            AdLog.e(TAG, "[Init] 广告模块未配置")
            return
        }
        // A second call returns here, so the uploader and provider are set only once.
        if (AdModuleDW.adProvider != null) return
        AdStatistic.uploader = initializer.getAdModuleStatisticUploader()
        AdModuleDW.adProvider = initializer.getAdModuleProviderBuilder().getAdProvider(sApp)
        AdLog.i(TAG, "[Init] 广告SDK已启动")
    }
}
