/*
 * Result callback for network calls; MNet calls one of the two on the main thread.
 */
package com.velvidex.base.library.callback

interface MCallbackNet<T> {
    fun onFailed(errorCode: Int, errorInfo: String)
    fun onSuccess(result: T)
}
