/*
 * Groups several child IAdProxy instances behind one proxy. Loading passes the same request to
 * every child in adProxyList. Showing is handed to the subclass through
 * onAttemptToShowNextProxyAd. An empty list ends the combined process as a normal finish.
 * Cancelling ends this proxy's own process and timer, then cancels each child. The listener must
 * be an IMultiAdProxyListener; its overrides forward to the IAdProxyListener defaults, and it adds
 * an onAdLoadProgressFinished hook that does nothing.
 */
package com.bp.xx.business.ad.proxy.base

import android.content.Context
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import com.bp.xx.business.ad.proxy.core.IAdProxy
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import com.bp.xx.business.ad.util.AdLog
import adinfo.AdInfoBean

/**
 * 实现了 [IAdProxy] 支持多代理并存的抽象基础广告代理
 */
abstract class MultiAdProxy(
    multiAdProxyListener: IMultiAdProxyListener,
    adAutoLoad: Boolean = false,
    adLoadTimeout: Long? = null,
) : AbsBaseAdProxy(multiAdProxyListener, adAutoLoad, adLoadTimeout) {

    /**
     * Read through the lazy logTag in the base class, so logs from this proxy use this tag.
     */
    override val tag: String
        get() = TAG

    companion object {
        private const val TAG = "AdModule_ProxyMulti"
    }

    /**
     * 独立广告代理数据集
     */
    abstract val adProxyList: List<IAdProxy>

    /** 监听 multi 广告代理结果 */
    val multiAdProxyListener
        get() = adProxyListener as IMultiAdProxyListener

    /**
     * Reached only through loadAd while the process is unfinished. Each child gets the same count
     * and size; for example, three children with adCount 2 each request 2.
     */
    override fun onProxyAdLoad(context: Context, adCount: Int, adSize: Size?) {

        // adProxyList is abstract and may be recomputed on each read. Reading it once keeps the
        // empty check and the loop on the same list.
        val availableAdProxyList = adProxyList
        // 广告列表存在就加载，否则结束流程
        if (availableAdProxyList.isNotEmpty()) {
            // 集合中的广告代理逐一加载
            availableAdProxyList.forEach { adProxy ->
                adProxy.loadAd(context, adCount, adSize)
            }
        } else {
            // 流程结束
            AdLog.i(logTag, "[Process] 流程结束: 广告列表为空")
            // An empty list finishes the process rather than cancelling it, so
            // isAdProxyProgressCancel stays false.
            finishAdProxyProgress()
        }
    }

    /**
     * Reached only through showAd while unfinished. Which child is shown, and in what order, is
     * left to the subclass.
     */
    override fun onProxyAdShow(context: Context, adContainer: FrameLayout?) {

        // 广告列表流程存在就展示，否则结束流程
        if (adProxyList.isNotEmpty()) {
            // 处理多来源轮询展示 - 尝试展示下一条广告
            onAttemptToShowNextProxyAd()
        } else {
            // 流程结束
            AdLog.i(logTag, "[Process] 流程结束: 广告列表为空")
            // As with load, an empty list ends the process as a normal finish.
            finishAdProxyProgress()
        }
    }

    /**
     * 尝试展示下一条广告的业务逻辑, 交由子类实现
     */
    abstract fun onAttemptToShowNextProxyAd()

    /** 取消自身流程及列表中所有广告代理 */
    override fun cancel() {
        // 关闭自身定时器
        super.cancel()

        // 遍历列表进行广告代理取消操作（每一条代理都有各自的定时器）
        adProxyList.forEach { proxy -> proxy.cancel() }
    }

    /**
     * Each override here only calls the IAdProxyListener default, so implementers override just
     * the events they need.
     */
    interface IMultiAdProxyListener : IAdProxyListener {
        override fun onAdLoadStart(adVirtualId: String) {
            super.onAdLoadStart(adVirtualId)
        }

        override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) {
            super.onAdLoadSuccess(adVirtualId, isAutoLoad)
        }

        override fun onAdLoadFailed(adVirtualId: String, requestCode: Int, msg: String) {
            super.onAdLoadFailed(adVirtualId, requestCode, msg)
        }

        override fun onAdShowStart(adVirtualId: String) {
            super.onAdShowStart(adVirtualId)
        }

        override fun onAdShowSuccess(
            adVirtualId: String,
            adObject: Any?,
            adInfoBean: AdInfoBean?,
        ) {
            super.onAdShowSuccess(adVirtualId, adObject, adInfoBean)
        }

        override fun onAdShowFailed(adVirtualId: String, requestCode: Int, msg: String) {
            super.onAdShowFailed(adVirtualId, requestCode, msg)
        }

        override fun onAdClicked(adVirtualId: String) {
            super.onAdClicked(adVirtualId)
        }

        override fun onAdClosed(adVirtualId: String) {
            super.onAdClosed(adVirtualId)
        }

        /**
         * 广告流程结束: 所有广告完成加载
         */
        fun onAdLoadProgressFinished() {
            // nothing.
        }

        override fun onAdEarnedReward(adVirtualId: String, hasReward: Boolean) {
            super.onAdEarnedReward(adVirtualId, hasReward)
        }

        override fun onAdDislikeClicked(adVirtualId: String, dislikeView: View?) {
            super.onAdDislikeClicked(adVirtualId, dislikeView)
        }

        /**
         * AbsBaseAdProxy posts this on the main thread when the combined process first finishes or
         * is cancelled.
         */
        override fun onAdProxyProgressFinish() {
            super.onAdProxyProgressFinish()
        }
    }
}
