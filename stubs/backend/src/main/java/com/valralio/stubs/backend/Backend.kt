// Stand-in for the app's cloud backend (the real one is a server that commands printers): a plain
// HTTP server on 127.0.0.1 that answers the endpoints of lib.network's *Api interfaces in the
// envelope {data, code (200 = ok), message, timestamp} and keeps in memory what the app sends.
// The e-mail channel and the object store are not here: tests read codes through the members below.
// The printers are the cloud's own devices: the stand-in printer (stubs/mqtt Printer) reads and
// writes their records in this state and gets the prints the cloud starts on it.
package com.valralio.stubs.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class Backend private constructor(private val server: HttpServer, private val executor: ExecutorService) {

    companion object {
        /** The one cloud of this JVM, which the tests and the stand-in printers share. */
        val shared: Backend by lazy { start() }

        /** Binds 127.0.0.1 on a free port and serves until [stop]. */
        fun start(): Backend {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            server.executor = executor
            val backend = Backend(server, executor)
            server.createContext("/") { backend.handle(it) }
            server.start()
            return backend
        }
    }

    internal val st = State()
    /** The stand-in printers on the broker, by device number: each takes the prints the cloud starts on it. */
    internal val connected = java.util.concurrent.ConcurrentHashMap<String, (PrintRecord) -> Unit>()
    /** What goes to the printers once a request's changes are made (outside the state's lock); guarded by st. */
    private val outbox = mutableListOf<() -> Unit>()

    /** Sends a started print to its printer, if that printer is connected. */
    internal fun send(p: Printer, r: PrintRecord) { connected[p.deviceNo]?.let { printer -> outbox += { printer(r) } } }
    private val routes = mutableMapOf<String, Route>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    val url: String = "http://127.0.0.1:${server.address.port}/"

    /** Where attachment URLs point (the object store's bucket URL); defaults to this server's /files/. */
    var storageUrl: String
        get() = st.storageUrl
        set(value) { st.storageUrl = if (value.endsWith("/")) value else "$value/" }

    init {
        storageUrl = "${url}files/"
        st.seed()
        userRoutes()
        modelRoutes()
        deviceRoutes()
        printRoutes()
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    /** The last e-mail verification code sent to [email] (what the mail would have carried). */
    fun emailCode(email: String): String? = synchronized(st) { st.lastCode[email.trim().lowercase()] }

    /** Declares a printer the server knows (as if it had been made and registered). */
    fun addPrinter(deviceNo: String, name: String, deviceType: String = "VP-1", cameraId: String? = null) = synchronized(st) {
        if (st.printers.values.none { it.deviceNo == deviceNo }) {
            val p = Printer(st.id(), deviceNo, name, st.deviceType(deviceType).name, cameraId, now())
            st.printers[p.id] = p
        }
    }

    /** The code the printer shows for the bind its QR code started (null when no bind is pending). */
    fun bindCode(deviceNo: String): String? = synchronized(st) { st.pending[deviceNo]?.code }

    /** What the printer reports about itself: online (false = status 1), firmware, temperatures. */
    fun reportPrinter(deviceNo: String, online: Boolean? = null, firmware: String? = null, hotendTemp: Int? = null, bedTemp: Int? = null) =
        synchronized(st) {
            val p = st.printers.values.firstOrNull { it.deviceNo == deviceNo } ?: error("no printer $deviceNo")
            online?.let { p.online = it }
            firmware?.let { p.firmware = it }
            hotendTemp?.let { p.hotendTemp = it }
            bedTemp?.let { p.bedTemp = it }
            p.updatedAt = now()
        }

    /** What the printer reports about a print: progress 0..100 (100 completes it) and/or a new PrintStatus code. */
    fun reportPrint(printRecordId: Int, progress: Int? = null, status: Int? = null, reason: String? = null) = synchronized(st) {
        val r = st.prints[printRecordId] ?: error("no print record $printRecordId")
        progress?.let { r.progress = it.coerceIn(0, 100) }
        val next = status ?: if (r.progress >= 100) COMPLETE else null
        if (next != null && next != r.status) setPrintStatus(r, next, reason)
    }

    // ---- HTTP ----

    internal class Call(val query: Map<String, String>, val body: JsonObject, val user: User?) {
        fun me(): User = user ?: throw TokenError()
        fun q(name: String): String? = query[name]
        fun qStr(name: String): String = query[name] ?: fail(400, "Missing parameter $name")
        fun qInt(name: String): Int = query[name]?.toIntOrNull() ?: fail(400, "Missing or bad parameter $name")
    }

    internal class TokenError : RuntimeException()
    private class Route(val auth: Boolean, val handler: (Call) -> Any?)

    internal fun get(path: String, auth: Boolean = true, handler: (Call) -> Any?) { routes["GET $path"] = Route(auth, handler) }
    internal fun post(path: String, auth: Boolean = true, handler: (Call) -> Any?) { routes["POST $path"] = Route(auth, handler) }

    private fun handle(ex: HttpExchange) {
        try {
            val route = routes["${ex.requestMethod} ${ex.requestURI.path}"]
            if (route == null) {
                respond(ex, 404, envelope(null, 404, "No such endpoint: ${ex.requestMethod} ${ex.requestURI.path}"))
                return
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = text.takeIf { it.isNotBlank() }?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            // form fields are read like query parameters
            val form = if (ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")) query(text) else emptyMap()
            val token = ex.requestHeaders.getFirst("Authorization")?.trim()?.let {
                if (it.startsWith("bearer ", ignoreCase = true)) it.substring(7).trim() else it
            }.orEmpty()
            val (status, json) = synchronized(st) {
                val user = st.sessions[token]?.let { st.users[it] }
                try {
                    if (route.auth && user == null) throw TokenError()
                    200 to envelope(route.handler(Call(query(ex.requestURI.rawQuery) + form, body, user)), 200, "success")
                } catch (e: TokenError) {
                    401 to envelope(null, 401, "Login has expired, please log in again")
                } catch (e: ApiError) {
                    200 to envelope(null, e.code, e.message ?: "")
                }
            }
            synchronized(st) { outbox.toList().also { outbox.clear() } }.forEach { it() }
            respond(ex, status, json)
        } catch (e: Exception) {
            e.printStackTrace()
            respond(ex, 500, envelope(null, 500, "Server error: $e"))
        } finally {
            ex.close()
        }
    }

    private fun envelope(data: Any?, code: Int, message: String) =
        gson.toJson(mapOf("data" to data, "code" to code, "message" to message, "timestamp" to now()))

    private fun respond(ex: HttpExchange, status: Int, json: String) {
        val bytes = json.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            val v = it.substringAfter('=', "")
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
}

// ---- reading request bodies ----

private fun JsonObject.el(k: String): JsonElement? = get(k)?.takeIf { !it.isJsonNull }
internal fun JsonObject.int(k: String): Int? = el(k)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble.toInt() }.getOrNull() }
internal fun JsonObject.long(k: String): Long? = el(k)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble.toLong() }.getOrNull() }
internal fun JsonObject.str(k: String): String? = el(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.obj(k: String): JsonObject? = el(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.list(k: String): List<JsonElement>? = el(k)?.takeIf { it.isJsonArray }?.asJsonArray?.toList()
internal fun JsonObject.ints(k: String): List<Int>? = list(k)?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble.toInt() }.getOrNull() } }
