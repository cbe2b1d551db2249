/*
 * OkHttp interceptor that sets each stored header on every request, replacing any header of the
 * same name.
 */
package com.bp.xx.network.internalServer.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Sets the added headers on every request. */
class ReqHeaderInterceptor : Interceptor {
    private val heads = LinkedHashMap<String, String>()

    /**
     * Adding a name that is already stored keeps only the last value, in the first insertion
     * position.
     */
    fun addHead(name: String, value: String) {
        heads[name] = value
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        heads.forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
