/*
 * Covers the G5 script entries: insert ads gated by a stored skip count, insert ads refused while
 * paused or switched off, the rewarded video's answer to the script, and the exact strings given
 * to the engine. Each test starts with the loading view as the container's only child.
 */
package com.velvidex

import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.model.CAdData
import com.velvidex.b.base.ad.base.G1710AdVideo
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.b.base.js.call.JsCallNative
import com.velvidex.b.base.js.call.NativeCallJs
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class G5Test : AppTest() {
    private val skipKey = "key_ad_insert_skip_num"
    private val container get() = GameHandler.getInstance().container

    private fun alertInsertAd() {
        JsCallNative.G5.alertInsertAd()
        idle()
    }

    @Test
    fun insertAdShowsAfterSkipsThenCountResets() {
        // The first three requests raise the stored count to 1, 2 and 3 and add no view; the
        // fourth resets it to 0 and adds the ad view after the loading view.
        for (count in 1..3) {
            alertInsertAd()
            assertEquals(count, MStore.getInt(skipKey, 0))
            assertEquals(1, container.childCount)
        }
        alertInsertAd()
        assertEquals(0, MStore.getInt(skipKey, 0))
        val adView = CAdData.onScreen.adView
        assertEquals(adView, container.getChildAt(1))
        // Expected size is 350 by 650 dp, compared in pixels through the screen density with one
        // pixel of tolerance.
        assertEquals(350f * adView.resources.displayMetrics.density, adView.layoutParams.width.toFloat(), 1f)
        assertEquals(650f * adView.resources.displayMetrics.density, adView.layoutParams.height.toFloat(), 1f)

        // The immediate entry ignores the skip count and adds a third child.
        JsCallNative.G5.alertInsertAdNow()
        idle()
        assertEquals(3, container.childCount)
    }

    @Test
    fun insertAdRefusedWhenPausedOrOff() {
        // Both entries are tried while paused, then again after resuming with showInsertAd off;
        // none may add a view or count a skip.
        controller.pause()
        JsCallNative.G5.alertInsertAdNow()
        alertInsertAd()
        controller.resume()
        AppCache.Group.data.showInsertAd = false
        try {
            JsCallNative.G5.alertInsertAdNow()
            alertInsertAd()
        } finally {
            // Restored in finally because Data is static and later tests share it.
            AppCache.Group.data.showInsertAd = true
        }
        assertEquals(1, container.childCount)
        assertEquals(0, MStore.getInt(skipKey, 0))
    }

    @Test
    fun nativeVideoAnswersNativeCallbackJs() {
        JsCallNative.G5.callNativeVideo("onVideo", "task", 2)
        idle()
        assertTrue(ShadowToast.showedToast("正在加载视频…"))
        videoOnScreen().watchToEnd()
        videoOnScreen().close()
        val answer = received("nativeCallbackJs").single()
        assertEquals("onVideo", answer.getString("function"))
        assertEquals("onVideo", answer.getString("func"))
        assertEquals("success", answer.getJSONObject("params").getString("result"))

        // With exposure disallowed and the cool-down cleared, the second request must answer the
        // fail result at once, with no viewer action.
        AdSDK.instance().isCanExposure = false
        G1710AdVideo.lastCompleteMills = 0L
        JsCallNative.G5.callNativeVideo("onVideo", "task", 2)
        idle()
        assertEquals("""{"result":"fail","redBag":0,"gold":0,"value":0,"saving":0}""",
            received("nativeCallbackJs").last().getJSONObject("params").toString())
    }

    @Test
    fun nativeCallsReachTheEngineIntact() {
        NativeCallJs.G5.callGameReload()
        NativeCallJs.G1710.callSuccess("x")
        NativeCallJs.G1710.callJsFunction("say", """it's "quoted" \ here""")
        // The third string shows JSONObject.quote escaping the inner quotes and the backslash.
        assertEquals(listOf(
            """cc.NativeUtils.nativeCallbackJs("{\"params\":\"\",\"function\":\"gameReload\",\"func\":\"gameReload\"}")""",
            """cc.NativeUtils.x("{\"result\":\"success\"}")""",
            """cc.NativeUtils.say("it's \"quoted\" \\ here")"""
        ), Cocos2dxJavascriptJavaBridge.calls)
    }
}
