/*
 * Blocks ads by the age of the install. For a user who isn't bought, an install 10 hours old gives
 * true and one 25 hours old gives false. A bought user always gets false.
 */
package com.bp.xx.flavors.configs

import com.bp.xx.common.app.AppConfig

/**
 * The ad block period of the channels AdDisable names: an organic install sees no ads in its first
 * day; a bought user is never blocked.
 */
object ConfigTimer {

    private const val ORGANIC_BLOCK_MILLIS = 24 * 60 * 60 * 1000L

    fun isDisable(adVirtualId: String, isBuyUser: Boolean): Boolean =
        !isBuyUser && System.currentTimeMillis() - AppConfig.installTime < ORGANIC_BLOCK_MILLIS
}
