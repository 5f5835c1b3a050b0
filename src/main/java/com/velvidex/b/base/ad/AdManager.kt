/*
 * Starts the ad SDK with the application and reports whether its isInit flag is set.
 */
package com.velvidex.b.base.ad

import android.app.Application
import com.coohua.adsdkgroup.AdSDK

object AdManager {
    fun init(application: Application) {
        AdSDK.instance().init(application)
    }

    fun adSdkIsValid(): Boolean {
        return AdSDK.instance().isInit
    }
}
