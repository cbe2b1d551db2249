/*
 * Bridges the attribution SDK to the app. init() registers the callback that stores the answer in
 * sBuyUser, buyChannelCampaign and sOrganicResult; onUserAgreementAccepted() starts the SDK;
 * tryEmitFirstStart() reports the first start once. Readers either poll isOrganic() or collect
 * buyInfoResult. The flow holds nothing until the first answer, so collectors wait, while
 * isOrganic() already answers true.
 */
package com.bp.xx.business.buyChannel

import android.app.Application
import com.bp.xx.common.app.AppConfig
import com.bp.xx.flavors.provider.IBuyInfoServiceProvider
import com.bp.xx.framework.utils.LogUtils
import com.cs.bd.buytracker.BuyTrackerSdk
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The buy channel: whether an ad campaign brought this install (a bought user) and which one, as
 * the attribution SDK reports it. Until it does, the install counts as organic. It is also the
 * IBuyInfoServiceProvider service.
 */
object BuySdkHelper : IBuyInfoServiceProvider {

    private const val TAG = "BuySdkHelper"

    /**
     * Makes tryEmitFirstStart report at most once per process.
     */
    private val sFirstStartEmitted = AtomicBoolean()

    /**
     * False until attribution answers, which is why isOrganic() is true by default.
     */
    @Volatile
    private var sBuyUser = false

    /**
     * null means no answer yet; filterNotNull keeps it from collectors.
     */
    private val sOrganicResult = MutableStateFlow<Boolean?>(null)

    /** Whether the install is organic, from attribution's answers; the latest goes to a new collector. */
    val buyInfoResult: Flow<Boolean> = sOrganicResult.filterNotNull()

    /**
     * The campaign of a bought user's ad; empty for an organic install.
     */
    @Volatile
    var buyChannelCampaign: String = ""
        private set

    fun init(app: Application) {
        BuyTrackerSdk.init(app, AppConfig.channel) { buyUser, campaign ->
            LogUtils.d(TAG, "买量信息: buyUser[$buyUser] campaign[$campaign]")
            sBuyUser = buyUser
            // A null campaign is stored as empty.
            buyChannelCampaign = campaign.orEmpty()
            // Organic is the inverse of buyUser; each answer replaces the last value.
            sOrganicResult.value = !buyUser
        }
    }

    /**
     * Attribution runs only once the user has accepted the agreement.
     */
    fun onUserAgreementAccepted() {
        BuyTrackerSdk.start()
    }

    fun isOrganic(): Boolean = !sBuyUser

    /**
     * On the first cold start: asks attribution about the new install, once per process.
     */
    fun tryEmitFirstStart() {
        if (sFirstStartEmitted.compareAndSet(false, true)) Api.updateBuyTracker(true)
    }

    object Api {
        fun updateBuyTracker(isFirstStart: Boolean) {
            BuyTrackerSdk.update(isFirstStart)
        }
    }
}
