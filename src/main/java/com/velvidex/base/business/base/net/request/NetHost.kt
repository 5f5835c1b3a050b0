/*
 * Keeps the server base URL in MStore; any stored value other than the built-in online host makes
 * isOffline true.
 */
package com.velvidex.base.business.base.net.request

import com.velvidex.base.library.tool.MStore

/**
 * The server the app talks to: a stored setting, the online host unless set otherwise.
 */
object NetHost {
    private const val KEY_HOST = "key_net_host"
    private const val ONLINE_HOST = "https://game-api.invalid"

    /**
     * Read from storage on every access, so a new value takes effect at once.
     */
    var host: String
        get() = MStore.getString(KEY_HOST, ONLINE_HOST)
        set(value) = MStore.putString(KEY_HOST, value)

    fun isOffline(): Boolean {
        return host != ONLINE_HOST
    }
}
