/*
 * A process-wide slot for the one uploader; while it is null the module has nothing to send
 * statistics through.
 */
package com.bp.xx.business.ad.util

/**
 * The ad module's statistics go out through the app's uploader, set once the user has agreed.
 */
object AdStatistic {

    var uploader: IAdStatisticUploader? = null

    interface IAdStatisticUploader {
        /**
         * Carries the fields of a 104 statistic one by one; optionResults is the only numeric one.
         */
        fun upload104Statistic(
            optionCode: String,
            statisticObj: String?,
            entrance: String?,
            tabCategory: String?,
            position: String?,
            associatedObj: String?,
            aId: String?,
            remark: String?,
            optionResults: Int
        )
    }
}
