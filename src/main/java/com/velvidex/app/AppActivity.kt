/*
 * Starts the app: shows a full-screen frame covered by a loading text, then stores the activity,
 * frame and loading view in GameHandler for later script calls, sets the group from the build
 * config and starts the ad SDK. GameHandler.onAppActivityFronted is true only between onResume and
 * onPause.
 */
package com.velvidex.app

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.base.business.utlis.GroupUtils

/**
 * The launcher: the game's container with a start loading view over it.
 */
class AppActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        val loadingView = TextView(this)
        loadingView.text = "加载中…"
        loadingView.gravity = Gravity.CENTER
        loadingView.setTextColor(Color.WHITE)
        loadingView.setBackgroundColor(Color.rgb(0x20, 0x80, 0x40))
        container.addView(loadingView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        setContentView(container)

        // gameActivity and container are lateinit, so any GameHandler use that reads them before
        // these assignments throws.
        GameHandler.gameActivity = this
        GameHandler.getInstance().container = container
        GameHandler.getInstance().startLoadingView = loadingView
        GroupUtils.group = BuildConfig.PROJECT_GROUP
        AdManager.init(application)
    }

    override fun onResume() {
        super.onResume()
        GameHandler.onAppActivityFronted = true
    }

    override fun onPause() {
        super.onPause()
        GameHandler.onAppActivityFronted = false
    }
}
