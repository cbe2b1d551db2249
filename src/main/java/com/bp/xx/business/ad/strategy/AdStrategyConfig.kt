package com.bp.xx.business.ad.strategy

/**
 * One slot of a strategy: its virtual id, the statistic entrance it reports ("1", "2"...), and
 * whether it takes part this time.
 */
class AdStrategyConfig(
    val adVirtualId: String,
    val entrance: String,
    val condition: () -> Boolean = { true },
)
