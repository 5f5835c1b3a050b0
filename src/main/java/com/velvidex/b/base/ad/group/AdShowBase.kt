/*
 * Handles the screen-ad request that subclasses inherit. A JSON request from JS is parsed on the
 * game activity's UI thread. An insert-style ad is then built, loaded and its events reported back
 * to JS under the screen-ads callback name. Exposure, success, close and error each become a JS
 * call, and a thrown exception during parsing or loading is reported to JS as an error. The
 * full-screen path does nothing here unless a subclass overrides it.
 */
package com.velvidex.b.base.ad.group

import android.text.TextUtils
import com.coohua.adsdkgroup.utils.Ui
import com.velvidex.b.base.MParams
import com.velvidex.b.base.ad.base.G1710AdInsert
import com.velvidex.b.base.ad.utils.Pos
import com.velvidex.b.base.js.JSConstant
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.b.base.js.call.NativeCallJs
import com.velvidex.base.library.tool.stat.MStatNew
import org.json.JSONObject

abstract class AdShowBase: IAdShow {
    override fun showScreenAds(json: String) {
        val activity = GameHandler.gameActivity
        // Parsing and loading are posted to the UI thread, so showScreenAds returns before the ad
        // exists and results reach JS only through the callbacks below.
        activity.runOnUiThread {
            try {
                val jsonObject = JSONObject(json)
                val pos = jsonObject.optString("posName")
                // A missing or empty posName becomes "none", so a request of {} loads under
                // posName "none".
                val posName = if (TextUtils.isEmpty(pos)) "none" else pos

                MStatNew.hitAdLoadStep("showScreenAds AdScreen.with")
                // The width is the screen width in dp minus 60, so a 360dp screen gives 300, and
                // the height is passed as 400.
                G1710AdInsert.with(
                    activity, posName, 0, Pos.SCREEN_ADS,
                    Ui.px2dip(Ui.getScreenWidth()) - 60
                    , 400
                )
                    .exposureCall {
                        NativeCallJs.G1710.callAdExposure(JSConstant.SCREENADSCALLBACK)
                    }
                    .successCall {
                        MStatNew.hitAdLoadStep("successCall")
                        NativeCallJs.G1710.callSuccess(JSConstant.SCREENADSCALLBACK)
                    }
                    .setClickClose {
                        MStatNew.hitAdLoadStep("setClickClose")
                        // Close has no dedicated bridge method, so it is sent through the generic
                        // callJsFunction with a result payload marking a screen close.
                        val params = MParams.with().put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.SCREENCLOSE).params
                        NativeCallJs.G1710.callJsFunction(JSConstant.SCREENADSCALLBACK, params.toString())
                    }
                    .errorCall {
                        MStatNew.hitAdLoadStep("errorCall")
                        NativeCallJs.G1710.callError(JSConstant.SCREENADSCALLBACK)
                    }.load()

            } catch (e: Exception) {
                MStatNew.hitAdLoadStep("Exception：" + e.message)
                NativeCallJs.G1710.callError(JSConstant.SCREENADSCALLBACK)
            }
        }
    }

    override fun showFullScreenAds(json: String) {

    }
}
