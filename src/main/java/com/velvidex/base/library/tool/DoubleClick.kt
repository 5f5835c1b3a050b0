/*
 * App-wide double-click filter: one timestamp shared by every caller.
 */
package com.velvidex.base.library.tool

object DoubleClick {
    private const val WINDOW_MILLS = 500L
    private var lastClickMills = 0L

    /**
     * True when called again within WINDOW_MILLS of the last accepted click.
     */
    fun doubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickMills < WINDOW_MILLS) {
            return true
        }
        // Only accepted clicks move the window: taps at 0, 300 and 600 ms give false, true, false.
        lastClickMills = now
        return false
    }
}
