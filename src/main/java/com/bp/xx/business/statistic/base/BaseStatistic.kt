/*
 * Builder collects a statistic's ten fields and its funId, and upload sends them with
 * StatisticsManager.upload104 as one joined string.
 */
package com.bp.xx.business.statistic.base

import android.app.Application
import com.cs.statistic.StatisticsManager

/**
 * A 104-protocol statistic: its fields, in the protocol's order, joined by "||".
 */
open class BaseStatistic {

    class Builder {
        internal var funId = 0
        /**
         * Indexes 0 to 9 follow the setters below; unset slots stay null.
         */
        internal val fields = arrayOfNulls<String>(10)

        private fun field(index: Int, value: String?) = apply { fields[index] = value }

        fun funId(funId: Int) = apply { this.funId = funId }
        fun operationCode(value: String?) = field(0, value)
        fun statisticObject(value: String?) = field(1, value)
        fun entrance(value: String?) = field(2, value)
        fun tabCategory(value: String?) = field(3, value)
        fun position(value: String?) = field(4, value)
        fun associatedObject(value: String?) = field(5, value)
        fun advertId(value: String?) = field(6, value)
        fun remark(value: String?) = field(7, value)
        fun operationResult(value: String?) = field(8, value)
        fun orderType(value: String?) = field(9, value)
    }

    companion object {
        fun upload(context: Application, builder: Builder) {
            // Null fields become empty, so every position is kept. Example: only operationCode "a"
            // and entrance "b" set gives a||||b followed by fourteen more bars.
            StatisticsManager.upload104(context, builder.funId, builder.fields.joinToString("||") { it.orEmpty() })
        }
    }
}
