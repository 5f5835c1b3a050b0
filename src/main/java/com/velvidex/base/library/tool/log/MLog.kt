/*
 * Android log wrappers; d without a tag uses MLog, and d and e with a tag pass it through.
 */
package com.velvidex.base.library.tool.log

import android.util.Log

object MLog {
    private const val TAG = "MLog"

    fun d(msg: String) {
        d(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
