/*
 * BASE_URL reads ConfigServer.BASE_URL on every access, so a base changed later is seen at once.
 */
package com.bp.xx.flavors.configs

/**
 * GoCloud (gender swap): its host (the one setting, ConfigServer.BASE_URL) and its API keys.
 */
object ConfigGoCloud {
    val BASE_URL: String get() = ConfigServer.BASE_URL
    const val API_KEY = "gocloud-api-key"
    const val API_SECRET = "gocloud-api-secret"
}
