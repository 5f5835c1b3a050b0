/*
 * Plays a rewarded video ad when the game asks for one, and reports each outcome back to the
 * game's JavaScript. showVideoAD first drops repeated clicks and requests made while the ad SDK is
 * invalid. It then parses the request JSON and passes the position name, the toast text and the
 * optional prompt values to playVideo. playVideo builds a G1710AdVideo with callbacks for
 * completion, skip, exposure, error and illegal-time events. Each callback calls the same JS
 * function, SHOWVIDEOADCALLBACK, through NativeCallJs.G1710, and each step is also logged to
 * MStatNew.
 */
package com.velvidex.b.base.ad.group

import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.utils.Toast
import com.velvidex.b.base.MParams
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.HToastViewG10
import com.velvidex.b.base.ad.HToastViewG7
import com.velvidex.b.base.ad.base.G1710AdVideo
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.b.base.ad.utils.Pos
import com.velvidex.b.base.js.JSConstant
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.b.base.js.call.NativeCallJs
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.BuglyUtils
import com.velvidex.base.library.tool.DoubleClick
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStatNew

import org.json.JSONObject

/**
 * Supplies the AdShowBase entry point showVideoAD; its only state is the log tag.
 */
class G710AdShow : AdShowBase() {

    private val tag: String = "G710AdShow"

    /**
     * The values here come from showVideoAD: reward is the prompt's "need" value, and showWithdraw
     * is true only when the request held a "prompt" object. status and reward only pick which
     * reward toast is shown on exposure.
     */
    private fun playVideo(
            posName: String,
            status: Int, reward: Int,
            toast: String?, showWithdraw: Boolean
    ) {
        MStatNew.hitAdLoadStep("playVideoDefault")
        val activity = GameHandler.gameActivity
        MStatNew.hitAdLoadStep("AdVideo.with start")
        G1710AdVideo.with(activity, posName, 0, object : IRewardVideo() {
            override fun videoComplete(ecpm: Int, adid: Int, sdkVersion: String, hid: String) {
                MStatNew.hitAdLoadStep("videoComplete")
                // Sends a success payload with skip fixed at 0, along with the ad's ecpm, adid,
                // sdkVersion and hid.
                val params = MParams.with().put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.SUCCESS)
                        .put(JSConstant.ResultCallBack.ECPM, ecpm)
                        .put(JSConstant.ResultCallBack.SKIP, 0)
                        .put(JSConstant.ResultCallBack.ADID, adid)
                        .put(JSConstant.ResultCallBack.SDKVERSION, sdkVersion)
                        .put(JSConstant.ResultCallBack.HID, hid)
                        .getParams()
                NativeCallJs.G1710.callJsFunction(JSConstant.SHOWVIDEOADCALLBACK, params.toString())
            }

        }, Pos.VIDEO_TASK_VIDEO_OTHER)
                .setSkipCall {
                    MStatNew.hitAdLoadStep("setSkipCall")
                    MLog.d(tag, "skip: $it")
                    Toast.show("广告播放中断，奖励发放失败")
                    // The value the skip callback receives becomes callSkip's ecpm argument, so
                    // the game gets result=skip plus ecpm set to that value when it is non-null.
                    NativeCallJs.G1710.callSkip(JSConstant.SHOWVIDEOADCALLBACK, it)
                }
                .setExposureCall {
                    MStatNew.hitAdLoadStep("setAdShow")
                    // The game is told about the exposure before any toast is shown, whichever
                    // group branch runs.
                    NativeCallJs.G1710.callAdExposure(JSConstant.SHOWVIDEOADCALLBACK)
                    // G7 is checked first, so if both group checks are true only the G7 toasts
                    // appear. If neither is true, only the exposure callback runs.
                    when {
                        GroupUtils.isG7() -> {
                            if (showWithdraw) {
                                // Status 4 with a non-empty toast shows the rich-text variant;
                                // anything else uses the standard earn toast.
                                if (status == 4 && !toast.isNullOrEmpty()) {
                                    HToastViewG7.awardRichText(toast)
                                } else {
                                    HToastViewG7.awardEarn(status)
                                }
                            } else if (!toast.isNullOrEmpty()) {
                                // With no prompt, G7 shows the request's toast text as a plain
                                // toast, and only when that text is non-empty.
                                MToast.show(toast)
                            }
                        }
                        GroupUtils.isG10() -> {
                            // G10 ignores the toast text and shows its earn toast only when a
                            // prompt was present, using both status and the "need" value.
                            if (showWithdraw) {
                                HToastViewG10.awardEarn(status, reward)
                            }
                        }
                    }
                }
                .errorCall {
                    MStatNew.hitAdLoadStep("errorCall $it")
                    MLog.e(tag, "error: $it")
                    // When the SDK won't allow an exposure, the message comes from the cached
                    // group config instead of the generic failure text.
                    if (!AdSDK.instance().isCanExposure) {
                        MToast.show(AppCache.Group.getData().limitAdExposureMsg)
                    } else {
                        MToast.show("视频溜走了，领取失败～")
                    }
                    NativeCallJs.G1710.callError(JSConstant.SHOWVIDEOADCALLBACK)
                    // Besides the JS error callback, the failure is sent to Bugly as a caught
                    // exception that carries the error value.
                    BuglyUtils.postCatchedException(Exception("视频播放失败=$it"))
                }
                .setTimeIllegalCall {
                    MStatNew.hitAdLoadStep("setTimeIllegalCall")
                    // An illegal-time event is reported to the game as a plain error, with no
                    // toast and no Bugly report.
                    NativeCallJs.G1710.callError(JSConstant.SHOWVIDEOADCALLBACK)
                }
                .load(false, "") {
                }
    }

    override fun showVideoAD(json: String) {

        // Both early returns exit without calling JS, so the game receives no callback for these
        // requests.
        if (DoubleClick.doubleClick()) {
            MStatNew.hitAdLoadStep("double click 拦截")
            return
        }
        if (!AdManager.adSdkIsValid()) {
            // The logged step records whether NetHost is in offline mode, to tell the two
            // environments apart.
            MStatNew.hitAdLoadStep("adsdk invalid 拦截[当前环境：${if (NetHost.isOffline()) "线下" else "线上"}]")
            return
        }
        try {
            val jObj = JSONObject(json)
            val toast = jObj.optString("toast")
            // These are the defaults when the request has no "prompt". For example,
            // {"posName":"p","toast":"t"} becomes playVideo("p", 3, 0, "t", false), while a prompt
            // of {"status":4,"need":10} gives status 4, reward 10 and showWithdraw true.
            var status = 3
            var need = 0
            var hasPrompt = false
            val promptObj = jObj.optJSONObject("prompt")
            val posName = jObj.optString("posName")
            if (promptObj != null) {
                hasPrompt = true
                // optInt returns 0 for a missing key, so a prompt without "status" yields 0 rather
                // than the default 3.
                status = promptObj.optInt("status")
                need = promptObj.optInt("need")
            }
            playVideo(posName, status, need, toast, hasPrompt)
        } catch (e: Exception) {
            MStatNew.hitAdLoadStep("Exception：$e")
            NativeCallJs.G1710.callError(JSConstant.SHOWVIDEOADCALLBACK)
        }
    }
}
