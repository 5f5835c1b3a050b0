/*
 * Sends native events into the game's JavaScript through GameHandler.nativeCallJsFunction. G5
 * wraps every call in one fixed entry function, "nativeCallbackJs", and names the target inside a
 * Gson-serialized envelope. G1710 instead calls the named JS function directly, passing an MParams
 * JSON object whose "result" value gives the outcome. The G1710 result helpers catch and log any
 * exception, so payload or dispatch failures don't reach ad callbacks that use them.
 */
package com.velvidex.b.base.js.call

import android.view.ViewGroup

import com.velvidex.b.base.MParams
import com.velvidex.b.base.js.JSConstant
import com.velvidex.b.base.js.base.GameHandler
import com.velvidex.b.base.tool.GsonHelper
import com.velvidex.base.library.tool.log.MLog

object NativeCallJs {
    private const val TAG = "JS_NativeCallJs"

    object G5 {
        fun callGameReload() {
            // A reload signal carries empty params and names GAME_RELOAD as its target function.
            callJsFunction(GsonHelper.toJson(JsCallbackData("", function = JSConstant.G5.GAME_RELOAD)))
        }

        fun callJsFunction(json: String) {
            // The JS entry name is fixed, so the game must route on the function name inside the
            // JSON.
            GameHandler.getInstance().nativeCallJsFunction("nativeCallbackJs", json)
        }

        /**
         * With the default function of "", the envelope carries params but no target name.
         */
        fun callback(params: Any, function: String = "") {
            callJsFunction(GsonHelper.toJson(JsCallbackData(params, function)))
        }

        fun getFrameLayout(): ViewGroup {
            return GameHandler.getInstance().container
        }

        /**
         * func copies function only at construction, so later changes to function don't reach it.
         * Gson writes both fields, so the JSON carries the name under "function" and under "func".
         */
        data class JsCallbackData(var params: Any?, var function: String? = "") {
            var func: String? = function
        }
    }

    object G1710 {
        @JvmStatic
        fun callError(function: String) {
            try {
                val params = MParams.with().put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.ERROR)
                        .getParams()
                callJsFunction(function, params.toString())
            } catch (e: Exception) {
                MLog.e(TAG, "callError Exception:$e")
            }
        }

        @JvmStatic
        fun callSkip(function: String, ecpm: Int? = null) {
            try {
                val params = MParams.with()
                        .put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.SKIP)
                if (ecpm != null) {
                    params.put(JSConstant.ResultCallBack.ECPM, ecpm)
                }
                callJsFunction(function, params.getParams().toString())
            } catch (e: Exception) {
                MLog.e(TAG, "callSkip Exception:$e")
            }
        }

        @JvmStatic
        fun callSuccess(function: String) {
            try {
                val params = MParams.with()
                        .put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.SUCCESS)
                        .getParams()
                callJsFunction(function, params.toString())
            } catch (e: Exception) {
                MLog.e(TAG, "callSuccess Exception:$e")
            }
        }

        @JvmStatic
        fun callVideoSuccess(function: String, ecpm: Int) {
            try {
                val params = MParams.with()
                        .put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.SUCCESS)
                        .put(JSConstant.ResultCallBack.ECPM, ecpm)
                        .getParams()
                callJsFunction(function, params.toString())
            } catch (e: Exception) {
                MLog.e(TAG, "callVideoSuccess Exception:$e")
            }
        }

        fun callAdExposure(function: String) {
            try {
                val params = MParams.with()
                        .put(JSConstant.ResultCallBack.RESULT, JSConstant.ResultCallBack.EXPOSURE)
                        .getParams()
                callJsFunction(function, params.toString())
            } catch (e: Exception) {
                MLog.e(TAG, "callAdExposure Exception:$e")
            }
        }

        /**
         * Unlike the helpers above, this method has no try/catch, so direct callers such as
         * videoComplete in G710AdShow receive any exception the dispatch throws.
         */
        fun callJsFunction(function: String, value: String) {
            GameHandler.getInstance().nativeCallJsFunction(function, value)
        }
    }

    fun hideStartLoadingView() {
        GameHandler.getInstance().hideStartLoadingView()
    }

}
