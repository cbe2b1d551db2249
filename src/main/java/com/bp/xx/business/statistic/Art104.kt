/*
 * Uploads one statistic record for function id 10648. post104 first writes the fields to a debug
 * log. It then builds a BaseStatistic.Builder with the same values and passes it to
 * BaseStatistic.upload along with the application context. Only operationCode is required; the
 * other fields default to null and are handed to the builder as given.
 */
package com.bp.xx.business.statistic

import com.bp.xx.business.statistic.base.BaseStatistic
import com.bp.xx.common.app.AppConfig
import com.bp.xx.framework.utils.LogUtils

class Art104 : BaseStatistic() {

    companion object {
        @JvmStatic
        fun post104(
            operationCode: String, // 操作代号
            staticObject: String? = null,
            entrance: String? = null, // 入口
            tabCategory: String? = null,
            position: String? = null,
            associatedObj: String? = null, //关联对象
            advertId: String? = null,
            remark: String? = null,
            operationResult: String? = null,
            orderType: String? = null,
        ) {
            // The log labels staticObject as statisticObject and associatedObj as
            // associationObject, and it leaves out advertId.
            LogUtils.d(
                "[CommonStatisticUploader]-104",
                "operationCode: $operationCode" +
                        " || statisticObject: $staticObject" +
                        " || operationResult: $operationResult" +
                        " || entrance: $entrance" +
                        " || tabCategory: $tabCategory" +
                        " || position: $position" +
                        " || associationObject: $associatedObj" +
                        " || remark: $remark" +
                        " || orderType: $orderType"
            )

            BaseStatistic.upload(
                AppConfig.application,
                BaseStatistic.Builder()
                    .funId(10648)
                    .operationCode(operationCode)
                    .statisticObject(staticObject)
                    .entrance(entrance)
                    .tabCategory(tabCategory)
                    .position(position)
                    .associatedObject(associatedObj)
                    .advertId(advertId)
                    .remark(remark)
                    .operationResult(operationResult)
                    .orderType(orderType)
            )
        }
    }

}
