/*
 * Reads the flag from resources on every call, so GlobalApp must be able to resolve first.
 */
package com.bp.xx.flavors.provider

import com.bp.xx.flavors.R
import com.bp.xx.framework.ext.GlobalApp

/** Settings of this build flavour, from res/values/flavors_config.xml. */
object FlavorsConfig {
    fun isTestServer(): Boolean = GlobalApp().resources.getBoolean(R.bool.flavor_test_server)
}
