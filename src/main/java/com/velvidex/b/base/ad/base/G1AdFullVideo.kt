/*
 * Loads and shows a full-screen reward video through the ad SDK, set up in builder style. with()
 * stores the activity, page, position, reward listener and pos id, the chained setters attach the
 * success, error, exposure and too-soon callbacks, and load() starts the request. Both load
 * overloads first enforce a cooldown measured from the last closed video. That time is kept in the
 * companion object, so every instance shares it. loadAd() requests the video and passes the result
 * to successCall or errorCall; for render type 1 it shows the ad, and when the ad closes it
 * reports completion to IRewardVideo and restarts the cooldown.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.view.View
import com.coohua.adsdkgroup.AdSDK
import com.coohua.adsdkgroup.callback.AdCallBack
import com.coohua.adsdkgroup.callback.RewardVideoAdListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.video.CAdVideoData
import com.coohua.adsdkgroup.utils.Call
import com.coohua.adsdkgroup.utils.DCall
import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.MToast
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStatNew
import kotlin.random.Random

class G1AdFullVideo {
    private var mPage: String? = null
    private var mAdPosition: Int = 0
    private var mPosId: Int = 0
    var activity: Activity? = null
    internal var iRewardVideo: IRewardVideo? = null
    internal var successCall: DCall<CAdVideoData<*>?>? = null
    internal var errorCall: DCall<String>? = null
    internal var exposureCall: DCall<Boolean>? = null
    /**
     * Invoked with no arguments when a load is refused because the cooldown has not yet elapsed.
     */
    private var timeIllegalCall: Call? = null


    fun getTimeIllegalCall(): Call? {
        return timeIllegalCall
    }

    fun setTimeIllegalCall(timeIllegalCall: Call?):G1AdFullVideo {
        this.timeIllegalCall = timeIllegalCall
        return this
    }

    companion object {
        /**
         * Wall-clock time of the last ad close that reported a completion. 0 means none yet, which
         * turns the cooldown check off. Because it lives in the companion, every instance in the
         * process shares it.
         */
        var lastCompleteMills: Long = 0L

        /**
         * This is the only shown way to set page, position and pos id, which are private.
         * Callbacks are attached afterwards with the chained setters, before load is called.
         */
        fun with(
            activity: Activity,
            page: String?,
            adPosition: Int,
            iRewardVideo: IRewardVideo?,
            posId: Int
        ): G1AdFullVideo {
            val video: G1AdFullVideo = G1AdFullVideo()
            video.activity = activity
            video.mPage = page
            video.mAdPosition = adPosition
            video.iRewardVideo = iRewardVideo
            video.mPosId = posId
            return video
        }

    }
    fun successCall(successCall: DCall<CAdVideoData<*>?>?): G1AdFullVideo {
        this.successCall = successCall
        return this
    }
    fun errorCall(errorCall: DCall<String>?): G1AdFullVideo {
        this.errorCall = errorCall
        return this
    }

    fun exposureCall(exposureCall: DCall<Boolean>): G1AdFullVideo {
        this.exposureCall = exposureCall
        return this
    }


    /**
     * Shows the caller's toast text, or nothing when it is null, instead of a fixed loading
     * message. It first lets the debug skip path in limitLoad cut the request short.
     */
    fun load(toastContent: String?):G1AdFullVideo {
        if(limitLoad()){
            return this
        }
        //重复点击处理
        val currentTimeMillis = System.currentTimeMillis()
        val defSkipTime = AppCache.Group.data.scanVideoLimit //配置限制的时间
        // Example: with a limit of 30 and the last close 12,400 ms ago, 12,400 <= 30,000, so
        // loading is refused and the toast shows 30 - 12 = 18 seconds, since integer division
        // truncates the elapsed seconds. A limit of 0 refuses only when no time has passed.
        if (lastCompleteMills != 0L && currentTimeMillis - lastCompleteMills <= defSkipTime * 1000) {
            val time = defSkipTime - (currentTimeMillis - lastCompleteMills) / 1000  //换算剩余秒数
            MToast.show("不能频繁观看视频，请于$time" + "秒后重试")
            MStatNew.hitAdLoadStep("曝光限制了 isCanExposure:"+AdSDK.instance().isCanExposure)
            timeIllegalCall?.back()
            return this
        }

        toastContent?.let {
            MToast.show(it)
        }

        return loadAd()
    }

    /**
     * Builds the request and hands control to the SDK, then returns at once. All results arrive
     * later through the callback object below.
     */
    private fun loadAd():G1AdFullVideo {
        val build: BaseAdRequestConfig = BaseAdRequestConfig.Builder()
            .setRequestPosId(mPosId)
                .setGoldPostion(false)//是否为金币广告
            .setAdPage(mPage)
            .setPosition(mAdPosition)
            .build()

        MStatNew.hitAdLoadStatistics(
            3, 1,
            "AdFullVideo"
        )

        SdkAdLoader.loadFullScreenVideo(activity, build, object : AdCallBack<CAdVideoData<*>?> {

            private var onReward: Boolean = false

            override fun onAdFail(fail: String) {
                MStatNew.hitAdLoadStatistics(3, 5, fail)
                errorCall?.back(fail)
            }

            override fun onAdLoad(cAdData: CAdVideoData<*>?) {
                MStatNew.hitAdLoadStatistics(3, 2)
                // A null result counts as a failure, but it is logged and reported only when an
                // error callback is attached.
                if (cAdData == null) {
                    if (errorCall != null) {
                        MStatNew.hitAdLoadStep("cAdData=null")
                        errorCall?.back("cAdData==null")
                    }
                    return
                }
                onReward = false
                // successCall fires before the ad is shown, so the caller receives the data even
                // for render types that later end in an error.
                successCall?.back(cAdData)

                MLog.d("全屏激励视频加载成功")
                if (cAdData.renderType == 1) {
                    MStatNew.hitAdLoadStatistics(3, 3)
                    cAdData.showAd(activity)
                    cAdData.rewardAdListener = object : RewardVideoAdListener{
                        override fun onAdClick(view: View?) {
                            MStatNew.hitAdLoadStep("onAdClick")
                        }

                        // Completion is reported on close with ecpm truncated to Int, and only
                        // then does the cooldown restart. If no IRewardVideo is attached, closing
                        // neither reports anything nor updates lastCompleteMills.
                        override fun onAdClose() {
                            MStatNew.hitAdLoadStep("onAdClose")
                            if (iRewardVideo != null) {
                                val ecpm = cAdData.ecpm.toInt()
                                iRewardVideo?.videoComplete(
                                    ecpm, 0,
                                    AdSDK.instance().sdkVersion, ""
                                )
                                lastCompleteMills =
                                    System.currentTimeMillis()
                            }
                        }

                        override fun onAdShow() {
                            // Tells the caller the ad actually became visible, which is a separate
                            // event from the load succeeding.
                            exposureCall?.back(true)
                            MStatNew.hitAdLoadStatistics(3, 4)
                        }

                        override fun onDownLoading(total: Long, current: Long) {
                            MStatNew.hitAdLoadStep("onDownLoading")
                        }

                        override fun onDownloadFinished() {
                            MStatNew.hitAdLoadStep("onDownloadFinished")
                        }

                        override fun onDownloadStart() {
                            MStatNew.hitAdLoadStep("onDownloadStart")
                        }

                        override fun onExtraReward() {
                            MStatNew.hitAdLoadStep("onExtraReward")
                        }

                        override fun onInstalled() {
                            MStatNew.hitAdLoadStep("onInstalled")
                        }

                        override fun onReward() {
                            MStatNew.hitAdLoadStep("onReward")
                            onReward = true
                        }

                        override fun onSkipped() {
                            MStatNew.hitAdLoadStep("onSkipped")
                        }

                        override fun onVideoComplete() {
                            MStatNew.hitAdLoadStep("onVideoComplete")
                        }

                    }
                } else if (cAdData.renderType == 2) {
                    // Render type 2 is reported as a failure after successCall has already fired.
                    // Any other render type gets neither a show nor a further callback.
                    MStatNew.hitAdLoadStatistics(3, 5, "renderType==DRAW")
                    errorCall?.back("error")
                }
            }
        })
        return this
    }

    /**
     * Runs the same cooldown check as load(toastContent) but skips the debug skip path, and always
     * shows the fixed loading toast before requesting.
     */
    fun load():G1AdFullVideo {
        //重复点击处理
        val currentTimeMillis = System.currentTimeMillis()
        val defSkipTime = AppCache.Group.data.scanVideoLimit //配置限制的时间
        if (lastCompleteMills != 0L && currentTimeMillis - lastCompleteMills <= defSkipTime * 1000) {
            val time = defSkipTime - (currentTimeMillis - lastCompleteMills) / 1000  //换算剩余秒数
            MToast.show("不能频繁观看视频，请于$time" + "秒后重试")
            MStatNew.hitAdLoadStep("曝光限制了 isCanExposure:"+AdSDK.instance().isCanExposure)

            timeIllegalCall?.back()
            return this
        }

        MToast.show("正在加载视频…")

        return loadAd()
    }


    /**
     * Returns true when the ad request should be skipped. That happens only in debug builds with
     * the stored skip flag on, and completion is then reported straight away. It does not set
     * lastCompleteMills, so skipped views never start the cooldown.
     */
    private fun limitLoad():Boolean {
        if(BaseApp.isDebug()){
            if(MStore.getBoolean("key_debug_ad_skip",false)){
                //测试时不展示广告，并处理信息
                var ecpm = MStore.getInt("key_debug_ad_skip_ecpm", 100) //实现随机逻辑
                // A stored value of -1 means a random ecpm from 0 to 99. Otherwise the stored
                // value is used, or 100 if none is stored.
                if(ecpm==-1){
                    ecpm = Random.nextInt(100)
                }
                iRewardVideo?.videoComplete(
                    ecpm, 0,
                    AdSDK.instance().sdkVersion, ""
                )
                return true
            }
        }
        return false
    }
}
