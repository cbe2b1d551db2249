/*
 * Initializes the ad SDK once per process and exposes whether that has happened. initialize is
 * guarded by a compare-and-set flag. It separates the WebView data directory in non-main processes
 * on Android P and later, logs SDK details, then initializes and starts the SDK and runs debug
 * checks when asked. It finally marks completion and posts true to the LiveData. isInitialized
 * turns true as soon as a call begins, while isInitializeFinished also needs that final flag.
 * launchTestTools opens a debugger UI through reflection.
 */
package com.bp.xx.business.ad.platforms.topon

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.anythink.core.api.ATSDK
import com.bp.xx.business.ad.util.AdLog
import com.bp.xx.flavors.configs.ConfigAd
import java.util.concurrent.atomic.AtomicBoolean

object TopOnAdPlatform {

    private const val TAG = "AdModule_[TopOn]"

    /**
     * 防止初始化多次
     */
    private val sInitialized = AtomicBoolean()

    /**
     * 初始化完成标识
     */
    private val sInitializeFinished = AtomicBoolean()

    /**
     * 是否初始化
     */
    private val sInitializedState = MutableLiveData<Boolean>(false)
    /**
     * A read-only view for observers. Its value starts false and becomes true only at the end of
     * initialize.
     */
    val initializedObservable: LiveData<Boolean> = sInitializedState

    /**
     * 初始化广告平台
     */
    fun initialize(context: Context, appId: String, appKey: String, isDebug: Boolean) {
        // The first caller wins. Later or concurrent calls return at once, even while the first is
        // still running.
        if (!sInitialized.compareAndSet(false, true)) return

        // Give WebView a separate data directory in non-main processes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            val packageName = context.packageName
            // Skipped in the main process and when the process name is null or empty.
            if (packageName != processName && !processName.isNullOrEmpty()) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        // 打印基本信息
        val cnSDK = ATSDK.isCnSDK()
        val sdkVersionName = ATSDK.getSDKVersionName()
        AdLog.i(TAG, "[Init] Start Init")
        AdLog.i(TAG, "[Init] CnSDK[$cnSDK] Version[$sdkVersionName] Debug[$isDebug]")

        // 打开SDK日志
        ATSDK.setNetworkLogDebug(AdLog.isEnableLog)

        // 初始化SDK
        ATSDK.init(context.applicationContext, appId, appKey)
        ATSDK.start()

        // 获取测试设备信息
        if (isDebug) {
            ATSDK.integrationChecking(context)
            ATSDK.testModeDeviceInfo(context) {
                AdLog.i(TAG, "[Init] TestDeviceInfo[${it}]")
            }
        }

        // Set only after every step above. postValue delivers asynchronously on the main thread,
        // so observers may see true after isInitializeFinished already reports it.
        sInitializeFinished.set(true)
        sInitializedState.postValue(true)
    }

    /**
     * 广告平台是否初始化完成
     *
     * @return true: 表示初始化完成 false: 表示未初始化完成
     */
    val isInitializeFinished: Boolean
        get() = isInitialized && sInitializeFinished.get()

    /**
     * 广告平台是否初始化
     *
     * @return true: 表示已经初始化 false: 表示尚未初始化
     */
    val isInitialized: Boolean
        get() = sInitialized.get()

    /**
     * 启动测试工具
     */
    fun launchTestTools(context: Context) {
        try {
            // Resolved by reflection, so the debugger class is not needed at compile time. A
            // missing class or any invocation failure is only logged.
            Class.forName("com.anythink.debug.api.ATDebuggerUITest").getMethod("showDebuggerUI", Context::class.java, String::class.java)
                .invoke(null, context, ConfigAd.topon_debug_key)
        } catch (e: Exception) {
            AdLog.e(TAG, "LaunchTestTools failed: ")
            AdLog.e(TAG, "Exception: $e")
        }
    }
}
