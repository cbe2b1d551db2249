/*
 * Hooks one global ad listener into AdModuleApi and, on every successful show, asks
 * AdEcpmPlatformManager for that ad's eCPM, storing it by slot id. Callers read it later through
 * getAdEcpm; each new show of a slot overwrites the old value.
 */
package com.bp.xx.business.ecpm

import adinfo.AdInfoBean
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.manager.listener.IAdListener
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ecpm.platform.AdEcpmPlatformManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Reads the eCPM of every shown ad from its platform and keeps the last one of each slot.
 */
object AdEcpmManager {

    private val sInitialized = AtomicBoolean()
    private val sEcpm = ConcurrentHashMap<String, Float>()

    fun init() {
        // Repeat calls return here, so only one global listener is ever added.
        if (!sInitialized.compareAndSet(false, true)) return
        AdModuleApi.addGlobalAdListener(object : IAdListener {
            override fun onAdShowSuccess(adProvider: IAdProvider, adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
                // A null eCPM leaves the slot's earlier value in place; ConcurrentHashMap takes no
                // null values anyway.
                AdEcpmPlatformManager.getAdEcpm(adVirtualId, adObject, adInfoBean)?.let { sEcpm[adVirtualId] = it }
            }
        })
    }

    /**
     * The eCPM, in cents, of the slot's last shown ad; null when none was read.
     */
    fun getAdEcpm(adVirtualId: String): Float? = sEcpm[adVirtualId]
}
