/*
 * Checks that the device string sent to the server can be read back. The encrypted form is DES
 * (ECB, PKCS5 padding) under the first 8 bytes of the given key, then Base64 without line breaks.
 * The plain form is Base64 only.
 */
package com.bp.xx.common.data.network

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkDeviceUtilsTest {
    private val json = """{"pkgname":"com.bp.xx.baipai","version_number":1,"net_type":"WIFI"}"""

    @Test
    fun encryptedDeviceStringDecryptsBackWithTheKey() {
        val sent = NetworkDeviceUtils.getEncryptDeviceString("k3y-0f-8+more", json)
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        // DES takes an 8-byte key, so only the first eight characters of the longer key string are
        // needed to decrypt.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("k3y-0f-8".toByteArray(), "DES"))
        assertEquals(json, String(cipher.doFinal(Base64.decode(sent, Base64.NO_WRAP))))
        assertEquals(json, String(Base64.decode(NetworkDeviceUtils.getDeviceString(json), Base64.NO_WRAP)))
    }
}
