package com.bp.xx.business.ad.core

/**
 * What the app enables in the ad module (ClientSdkInitManager.initAd).
 *
 * @property enableFullScreenAdOverlay whether a full-screen ad may open over another one
 */
data class AdModuleAbility(
    val enable: Boolean,
    val isDebug: Boolean,
    val isTestServer: Boolean,
    val isShowLog: Boolean,
    val enableFullScreenAdOverlay: Boolean,
)
