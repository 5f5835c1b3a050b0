/*
 * Loads and plays one rewarded video through the ad SDK; the chained setters store optional
 * callbacks, which must be set before load to be heard. A cool-down shared by all instances,
 * lastCompleteMills, refuses new loads for scanVideoLimit seconds after a rewarded close. Once an
 * ad loads it is shown, its listener records whether the reward fired, and the close then goes
 * either to videoComplete or to skipCall. Each stage is also logged through MStatNew.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.callback.AdCallBack
import com.coohua.adsdkgroup.callback.RewardVideoAdListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.coohua.adsdkgroup.utils.Call
import com.coohua.adsdkgroup.utils.DCall
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.stat.MStatNew

/**
 * Rewarded video: closed after the reward it completes (videoComplete), closed before it it is a
 * skip, and skipCall gets the ad's ecpm.
 */
class G1710AdVideo {
    private var mPage: String? = null
    private var mAdPosition: Int = 0
    private var mPosId: Int = 0
    var activity: Activity? = null
    private var iRewardVideo: IRewardVideo? = null
    private var exposureCall: DCall<Boolean>? = null
    private var skipCall: DCall<Int>? = null
    private var errorCall: DCall<String>? = null
    private var timeIllegalCall: Call? = null

    companion object {
        /**
         * Stamped only on a rewarded close; 0 means none yet and switches the cool-down check off.
         */
        var lastCompleteMills: Long = 0L

        fun with(
            activity: Activity,
            page: String?,
            adPosition: Int,
            iRewardVideo: IRewardVideo?,
            posId: Int
        ): G1710AdVideo {
            val video = G1710AdVideo()
            video.activity = activity
            video.mPage = page
            video.mAdPosition = adPosition
            video.iRewardVideo = iRewardVideo
            video.mPosId = posId
            return video
        }
    }

    fun setExposureCall(exposureCall: DCall<Boolean>?): G1710AdVideo {
        this.exposureCall = exposureCall
        return this
    }

    fun setSkipCall(skipCall: DCall<Int>?): G1710AdVideo {
        this.skipCall = skipCall
        return this
    }

    fun errorCall(errorCall: DCall<String>?): G1710AdVideo {
        this.errorCall = errorCall
        return this
    }

    fun setTimeIllegalCall(timeIllegalCall: Call?): G1710AdVideo {
        this.timeIllegalCall = timeIllegalCall
        return this
    }

    fun load(toastContent: String?): G1710AdVideo {
        return load(false, toastContent, null)
    }

    /**
     * gold marks a gold ad; call runs once the ad is in.
     */
    fun load(gold: Boolean, toastContent: String?, call: Call?): G1710AdVideo {
        val currentTimeMillis = System.currentTimeMillis()
        val defSkipTime = AppCache.Group.data.scanVideoLimit
        // Example: with scanVideoLimit 10 and a completion 4000 ms ago, 4000 <= 10000, so the load
        // is refused and the toast says 10 - 4 = 6 seconds; elapsed time is rounded down, so 4900
        // ms also shows 6.
        if (lastCompleteMills != 0L && currentTimeMillis - lastCompleteMills <= defSkipTime * 1000) {
            val time = defSkipTime - (currentTimeMillis - lastCompleteMills) / 1000
            MToast.show("不能频繁观看视频，请于$time" + "秒后重试")
            // A refused load makes no SDK request; only timeIllegalCall hears of it, and this is
            // still returned.
            timeIllegalCall?.back()
            return this
        }
        MToast.show(toastContent)

        val build = BaseAdRequestConfig.Builder()
            .setRequestPosId(mPosId)
            .setGoldPostion(gold)
            .setAdPage(mPage)
            .setPosition(mAdPosition)
            .build()
        // Logged under type 1 as request (step 1), load (2), show (4) and failure (5).
        MStatNew.hitAdLoadStatistics(1, 1, "AdVideo")
        SdkAdLoader.loadRewardVideo(activity, build, object : AdCallBack<CAdVideoData<*>?> {
            // Kept per load, so each ad's reward is tracked on its own.
            private var onReward: Boolean = false

            override fun onAdFail(fail: String) {
                MStatNew.hitAdLoadStatistics(1, 5, fail)
                errorCall?.back(fail)
            }

            override fun onAdLoad(cAdData: CAdVideoData<*>?) {
                MStatNew.hitAdLoadStatistics(1, 2)
                // A null ad, or any renderType other than 1, goes to errorCall as the text
                // renderType and is never shown.
                if (cAdData == null || cAdData.renderType != 1) {
                    errorCall?.back("renderType")
                    return
                }
                call?.back()
                cAdData.showAd(activity)
                cAdData.rewardAdListener = object : RewardVideoAdListener {
                    override fun onAdShow() {
                        exposureCall?.back(true)
                        MStatNew.hitAdLoadStatistics(1, 4)
                    }

                    override fun onReward() {
                        onReward = true
                    }

                    override fun onAdClose() {
                        val ecpm = cAdData.ecpm.toInt()
                        // Closing before onReward fired counts as a skip: skipCall gets the ecpm
                        // and the cool-down is left as it was, so another video may load at once.
                        if (!onReward) {
                            skipCall?.back(ecpm)
                            return
                        }
                        // Stamped before videoComplete, so a load started from inside
                        // videoComplete already meets the cool-down; adid is always 0 and hid
                        // empty.
                        lastCompleteMills = System.currentTimeMillis()
                        iRewardVideo?.videoComplete(ecpm, 0, AdSDK.instance().sdkVersion, "")
                    }
                }
            }
        })
        return this
    }
}
