/*
 * Ad platforms, each with the numeric source type the server uses for it.
 */
package com.bp.xx.business.ad.common

/**
 * The ad platforms, with the ad source type by which the ad server names the one serving a slot.
 */
enum class ConstAdPlatform(val adSourceType: Int) {
    GroMore(1),
    TopOn(2),
    Baidu(3),
    GDT(4),
}
