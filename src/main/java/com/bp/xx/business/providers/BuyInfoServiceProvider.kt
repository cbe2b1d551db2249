package com.bp.xx.business.providers

import com.bp.xx.business.buyChannel.BuySdkHelper
import com.bp.xx.flavors.provider.IBuyInfoServiceProvider
import com.therouter.inject.ServiceProvider

/**
 * The buy info service of other modules (TheRouter.get(IBuyInfoServiceProvider::class.java)).
 */
@ServiceProvider
fun providerBuyInfoService(): IBuyInfoServiceProvider = BuySdkHelper
