/*
 * Gates ad slots by channel: only listed channels consult ConfigTimer, which receives the virtual
 * id and a non-organic flag.
 */
package com.bp.xx.business.ad.util

import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.common.app.AppConfig
import com.bp.xx.flavors.configs.ConfigTimer
import com.cs.bd.commerce.util.e

/**
 * 广告控制
 */
object AdDisable {

    private val channels = listOf("234", "235", "237", "239")

    fun isDisable(adVirtualId: String): Boolean {
        val channel = AppConfig.channel
        e.b("进入广告控制流程 当前渠道号:$channel 虚拟id:$adVirtualId, 用户是否为 organic:${BuySdkHelper.isOrganic()}")
        // Unlisted channels always return false, so ads stay enabled.
        return if (channels.contains(AppConfig.channel))
            ConfigTimer.isDisable(adVirtualId, !BuySdkHelper.isOrganic()) else false
    }

}
