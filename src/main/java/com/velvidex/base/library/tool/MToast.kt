/*
 * Shows short toasts from any thread, using BaseApp.instance as the context.
 */
package com.velvidex.base.library.tool

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.velvidex.base.business.base.BaseApp

object MToast {
    /**
     * Shows the text on the main thread; blank text shows nothing.
     */
    fun show(text: String?) {
        if (text.isNullOrBlank()) {
            return
        }
        // Always posted, even from the main thread, so the toast appears after the current task.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(BaseApp.instance, text, Toast.LENGTH_SHORT).show()
        }
    }
}
