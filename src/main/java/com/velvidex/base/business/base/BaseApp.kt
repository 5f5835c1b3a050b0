/*
 * Publishes the application in instance at onCreate for MStore and the toasts; it is lateinit, so
 * earlier reads throw.
 */
package com.velvidex.base.business.base

import android.app.Application
import com.velvidex.base.BuildConfig

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: BaseApp

        fun isDebug(): Boolean {
            return BuildConfig.DEBUG
        }
    }
}
