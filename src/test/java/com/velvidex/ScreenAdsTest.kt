/*
 * Checks the script entries showScreenAds and showFullScreenAds: the results each one hands to its
 * script callback, in order. It also checks that a second full-screen request soon after a close
 * is refused with a wait toast, while the earlier ad stays as CAdData.onScreen.
 */
package com.velvidex

import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.model.CAdData
import com.velvidex.b.base.js.call.JsCallNative
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class ScreenAdsTest : AppTest() {
    @Test
    fun screenAdReportsSuccessExposureAndClose() {
        JsCallNative.G1710.showScreenAds("""{"posName":"shop"}""")
        idle()
        // success comes when the ad loads. exposure comes once onAdShow, which the ad posts to the
        // main looper when shown, has run.
        assertEquals(listOf("success", "exposure"), results("screenAdsCallBack"))

        // Closing the ad on screen calls its listener's onAdClose, which adds screen_close.
        CAdData.onScreen.close()
        assertEquals(listOf("success", "exposure", "screen_close"), results("screenAdsCallBack"))
    }

    @Test
    fun screenAdErrors() {
        // Bad json and a refused load each give one error. The loader posts its refusal to the
        // main looper, so the results are checked only after idle().
        JsCallNative.G1710.showScreenAds("{bad json")
        AdSDK.instance().isCanExposure = false
        JsCallNative.G1710.showScreenAds("{}")
        idle()
        assertEquals(listOf("error", "error"), results("screenAdsCallBack"))
    }

    @Test
    fun fullScreenVideoClosesThenRefusesWithinLimit() {
        JsCallNative.G1710.showFullScreenAds("""{"posName":"box"}""")
        idle()
        val ad = videoOnScreen()
        ad.close()
        assertEquals(listOf("success", "exposure", "full_screen_close"), results("fullScreenAdsCallBack"))

        JsCallNative.G1710.showFullScreenAds("""{"posName":"box"}""")
        idle()
        // The number of seconds in the wait toast varies, so only the toast's pattern is checked.
        // The refused request loads nothing, which leaves the first ad on screen.
        assertTrue(ShadowToast.getTextOfLatestToast().matches(Regex("不能频繁观看视频，请于\\d+秒后重试")))
        assertEquals("error", results("fullScreenAdsCallBack").last())
        assertSame(ad, CAdData.onScreen)
    }

    @Test
    fun fullScreenVideoFailedLoadIsError() {
        AdSDK.instance().isCanExposure = false
        JsCallNative.G1710.showFullScreenAds("""{"posName":"box"}""")
        idle()
        assertEquals(listOf("error"), results("fullScreenAdsCallBack"))
    }
}
