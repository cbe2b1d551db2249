/*
 * Switches the statistics SDK's upload off before the agreement and on after it, so the two calls
 * go in that order.
 */
package com.bp.xx.business.statistic

import android.app.Application
import com.cs.statistic.StatisticsManager

/**
 * The statistics SDK holds the events back until the user has accepted the agreement.
 */
object StatisticsManagerProxy {

    fun initBeforeUserAgreement(app: Application) {
        StatisticsManager.setUploadEnabled(false)
    }

    fun initAfterUserAgreement(app: Application) {
        StatisticsManager.setUploadEnabled(true)
    }
}
