/*
 * Encodes the device JSON for the servers' query parameter, either DES-encrypted and then Base64,
 * or as plain Base64.
 */
package com.bp.xx.common.data.network

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * The device query parameter of the servers: the device JSON in Base64, encrypted with DES first
 * for the services that send "X-Crypto: des".
 */
object NetworkDeviceUtils {
    /** DES/ECB/PKCS5 of [json] under the first 8 bytes of [secretKey], in Base64. */
    fun getEncryptDeviceString(secretKey: String, json: String): String {
        // DESKeySpec throws InvalidKeyException when the key has fewer than 8 bytes; any bytes
        // past the eighth are ignored.
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(secretKey.toByteArray()))
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // NO_WRAP keeps the output on one line, with no newlines to break the query string.
        return Base64.encodeToString(cipher.doFinal(json.toByteArray()), Base64.NO_WRAP)
    }

    fun getDeviceString(json: String): String = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
}
