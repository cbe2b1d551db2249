/*
 * Supplies this flavour's ad settings through FlavorsAdConfig. The two network configs are built
 * anew on each call. The slot ids are held in two groups that are built lazily. AdVId reads
 * through getters, so every access goes to those same lazy groups and nothing is copied at
 * startup.
 */
package com.bp.xx.flavors.configs

import com.cs.bd.flavors.configs.FlavorsAdConfig

/**
 * This app's ad config: the GroMore and TopOn apps, and the virtual id of each slot.
 */
object ConfigAd : FlavorsAdConfig {

    /** Key of TopOn's debugger page. */
    const val topon_debug_key = "local"

    /**
     * Built on first use and then shared by adsCommon and AdVId, so both always hand out the same
     * instance.
     */
    private val sCommonAds by lazy {
        FlavorsAdConfig.CommonAds("1101", "1102", "1103", "1104", "1105", "1106", "1107", "1108")
    }

    private val sCameraAds by lazy { FlavorsAdConfig.CameraAds("1201", "1202", "1203", "1204") }

    override fun configGromore() = FlavorsAdConfig.Gromore("gm-app-local")

    override fun configTopon() = FlavorsAdConfig.TopOn("to-app-local", "to-key-local")

    override fun adsCommon() = sCommonAds

    override fun adsCamera() = sCameraAds

    /**
     * The slots by name; each prints as its virtual id.
     */
    object AdVId {
        val splashColdStartFirst get() = sCommonAds.splashColdStartFirst
        val splashColdStartSecond get() = sCommonAds.splashColdStartSecond
        val splashHotStartFirst get() = sCommonAds.splashHotStartFirst
        val interstitialColdStartFirst get() = sCommonAds.interstitialColdStartFirst
        val interstitialColdStartSecond get() = sCommonAds.interstitialColdStartSecond
        val rewardColdStart get() = sCameraAds.rewardColdStart
        val rewardFunction get() = sCameraAds.rewardFunction
        val feedAlbum get() = sCameraAds.feedAlbum
        val feedHome get() = sCameraAds.feedHome
    }
}
