/*
 * Holds the string names shared by the native side and the Cocos game. Some constants are the JS
 * function names that native code calls back into. G5 and G10 list the method names that Cocos
 * calls on the native side. ResultCallBack gives the keys and values of the JSON payloads that
 * NativeCallJs.G1710 builds.
 */
package com.velvidex.b.base.js

object JSConstant {

    const val COCOS_NATIVE = "cc.NativeUtils."
    const val COCOSRSACALLBACK = "RsaCallback"
    const val COCOSINITCALLBACK = "cocosInitCallback"
    const val OPENWEBVIEWCALLBACK = "openWebViewCallback"
    const val OPENNATIVEVIEWCALLBACK = "openNativeViewCallback"
    const val FULLSCREENADSCALLBACK = "fullScreenAdsCallBack"
    const val SCREENADSCALLBACK = "screenAdsCallBack"

    /**
     * G710AdShow sends every rewarded-video outcome to this one JS function, so the game tells
     * them apart only by the payload's "result" value.
     */
    const val SHOWVIDEOADCALLBACK = "showVideoAdCallback"

    const val WECHARTLOGINCALLBACK = "wechartLoginCallback"

    const val WECHAT_BUSINESS_CALL_BACK = "callNativeWechatPayCallback"

    //cocos调用安卓的所有方法
    object G5 {
        const val COPY_STR = "copyStrToClipboard"
        const val HIT_CLICK = "hitClick"
        const val HIT_PAGE = "hitPage"
        const val HIT_LEVEL = "hitLevelPass"
        const val CALL_NATIVE_VIDEO = "callNativeVideo"
        const val CALL_NATIVE_VIDEO_WITH_ECPM = "callNativeVideoWithEcpm"
        const val FAKE_VIDEO = "fakeVideo"
        const val FAKE_WITHDRAW = "fakeWithdraw"
        const val TOKEN_EXPIRED = "tokenExpired"
        const val GAME_LOAD_OVER = "gameLoadOver"
        const val HIDE_LOADING = "hideLoading"
        const val CHECK_UPDATE = "checkUpdate"
        const val LOGOUT = "logout"
        const val COCOS_CRASH = "cocosCrash"
        const val ONLINE_SERVICE = "navigateOnlineService"
        const val NAVIGATE_AGREEMENT = "navigateAgreement"
        const val NAVIGATE_PRIVACY = "navigatePrivacy"

        const val GAME_RELOAD = "gameReload"

        const val ALERT_INSERT = "alertInsertAd"
        const val ALERT_INSERT_NOW = "alertInsertAdNow"

        const val DEVICE_INFO = "listDeviceInfo"

        const val BLACK_BOX = "getBlackBox"
        const val DEVICE_VIBRATE = "deviceVibrate"
        const val START_VIBRATE = "startVibrate"
        const val START_VIBRATE_CONFIG = "startVibrateConfig"

        /**
         * These have the same value as ResultCallBack.SUCCESS but are separate constants, so
         * changing one does not change the other.
         */
        const val SUCCESS = "success"
        const val FAIL = "fail"
    }

    //cocos调用安卓的所有方法
    object G10 {
        /**
         * Uses the same string as G5.GAME_LOAD_OVER.
         */
        const val GAME_LOAD_OVER = "gameLoadOver"
    }

    /**
     * RESULT is the key whose value is one of SUCCESS, SKIP, EXPOSURE or ERROR. SKIP is also used
     * as a key in the video-complete payload, where its value is 0.
     */
    object ResultCallBack {
        const val RESULT = "result"
        const val SUCCESS = "success"
        const val ECPM = "ecpm"
        const val SKIP = "skip"
        const val ADID = "adid"
        const val SDKVERSION = "sdkVersion"
        const val HID = "hid"
        const val EXPOSURE = "exposure"
        const val CANCEL = "cancel"
        const val ERROR = "error"
        const val SCREENCLOSE = "screen_close"
        const val FULLSCREENCLOSE = "full_screen_close"
        const val ONKEYBACKCALLBACK = "onKeyBackCallback"
    }
}
