/*
 * Runs one ad's load-and-show lifecycle. loadAd and showAd record that they were called and pass
 * the call to the subclass hooks, but only while the process is unfinished. startAdLoadTimer can
 * start an optional timeout that cancels the process when adLoadTimeout elapses. Both cancel and
 * finishAdProxyProgress use one internal path: it stops the timer, sets an atomic finished flag
 * once, records whether the end was a cancel, and posts onAdProxyProgressFinish to the main
 * thread. After that, every guarded method does nothing.
 */
package com.bp.xx.business.ad.proxy.base

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import com.bp.xx.business.ad.proxy.core.IAdProxy
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.util.AdHandler
import com.bp.xx.business.ad.util.AdLog
import com.bp.xx.business.ad.util.AdTimer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 类说明: 抽象基础广告代理类
 */
abstract class AbsBaseAdProxy(
    val adProxyListener: IAdProxyListener,
    /** 是否自动加载 */
    val adAutoLoad: Boolean = false,
    /** 广告加载超时时长 */
    val adLoadTimeout: Long? = null,
 ) : IAdProxy {

    /** 加载广告时间戳 */
    var timestampLoadStart = 0L

    /** 展示广告时间戳 */
    var timestampShowStart = 0L

    /**
     * Evaluated on first access, so a subclass override of tag is the value used, and it stays
     * fixed from then on.
     */
    val logTag by lazy { tag }

    open val tag: String
        get() = TAG

    companion object {
        private const val TAG = "AdModule_Proxy"
    }

    /** 是否加载定时器到期 */
    private var mLoadTimerExpired = false

    /** 是否调用过加载 */
    private var mIsAdLoadCalled = false

    /** 是否调用过展示 */
    private var mIsAdShowCalled = false

    /** 标志位：广告代理流程是否已经结束*/
    private val mIsProgressFinished = AtomicBoolean(false)

    /** 广告流程是否取消 */
    private var mIsProgressCanceled = false

    /** 广告加载定时器 */
    private val mLoadTimer = AdTimer { timer ->
        if (isAdProxyProgressFinished()) {
            // A tick that arrives after the process has already ended is ignored.
            return@AdTimer
        }
        // 加载跳脱：重复调用就不管了
        if (mLoadTimerExpired) {
            return@AdTimer
        }

        // The expired flag is set before cancelling, so isAdLoadTimeout already reports true when
        // the finish callback runs.
        mLoadTimerExpired = true
        AdLog.e(logTag, "[Load-Timer] 加载超时, 取消广告流程")
        // cancel is open, so a subclass such as a multi proxy also cancels its children here.
        cancel()
    }

    /** 广告加载开始时间*/
    override fun getLoadAdStartTime() = timestampLoadStart

    /** 广告展示开始时间 */
    override fun getShowAdStartTime() = timestampShowStart

    /** 是否调用过加载 */
    fun isAdLoadCalled() = mIsAdLoadCalled

    /** 广告加载是否超时 */
    fun isAdLoadTimeout() = mLoadTimerExpired

    /** 是否调用过展示 */
    fun isAdShowCalled() = mIsAdShowCalled

    /** 广告流程是否取消 */
    fun isAdProxyProgressCancel() = mIsProgressCanceled

    /** 广告流程是否结束 */
    fun isAdProxyProgressFinished() = mIsProgressFinished.get()

    /** 启动广告加载定时器 */
    fun startAdLoadTimer() {
        // 如果广告处理流程结束就不再启动定时器了
        if (isAdProxyProgressFinished()) {
            return
        }

        // 如个定时器在活跃中就关闭
        if (mLoadTimer.isActive) {
            // Any running countdown is cancelled before a new one starts, so only one timeout is
            // pending at a time.
            mLoadTimer.cancelTimer()
        }

        // 开启
        if (adLoadTimeout != null && adLoadTimeout > 0) {
            // A null or non-positive timeout starts no timer. The log uses integer division, so
            // 5000 logs 5s and 1500 logs 1s.
            mLoadTimer.startTimer(adLoadTimeout)
            AdLog.i(logTag, "[Load-Timer] 加载定时, 时长[${adLoadTimeout / 1000}s]")
        }
    }

    /** 取消广告定时器 */
    fun cancelAdLoadTimer() {
        // 没到期或者流程已经结束就无需再关闭定时器
        if (!isAdProxyProgressFinished() && mLoadTimer.isActive) {
            mLoadTimer.cancelTimer()
            // 这里没有重置 mLoadTimerExpired 是因为在标记到期后会取消流程。这里不用重置，因为不再需要该标志位
        }
    }

    override fun loadAd(context: Context, adCount: Int, adSize: Size?) {
        if (isAdProxyProgressFinished()) {
            return
        }

        AdLog.i(logTag, "[Load] 尝试加载")
        // The flag is set before the subclass hook runs, so it is already true if the hook
        // finishes the process right away.
        mIsAdLoadCalled = true
        onProxyAdLoad(context, adCount, adSize)
    }

    /**
     * 广告代理加载。由子类实现
     */
    abstract fun onProxyAdLoad(context: Context, adCount: Int, adSize: Size?)

    /** 本地展示广告 */
    override fun showAd(context: Context, adContainer: FrameLayout?) {

        if (isAdProxyProgressFinished()) {
            return
        }

        AdLog.i(logTag, "[Load] 尝试展示")
        mIsAdShowCalled = true
        onProxyAdShow(context, adContainer)
    }

    /**
     * 广告代理展示。由子类实现
     */
    abstract fun onProxyAdShow(context: Context, adContainer: FrameLayout? = null)

    /**
     * 当前广告代理流程是否存在
     *
     * @param block 业务流程
     */
    fun executeOnProgressValid(block: (() -> Unit)) {
        if (isAdProxyProgressFinished()) {
            return
        }

        // The block runs on the caller's thread. The finished check and the block do not run as
        // one atomic step.
        block.invoke()
    }

    /**
     * 取消广告流程
     */
    override fun cancel() {
        finishAdProxyProgressInternal(true)
    }

    /**
     * 正式结束广告流程
     */
    fun finishAdProxyProgress() {
        finishAdProxyProgressInternal(false)
    }

    /**
     * 结束广告流程（取消或正常结束），只生效一次
     */
    private fun finishAdProxyProgressInternal(isCancel: Boolean) {
        // The timer must be stopped before the flag flips, because cancelAdLoadTimer does nothing
        // once the process counts as finished.
        cancelAdLoadTimer()

        // Only the first of cancel or finish wins. Later calls neither change mIsProgressCanceled
        // nor notify the listener again.
        if (mIsProgressFinished.compareAndSet(false, true)) {
            mIsProgressCanceled = isCancel
            AdLog.i(logTag, "[Progress] 流程${if (isCancel) "取消" else "结束"}")
            // The listener is notified later on the main thread, not inside this call.
            AdHandler.runOnMainThread { adProxyListener.onAdProxyProgressFinish() }
        }
    }
}
