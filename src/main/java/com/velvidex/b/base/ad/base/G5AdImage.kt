/*
 * Loads one insert ad through the ad SDK and places its view in a caller's container at the
 * requested dp size. with stores the settings, the chained setters add optional success, error and
 * exposure callbacks, load sends the request, and destroy takes the view out and frees the ad. The
 * loaded ad in mCadData is the only state that load and destroy share.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import android.view.ViewGroup
import com.coohua.adsdkgroup.callback.AdCallBack
import com.coohua.adsdkgroup.callback.AdEventListener
import com.coohua.adsdkgroup.config.BaseAdRequestConfig
import com.coohua.adsdkgroup.loader.SdkAdLoader
import com.coohua.adsdkgroup.model.CAdData
import com.coohua.adsdkgroup.utils.DCall
import com.coohua.adsdkgroup.utils.Ui
import com.velvidex.base.library.tool.stat.MStatNew

/**
 * An image ad shown as a view in the given container, width x height in dp; destroy() removes it.
 */
class G5AdImage {
    companion object {
        fun with(
            activity: Activity,
            page: String?,
            adPosition: Int,
            container: ViewGroup,
            posId: Int,
            width: Int,
            height: Int
        ): G5AdImage {
            val adImage = G5AdImage()
            adImage.activity = activity
            adImage.mPage = page
            adImage.mAdPosition = adPosition
            adImage.container = container
            adImage.mPosId = posId
            adImage.mWidth = width
            adImage.mHeight = height
            return adImage
        }
    }

    private var activity: Activity? = null
    private var container: ViewGroup? = null
    /**
     * Null until the first successful load.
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

    fun successCall(successCall: DCall<CAdData<*>>?): G5AdImage {
        this.successCall = successCall
        return this
    }

    fun errorCall(errorCall: DCall<String>?): G5AdImage {
        this.errorCall = errorCall
        return this
    }

    fun exposureCall(exposureCall: DCall<Boolean>?): G5AdImage {
        this.exposureCall = exposureCall
        return this
    }

    /**
     * Never a gold position; the stored width and height go to the request unchanged.
     */
    fun load(): G5AdImage {
        val requestConfig = BaseAdRequestConfig.Builder()
            .setRequestPosId(mPosId)
            .setGoldPostion(false)
            .setAdPage(mPage)
            .setAdWidth(mWidth)
            .setAdHeight(mHeight)
            .setPosition(mAdPosition)
            .build()
        MStatNew.hitAdLoadStatistics(4, 1, "AdImage")
        SdkAdLoader.loadInsertAd(activity, requestConfig, object : AdCallBack<CAdData<*>> {
            override fun onAdLoad(adData: CAdData<*>) {
                MStatNew.hitAdLoadStatistics(4, 2)
                // Kept for destroy; each further load overwrites it, so destroy reaches only the
                // latest ad.
                mCadData = adData
                successCall?.back(adData)
                adData.setAdEventListener(object : AdEventListener {
                    override fun onAdShow() {
                        exposureCall?.back(true)
                        MStatNew.hitAdLoadStatistics(4, 4)
                    }
                })
                // The view is added only after the listeners are set, at Ui.dip2px of the stored
                // sizes, which G5Test expects to equal 350 and 650 times the screen density; a
                // null container drops the view.
                container?.addView(adData.adView, ViewGroup.LayoutParams(Ui.dip2px(mWidth), Ui.dip2px(mHeight)))
            }

            // Failure only logs and calls errorCall; nothing is added to the container.
            override fun onAdFail(errMsg: String) {
                MStatNew.hitAdLoadStatistics(4, 5, errMsg)
                errorCall?.back(errMsg)
            }
        })
        return this
    }

    /**
     * Before any load mCadData is null: removeView receives null and the ad's destroy is skipped.
     */
    fun destroy() {
        container?.removeView(mCadData?.adView)
        mCadData?.destroy()
    }
}
