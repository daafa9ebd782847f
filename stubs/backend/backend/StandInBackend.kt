// Stand-in for the app's REST backend, which can't be had: the server behind api/PizzaApi, loyalty/LoyaltyApi,
// app/dorbetor/DorbeTorApi, api/SurveyApi and api/TrackingApi, with the card gateway's token vault (gateway/) and
// the consent and notification server (pam/) that the SDK stand-ins in stubs/sdk call. A small HTTP server of the
// project's own on a free localhost port, answering those endpoints from its own state (accounts, tokens,
// addresses, carts, orders, cards, points, coupons, club cards) and from the data files in stubs/backend/data/.
// Tests and the start command start it and point the app at baseUrl; it fakes nothing of the app.
package backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

/**
 * start() binds a free port on 127.0.0.1 and returns the base URL (ending in "/"); pointAppHere() points the
 * app's Retrofit base URLs and the SDK stand-ins at it. sentMessages() reads what the server "sent" by e-mail
 * or SMS (password-reset PINs, OTP codes); setConfig() changes a v1/configs parameter, as the backend's
 * operators would. The clock decides opening hours, order progress and expiry.
 */
class StandInBackend(
    dataDir: File = File(System.getProperty("backend.data", "stubs/backend/data")),
    val clock: Clock = Clock.systemDefaultZone(),
) {
    internal val catalogue = load(File(dataDir, "catalogue.json"))
    internal val places = load(File(dataDir, "places.json"))
    internal val members = load(File(dataDir, "members.json"))
    internal val configs = LinkedHashMap<String, String>().apply {
        catalogue.obj("configs").entrySet().forEach { put(it.key, it.value.asString) }
    }
    internal val outbox = mutableListOf<Pair<String, String>>()
    internal val accounts = Accounts(this)
    internal val shop = Shop(this)
    internal val orders = Orders(this)
    internal val loyalty = Loyalty(this)
    internal val pam = Pam(this)
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null
    private val threads = Executors.newFixedThreadPool(4) { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
    lateinit var baseUrl: String
        private set

    init {
        accounts.routes(); shop.routes(); orders.routes(); loyalty.routes(); pam.routes()
        members.arr("accounts").forEach { accounts.seed(it.asJsonObject) }
    }

    fun start(): String {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/") { exchange -> exchange.use { serve(it) } }
        http.executor = threads
        http.start()
        server = http
        baseUrl = "http://127.0.0.1:${http.address.port}/"
        return baseUrl
    }

    fun stop() {
        server?.stop(0)
        server = null
        threads.shutdown()
    }

    /**
     * Points the app here: the StringResolver stand-in answers NetworkModule's three base-URL keys (app API,
     * survey, tracking) from "app.strings.<key>", and the SDK stand-ins find their servers (card gateway,
     * consent and notification server) under "stubs.backend.url".
     */
    fun pointAppHere() {
        listOf(-8689708674924795949L, -8689709770141456429L, -8689709280515184685L)
            .forEach { System.setProperty("app.strings.$it", baseUrl) }
        System.setProperty("stubs.backend.url", baseUrl)
        // the request headers that NetworkModule takes from the string table: the platform value, and the name
        // and value of one more header; this server reads neither
        System.setProperty("app.strings.-8689710757983934509", "android")
        System.setProperty("app.strings.-8689710865358116909", "X-Client")
        System.setProperty("app.strings.-8689710912602757165", "stand-in")
    }

    /** Messages sent to an e-mail address or phone number, oldest first. */
    fun sentMessages(to: String): List<String> = synchronized(this) { outbox.filter { it.first == to }.map { it.second } }

    fun setConfig(id: String, value: String) = synchronized(this) { configs[id] = value }

    internal fun send(to: String, text: String) { outbox += to to text }

    internal fun route(method: String, path: String, auth: Boolean = false, handler: Call.() -> Any?) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        routes += Route(method, Regex(path.replace(Regex("\\{\\w+}"), "([^/]+)")), names, auth, handler)
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trimStart('/').trimEnd('/')
        val query = parseForm(exchange.requestURI.rawQuery)
        val raw = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
        val body: JsonElement = when {
            raw.isBlank() -> JsonObject()
            type.contains("json") -> runCatching { JsonParser.parseString(raw) }.getOrElse { JsonObject() }
            else -> JsonObject().apply { parseForm(raw).forEach { (k, v) -> addProperty(k, v) } }
        }
        var method = exchange.requestMethod.uppercase()
        val override = (body as? JsonObject)?.get("_method")?.takeIf { it.isJsonPrimitive }?.asString
        if (method == "POST" && !override.isNullOrEmpty()) method = override.uppercase()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
        val reply: Reply = try {
            synchronized(this) {
                val matches = routes.mapNotNull { r -> r.pattern.matchEntire(path)?.let { r to it } }
                if (matches.isEmpty()) throw ApiError(404, "No such endpoint: $path")
                val (route, match) = matches.firstOrNull { it.first.method == method }
                    ?: throw ApiError(405, "Method $method is not allowed on $path")
                val user = token?.let { accounts.byToken(it) }
                if (route.auth && user == null) throw ApiError(401, "Unauthenticated")
                val params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
                val call = Call(this, method, params, query, body, user, token)
                when (val result = route.handler(call)) {
                    is Reply -> result
                    null, Unit -> Reply(200, "{}")
                    else -> Reply(200, gson.toJson(toJson(result)))
                }
            }
        } catch (e: Exception) {
            val status = (e as? ApiError)?.status ?: 500.also { e.printStackTrace() }
            Reply(status, gson.toJson(obj("code" to status, "statusCode" to status, "httpStatus" to status,
                "message" to if (e is ApiError) e.message else "Server error: $e", "errors" to (e as? ApiError)?.errors)))
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        val bytes = reply.body.toByteArray()
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    internal fun now(): Long = clock.millis()
}

internal class Route(val method: String, val pattern: Regex, val names: List<String>, val auth: Boolean, val handler: Call.() -> Any?)

internal class Reply(val status: Int, val body: String, val type: String = "application/json; charset=utf-8",
                     val headers: Map<String, String> = emptyMap())

internal class ApiError(val status: Int, message: String, val errors: Map<String, String>? = null) : Exception(message)

/** One request: path parameters, query, body (JSON or form fields) and the signed-in account, if any. */
internal class Call(val backend: StandInBackend, val method: String, val path: Map<String, String>,
                    val query: Map<String, String>, val body: JsonElement, private val account: Account?, val token: String?) {
    val user: Account get() = account ?: throw ApiError(401, "Unauthenticated")
    val signedIn: Account? get() = account
    val json: JsonObject get() = body as? JsonObject ?: JsonObject()

    fun str(name: String): String? = path[name] ?: json.text(name) ?: query[name]
    fun int(name: String): Int? = str(name)?.trim()?.toIntOrNull()
    fun need(name: String): String = str(name)?.takeIf { it.isNotBlank() }
        ?: throw ApiError(422, "The $name field is required.", mapOf(name to "The $name field is required."))
    fun needInt(name: String): Int = need(name).toIntOrNull() ?: invalid(name, "The $name must be a number.")
}

internal fun invalid(field: String, message: String): Nothing = throw ApiError(422, message, mapOf(field to message))
internal fun notFound(what: String): Nothing = throw ApiError(404, "$what not found")

internal val gson = GsonBuilder().disableHtmlEscaping().create()

private fun load(file: File): JsonObject =
    JsonParser.parseReader(com.google.gson.stream.JsonReader(file.reader()).apply { isLenient = true }).asJsonObject

private fun parseForm(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
    val (k, v) = (it.split('=', limit = 2) + "").take(2)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

// ---- JSON helpers: plain Kotlin values in, Gson trees out; null members are left out.

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    pairs.forEach { (k, v) -> if (v != null) add(k, toJson(v)) }
}

internal fun toJson(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject().apply { v.forEach { (k, x) -> if (x != null) add(k.toString(), toJson(x)) } }
    is Iterable<*> -> JsonArray().apply { v.forEach { add(toJson(it)) } }
    else -> gson.toJsonTree(v)
}

internal fun JsonObject.obj(name: String): JsonObject = getAsJsonObject(name)
internal fun JsonObject.objOrNull(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(name: String): JsonArray = get(name)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
internal fun JsonObject.text(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.int(name: String): Int? = get(name)?.takeIf { it.isJsonPrimitive }?.asString?.toDoubleOrNull()?.toInt()
internal fun JsonObject.bool(name: String): Boolean = get(name)?.takeIf { it.isJsonPrimitive }?.asString.let { it == "true" || it == "1" }
internal fun JsonObject.copy(): JsonObject = deepCopy()
internal fun JsonArray.objects(): List<JsonObject> = map { it.asJsonObject }
internal fun JsonArray.ints(): List<Int> = map { it.asInt }
internal fun JsonArray.strings(): List<String> = map { it.asString }

// ---- Times: Date fields go out as ISO 8601 with offset; the loyalty service's own fields as "yyyy-MM-dd HH:mm:ss".

internal val zone: ZoneId = ZoneId.of("Asia/Bangkok")
internal fun iso(millis: Long): String = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochMilli(millis).atZone(zone).withNano(0))
internal fun stamp(millis: Long): String = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(millis).atZone(zone))
internal fun day(millis: Long): String = DateTimeFormatter.ISO_LOCAL_DATE.format(Instant.ofEpochMilli(millis).atZone(zone))
internal const val DAY = 86_400_000L
internal const val MINUTE = 60_000L

internal fun html(title: String, text: String, status: Int = 200) = Reply(status,
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>",
    "text/html; charset=utf-8")
