/*
 * Base for the app tests: each test gets freshly reset static state and a resumed AppActivity,
 * plus helpers to run queued main-thread work, reach the video on screen and decode what a script
 * function received.
 */
package com.velvidex

import android.os.Looper
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.velvidex.app.AppActivity
import com.velvidex.b.base.ad.base.G1710AdVideo
import com.velvidex.b.base.ad.base.G1AdFullVideo
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as Android does and reads what the script receives.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var controller: ActivityController<AppActivity>

    @Before
    fun startApp() {
        // The recorded calls and both cool-down stamps are static, so without this reset they
        // would leak between tests and a leftover stamp would refuse the next video.
        Cocos2dxJavascriptJavaBridge.calls.clear()
        G1AdFullVideo.lastCompleteMills = 0L
        G1710AdVideo.lastCompleteMills = 0L
        // setup runs create, start, postCreate, resume and visible, so onResume has already set
        // the foreground flag.
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun videoOnScreen() = CAdData.onScreen as CAdVideoData<*>

    /** The values that the script's function received, in order. */
    fun received(function: String): List<JSONObject> {
        val prefix = "cc.NativeUtils.$function("
        // For cc.NativeUtils.x("{\"result\":\"success\"}") the prefix and closing parenthesis are
        // stripped, JSONTokener reads the quoted literal back into a string, and that string is
        // parsed as {"result":"success"}.
        return Cocos2dxJavascriptJavaBridge.calls.filter { it.startsWith(prefix) }
            .map { JSONObject(JSONTokener(it.removePrefix(prefix).removeSuffix(")")).nextValue() as String) }
    }

    fun results(function: String) = received(function).map { it.getString("result") }

    /** Idles the main thread until the function has received count values. */
    fun await(function: String, count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (received(function).size < count && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
    }
}
