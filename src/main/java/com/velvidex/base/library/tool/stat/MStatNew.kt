/*
 * Turns ad-load steps into debug log lines tagged MStatNew, for example adLoad type=1 step=5
 * followed by the failure text.
 */
package com.velvidex.base.library.tool.stat

import com.velvidex.base.library.tool.log.MLog

/**
 * Ad load statistics, written to the log.
 */
object MStatNew {
    private const val TAG = "MStatNew"

    fun hitAdLoadStatistics(type: Int, step: Int, extra: String = "") {
        MLog.d(TAG, "adLoad type=$type step=$step $extra")
    }

    fun hitAdLoadStep(step: String) {
        MLog.d(TAG, "adLoadStep $step")
    }
}
