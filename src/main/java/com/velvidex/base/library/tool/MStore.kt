/*
 * Thin wrappers over one private SharedPreferences file; writes use apply, so they reach memory at
 * once and disk later.
 */
package com.velvidex.base.library.tool

import android.content.Context
import android.content.SharedPreferences
import com.velvidex.base.business.base.BaseApp

/**
 * Stored settings of the app (SharedPreferences).
 */
object MStore {
    /**
     * Looked up on every access through BaseApp.instance, so the application must be created
     * first.
     */
    private val store: SharedPreferences
        get() = BaseApp.instance.getSharedPreferences("m_store", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return store.getBoolean(key, defValue)
    }

    fun getInt(key: String, defValue: Int): Int {
        return store.getInt(key, defValue)
    }

    fun putInt(key: String, value: Int) {
        store.edit().putInt(key, value).apply()
    }

    fun getString(key: String, defValue: String): String {
        // A stored null still yields defValue.
        return store.getString(key, defValue) ?: defValue
    }

    fun putString(key: String, value: String) {
        store.edit().putString(key, value).apply()
    }
}
