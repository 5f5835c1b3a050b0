/*
 * Writes the full stack trace of a caught exception to the error log.
 */
package com.velvidex.base.library.tool

import android.util.Log
import com.velvidex.base.library.tool.log.MLog

/**
 * Crash reports; the crash-report service is absent here, so each report is logged.
 */
object BuglyUtils {
    fun postCatchedException(e: Throwable) {
        MLog.e("BuglyUtils", Log.getStackTraceString(e))
    }
}
