/*
 * Thin chained wrapper around G1710AdVideo: with builds the inner video, errorCall and
 * exposureCall pass their callbacks straight through, and load starts it with a toast text. The
 * reward still reaches the IRewardVideo given to with.
 */
package com.velvidex.b.base.ad.base

import android.app.Activity
import com.coohua.adsdkgroup.utils.DCall
import com.velvidex.b.base.ad.interfaces.IRewardVideo

/**
 * G5's rewarded video, played through G1710AdVideo; a tip of the TipList is the loading toast.
 */
class AdVideo private constructor(private val video: G1710AdVideo, private val tipList: TipList?) {

    companion object {
        fun with(
            activity: Activity,
            page: String?,
            adPosition: Int,
            posId: Int,
            iRewardVideo: IRewardVideo?,
            tipList: TipList?
        ): AdVideo {
            return AdVideo(G1710AdVideo.with(activity, page, adPosition, iRewardVideo, posId), tipList)
        }
    }

    fun errorCall(errorCall: DCall<String>?): AdVideo {
        video.errorCall(errorCall)
        return this
    }

    fun exposureCall(exposureCall: DCall<Boolean>?): AdVideo {
        video.setExposureCall(exposureCall)
        return this
    }

    fun load(): AdVideo {
        // A random tip when the list has any; an empty list, a null list or a null TipList falls
        // back to the default text.
        video.load(tipList?.tips?.randomOrNull() ?: "正在加载视频…")
        return this
    }
}
