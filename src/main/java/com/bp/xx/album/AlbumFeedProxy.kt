/*
 * Wraps one feed ad strategy for the album slot. Loading passes the caller's context, optional
 * size and listener straight to the strategy. Showing places the ad into a caller-supplied
 * FrameLayout with a listener that only logs the outcome. Each public call goes through a private
 * perform helper that adds a log line or a listener and no other logic.
 */
package com.bp.xx.album

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import com.bp.xx.business.ad.AdModuleApi
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.strategy.FeedAdStrategy
import com.bp.xx.flavors.configs.ConfigAd
import com.bp.xx.framework.utils.LogUtils
import adinfo.AdInfoBean

class AlbumFeedProxy(private val adType: Int) : IAdProxyListener {
    private var adLoadedCount = 0

    companion object {
        private const val TAG = "Face_AlbumFeedProxy"
        private const val AdRetryCount = 3
        private const val AdLoadCountLimit = 50
    }


    /**
     * One strategy per proxy, always bound to the feedAlbum virtual id with entrance "1", so every
     * load and show here uses that one slot.
     */
    private var adManager: FeedAdStrategy = AdModuleApi.getFeedAd(
        adVirtualId = ConfigAd.AdVId.feedAlbum.toString(),
        statisticEntrance = "1"
    )

    /**
     * Load results go to adListener, not to this proxy, and a null adSize is handed to the
     * strategy unchanged.
     */
    fun loadAd(context: Context, adCount: Int = 1, adSize: Size? = null, adListener: IAdProxyListener) {
        performAdLoad(context, adSize, adListener)
    }

    private fun performAdLoad(context: Context, adSize: Size?, adListener: IAdProxyListener) {
        LogUtils.e(TAG, "AlbumFeedProxy performAdLoad")
        adManager.loadAd(context, adSize, adListener)
    }


    /**
     * Only clears the counter; the strategy and anything it has loaded stay as they are.
     */
    fun onRefresh() {
        adLoadedCount = 0
    }

    fun showAd(context: Context, adContainer: FrameLayout) {
        performAdShow(context, adContainer)
    }

    private fun performAdShow(context: Context, adContainer: FrameLayout) {

        // Each override calls super first so the interface's own handling still runs, then logs;
        // the show result is not reported back to the caller of showAd.
        adManager.showAd(context, adContainer, object : IAdProxyListener {
            override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) {
                super.onAdShowSuccess(adVirtualId, adObject, adInfoBean)
                LogUtils.e(TAG, "展示广告成功 adVirtualId=[${adVirtualId}]")

            }

            override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) {
                super.onAdShowFailed(adVirtualId, code, msg)
                LogUtils.e(TAG, "展示广告失败 code[$code] msg[$msg]")

            }
        })

    }
}
