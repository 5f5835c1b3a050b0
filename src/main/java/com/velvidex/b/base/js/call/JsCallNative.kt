/*
 * Static entry points for the script, marked @JvmStatic so each exists as a static Java method.
 * G1710 forwards requests to one of two lazily built IAdShow flows; G5 drives one G5AdShow against
 * GameHandler's game activity, so the launcher must have started.
 */
package com.velvidex.b.base.js.call

import com.velvidex.b.base.ad.group.G1AdShow
import com.velvidex.b.base.ad.group.G5AdShow
import com.velvidex.b.base.ad.group.G710AdShow
import com.velvidex.b.base.ad.group.IAdShow
import com.velvidex.b.base.ad.utils.Pos
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MToast
import org.json.JSONObject

/**
 * The entries that the game's script calls.
 */
object JsCallNative {

    object G1710 {
        private val g1AdShow: IAdShow by lazy { G1AdShow() }
        private val g710AdShow: IAdShow by lazy { G710AdShow() }

        private fun adShow(): IAdShow {
            // Chosen on every call, so a later change of group takes effect; g7 and g10 share one
            // flow, and every other group, the empty one included, gets the other.
            return if (GroupUtils.isG7() || GroupUtils.isG10()) g710AdShow else g1AdShow
        }

        @JvmStatic
        fun showToast(toastObject: JSONObject?) {
            // A null object or a missing toast key gives empty text, which MToast drops.
            MToast.show(toastObject?.optString("toast"))
        }

        @JvmStatic
        fun showScreenAds(json: String) {
            adShow().showScreenAds(json)
        }

        @JvmStatic
        fun showFullScreenAds(json: String) {
            adShow().showFullScreenAds(json)
        }

        @JvmStatic
        fun showVideoAD(json: String) {
            adShow().showVideoAD(json)
        }
    }

    object G5 {
        private val adShow = G5AdShow()

        @JvmStatic
        fun alertInsertAd() {
            adShow.showInsertAd(GameHandler.gameActivity, false)
        }

        @JvmStatic
        fun alertInsertAdNow() {
            adShow.showInsertAd(GameHandler.gameActivity, true)
        }

        @JvmStatic
        fun callNativeVideo(function: String, videoFrom: String, position: Int) {
            adShow.showVideoAD(function, GameHandler.gameActivity, videoFrom, 0, Pos.VIDEO_TASK_VIDEO_OTHER, position)
        }
    }
}
