/*
 * Checks the launcher's state right after AppTest's setup, then that hiding the loading view works
 * through the script bridge.
 */
package com.velvidex

import android.view.View
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.b.base.js.call.NativeCallJs
import com.velvidex.base.business.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {
    @Test
    fun launcherStartsGameAndHidesLoadingView() {
        val activity = controller.get()
        assertTrue(activity.application is BaseApp)
        assertTrue(AdManager.adSdkIsValid())
        assertSame(activity, GameHandler.gameActivity)
        assertTrue(GameHandler.onAppActivityFronted)
        val loadingView = GameHandler.getInstance().startLoadingView!!
        assertEquals(View.VISIBLE, loadingView.visibility)

        // Checked without idling: on the main thread, runOnUiThread runs the hide at once.
        NativeCallJs.hideStartLoadingView()
        assertEquals(View.GONE, loadingView.visibility)
    }
}
