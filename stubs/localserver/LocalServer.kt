// Stand-in for the app's servers, which can't be had here: the object store (OSS upload), the
// content check, the graphics API (cartoon by style, aging by target age) and GoCloud's gender
// swap. One plain HTTP server on a free port of 127.0.0.1, run by the start command and the tests.
// Results are computed from the uploaded photo by a plain image transform per style, age or gender.
package localserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.imageio.ImageIO

object LocalServer {
    private var server: HttpServer? = null
    private val objects = ConcurrentHashMap<String, ByteArray>()

    /** Object names (file name without suffix) that the content check flags. */
    val flagged: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** When not 0, the generation endpoints answer this HTTP status with an error body. */
    @Volatile
    var serverError = 0

    /** "METHOD /path?query" of every request received, oldest first. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** Headers of the last request received. */
    @Volatile
    var lastHeaders: Map<String, List<String>> = emptyMap()

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    /** Starts the server once (a later call keeps it) on port, 0 for a free one; returns its base URL. */
    @JvmOverloads
    @Synchronized
    fun start(port: Int = 0): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
                createContext("/") { handle(it) }
                executor = Executors.newCachedThreadPool { r -> Thread(r, "LocalServer").apply { isDaemon = true } }
                start()
            }
        }
        return baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        reset()
    }

    fun reset() {
        objects.clear(); flagged.clear(); requests.clear(); serverError = 0
    }

    private class Answer(val status: Int, val body: ByteArray, val type: String = "application/json")

    private fun json(status: Int, code: Int, message: String, data: JSONObject? = null) = Answer(status,
        JSONObject().put("error_code", code).put("error_message", message).apply { if (data != null) put("data", data) }
            .toString().toByteArray())

    private fun badRequest(message: String) = json(400, 400, message)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        requests += "${ex.requestMethod} ${ex.requestURI}"
        lastHeaders = ex.requestHeaders.toMap()
        val body = ex.requestBody.readBytes()
        val answer = try {
            route(ex.requestMethod, path, ex.requestURI.query, body)
        } catch (e: Exception) {
            badRequest(e.message ?: e.javaClass.name)
        }
        ex.responseHeaders.add("Content-Type", answer.type)
        ex.sendResponseHeaders(answer.status, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        ex.responseBody.use { it.write(answer.body) }
    }

    private fun route(method: String, path: String, query: String?, body: ByteArray): Answer {
        if (path.startsWith("/oss/")) {
            val name = path.removePrefix("/oss/")
            return when (method) {
                "PUT" -> if (body.isEmpty()) badRequest("empty object") else {
                    objects[name] = body
                    Answer(200, JSONObject().put("url", baseUrl + "oss/" + name).toString().toByteArray())
                }
                "GET" -> objects[name]?.let { Answer(200, it, if (name.endsWith(".png")) "image/png" else "image/jpeg") }
                    ?: json(404, 404, "no such object: $name")
                else -> json(405, 405, "method not allowed")
            }
        }
        if (method != "POST") return json(404, 404, "not found: $path")
        val payload = JSONObject(String(body))
        if (path == "/api/v1/pep_detection") {
            val name = objectName(payload.getString("image_url"))
            if (!objects.containsKey(name)) return badRequest("image not found")
            return json(200, 0, "", JSONObject().put("is_verified", name.substringBeforeLast('.') in flagged))
        }
        val transform: (Int) -> ((Int) -> Int) = when (path) {
            "/api/public/v1/graphics/instruct_pix2pix" -> { style -> cartoon(style) }
            "/api/public/v1/graphics/face_aging" -> { age -> aging(age) }
            "/api/v1/swap_gender" -> { gender -> swapGender(gender) }
            else -> return json(404, 404, "not found: $path")
        }
        if (query?.contains("api_key=") != true) return json(401, 401, "api_key missing")
        if (serverError != 0) return json(serverError, serverError, "server error")
        val (imageUrl, param) = when (path) {
            "/api/v1/swap_gender" -> payload.getString("url") to
                payload.getJSONArray("gender_info").getJSONObject(0).getInt("gender")
            "/api/public/v1/graphics/face_aging" -> payload.getString("image_url") to payload.getInt("target_age")
            else -> payload.getString("image_url") to payload.getInt("style")
        }
        val name = objectName(imageUrl)
        val image = objects[name]?.let { ImageIO.read(ByteArrayInputStream(it)) } ?: return badRequest("image not found or unreadable")
        val f = transform(param)
        val out = BufferedImage(image.width, image.height, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until image.height) for (x in 0 until image.width) out.setRGB(x, y, f(image.getRGB(x, y)))
        val resultName = "${path.substringAfterLast('/')}_${param}_${name.substringBeforeLast('.')}.png"
        objects[resultName] = ByteArrayOutputStream().also { ImageIO.write(out, "png", it) }.toByteArray()
        return json(200, 0, "", JSONObject().put("result_url", baseUrl + "oss/" + resultName))
    }

    private fun objectName(url: String) = url.substringAfter("/oss/", "").substringBefore('?')

    private fun mix(rgb: Int, tint: Int, t: Float): Int {
        fun ch(c: Int, s: Int) = ((c shr s and 255) * (1 - t) + (tint shr s and 255) * t).toInt().coerceIn(0, 255) shl s
        return ch(rgb, 16) or ch(rgb, 8) or ch(rgb, 0)
    }

    private fun gray(rgb: Int): Int {
        val l = ((rgb shr 16 and 255) * 30 + (rgb shr 8 and 255) * 59 + (rgb and 255) * 11) / 100
        return l shl 16 or (l shl 8) or l
    }

    /** Posterised to 4 levels, then half blended with a hue picked by the style. */
    private fun cartoon(style: Int): (Int) -> Int {
        val tint = java.awt.Color.HSBtoRGB((style * 37 % 360) / 360f, 0.8f, 1f) and 0xFFFFFF
        return { rgb -> mix(rgb and 0xC0C0C0 or 0x202020, tint, 0.5f) }
    }

    /** Greyer with age: the grey share is age/100. */
    private fun aging(age: Int): (Int) -> Int = { rgb -> mix(rgb, gray(rgb), (age / 100f).coerceIn(0f, 1f)) }

    /** Tinted pink toward female (0), steel blue toward male (1). */
    private fun swapGender(gender: Int): (Int) -> Int {
        require(gender == 0 || gender == 1) { "gender must be 0 or 1" }
        return { rgb -> mix(rgb, if (gender == 0) 0xFF69B4 else 0x4682B4, 0.35f) }
    }
}
