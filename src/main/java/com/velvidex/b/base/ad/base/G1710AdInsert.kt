/*
 * Loads and renders an insert ad through SdkAdLoader and passes its events on to callbacks the
 * caller supplies. A caller builds an instance with with(), chains the callback setters, and then
 * calls load(). load builds a request config and logs stage statistics through MStatNew. On a
 * non-null result it stores the ad data, attaches an event listener, renders the ad on the
 * activity and sets the dislike listener. The callback fields are read when each SDK event fires,
 * not copied when load() is called. resume() and destroy() act only on ad data kept from a
 * successful load.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.view.View
import com.coohua.adsdkgroup.callback.AdCallBack
import com.coohua.adsdkgroup.callback.AdEventListener
import com.coohua.adsdkgroup.callback.DislikeListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.utils.DCall
import com.coohua.adsdkgroup.utils.Ui
import com.velvidex.base.library.tool.stat.MStatNew

class G1710AdInsert {
    /**
     * 创建传递参数
     */
    companion object {
        /**
         * Only fills fields; nothing is requested until load() is called, and width and height are
         * stored exactly as given.
         */
        @JvmStatic
        fun with(activity: Activity,
                 page: String?,
                 adPosition: Int,
                 posId: Int,
                 width: Int,
                 height: Int): G1710AdInsert {
            val adInsert = G1710AdInsert()
            adInsert.activity = activity
            adInsert.mPage = page
            adInsert.mAdPosition = adPosition
            adInsert.mPosId = posId
            adInsert.mWidth = width
            adInsert.mHeight = height
            return adInsert
        }
    }

    private var activity: Activity? = null
    /**
     * Stays null until a non-null ad arrives in load(), so resume() and destroy() do nothing
     * before that.
     */
    private var mCadData: CAdData<*>? = null

    private var mPosId: Int = 0
    private var mPage: String? = null
    private var mAdPosition = 0

    private var mWidth = 0
    private var mHeight = 0

    private var successCall: DCall<CAdData<*>>? = null
    private var errorCall: DCall<String>? = null
    private var exposureCall: DCall<Boolean>? = null
    private var clickClose: DCall<Boolean>? = null
    private var dislikeListener: DislikeListener? = null

    fun dislikeListener(dislikeListener: DislikeListener?): G1710AdInsert {
        this.dislikeListener = dislikeListener
        return this
    }

    fun load(): G1710AdInsert {
        // 宽度为屏幕宽度(dp)减60，高度为宽度的1.5倍
        val adWidth = Ui.px2dip(Ui.getScreenWidth()) - 60
        // Worked example: a screen 360 dp wide gives adWidth 300 and adHeight 450; integer math
        // truncates, so a width of 301 gives 903 / 2 = 451.
        val adHeight = adWidth * 3 / 2
        val requestConfig = BaseAdRequestConfig.Builder()
            .setRequestPosId(mPosId)
            .setGoldPostion(false)
            .setAdPage(mPage)
            .setAdWidth(adWidth)
            .setAdHeight(adHeight)
            .setPosition(mAdPosition)
            .build()
        // Stage 1 is logged before the request; stage 2 follows when the loader calls back, 3
        // after the ad is stored, 4 on show and 5 on failure.
        MStatNew.hitAdLoadStatistics(2,1,"AdScreen")
        SdkAdLoader.loadInsertAd(activity, requestConfig, object : AdCallBack<CAdData<*>> {
            override fun onAdLoad(adData: CAdData<*>?) {
                MStatNew.hitAdLoadStatistics(2,2)
                // A null result returns after stage 2 without calling successCall or errorCall, so
                // the caller gets no callback at all.
                if (adData == null) {
                    return
                }
                // successCall runs before mCadData is assigned, so a resume() or destroy() called
                // from inside it still sees the earlier value.
                if (this@G1710AdInsert.successCall != null) {
                    this@G1710AdInsert.successCall?.back(adData)
                }
                this@G1710AdInsert.mCadData = adData
                MStatNew.hitAdLoadStatistics(2,3)
                // Of these events, only onAdShow and onAdClose reach caller callbacks; every other
                // event is only logged by name.
                mCadData?.setAdEventListener(object : AdEventListener {
                    override fun onAdShow() {
                        exposureCall?.back(true)
                        MStatNew.hitAdLoadStatistics(2,4)
                    }

                    override fun onAdClose() {
                        MStatNew.hitAdLoadStep("onAdClose")
                        if (clickClose != null) {
                            clickClose?.back(true)
                        }
                    }

                    override fun onApiClose() {
                        MStatNew.hitAdLoadStep("onApiClose")
                    }

                    override fun onAdSkip() {
                        MStatNew.hitAdLoadStep("onAdSkip")
                    }

                    override fun onAdClick(view: View?) {
                        MStatNew.hitAdLoadStep("onAdClick")
                    }

                    override fun onAdTick(l: Long) {
                        MStatNew.hitAdLoadStep("onAdTick")
                    }

                    override fun onAdCreativeClick() {
                        MStatNew.hitAdLoadStep("onAdCreativeClick")
                    }

                    override fun timeOver() {
                        MStatNew.hitAdLoadStep("timeOver")
                    }

                    override fun onRenderFail() {
                        MStatNew.hitAdLoadStep("onRenderFail")
                    }

                    override fun onADStatusChanged() {
                        MStatNew.hitAdLoadStep("onADStatusChanged")
                    }

                })
                MStatNew.hitAdLoadStep("loadInsertAd onAdShow start")
                adData.renderScreen(activity)
                // dislikeListener is read once here, so setting it after the ad has loaded does
                // not reach this ad.
                adData.setDislikeListener(dislikeListener)
            }

            // A failure leaves mCadData unchanged, so an ad from an earlier successful load stays
            // in place for resume() and destroy().
            override fun onAdFail(errMsg: String) {
                MStatNew.hitAdLoadStatistics(2,5,errMsg)
                if (errorCall != null) {
                    errorCall?.back(errMsg)
                }
            }
        })
        return this
    }

    fun errorCall(errorCall: DCall<String>?): G1710AdInsert {
        this.errorCall = errorCall
        return this
    }

    /**
     * 设置加载成功回调
     */
    fun successCall(successCall: DCall<CAdData<*>>?): G1710AdInsert {
        this.successCall = successCall
        return this
    }

    fun setClickClose(clickClose: DCall<Boolean>?): G1710AdInsert {
        this.clickClose = clickClose
        return this
    }

    fun exposureCall(exposureCall: DCall<Boolean>?): G1710AdInsert {
        this.exposureCall = exposureCall
        return this
    }

    fun resume() {
        // Skips the call before a successful load and when the ad data holds no entity.
        if (mCadData != null && mCadData?.adEntity != null) {
            mCadData?.resume()
        }
    }

    fun destroy() {
        if (mCadData != null && mCadData?.adEntity != null) {
            mCadData?.destroy()
        }
    }

}
