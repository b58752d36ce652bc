// Stand-in for the app's backend server (part 1 of 3: HTTP plumbing and entry points).
// A small HTTP server (the JDK's com.sun.net.httpserver + Gson) that serves every endpoint the app's
// Retrofit services call, with in-memory state made fresh per process from the seed file
// src/main/resources/seed.json. Api.kt holds the endpoints and their rules, Media.kt the files it makes.
//
// Path prefixes (the app's base URL is http://127.0.0.1:PORT/api/, exactly one path segment):
//   /api/...                 the app's own API (Django REST style) and its media files (/api/media/<dir>/<file>)
//   /api/_stub/...           test-only endpoints (see Api.kt); the app never calls them
//   /google/oauth2/v4/token  Google's OAuth token exchange (host oauth2.googleapis.com, form POST)
//   /aegis/<host>/...        the video SDK's fixed hosts: replace "https://<host>" with
//                            "http://127.0.0.1:PORT/aegis/<host>", e.g.
//                              dev.meta-service.example, meta.media-host.example, dev.mediahost.example,
//                              dev.mediaservice.example  -> meta API  /aegis/<host>/api/meta/{videoId}[/player/{id}]
//                              stats.example             -> analytics sink /aegis/stats.example/api/v2/[update/]
//                              www.videovendor.example   -> feedback report sink /aegis/www.videovendor.example/api/playback/report
//   /aegis/cdn/{videoId}/... DASH manifest (manifest.mpd) and init segment (init.mp4) named by the meta API
//   /aegis/license/...       Widevine licence server: ALWAYS refuses (see Api.kt)
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** A running stand-in server. */
class StubServer internal constructor(private val http: HttpServer, private val pool: ExecutorService, internal val store: Store) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/api/"

    /** The last phone confirmation code sent to [phone] (same as GET /api/_stub/phone-codes/{phone}). */
    fun phoneCode(phone: String): String? = synchronized(store) { store.codes[digits(phone)]?.code }

    /** Registers a purchase token that a later receipt check will accept (same as POST /api/_stub/purchases). */
    fun addPurchase(token: String, productId: String = "sub_1", days: Int = 30) =
        synchronized(store) { store.addPurchase(token, productId, days) }

    /** The push registration tokens of the devices registered (POST v1/notifications/devices/) to [email]'s account. */
    fun deviceTokens(email: String): List<String> = synchronized(store) { store.deviceTokens(email) }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }
}

/** Starts the server on 127.0.0.1:[port] (0 = a free port) with state made from the seed. */
fun start(port: Int = 0): StubServer {
    val store = Store(JsonParser.parseString(
        Store::class.java.getResourceAsStream("/seed.json")!!.readBytes().toString(Charsets.UTF_8)).asJsonObject)
    val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val pool = Executors.newFixedThreadPool(8) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
    http.executor = pool
    val routes = store.routes()
    http.createContext("/") { ex -> try { dispatch(ex, routes, store) } finally { ex.close() } }
    http.start()
    return StubServer(http, pool, store)
}

fun main(args: Array<String>) {
    val server = start(args.firstOrNull()?.toInt() ?: 8080)
    println("MindPower stand-in server: ${server.baseUrl}")
}

// ---------------------------------------------------------------------------------------------
// Requests, replies, errors

internal val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** A reply with an error body, thrown from anywhere in a handler. */
internal class ApiError(val status: Int, val body: JsonElement) : Exception()

internal fun detail(status: Int, msg: String) = ApiError(status, obj("detail" to msg))
internal fun fieldError(field: String, msg: String) = ApiError(400, obj(field to listOf(msg)))
internal fun nonField(msg: String) = fieldError("non_field_errors", msg)
internal fun notFound() = detail(404, "Not found.")

internal class Reply(val status: Int, val bytes: ByteArray, val type: String, val headers: Map<String, String> = emptyMap())

internal fun json(status: Int, body: Any?) = Reply(status, gson.toJson(el(body)).toByteArray(), "application/json")
internal fun noContent() = Reply(204, ByteArray(0), "application/json")

internal class Part(val name: String, val filename: String?, val type: String?, val bytes: ByteArray)

internal enum class Auth { NONE, OPTIONAL, USER }

internal class Route(val method: String, pattern: String, val auth: Auth, val handle: (Req) -> Reply) {
    val regex = Regex(pattern)
}

internal class Req(val ex: HttpExchange, val path: String) {
    val method: String = ex.requestMethod
    val body: ByteArray = ex.requestBody.readBytes()
    val query: Map<String, List<String>> = parseForm(ex.requestURI.rawQuery ?: "")
    var groups: List<String> = emptyList()
    var user: User? = null
    var token: String? = null

    fun q(name: String) = query[name]?.firstOrNull()
    fun header(name: String): String? = ex.requestHeaders.getFirst(name)
    val base: String get() = "http://" + (header("Host") ?: "127.0.0.1:${ex.localAddress.port}")
    private val contentType get() = header("Content-Type") ?: ""

    /** The signed-in user; only called from routes with [Auth.USER]. */
    val me: User get() = user!!

    /** The content language: ?language=, X-Language, Accept-Language, primary subtag ("en-US" -> "en"). */
    val lang: String
        get() = (q("language") ?: header("X-Language") ?: header("Accept-Language") ?: "en")
            .substringBefore(',').substringBefore(';').substringBefore('-').substringBefore('_').trim().lowercase()
            .ifEmpty { "en" }

    /** The JSON body; an empty body is {}. */
    val json: JsonObject by lazy {
        if (body.isEmpty()) JsonObject() else try {
            JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject
        } catch (e: Exception) {
            throw detail(400, "JSON parse error - ${e.message}")
        }
    }

    /** Multipart parts (empty unless the body is multipart/form-data). */
    val parts: List<Part> by lazy {
        val b = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
        if (contentType.startsWith("multipart/form-data") && b != null) parseMultipart(body, b) else emptyList()
    }

    /** Form fields from an urlencoded body or from the text parts of a multipart body. */
    val form: Map<String, List<String>> by lazy {
        when {
            contentType.startsWith("multipart/") ->
                parts.filter { it.filename == null }.groupBy({ it.name }, { String(it.bytes, Charsets.UTF_8) })
            contentType.startsWith("application/json") -> emptyMap()
            else -> parseForm(String(body, Charsets.UTF_8))
        }
    }

    fun field(name: String): String? = form[name]?.firstOrNull()
    fun file(name: String): Part? = parts.firstOrNull { it.name == name && it.filename != null }
}

internal fun parseForm(s: String): Map<String, List<String>> = s.split('&').filter { it.isNotEmpty() }
    .map { it.substringBefore('=') to it.substringAfter('=', "") }
    .groupBy({ URLDecoder.decode(it.first, "UTF-8") }, { URLDecoder.decode(it.second, "UTF-8") })

internal fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
    outer@ for (i in from..hay.size - needle.size) {
        for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
        return i
    }
    return -1
}

internal fun parseMultipart(body: ByteArray, boundary: String): List<Part> {
    val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val parts = mutableListOf<Part>()
    var pos = indexOf(body, delim, 0)
    while (pos >= 0) {
        val start = pos + delim.size + 2 // skip the CRLF after the delimiter
        if (pos + delim.size + 1 < body.size && body[pos + delim.size] == '-'.code.toByte()) break
        val next = indexOf(body, delim, start)
        if (next < 0) break
        val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
        if (headEnd < 0 || headEnd > next) break
        val head = String(body, start, headEnd - start, Charsets.UTF_8).split("\r\n")
        val disposition = head.firstOrNull { it.lowercase().startsWith("content-disposition") } ?: ""
        fun param(n: String) = Regex("$n=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
        val type = head.firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(':')?.trim()
        parts += Part(param("name") ?: "", param("filename"), type, body.copyOfRange(headEnd + 4, maxOf(headEnd + 4, next - 2)))
        pos = next
    }
    return parts
}

// ---------------------------------------------------------------------------------------------
// JSON helpers

internal fun el(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().also { o -> v.forEach { (k, x) -> o.add(k.toString(), el(x)) } }
    is Iterable<*> -> JsonArray().also { a -> v.forEach { a.add(el(it)) } }
    else -> JsonPrimitive(v.toString())
}

internal fun obj(vararg p: Pair<String, Any?>): JsonObject = JsonObject().also { o -> p.forEach { (k, v) -> o.add(k, el(v)) } }

internal fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.int(k: String): Int? = str(k)?.toDoubleOrNull()?.toInt()
internal fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
internal fun JsonObject.ints(k: String): List<Int> = get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt } ?: emptyList()
internal fun JsonObject.objs(k: String): List<JsonObject> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject } ?: emptyList()

internal fun digits(phone: String) = phone.filter { it.isDigit() }

// ---------------------------------------------------------------------------------------------
// Dispatch

private fun dispatch(ex: HttpExchange, routes: List<Route>, store: Store) {
    val reply = try {
        val req = Req(ex, ex.requestURI.path.trim('/'))
        val onPath = routes.filter { it.regex.matches(req.path) }
        val route = onPath.firstOrNull { it.method == req.method || it.method == "*" }
            ?: throw if (onPath.isEmpty()) notFound() else detail(405, "Method \"${req.method}\" not allowed.")
        req.groups = route.regex.matchEntire(req.path)!!.groupValues.drop(1)
        synchronized(store) {
            if (route.auth != Auth.NONE) store.authenticate(req, route.auth == Auth.USER)
            route.handle(req)
        }
    } catch (e: ApiError) {
        val auth = if (e.status == 401) mapOf("WWW-Authenticate" to "Bearer realm=\"api\"") else emptyMap()
        Reply(e.status, gson.toJson(e.body).toByteArray(), "application/json", auth)
    } catch (e: Exception) {
        e.printStackTrace()
        json(500, obj("detail" to "Server error: $e"))
    }
    send(ex, reply)
}

/** Writes the reply; file replies honour a single "Range: bytes=a-b" header. */
private fun send(ex: HttpExchange, r: Reply) {
    var bytes = r.bytes
    var status = r.status
    val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d*)-(\\d*)").find(it) }
    if (status == 200 && r.headers["Accept-Ranges"] != null && range != null && bytes.isNotEmpty()) {
        val (a, b) = range.destructured
        val from = a.toIntOrNull() ?: (bytes.size - (b.toIntOrNull() ?: 0)).coerceAtLeast(0)
        val to = if (a.isEmpty()) bytes.size - 1 else minOf(b.toIntOrNull() ?: (bytes.size - 1), bytes.size - 1)
        if (from < bytes.size && from <= to) {
            ex.responseHeaders.add("Content-Range", "bytes $from-$to/${bytes.size}")
            bytes = bytes.copyOfRange(from, to + 1)
            status = 206
        } else {
            ex.responseHeaders.add("Content-Range", "bytes */${bytes.size}")
            bytes = ByteArray(0)
            status = 416
        }
    }
    ex.responseHeaders.add("Content-Type", r.type)
    r.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
    val noBody = status == 204 || ex.requestMethod == "HEAD" || bytes.isEmpty()
    ex.sendResponseHeaders(status, if (noBody) -1 else bytes.size.toLong())
    if (!noBody) ex.responseBody.use { it.write(bytes) }
}
