/*
 * A single mutable base URL. JvmField exposes it to Java as a plain static field, and Volatile
 * makes a write on one thread visible to readers on other threads.
 */
package com.bp.xx.flavors.configs

/**
 * The one setting for where the app's servers are: every HTTP config (cartoon, aging, GoCloud,
 * graphics, object store, content check) builds its URLs on this base. The start command and the
 * tests set it to the local stand-in (stubs/localserver), e.g. "http://127.0.0.1:PORT/".
 */
object ConfigServer {
    @JvmField
    @Volatile
    var BASE_URL: String = "http://127.0.0.1/"
}
