/*
 * Single-callback reward listener; G1710AdVideo calls it only after the reward fired.
 */
package com.velvidex.b.base.ad.interfaces

/**
 * Told when a video ad has been watched and closed.
 */
abstract class IRewardVideo {
    abstract fun videoComplete(ecpm: Int, adid: Int, sdkVersion: String, hid: String)
}
