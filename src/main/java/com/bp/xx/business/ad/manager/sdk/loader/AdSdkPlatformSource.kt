/*
 * The contract each ad platform fulfils so AdSdkPlatformManager can start it and pick it by source
 * type.
 */
package com.bp.xx.business.ad.manager.sdk.loader

import adloader.AdLoader
import android.content.Context
import android.util.Size

/**
 * An ad platform the SDK can load through: the slots it serves (by ad source type), its start-up
 * and its loader.
 */
interface AdSdkPlatformSource {
    fun isSupportSource(adSourceType: Int): Boolean
    fun initialize(context: Context, isDebug: Boolean)
    /**
     * Null means no loader; the manager's provider then returns null as well.
     */
    fun createAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?): AdLoader?
}
