/*
 * OkHttp interceptor that adds a signature header to each request, using the key given to
 * readSignatureKey.
 */
package com.bp.xx.network.internalServer.interceptor

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Signs each request with the API secret: header X-Signature is the hex HMAC-SHA256 of
 * "METHOD\npath\nquery\nbody".
 */
class ReqSignatureInterceptor : Interceptor {
    private var secret = ""

    fun readSignatureKey(secret: String) {
        this.secret = secret
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request without a body signs an empty last line.
        val body = request.body?.let { Buffer().also { buffer -> it.writeTo(buffer) }.readUtf8() } ?: ""
        val text = "${request.method}\n${request.url.encodedPath}\n${request.url.encodedQuery ?: ""}\n$body"
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
        // Each of the 32 MAC bytes becomes two lowercase hex digits, 64 in all; a byte of -1 gives
        // ff.
        val signature = mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
        return chain.proceed(request.newBuilder().header("X-Signature", signature).build())
    }
}
