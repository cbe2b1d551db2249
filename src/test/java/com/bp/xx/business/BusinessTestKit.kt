/*
 * Holds helpers shared by the business and feature tests. startBusiness runs the start's init
 * steps directly on the current test application. AdRecorder turns ad proxy callbacks into short
 * strings that tests compare with an expected order.
 */
package com.bp.xx.business

import adinfo.AdInfoBean
import android.app.Application
import android.os.Looper
import com.bp.xx.business.ad.proxy.core.IAdProxyListener
import org.robolectric.Shadows.shadowOf

/**
 * Runs the start's tasks for this test's application: the framework's, then the business layer's
 * before and after the agreement. The start runs them once per process (BusinessStartTest), and
 * Robolectric runs every test in one process with an application of its own.
 */
fun startBusiness(app: Application) {
    // The framework's init comes first, then this package's before- and after-agreement steps; the
    // final idle runs what they posted to the main looper.
    com.bp.xx.framework.ext.initBeforeUserAgreement(app)
    initBeforeUserAgreement(app)
    initAfterUserAgreement(app)
    shadowOf(Looper.getMainLooper()).idle()
}

/** Records the events an ad flow hands on, in order. */
class AdRecorder : IAdProxyListener {
    /**
     * Events carry the failure code or reward flag where the callback has one, such as
     * loadFailed:999 or reward:true, so tests can assert on them.
     */
    val events = mutableListOf<String>()
    override fun onAdLoadStart(adVirtualId: String) { events += "loadStart" }
    override fun onAdLoadSuccess(adVirtualId: String, isAutoLoad: Boolean) { events += "loaded" }
    override fun onAdLoadFailed(adVirtualId: String, code: Int, msg: String) { events += "loadFailed:$code" }
    override fun onAdShowStart(adVirtualId: String) { events += "showStart" }
    override fun onAdShowSuccess(adVirtualId: String, adObject: Any?, adInfoBean: AdInfoBean?) { events += "shown" }
    override fun onAdShowFailed(adVirtualId: String, code: Int, msg: String) { events += "showFailed:$code" }
    override fun onAdClicked(adVirtualId: String) { events += "clicked" }
    override fun onAdClosed(adVirtualId: String) { events += "closed" }
    override fun onAdEarnedReward(adVirtualId: String, hasReward: Boolean) { events += "reward:$hasReward" }
    override fun onAdProxyProgressFinish() { events += "end" }
}
