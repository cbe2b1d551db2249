/*
 * A cached ad object with a one-way flag recording that it was shown.
 */
package com.bp.xx.business.ad.manager.data

/**
 * A loaded ad, as the provider caches it.
 */
open class AdWrapper(val data: Any) {

    var isShown = false
        private set

    fun markShown() {
        isShown = true
    }
}
