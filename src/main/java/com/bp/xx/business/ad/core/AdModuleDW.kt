/*
 * Shared state of the ad module; reading moduleAbility before AdModuleInitializer.init sets it
 * throws.
 */
package com.bp.xx.business.ad.core

import com.bp.xx.business.ad.manager.provider.IAdProvider

/**
 * The ad module's state, set by AdModuleInitializer.
 */
object AdModuleDW {

    lateinit var moduleAbility: AdModuleAbility

    /**
     * Null until the user accepts the agreement; the strategies load and show through it.
     */
    var adProvider: IAdProvider? = null
}
