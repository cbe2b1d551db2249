/*
 * Builds the SDK-backed ad provider. The constructor holds the identity values, and the two
 * setters change state before the build: `setAbility` replaces the config ability, and
 * `addAdPlatformSource` passes a source straight to `AdSdkInitializer`. `getAdProvider` then
 * registers the Baidu and GDT sources, starts `AdSdkInitializer` with the ids and the ability's
 * log and test-server flags, and returns a new `AdSdkProvider`.
 */
package com.bp.xx.business.ad.manager.sdk

import android.content.Context

import com.bp.xx.business.ad.core.AdModuleAbility
import com.bp.xx.business.ad.core.AdModuleDW
import com.bp.xx.business.ad.manager.provider.AdProviderDW
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.manager.provider.IAdProviderBuilder
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformSource
import com.bp.xx.business.ad.platforms.baidu.BaiduAdSdkPlatform
import com.bp.xx.business.ad.platforms.gdt.GDTAdSdkPlatform

class AdSdkProviderBuilder(
        private val goId: String,
        private val googleId: String,
        private val channel: String,
        private val installTime: Long
): IAdProviderBuilder {
    /**
     * Defaults to `AdModuleDW.moduleAbility` and is read only inside `initAdSdk`, so `setAbility`
     * has to be called before `getAdProvider` to affect the SDK's log and server flags.
     */
    private var configAbility: AdModuleAbility = AdModuleDW.moduleAbility

    fun setAbility(ability: AdModuleAbility) = apply { this.configAbility = ability }

    private fun initAdSdk(context: Context) {
        AdSdkInitializer.init(context, goId, googleId, channel, installTime,
                configAbility.isShowLog, configAbility.isTestServer
        )
    }

    fun addAdPlatformSource(source: AdSdkPlatformSource) = apply { AdSdkInitializer.addAdPlatformSource(source) }

    /**
     * Each call adds the two built-in sources again and runs init again; whether repeats are
     * ignored is up to `AdSdkInitializer`.
     */
    override fun getAdProvider(context: Context): IAdProvider{
        addAdPlatformSource(BaiduAdSdkPlatform)
        addAdPlatformSource(GDTAdSdkPlatform)
        initAdSdk(context)
        return AdSdkProvider(AdProviderDW())
    }
}
