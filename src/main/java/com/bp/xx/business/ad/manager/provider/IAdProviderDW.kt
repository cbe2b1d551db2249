/*
 * Stores loaded ads by virtual id so a later show can fetch them.
 */
package com.bp.xx.business.ad.manager.provider

import com.bp.xx.business.ad.manager.data.AdWrapper

/**
 * A provider's cache of loaded ads, one per virtual id.
 */
interface IAdProviderDW {
    /**
     * Setting again under the same id replaces the earlier entry.
     */
    fun setAdWrapper(adVirtualId: String, wrapper: AdWrapper)

    /**
     * With peek the ad stays cached; without, it is taken out (an ad is shown once).
     */
    fun getAdWrapper(adVirtualId: String, peek: Boolean): AdWrapper?
}
