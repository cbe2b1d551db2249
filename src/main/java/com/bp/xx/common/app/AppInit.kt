/*
 * Holds the app-wide coroutine scope and the common layer's two start-up steps, one before and one
 * after the user agrees. initBeforeUserAgreement must run first, because it registers the
 * lifecycle tracking whose launch count it logs.
 */
package com.bp.xx.common.app

import android.app.Application
import android.content.Context
import com.bp.xx.framework.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Scope of work that outlives any screen; one failed job does not cancel the others. */
val appGlobalScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

/**
 * Flow task common_init, before the user agreement: sets the log switch and starts counting cold
 * starts and following foreground and background.
 */
fun initBeforeUserAgreement(context: Context) {
    // Set first so that the log line below already obeys the switch.
    LogUtils.isLoggable = AppConfig.isLoggable
    // Cast to Application because the activity callbacks are registered there.
    AppLifecycleManager.init(context.applicationContext as Application)
    LogUtils.d("InitTAG", "common initBeforeUserAgreement, launch ${AppLifecycleManager.appLaunchCount}")
}

/**
 * Flow task common_init_agreed, after AgreePrivacy. The common layer holds nothing that waits for
 * the consent; the task marks it in the log.
 */
fun initAfterUserAgreement(context: Context) {
    LogUtils.d("InitTAG", "common initAfterUserAgreement, agreed ${AppUserAgreement.isUserAgreementAccepted}")
}
