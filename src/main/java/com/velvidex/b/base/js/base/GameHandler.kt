/*
 * Shared state for the launcher and the script bridge: the companion holds the game activity and
 * foreground flag, and the single instance holds the container and loading view.
 */
package com.velvidex.b.base.js.base

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.velvidex.b.base.js.JSConstant
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject

/**
 * Holds the game's activity and views, and hands script calls to the engine.
 */
class GameHandler {
    companion object {
        lateinit var gameActivity: Activity
        var onAppActivityFronted: Boolean = false
        private val instance = GameHandler()

        fun getInstance(): GameHandler {
            return instance
        }
    }

    lateinit var container: ViewGroup
    var startLoadingView: View? = null

    /**
     * Calls cc.NativeUtils.<function> with value as one quoted string argument.
     */
    fun nativeCallJsFunction(function: String, value: String) {
        // JSONObject.quote escapes quotes and backslashes, so value reaches the script as one
        // string literal; G5Test's say call shows this.
        Cocos2dxJavascriptJavaBridge.evalString(JSConstant.COCOS_NATIVE + function + "(" + JSONObject.quote(value) + ")")
    }

    fun hideStartLoadingView() {
        gameActivity.runOnUiThread { startLoadingView?.visibility = View.GONE }
    }
}
