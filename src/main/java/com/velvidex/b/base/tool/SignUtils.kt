/*
 * Produces the timestamp and sign fields that go with a request.
 */
package com.velvidex.b.base.tool

import com.velvidex.app.BuildConfig
import java.security.MessageDigest

object SignUtils {
    /**
     * timestamp, and sign = MD5 hex of app id + value + timestamp.
     */
    fun getCommonSign(value: String): Map<String, String> {
        val timestamp = System.currentTimeMillis().toString()
        val digest = MessageDigest.getInstance("MD5").digest((BuildConfig.APP_ID + value + timestamp).toByteArray())
        // Each byte becomes two lowercase hex digits, 32 characters in all; the map carries the
        // very timestamp string that was hashed.
        return mapOf("timestamp" to timestamp, "sign" to digest.joinToString("") { "%02x".format(it) })
    }
}
