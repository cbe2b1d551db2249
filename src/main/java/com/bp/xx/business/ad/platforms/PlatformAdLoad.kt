/*
 * Shared load step for platform loaders: resolves an Activity for the loader's context, lets the
 * caller build that platform's wrapper for it, and starts the wrapper's load, or reports code 21
 * through the outer listener so the load never stays unanswered.
 */
package com.bp.xx.business.ad.platforms

import adloader.AdLoader.LoadListener
import android.app.Activity
import com.bp.xx.business.ad.core.AdModuleProcess
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformAdLoader
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformAdWrapper
import com.bp.xx.business.ad.util.AdLog

/**
 * Loads through the wrapper made for the loader's page (its context, or the page on top). Fails with
 * 21 when there is no page, or no wrapper (the platform does not serve that kind of ad).
 */
fun AdSdkPlatformAdLoader.loadOnPage(outerAdListener: LoadListener, create: (Activity) -> AdSdkPlatformAdWrapper?) {
    // create is skipped when no Activity resolves, so a wrapper constructor always gets a page.
    val wrapper = AdModuleProcess.activityOf(context)?.let(create)
    if (wrapper == null) {
        AdLog.e(tag, "[Load] 加载失败: 没有页面, 或平台不支持该类型")
        outerAdListener.onLoadFailed(21)
        return
    }
    // From here the wrapper owns the listener and reports success or failure itself.
    wrapper.loadAd(outerAdListener, adLoadTimeout, adCount, adSize)
}
