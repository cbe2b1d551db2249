/*
 * Stands for a platform listed in ConstAdPlatform but not bundled: it claims its source type, so
 * the manager finds it and gets a null loader, with the reason logged under the platform's own
 * tag.
 */
package com.bp.xx.business.ad.platforms

import adloader.AdLoader
import android.content.Context
import android.util.Size
import com.bp.xx.business.ad.common.ConstAdPlatform
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformSource
import com.bp.xx.business.ad.util.AdLog

/**
 * A platform whose SDK is not part of this app: it claims its slots, and no ad loads through it.
 */
abstract class AbsentAdSdkPlatform(private val platform: ConstAdPlatform) : AdSdkPlatformSource {

    /**
     * Matching is by the platform constant's adSourceType only.
     */
    override fun isSupportSource(adSourceType: Int) = adSourceType == platform.adSourceType

    /**
     * Nothing to start, so initialize is a no-op.
     */
    override fun initialize(context: Context, isDebug: Boolean) {}

    override fun createAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?): AdLoader? {
        AdLog.e("AdModule_[AdSdk]_$platform", "[Load] 未集成该广告平台")
        return null
    }
}
