/*
 * Base for per-platform ad wrappers bound to an activity and a virtual/real id pair. Subclasses
 * supply the tag, loading and showing. They share logging helpers that prefix each message with a
 * load or show phase. The failure helpers send a fixed code and message for each cause to
 * `EventDispatcher.onAdShowFailed`, with the last flag set to true for object, view and render
 * failures and false for container and context failures.
 */
package com.bp.xx.business.ad.manager.sdk.loader

import android.app.Activity
import android.content.Context
import android.util.Size
import android.widget.FrameLayout

import com.bp.xx.business.ad.manager.listener.AdEventManager.EventDispatcher
import com.bp.xx.business.ad.manager.provider.IAdProvider
import com.bp.xx.business.ad.util.AdLog
import com.bp.xx.framework.utils.kit.DensityKit

import adloader.AdLoader.LoadListener

/**
 * 各平台的广告包装类基类
 */
abstract class AdSdkPlatformAdWrapper(val activity: Activity
                     , val adVirtualId: Int
                     , val adRealId: String) {
    /**
     * Recomputed from `DensityKit` on every read, so it follows screen changes but allocates a new
     * `Size` each time.
     */
    val screenSizePx
        get() = Size(DensityKit.getScreenWidthPx(), DensityKit.getScreenHeightPx())

    abstract fun createTag(): String
    abstract fun loadAd(outerAdListener: LoadListener, adLoadTimeout: Long, adCount: Int = 1, adSize:Size? = null)
    /**
     * Takes the virtual id as a String, unlike the Int property; the failure helpers below also
     * expect that String form.
     */
    abstract fun showAd(context: Context, adProvider: IAdProvider, adVirtualId: String, adViewContainer: FrameLayout? = null): Boolean

    /**
     * Lazy, so `createTag` runs once on the first log call, after the subclass has finished
     * construction and its fields are set.
     */
    val adTag by lazy { createTag() }

    fun logILoad(msg: String) = AdLog.i(adTag, "[Load] $msg")
    fun logELoad(msg: String) = AdLog.e(adTag, "[Load] $msg")

    fun logIShow(msg: String) = AdLog.i(adTag, "[Show] $msg")
    fun logEShow(msg: String) = AdLog.e(adTag, "[Show] $msg")

    /**
     * 显示失败 : 广告对象无效
     */
    fun adShowFailedAdObjectInvalid(adProvider: IAdProvider, adVirtualId: String){
        // Uses code 21, the same code the loader reports for an unsupported type.
        EventDispatcher.onAdShowFailed(adProvider, adVirtualId, 21, "没有广告对象", true)
    }

    /**
     * 显示失败 : 没有广告容器
     */
    fun adShowFailedContainerInvalid(adProvider: IAdProvider, adVirtualId: String){
        EventDispatcher.onAdShowFailed(adProvider, adVirtualId, -1190, "没有广告容器", false)
    }

    /**
     * 显示失败 : 上下文无效
     */
    fun adShowFailedContextInvalid(adProvider: IAdProvider, adVirtualId: String){
        EventDispatcher.onAdShowFailed(adProvider, adVirtualId, -1180, "上下文异常", false)
    }

    /**
     * 显示失败 : 没有广告内容控件
     */
    fun adShowFailedNoneAdView(adProvider: IAdProvider, adVirtualId: String){
        EventDispatcher.onAdShowFailed(adProvider, adVirtualId, -1200, "没有广告内容控件", true)
    }

    /**
     * 显示失败 : 广告渲染失败
     */
    fun adShowFailedRenderFailed(adProvider: IAdProvider, adVirtualId: String){
        EventDispatcher.onAdShowFailed(adProvider, adVirtualId, -1210, "广告渲染失败", true)
    }
}
