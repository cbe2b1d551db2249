/*
 * Wraps LogUtils; isEnableLog is a public switch that stays off until something sets it.
 */
package com.bp.xx.business.ad.util

import com.bp.xx.framework.utils.LogUtils

/**
 * The ad module's log: info only when the module's ability enables it, errors always.
 */
object AdLog {

    var isEnableLog = false

    fun i(tag: String, msg: String) {
        if (isEnableLog) LogUtils.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        LogUtils.e(tag, msg)
    }
}
