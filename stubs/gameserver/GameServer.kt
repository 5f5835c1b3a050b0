package gameserver

import com.sun.net.httpserver.HttpServer
import com.velvidex.app.BuildConfig
import org.json.JSONObject
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the game's server, which takes the rewarded-video report (MNet.reportLookVideo):
 * it accepts a report that carries num and a sign of md5(app id + num + timestamp), answering
 * success, and refuses any other with an error code and message. It listens on 127.0.0.1.
 */
class GameServer : AutoCloseable {
    /** Every report body received. */
    val reports = CopyOnWriteArrayList<JSONObject>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url: String get() = "http://127.0.0.1:" + server.address.port

    init {
        server.createContext("/video/report") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val body = JSONObject(exchange.requestBody.bufferedReader().readText())
            reports.add(body)
            val digest = MessageDigest.getInstance("MD5")
                .digest((BuildConfig.APP_ID + body.optString("num") + query["timestamp"]).toByteArray())
            val sign = digest.joinToString("") { "%02x".format(it) }
            val answer = if (body.has("num") && query["sign"] == sign) {
                JSONObject().put("code", 0).put("data", true)
            } else {
                JSONObject().put("code", 4001).put("message", "sign mismatch")
            }
            val bytes = answer.toString().toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
