package com.bp.xx.flavors.provider

/** The app's config as a TheRouter service (com.bp.xx.common.app.AppConfig). */
interface IAppConfigServiceProvider
