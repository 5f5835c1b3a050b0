/*
 * Drives rewarded-video ads through the script entry JsCallNative.G1710.showVideoAD, first for the
 * group the g1 tests run under and then for group g7. Each test checks which results reach the
 * script callback showVideoAdCallback and which toasts appear, and the g1 tests also check the
 * report the local GameServer received. The test plays the viewer's part on the ad that
 * videoOnScreen() returns, by watching it to the end, skipping it or closing it. A load is refused
 * by turning off AdSDK exposures, and the loader then answers with onAdFail.
 */
package com.velvidex

import android.widget.TextView
import com.coohua.adsdkgroup.AdSDK
import com.velvidex.b.base.ad.base.G1710AdVideo
import com.velvidex.b.base.js.call.JsCallNative
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.GroupUtils
import gameserver.GameServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

class RewardVideoTest : AppTest() {
    private val callback = "showVideoAdCallback"

    /** The script's second tap within DoubleClick's window would be refused. */
    private fun showVideoAD(json: String) {
        Thread.sleep(500)
        JsCallNative.G1710.showVideoAD(json)
        idle()
    }

    @Test
    fun g1WatchedVideoIsReportedThenSucceeds() {
        GameServer().use { server ->
            NetHost.host = server.url
            // The json carries posName, num and extra for the report, and toastObject.toast, which
            // must be toasted before the ad is shown.
            showVideoAD("""{"posName":"sign","num":5,"extra":{"k":1},"toastObject":{"toast":"看完领奖"}}""")
            assertTrue(ShadowToast.showedToast("看完领奖"))
            val ad = videoOnScreen()
            ad.watchToEnd()
            ad.close()
            // Waits for two results, because success depends on the report sent to the server and
            // does not come straight after the ad closes.
            await(callback, 2)

            // ecpm is a Double built from 10 plus nextInt(990), so it is a whole number from 10 to
            // 999, e.g. 523.0, which toInt turns into 523. Both the callback and the report's num
            // must carry that value.
            val ecpm = ad.ecpm.toInt()
            assertEquals("""[{"result":"exposure"}, {"result":"success","ecpm":$ecpm}]""", received(callback).toString())
            val report = server.reports.single()
            // The report has exactly these three keys. num holds the ad's ecpm instead of the 5
            // the script sent, and toastObject is not passed on.
            assertEquals(setOf("posName", "extra", "num"), report.keys().asSequence().toSet())
            assertEquals(ecpm, report.getInt("num"))
            assertEquals(1, report.getJSONObject("extra").getInt("k"))
        }
    }

    @Test
    fun g1ReportFailureSkipAndLimits() {
        // The server is closed as soon as its URL is read, so the report sent later to that
        // address fails and the watched video ends in error instead of success.
        NetHost.host = GameServer().use { it.url }
        showVideoAD("""{"posName":"sign"}""")
        videoOnScreen().watchToEnd()
        videoOnScreen().close()
        await(callback, 2)
        assertEquals(listOf("exposure", "error"), results(callback))

        // Asked again soon after a completed video, the request adds only one error and shows no
        // ad. Zeroing lastCompleteMills below lets the next request load.
        showVideoAD("""{"posName":"sign"}""")
        assertEquals(listOf("exposure", "error", "error"), results(callback))

        G1710AdVideo.lastCompleteMills = 0L
        showVideoAD("""{"posName":"sign"}""")
        // Skipping before closing gives skip, not success or error.
        videoOnScreen().skip()
        videoOnScreen().close()
        assertEquals(listOf("exposure", "error", "error", "exposure", "skip"), results(callback))

        // With exposures off, the loader answers onAdFail. The code turns this into a toast of the
        // group's limitAdExposureMsg and an error result.
        AdSDK.instance().isCanExposure = false
        showVideoAD("""{"posName":"sign"}""")
        assertEquals(AppCache.Group.data.limitAdExposureMsg, ShadowToast.getTextOfLatestToast())
        assertEquals("error", results(callback).last())
    }

    @Test
    fun g1DoubleTapIsRefusedSilently() {
        // The helper waits 500 ms before its call. The direct call right after it falls inside the
        // double-click window and adds nothing, so only the bad json's error is recorded.
        showVideoAD("{bad json")
        JsCallNative.G1710.showVideoAD("{bad json")
        assertEquals(listOf("error"), results(callback))
    }

    @Test
    fun g7WatchedVideoSucceedsWithAwardToast() {
        // Group g7 toasts the toast field with its HTML tags removed, e.g. <b>+50</b> 金币 becomes
        // +50 金币. Its success result carries skip, sdkVersion, adid and hid as well as ecpm.
        GroupUtils.group = "g7"
        showVideoAD("""{"posName":"p","toast":"<b>+50</b> 金币","prompt":{"status":4,"need":50}}""")
        // This toast uses a custom view, so its text is read from the TextView and not from the
        // toast's own text.
        assertEquals("+50 金币", (ShadowToast.getLatestToast().view as TextView).text.toString())
        val ad = videoOnScreen()
        ad.watchToEnd()
        ad.close()
        val success = received(callback).last()
        assertEquals(listOf("exposure", "success"), results(callback))
        assertEquals(ad.ecpm.toInt(), success.getInt("ecpm"))
        assertEquals(0, success.getInt("skip"))
        assertEquals(AdSDK.instance().sdkVersion, success.getString("sdkVersion"))
        assertTrue(success.has("adid") && success.has("hid"))
    }

    @Test
    fun g7SkipAndFailedLoad() {
        GroupUtils.group = "g7"
        showVideoAD("""{"posName":"p"}""")
        val ad = videoOnScreen()
        ad.skip()
        ad.close()
        idle()
        assertTrue(ShadowToast.showedToast("广告播放中断，奖励发放失败"))
        // In g7 the skip result also carries the ad's ecpm.
        assertEquals("""{"result":"skip","ecpm":${ad.ecpm.toInt()}}""", received(callback).last().toString())

        AdSDK.instance().isCanExposure = false
        showVideoAD("""{"posName":"p"}""")
        assertEquals(AppCache.Group.data.limitAdExposureMsg, ShadowToast.getTextOfLatestToast())
        // A failed load in g7 also writes exactly one log under the tag BuglyUtils, and no success
        // result is ever sent.
        assertTrue(ShadowLog.getLogsForTag("BuglyUtils").single().msg.contains("视频播放失败"))
        assertEquals("error", results(callback).last())
        assertFalse(results(callback).contains("success"))
    }
}
