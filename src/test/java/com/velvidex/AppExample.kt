/*
 * NetHost is pointed at server.url before any request, so the report sent after the video lands
 * there; use closes the server at the end.
 */
package com.velvidex

import com.coohua.adsdkgroup.model.CAdData
import com.velvidex.b.base.js.call.JsCallNative
import com.velvidex.base.business.base.net.request.NetHost
import gameserver.GameServer
import org.junit.Test

/**
 * The example: starts the game server stand-in and the app, then plays the script's part (a
 * rewarded video watched to the end, a screen ad closed) and the viewer's part; each script call
 * that the app makes is printed as "script <- ...". Run with mvn -B test -Dtest=AppExample.
 */
class AppExample : AppTest() {
    @Test
    fun run() {
        GameServer().use { server ->
            NetHost.host = server.url
            println("script -> JsCallNative.G1710.showVideoAD")
            JsCallNative.G1710.showVideoAD("""{"posName":"sign","num":5,"toastObject":{"toast":"看完领奖"}}""")
            // Runs the main-looper work the request queued, so the video is on screen before the
            // viewer acts.
            idle()
            println("viewer: watches the video to the end and closes it")
            videoOnScreen().watchToEnd()
            videoOnScreen().close()
            // Idles the main looper for up to five seconds until two values have arrived, covering
            // answers posted from other threads.
            await("showVideoAdCallback", 2)
            println("server got the report: " + server.reports)

            println("script -> JsCallNative.G1710.showScreenAds")
            JsCallNative.G1710.showScreenAds("""{"posName":"shop"}""")
            idle()
            println("viewer: closes the screen ad")
            CAdData.onScreen.close()
        }
    }
}
