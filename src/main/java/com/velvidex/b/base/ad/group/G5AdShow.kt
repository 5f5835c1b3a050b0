/*
 * Shows insert image ads and rewarded videos. An insert request must pass three gates: the app in
 * front, the server flag and a ready SDK. It then either shows the ad or counts a skip in a stored
 * counter that only a show resets. Rewarded videos hand their results to a video callback, and
 * load errors go straight to JS as a FAIL ResultCall.
 */
package com.velvidex.b.base.ad.group

import android.app.Activity
import com.velvidex.b.base.ad.AdManager
import com.velvidex.b.base.ad.base.AdVideo
import com.velvidex.b.base.ad.base.G5AdImage
import com.velvidex.b.base.ad.base.TipList
import com.velvidex.b.base.js.JSConstant
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.b.base.js.call.NativeCallJs
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStatNew

class G5AdShow {
    /**
     * Holds the most recent insert ad so its error callback can destroy it, and it is replaced on
     * every show.
     */
    private var insertAd: G5AdImage? = null

    fun showInsertAd(activity: Activity, showNow: Boolean) {
        if (!GameHandler.onAppActivityFronted) {
            MStatNew.hitAdLoadStep("拦截 非前台--不显示插屏")
            MLog.d("非前台--不显示插屏")
            return
        }
        val group = AppCache.Group

        if (!group.data.showInsertAd) {
            MStatNew.hitAdLoadStep("拦截 接口下发数据--不显示插屏")
            MLog.d("接口数据--不显示插屏 showInsertAd=" + false)
            return
        }
        if (!AdManager.adSdkIsValid()) {
            MStatNew.hitAdLoadStep("拦截 sdk尚未初始化完成")
            MLog.d("sdk尚未初始化完成")
            return
        }

        val insertAdSkipNum = getInsertAdSkipNum()
        val insertSkipTimes = group.data.insertSkipTimes
        MLog.d("插屏广告：阈值：$insertSkipTimes 当前：$insertAdSkipNum")
        MStatNew.hitAdLoadStep("插屏广告是否立即显示：" + showNow + " 阈值：" +  insertSkipTimes + " 当前：" + insertAdSkipNum)
        // Show right away when asked, otherwise only after the skip count passes the threshold
        if (showNow || insertAdSkipNum > insertSkipTimes) {
            insertAd = G5AdImage.with(
                activity, "游戏主页", 0,
                NativeCallJs.G5.getFrameLayout(), group.data.adIds.insert, 350, 650
            )
                .successCall { MLog.d("showInsertAd successCall") }
                .errorCall {
                    insertAd?.destroy()
                }.exposureCall {

                }
                .load()
            // The counter is cleared as soon as loading starts, whether the ad later succeeds or
            // errors.
            resetInsertSkipNum()
        } else {
            recordInsertAdSkip()
        }
    }

    private fun getInsertAdSkipNum(): Int {
        // An unset counter reads as 0.
        return MStore.getInt("key_ad_insert_skip_num", 0)
    }

    private fun recordInsertAdSkip() {
        val insertAdSkipNum = getInsertAdSkipNum()
        MStore.putInt("key_ad_insert_skip_num", insertAdSkipNum + 1)
    }

    private fun resetInsertSkipNum() {
        MStore.putInt("key_ad_insert_skip_num", 0)
    }

    fun showVideoAD(
        function: String,
        activity: Activity,
        videoFrom: String,
        adPosition: Int,
        posId: Int,
        position: Int,
        toast: TipList? = null
    ) {
        if (!AdManager.adSdkIsValid()) {
            MStatNew.hitAdLoadStep("sdk尚未初始化完成")
            MLog.d("sdk尚未初始化完成")
            return
        }
        AdVideo.with(activity, videoFrom, adPosition, posId,
            VideoAdCallback(position, function), toast).errorCall {
            NativeCallJs.G5.callback(
                ResultCall(JSConstant.G5.FAIL, 0, 0),
                function
            )
        }.exposureCall {

        }.load()
    }

    /**
     * The result payload sent to JS. All the numeric fields are nullable and default to 0.
     */
    data class ResultCall(
        var result: String,
        var redBag: Int? = 0,
        var gold: Int? = 0,
        var value: Int? = 0,
        var saving: Int? = 0
    )
}
