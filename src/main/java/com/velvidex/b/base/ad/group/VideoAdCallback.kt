/*
 * On completion logs position and ecpm, then sends a success result built by G5AdShow.ResultCall
 * to the script function named by function; adid, sdkVersion and hid are unused.
 */
package com.velvidex.b.base.ad.group

import com.velvidex.b.base.ad.interfaces.IRewardVideo
import com.velvidex.b.base.js.JSConstant
import com.velvidex.b.base.js.call.NativeCallJs
import com.velvidex.base.library.tool.log.MLog

/**
 * Answers G5's script function once the video has been watched.
 */
class VideoAdCallback(private val position: Int, private val function: String) : IRewardVideo() {
    override fun videoComplete(ecpm: Int, adid: Int, sdkVersion: String, hid: String) {
        MLog.d("videoComplete position=$position ecpm=$ecpm")
        NativeCallJs.G5.callback(G5AdShow.ResultCall(JSConstant.G5.SUCCESS), function)
    }
}
