/*
 * Serializes any value, null included, to JSON with one shared Gson.
 */
package com.velvidex.b.base.tool

import com.google.gson.Gson

object GsonHelper {
    private val gson = Gson()

    fun toJson(any: Any?): String {
        return gson.toJson(any)
    }
}
