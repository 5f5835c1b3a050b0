/*
 * Holds the group name; isG7 and isG10 match it exactly, so the empty default matches neither.
 */
package com.velvidex.base.business.utlis

/**
 * The app's group, handed over at the start.
 */
object GroupUtils {
    var group: String = ""

    fun isG7(): Boolean {
        return group == "g7"
    }

    fun isG10(): Boolean {
        return group == "g10"
    }
}
