/*
 * Holds the once-per-process signals that the splash waits on. One is a StateFlow that turns true
 * when initAfterBusiness runs and is exposed as a flow of Unit. The other is a guard flag for
 * starting business init.
 */
package com.bp.xx.splash.camera

import android.content.Context
import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.framework.utils.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * 开屏初始化: what the splash waits for before its progress starts.
 */
object SplashInitialize {
    private const val TAG = "InitTAG"

    /**
     * Only ever goes from false to true; being a StateFlow, it keeps the true value for later
     * collectors.
     */
    private val businessInitDone = MutableStateFlow(false)

    /**
     * Emits once, when business init is done (flow task splash_init). A splash created later in
     * the same process gets that one emission at once.
     */
    val businessInitComplete: Flow<Unit> = businessInitDone.filter { it }.map { }

    /** The answer the splash's ad logic waits for: the buy channel's, whether the install is organic. */
    fun getRequestResultFlow(): Flow<Boolean> = BuySdkHelper.buyInfoResult

    /** The business init that follows the splash has started (it runs once per process). */
    @Volatile
    var isBusinessInitStarted = false
        private set

    fun initBusiness() {
        // Later calls return at once.
        if (isBusinessInitStarted) return
        isBusinessInitStarted = true
        LogUtils.d(TAG, "SplashInitialize initBusiness")
    }

    internal fun onBusinessInitComplete() {
        // Setting true a second time has no effect, since a StateFlow does not re-emit an equal
        // value.
        businessInitDone.value = true
    }
}

/**
 * Flow task splash_init, after business_init_agreed: the business SDKs are set up, so the splash
 * can go on.
 */
fun initAfterBusiness(context: Context) {
    LogUtils.d("InitTAG", "splash initAfterBusiness")
    SplashInitialize.onBusinessInitComplete()
}
