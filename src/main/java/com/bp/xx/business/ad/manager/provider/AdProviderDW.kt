/*
 * Backs IAdProviderDW with a concurrent map keyed by virtual id, holding at most one loaded ad per
 * slot.
 */
package com.bp.xx.business.ad.manager.provider

import com.bp.xx.business.ad.manager.data.AdWrapper
import java.util.concurrent.ConcurrentHashMap

class AdProviderDW : IAdProviderDW {

    private val mAdWrappers = ConcurrentHashMap<String, AdWrapper>()

    /**
     * A later set for the same id replaces the earlier ad.
     */
    override fun setAdWrapper(adVirtualId: String, wrapper: AdWrapper) {
        mAdWrappers[adVirtualId] = wrapper
    }

    override fun getAdWrapper(adVirtualId: String, peek: Boolean): AdWrapper? =
        if (peek) mAdWrappers[adVirtualId] else mAdWrappers.remove(adVirtualId)
}
