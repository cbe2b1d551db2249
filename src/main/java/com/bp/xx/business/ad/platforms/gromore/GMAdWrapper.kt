/*
 * Shared base of the GroMore ad wrappers; it only sets their log tag.
 */
package com.bp.xx.business.ad.platforms.gromore

import android.app.Activity
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformAdWrapper

/**
 * Base of the GroMore (CSJ) ad wrappers.
 */
abstract class GMAdWrapper(activity: Activity, adVirtualId: Int, adRealId: String) :
    AdSdkPlatformAdWrapper(activity, adVirtualId, adRealId) {

    /**
     * Built from the runtime subclass name and the virtual id, so each wrapper kind logs apart.
     */
    override fun createTag(): String = "AdModule_[GM]_${javaClass.simpleName}[$adVirtualId]"
}
