package com.bp.xx.business.ad.platforms.topon

import adloader.AdLoader
import android.content.Context
import android.util.Size
import com.bp.xx.business.ad.common.ConstAdPlatform
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformSource
import com.bp.xx.business.ad.util.AdLog

/**
 * Connects the loader framework to TopOnAdPlatform using fixed app credentials.
 */
class TopOnAdSdkPlatform(private val appId: String, private val appKey: String) : AdSdkPlatformSource {

    companion object {
        private const val TAG = "AdModule_[AdSdk]_TopOn"
    }

    /**
     * 是否支持该广告平台
     *
     * @param adSourceType 广告来源
     * @return true:表示支持该广告平台 false:表示不支持
     */
    override fun isSupportSource(adSourceType: Int): Boolean {
        return adSourceType == ConstAdPlatform.TopOn.adSourceType
    }

    /**
     * 初始化广告平台
     *
     * @param context 上下文
     * @param isDebug 是否开启调试模式
     */
    override fun initialize(context: Context, isDebug: Boolean) {
        // Repeat calls are ignored by TopOnAdPlatform.
        TopOnAdPlatform.initialize(context, appId, appKey, isDebug)
    }

    /**
     * 创建广告加载器
     *
     * @param context         上下文
     * @param adLoadTimeout   广告加载超时时间
     * @param adCount         广告加载数量
     * @param adSize          广告尺寸
     */
    override fun createAdLoader(context: Context, adLoadTimeout: Long, adCount: Int, adSize: Size?): AdLoader? {
        // Only checks that initialize was called, not that it finished. Loaders can be created
        // while init is still running.
        return if (TopOnAdPlatform.isInitialized) {
            TopOnAdSdkPlatformAdLoader(context, adLoadTimeout, adCount, adSize)
        } else {
            AdLog.e(TAG, "[Load] 广告平台未调用初始化")
            null
        }
    }
}
