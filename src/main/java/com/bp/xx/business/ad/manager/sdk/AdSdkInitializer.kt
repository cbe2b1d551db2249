/*
 * Runs the one-time setup of the ad SDK and keeps the channel it was set up with. `init` claims an
 * atomic flag first. It then stores the channel, prepares the platform manager, sets the log and
 * test-server switches, and finally passes the package name, ids, channel and config to the
 * bridge. Calls to `init` after the first do nothing. `isInitialized` and `channel` expose the
 * results.
 */
package com.bp.xx.business.ad.manager.sdk

import android.content.Context

import adrequest.AdInitConfig
import adsdk.AdSdkBridge
import adserver.AdServerSettings

import com.bp.xx.business.ad.core.AdModuleDW
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformManager
import com.bp.xx.business.ad.manager.sdk.loader.AdSdkPlatformSource
import com.bp.xx.business.ad.util.AdLog

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 广告 SDK 初始化器,管理广告SDK的初始化流程
 */
object AdSdkInitializer {

    private const val TAG = "AdModule_[AdSdk]_Initializer"

    /**
     * Set by the first `init` call and never reset, so a later `init` call with different
     * arguments is ignored.
     */
    private val sInitialized = AtomicBoolean(false)
    /**
     * Holds the default until `init` replaces it, so reading `channel` before `init` returns this
     * default.
     */
    private var sChannel = "200"

    /**
     * 添加广告平台源
     */
    fun addAdPlatformSource(source: AdSdkPlatformSource) {
        // Does not look at the initialized flag, so sources can be added before or after `init`.
        AdLog.i(TAG, "[Init] add ad platform source ${source.javaClass.simpleName}.")
        AdSdkPlatformManager.addPlatformSource(source)
    }

    /**
     * 获取渠道标识
     */
    val channel: String
        get() = sChannel

    /**
     * 初始化广告SDK(只执行一次)
     * @param context 应用上下文
     * @param goId GO ID
     * @param googleId Google ID
     * @param channel 渠道标识
     * @param installTime 安装时间
     * @param isShowLog 是否显示日志
     * @param isTestServer 是否使用测试服务器
     */
    fun init(
        context: Context,
        goId: String,
        googleId: String,
        channel: String,
        installTime: Long,
        isShowLog: Boolean,
        isTestServer: Boolean
    ) {
        // `compareAndSet` lets only the first caller through, even when calls overlap. The flag is
        // set before the steps below run, so `isInitialized` is already true while they execute,
        // and it stays true even if one of them throws.
        if (sInitialized.compareAndSet(false, true)) {
            AdLog.i(TAG, "[Init] start init.")
            // Stored before the bridge is initialized, so `channel` already returns the new value
            // while the remaining steps run.
            sChannel = channel
            // 获取包名
            val packageName = context.packageName
            // 初始化广告初始化配置
            val config = AdInitConfig(
                "-1",
                installTime,
                false
            )
            // 初始化平台加载器
            AdSdkPlatformManager.initialize(context, AdModuleDW.moduleAbility.isDebug)
            // 设置广告sdk的 show log
            AdSdkBridge.setShowLog(isShowLog)
            // 设置是否是测试服务器
            AdServerSettings.setTestServer(isTestServer)
            // 初始化SDK
            AdSdkBridge.init(
                context,
                packageName,
                goId,
                googleId,
                channel,
                config
            )
        }
    }

    /**
     * 判断SDK是否已初始化
     */
    val isInitialized: Boolean
        get() = sInitialized.get()
}
