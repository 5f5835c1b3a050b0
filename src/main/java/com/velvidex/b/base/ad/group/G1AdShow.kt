/*
 * Adds the full-screen and rewarded-video paths to the inherited screen-ad path. Each request
 * arrives as a JSON string and is parsed for its position name. It then starts an ad load whose
 * events are forwarded to JS under a callback name for that ad kind. The rewarded-video path first
 * passes a double-click check and an SDK validity check. On completion it sends the request's JSON
 * fields, signed with the ecpm, to the server, and JS hears of success only after that report
 * succeeds.
 */
package com.velvidex.b.base.ad.group

import android.util.ArrayMap
import com.coohua.adsdkgroup.AdSDK
import com.velvidex.b.base.MParams
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.base.G1710AdVideo
import com.velvidex.b.base.ad.base.G1AdFullVideo
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.b.base.ad.utils.Pos
import com.velvidex.b.base.js.JSConstant
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.b.base.js.call.JsCallNative
import com.velvidex.b.base.js.call.NativeCallJs
import com.velvidex.b.base.tool.SignUtils
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.net.request.MNet
import com.velvidex.base.library.callback.MCallbackNet
import com.velvidex.base.library.tool.DoubleClick
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.stat.MStatNew
import org.json.JSONObject

class G1AdShow : AdShowBase() {

    /**
     * Unlike the screen-ad path, this runs on the calling thread. A missing posName is passed on
     * as the empty string that optString returns.
     */
    override fun showFullScreenAds(json: String) {
        val activity = GameHandler.gameActivity
        MStatNew.hitAdLoadStep("showFullScreenAds start")
        try {
            val jsonObject = JSONObject(json)
            val posName = jsonObject.optString("posName")

            G1AdFullVideo.with(activity, posName, 0, object : IRewardVideo() {
                // Completion is reported to JS as a full-screen close result, and the ecpm, ad id,
                // SDK version and hid are not used.
                override fun videoComplete(ecpm: Int, adid: Int, sdkVersion: String, hid: String) {
                    MStatNew.hitAdLoadStep("videoComplete")
                    val params = MParams.with().put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.FULLSCREENCLOSE).params
                    NativeCallJs.G1710.callJsFunction(JSConstant.FULLSCREENADSCALLBACK, params.toString())
                }
            }, Pos.FULLSCREEN_AD)
                .exposureCall {
                    NativeCallJs.G1710.callAdExposure(JSConstant.FULLSCREENADSCALLBACK)
                }
                .successCall {
                    MStatNew.hitAdLoadStep("successCall")
                    NativeCallJs.G1710.callSuccess(JSConstant.FULLSCREENADSCALLBACK)
                }
                .errorCall {
                    MStatNew.hitAdLoadStep("errorCall")
                    NativeCallJs.G1710.callError(JSConstant.FULLSCREENADSCALLBACK)
                }
                .setTimeIllegalCall {
                    MStatNew.hitAdLoadStep("setTimeIllegalCall")
                    NativeCallJs.G1710.callError(JSConstant.FULLSCREENADSCALLBACK)
                }.load("")
        } catch (e: Exception) {
            MStatNew.hitAdLoadStep("Exception：" + e.message)
            NativeCallJs.G1710.callError(JSConstant.FULLSCREENADSCALLBACK)
        }
    }

    override fun showVideoAD(json: String) {
        // 防双击
        if (DoubleClick.doubleClick()) {
            MStatNew.hitAdLoadStep("double click 拦截")
            return
        }
        if (!AdManager.adSdkIsValid()) {
            MStatNew.hitAdLoadStep("adsdk invalid 拦截[当前环境：${if(NetHost.isOffline()) "线下" else "线上"}]")
            return
        }
        try {

            // Every top-level field of the request, including posName and any nested objects, is
            // copied so the server report carries the JS parameters. The only changes are the ones
            // made on completion.
            val postParam = ArrayMap<String, Any>()
            val jo = JSONObject(json)
            val keys = jo.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value: Any = jo.get(key)
                postParam[key] = value
            }

            val posName = jo.optString("posName")
            val toastObject = jo.optJSONObject("toastObject")
            // When toastObject is absent, optJSONObject yields null and that null is passed to
            // showToast.
            JsCallNative.G1710.showToast(toastObject)

        val activity = GameHandler.gameActivity
            MStatNew.hitAdLoadStep("AdVideo.with start")
            G1710AdVideo.with(
                activity,
                posName,
                0,
                object : IRewardVideo() {
                    override fun videoComplete(
                        ecpm: Int,
                        adid: Int,
                        sdkVersion: String,
                        hid: String
                    ) {
                        MStatNew.hitAdLoadStep("videoComplete")
                        // The map captured from the request is edited in place. num is set to the
                        // ecpm and both toast fields are removed, so a request of {posName:"a",
                        // toastObject:{…}} completing at ecpm 120 is reported as {posName:"a",
                        // num:120}.
                        postParam["num"] = ecpm
                        postParam.remove("toastObject")
                        postParam.remove("toast")
                        // The signature is built from the same ecpm, as a string, that is reported
                        // in num, so the two match.
                        val params = SignUtils.getCommonSign(ecpm.toString())
                        MNet.reportLookVideo(
                            params,
                            postParam,
                            object : MCallbackNet<Boolean> {
                                override fun onFailed(errorCode: Int, errorInfo: String) {
                                    MStatNew.hitAdLoadStep("reportLookVideo onFailed " + errorCode + " " + errorInfo)
                                    NativeCallJs.G1710.callError(JSConstant.SHOWVIDEOADCALLBACK)
                                }

                                override fun onSuccess(result: Boolean) {
                                    MStatNew.hitAdLoadStep("reportLookVideo onSuccess")
                                    // Only this path gives JS a success with the ecpm. A failed
                                    // report turns a fully watched video into an error callback.
                                    NativeCallJs.G1710.callVideoSuccess(JSConstant.SHOWVIDEOADCALLBACK, ecpm)
                                }
                            })
                    }
                },
                Pos.VIDEO_TASK_VIDEO_OTHER
            )
                .setExposureCall { NativeCallJs.G1710.callAdExposure(JSConstant.SHOWVIDEOADCALLBACK) }
                .setSkipCall { ecpm ->
                    MStatNew.hitAdLoadStep("setSkipCall $ecpm")
                    NativeCallJs.G1710.callSkip(JSConstant.SHOWVIDEOADCALLBACK)

                }
                .errorCall { s ->
                    MStatNew.hitAdLoadStep("errorCall $s")
                    // When the SDK says exposure is no longer allowed, the server-supplied limit
                    // message is shown before JS gets the error.
                    if (!AdSDK.instance().isCanExposure) {
                        MToast.show(AppCache.Group.data.limitAdExposureMsg)
                    }
                    NativeCallJs.G1710.callError(JSConstant.SHOWVIDEOADCALLBACK)
                }
                .setTimeIllegalCall {
                    MStatNew.hitAdLoadStep("setTimeIllegalCall")
                    NativeCallJs.G1710.callError(JSConstant.SHOWVIDEOADCALLBACK)
                }
                .load("")
        } catch (e: Exception) {
            // The whole exception's string form is logged here, not just its message as in the
            // other paths.
            MStatNew.hitAdLoadStep("Exception：$e")
            NativeCallJs.G1710.callError(JSConstant.SHOWVIDEOADCALLBACK)
        }

    }
}
