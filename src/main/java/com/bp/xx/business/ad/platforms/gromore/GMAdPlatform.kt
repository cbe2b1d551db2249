/*
 * Starts the GroMore SDK at most once per process and exposes whether that start was requested.
 */
package com.bp.xx.business.ad.platforms.gromore

import android.content.Context
import com.bp.xx.business.ad.util.AdLog
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide holder of the GroMore SDK init state.
 */
object GMAdPlatform {

    private const val TAG = "AdModule_[GroMore]"

    /**
     * Set before TTAdSdk.init runs, so isInitialized tells that init was begun, not that the start
     * callback reported success.
     */
    private val sInitialized = AtomicBoolean()

    val isInitialized: Boolean
        get() = sInitialized.get()

    /**
     * Only the first call starts the SDK.
     */
    fun initialize(context: Context, appId: String, appName: String, isDebug: Boolean) {
        // compareAndSet lets only one of several concurrent callers through; the appId, name and
        // debug flag of later calls are ignored.
        if (!sInitialized.compareAndSet(false, true)) return
        AdLog.i(TAG, "[Init] Start Init: Debug[$isDebug]")
        // The application context is used, so the SDK holds no Activity.
        TTAdSdk.init(
            context.applicationContext,
            TTAdConfig.Builder().appId(appId).appName(appName).debug(isDebug).build()
        )
        // The start result is only logged; the flag stays set either way.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() = AdLog.i(TAG, "[Init] 初始化成功")
            override fun fail(code: Int, msg: String?) = AdLog.e(TAG, "[Init] 初始化失败: $code - $msg")
        })
    }

    /**
     * The SDK in this build has no test tool page; the call is only logged.
     */
    fun launchTestTools(context: Context) {
        AdLog.e(TAG, "LaunchTestTools: 当前SDK没有测试工具")
    }
}
