/*
 * BASE_URL is a getter over ConfigServer.BASE_URL rather than a copy, so a base set after startup
 * still takes effect.
 */
package com.bp.xx.flavors.configs

/**
 * The graphics API of the gender-swap module: its host (the one setting, ConfigServer.BASE_URL)
 * and its API keys; SECRET_KEY encrypts the device string.
 */
object ConfigGraphics {
    val BASE_URL: String get() = ConfigServer.BASE_URL
    const val API_KEY = "graphics-api-key"
    const val API_SECRET = "graphics-api-secret"
    const val SECRET_KEY = "graphics-des-key"
}
