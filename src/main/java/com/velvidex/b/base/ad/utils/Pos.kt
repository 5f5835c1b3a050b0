/*
 * Compile-time ad position ids from the build config: screen, full-screen and reward video.
 */
package com.velvidex.b.base.ad.utils

import com.velvidex.app.BuildConfig

/**
 * Ad position ids of the app.
 */
object Pos {
    const val SCREEN_ADS = BuildConfig.AD_POS_INSERT_SCREEN
    const val FULLSCREEN_AD = BuildConfig.AD_POS_FULLSCREEN
    const val VIDEO_TASK_VIDEO_OTHER = BuildConfig.AD_POS_REWARD_VIDEO
}
