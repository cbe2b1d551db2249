package com.bp.xx.common.providers

import com.bp.xx.common.app.AppConfig
import com.bp.xx.flavors.provider.IAppConfigServiceProvider

/** The IAppConfigServiceProvider service that TheRouter.get hands out. */
fun providerAppConfigService(): IAppConfigServiceProvider = AppConfig
