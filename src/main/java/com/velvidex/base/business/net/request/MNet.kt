/*
 * Sends the watched-video report on a new thread per call and posts one outcome back to the main
 * thread through MCallbackNet.
 */
package com.velvidex.base.business.net.request

import android.os.Handler
import android.os.Looper
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.library.callback.MCallbackNet
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object MNet {
    /**
     * Posts the watched-video report (params in the query, body as JSON) off the main thread and
     * answers on the main thread; an HTTP or IO error or the server's refusal is a failure.
     */
    fun reportLookVideo(params: Map<String, String>, body: Map<String, Any>, callback: MCallbackNet<Boolean>) {
        // Only values are URL-encoded and keys go as given: timestamp=17 and sign=ab give
        // timestamp=17&sign=ab, and an empty map leaves the URL ending in ?.
        val query = params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val connection = URL(NetHost.host + "/video/report?" + query).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                // The body map is sent as one JSON object; use closes the stream before the status
                // is read.
                connection.outputStream.use { it.write(JSONObject(body).toString().toByteArray()) }
                val code = connection.responseCode
                if (code != HttpURLConnection.HTTP_OK) {
                    main.post { callback.onFailed(code, connection.responseMessage ?: "") }
                    return@Thread
                }
                val result = JSONObject(connection.inputStream.bufferedReader().readText())
                main.post {
                    // Success needs HTTP 200 and a JSON code of 0; a missing code reads as -1 and
                    // fails, and a missing data reads as false.
                    if (result.optInt("code", -1) == 0) {
                        callback.onSuccess(result.optBoolean("data"))
                    } else {
                        callback.onFailed(result.optInt("code", -1), result.optString("message"))
                    }
                }
            } catch (e: Exception) {
                // Malformed URLs, IO errors and replies that are not JSON all end here with code
                // -1.
                main.post { callback.onFailed(-1, e.toString()) }
            }
        }.start()
    }
}
