/*
 * Describes the ad slot ids and ad platform app credentials for a build flavor. Every value can be
 * given as a test and release variant, and FlavorsConfig.isTestServer() picks one when the object
 * is built. Implementers override configGromore, configTopon, configAdLogic, adsCommon and
 * adsCamera to supply real values; otherwise the defaults apply. Each group class has three
 * constructors: one from finished Ad objects, one from plain id strings that assigns fixed
 * location numbers by position, and one from (test, release) pairs that resolves each pair and
 * then delegates to the string constructor. Since the choice is made at construction, the
 * test-server flag must be settled before any of these objects is created.
 */
package com.cs.bd.flavors.configs

import com.bp.xx.flavors.provider.FlavorsConfig

// Ad config
interface FlavorsAdConfig {

    // Detailed configuration
    interface Ads {
        companion object {
            /**
             * String sentinels; DisablePair resolves to "-1" whichever environment is active,
             * because both halves are equal.
             */
            val Disable = "-1"
            val DisablePair = "-1" to "-1"
        }
    }

    /**
     * Null by default, meaning no Gromore app config unless an implementer overrides this.
     */
    fun configGromore(): Gromore? = null

    /**
     * Null by default, meaning no TopOn credentials unless overridden.
     */
    fun configTopon(): TopOn? = null

    /**
     * Returns the shared companion instance, so every default caller gets the same object.
     */
    fun configAdLogic(): AdLogic = AdLogic.DefaultConfig

    /**
     * Pairs a numeric location with the platform id string; as a data class, equality compares
     * both fields.
     */
    data class Ad
        (val adLocation: Long,
        val adVirtualId: String) {

        // Chooses the id by environment, e.g. Ad(3, "t", "r") gives adVirtualId "t" on a test
        // server and "r" otherwise.
        constructor(adLocation: Long, testAdVirtualId: String, releaseAdVirtualId: String)
                : this(adLocation, environmentId(testAdVirtualId, releaseAdVirtualId))

        // Only the id is returned, so string templates and logs of an Ad show the virtual id and
        // omit the location.
        override fun toString(): String = adVirtualId

        companion object {
            /**
             * Location -1 with an empty id; the no-argument group constructors fill every slot
             * with this instance.
             */
            val Disable = Ad(-1, "")
        }

    }


    /**
     * Custom ad
     */
    data class AdLogic(
        val enableFullScreenAdOverlay: Boolean,
        val redPackFeedAdInterval: Long
    ) {
        /**
         * The pair is read as (test, release) and resolved once when the object is built.
         */
        constructor(
            enableFullScreenAdOverlay: Boolean,
            redPackFeedAdInterval: Pair<Long, Long>
        ) : this(
            enableFullScreenAdOverlay,
            environmentId(redPackFeedAdInterval)
        )

        companion object {
            // Built once when the companion initialises: the interval is 5 on a test server and 2
            // otherwise, and the overlay is off. A later change to the test-server flag does not
            // alter this instance.
            val DefaultConfig = AdLogic(
                enableFullScreenAdOverlay = false,
                (5L to 2L)

            )
        }
    }


    // ad_common
    class CommonAds(
        val splashColdStartFirst: Ad,
        val splashColdStartSecond: Ad,
        val splashHotStartFirst: Ad,
        val splashHotStartSecond: Ad,
        val interstitialColdStartFirst: Ad,
        val interstitialColdStartSecond: Ad,
        val interstitialResultPage: Ad,
        val infoflow: Ad
    ) : Ads {
        /**
         * All eight slots are set to Ad.Disable.
         */
        constructor() : this(
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable
        )

        /**
         * Locations 0 to 7 come from parameter position, so reordering arguments changes which
         * location each id gets.
         */
        constructor(
            idSplashColdStartFirst: String,
            idSplashColdStartSecond: String,
            idSplashHotStartFirst: String,
            idSplashHotStartSecond: String,
            idInterstitialColdStartFirst: String,
            idInterstitialColdStartSecond: String,
            idInterstitialResultPage: String,
            idInfoflow: String
        ) : this(
            Ad(0, idSplashColdStartFirst),
            Ad(1, idSplashColdStartSecond),
            Ad(2, idSplashHotStartFirst),
            Ad(3, idSplashHotStartSecond),
            Ad(4, idInterstitialColdStartFirst),
            Ad(5, idInterstitialColdStartSecond),
            Ad(6, idInterstitialResultPage),
            Ad(7, idInfoflow)
        )

        /**
         * Each pair is resolved to one string, then passed by name to the string constructor,
         * which assigns locations 0 to 7.
         */
        constructor(
            idSplashColdStartFirst: Pair<String, String>,
            idSplashColdStartSecond: Pair<String, String>,
            idSplashHotStartFirst: Pair<String, String>,
            idSplashHotStartSecond: Pair<String, String>,
            idInterstitialColdStartFirst: Pair<String, String>,
            idInterstitialColdStartSecond: Pair<String, String>,
            idInterstitialResultPage: Pair<String, String>,
            idInfoflow: Pair<String, String>
        ) : this(
            idSplashColdStartFirst = environmentId(idSplashColdStartFirst),
            idSplashColdStartSecond = environmentId(idSplashColdStartSecond),
            idSplashHotStartFirst = environmentId(idSplashHotStartFirst),
            idSplashHotStartSecond = environmentId(idSplashHotStartSecond),
            idInterstitialColdStartFirst = environmentId(idInterstitialColdStartFirst),
            idInterstitialColdStartSecond = environmentId(idInterstitialColdStartSecond),
            idInterstitialResultPage = environmentId(idInterstitialResultPage),
            idInfoflow = environmentId(idInfoflow)
        )
    }

    /**
     * Default grouping with every common slot disabled.
     */
    fun adsCommon(): CommonAds = CommonAds()

    // ad_camera
    class CameraAds(
        val rewardColdStart: Ad,
        val rewardFunction: Ad,
        val feedAlbum: Ad,
        val feedHome: Ad
    ) : Ads {
        // All four slots are set to Ad.Disable.
        constructor() : this(
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable
        )

        // Locations are numbered 6 through 9 by position, the same numbers CommonAds gives its
        // last two slots.
        constructor(
            idRewardColdStart: String,
            idRewardFunction: String,
            idFeedAlbum: String,
            idFeedHome: String
        ) : this(
            Ad(6, idRewardColdStart),
            Ad(7, idRewardFunction),
            Ad(8, idFeedAlbum),
            Ad(9, idFeedHome)
        )

        // Resolved strings are passed by position, so argument order decides both the slot and its
        // location number.
        constructor(
            idRewardColdStart: Pair<String, String>,
            idRewardFunction: Pair<String, String>,
            idFeedAlbum: Pair<String, String>,
            idFeedHome: Pair<String, String>
        ) : this(
            environmentId(idRewardColdStart),
            environmentId(idRewardFunction),
            environmentId(idFeedAlbum),
            environmentId(idFeedHome)
        )
    }

    /**
     * Default grouping with every camera slot disabled.
     */
    fun adsCamera(): CameraAds = CameraAds()

    //ad_money
    class MoneyAds(
        val interstitialRedPacketChatEnter: Ad,
        val interstitialRedPocketResultToChat: Ad,
        val interstitialRedPocketChatReturnHome: Ad,
        val rewardRedPocketNewUser: Ad,
        val rewardRedPocketVideo: Ad,
        val rewardWithdraw: Ad,
        val feedHomeTabRedPackChat: Ad,
        val feedRedPackChatMessage: Ad,
        val feedPopDialog: Ad,
        val feedRedPocketNewUseResult: Ad,
        val feedHomeTabGoldFunction: Ad,
        val interstitialSmallRedPocketReceived: Ad,
        val interstitialHomeTabSwitch: Ad,
        val interstitialForegroundStay: Ad
    ) : Ads {
        // All fourteen slots are set to Ad.Disable.
        constructor() : this(
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable,
            Ad.Disable
        )

        // Locations run from 6 to 19 in parameter order, so the first slot here shares location 6
        // with slots in the other groups.
        constructor(
            idInterstitialRedPacketChatEnter: String,
            idInterstitialRedPocketResultToChat: String,
            idInterstitialRedPocketChatReturnHome: String,
            idRewardRedPocketNewUser: String,
            idRewardRedPocketVideo: String,
            idRewardWithdraw: String,
            idFeedHomeTabRedPackChat: String,
            idFeedRedPackChatMessage: String,
            idFeedPopDialog: String,
            idFeedRedPocketNewUseResult: String,
            idFeedHomeTabGoldFunction: String,
            idInterstitialSmallRedPocketReceived: String,
            idInterstitialHomeTabSwitch: String,
            idInterstitialForegroundStay: String
        ) : this(
            Ad(6, idInterstitialRedPacketChatEnter),
            Ad(7, idInterstitialRedPocketResultToChat),
            Ad(8, idInterstitialRedPocketChatReturnHome),
            Ad(9, idRewardRedPocketNewUser),
            Ad(10, idRewardRedPocketVideo),
            Ad(11, idRewardWithdraw),
            Ad(12, idFeedHomeTabRedPackChat),
            Ad(13, idFeedRedPackChatMessage),
            Ad(14, idFeedPopDialog),
            Ad(15, idFeedRedPocketNewUseResult),
            Ad(16, idFeedHomeTabGoldFunction),
            Ad(17, idInterstitialSmallRedPocketReceived),
            Ad(18, idInterstitialHomeTabSwitch),
            Ad(19, idInterstitialForegroundStay)
        )

        // Each pair is resolved by environment and passed by position to the string constructor,
        // which assigns locations 6 to 19.
        constructor(
            idInterstitialRedPacketChatEnter: Pair<String, String>,
            idInterstitialRedPocketResultToChat: Pair<String, String>,
            idInterstitialRedPocketChatReturnHome: Pair<String, String>,
            idRewardRedPocketNewUser: Pair<String, String>,
            idRewardRedPocketVideo: Pair<String, String>,
            idRewardWithdraw: Pair<String, String>,
            idFeedHomeTabRedPackChat: Pair<String, String>,
            idFeedRedPackChatMessage: Pair<String, String>,
            idFeedPopDialog: Pair<String, String>,
            idFeedRedPocketNewUseResult: Pair<String, String>,
            idFeedHomeTabGoldFunction: Pair<String, String>,
            idInterstitialSmallRedPocketReceived: Pair<String, String>,
            idInterstitialHomeTabSwitch: Pair<String, String>,
            idInterstitialForegroundStay: Pair<String, String>
        ) : this(
            environmentId(idInterstitialRedPacketChatEnter),
            environmentId(idInterstitialRedPocketResultToChat),
            environmentId(idInterstitialRedPocketChatReturnHome),
            environmentId(idRewardRedPocketNewUser),
            environmentId(idRewardRedPocketVideo),
            environmentId(idRewardWithdraw),
            environmentId(idFeedHomeTabRedPackChat),
            environmentId(idFeedRedPackChatMessage),
            environmentId(idFeedPopDialog),
            environmentId(idFeedRedPocketNewUseResult),
            environmentId(idFeedHomeTabGoldFunction),
            environmentId(idInterstitialSmallRedPocketReceived),
            environmentId(idInterstitialHomeTabSwitch),
            environmentId(idInterstitialForegroundStay)
        )
    }

    class CalendarAds


    /**
     * Application Advertising Platform - Advertising Configuration
     */
    class Gromore(
        val appId: String
    ) {
        /**
         * Keeps the test id on a test server and the release id otherwise.
         */
        constructor(
            testAppId: String, releaseAppId: String
        ) : this(
            environmentId(testAppId, releaseAppId)
        )
    }

    /**
     * Application Advertising Platform - Advertising Configuration
     */
    class TopOn(
        val appId: String, val appKey: String
    ) {
        /**
         * Calls environmentId once per value, so the flag is read twice; id and key match only if
         * it stays unchanged between the two reads.
         */
        constructor(
            testAppId: String, testAppKey: String,
            releaseAppId: String, releaseAppKey: String
        ) : this(
            environmentId(testAppId, releaseAppId),
            environmentId(testAppKey, releaseAppKey)
        )
    }

    companion object {
        /**
         * Takes first as the test value and second as the release value, then hands both to the
         * two-argument form.
         */
        private fun <T> environmentId(pairsId: Pair<T, T>) =
            pairsId.run { environmentId(first, second) }

        /**
         * Reads the flag on every call without caching, so objects built after the flag changes
         * pick the other variant.
         */
        private fun <T> environmentId(testId: T, releaseId: T) =
            if (FlavorsConfig.isTestServer()) testId else releaseId
    }
}
