// Stand-in for Amazon S3: a plain object store on 127.0.0.1 answering the path-style requests the
// AWS SDK's TransferUtility makes for single-part uploads and downloads (PUT, GET, HEAD of
// /{bucket}/{key}; a streaming-signed PUT body has its chunk signatures stripped), keeping objects
// in memory. A PUT needs an AWS signature (an Authorization header naming an access key), which is
// not verified; GET and HEAD read without one, as from a public-read bucket.
package com.valralio.stubs.s3

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ObjectStore private constructor(private val server: HttpServer, private val executor: ExecutorService) {

    companion object {
        /** Binds 127.0.0.1 on a free port and serves until [stop]. */
        fun start(): ObjectStore {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
            val executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "s3-stand-in").apply { isDaemon = true } }
            server.executor = executor
            val store = ObjectStore(server, executor)
            server.createContext("/") { ex -> try { store.handle(ex) } finally { ex.close() } }
            server.start()
            return store
        }

        private val ACCESS_KEY = Regex("Credential=([^/,\\s]+)/")
        private val RANGE = Regex("bytes=(\\d+)-(\\d*)")
    }

    private val objects = ConcurrentHashMap<String, ByteArray>()

    val url: String = "http://127.0.0.1:${server.address.port}"

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    fun get(bucket: String, key: String): ByteArray? = objects["$bucket/$key"]

    private fun handle(ex: HttpExchange) {
        val auth = ex.requestHeaders.getFirst("Authorization").orEmpty()
        if (ex.requestMethod !in setOf("GET", "HEAD") && ACCESS_KEY.find(auth)?.groupValues?.get(1).isNullOrEmpty())
            return error(ex, 403, "AccessDenied")
        val parts = ex.requestURI.path.removePrefix("/").split("/", limit = 2)
        // A bare bucket path like /valralio/ gets 400 here, whereas S3 answers a GET on it with an
        // object listing.
        if (parts.size < 2 || parts[1].isEmpty()) return error(ex, 400, "InvalidRequest")
        val id = "${parts[0]}/${parts[1]}"
        // DELETE, multipart POST and other methods get 405 here, though S3 supports them.
        when (ex.requestMethod) {
            "PUT" -> {
                val body = ex.requestBody.readBytes()
                val streaming = ex.requestHeaders.getFirst("x-amz-content-sha256").orEmpty().startsWith("STREAMING-")
                val data = if (streaming) unchunk(body.inputStream()) else body
                objects[id] = data
                ex.responseHeaders.add("ETag", etag(data))
                ex.sendResponseHeaders(200, -1)
            }
            "GET", "HEAD" -> {
                val data = objects[id] ?: return error(ex, 404, "NoSuchKey")
                ex.responseHeaders.add("ETag", etag(data))
                ex.responseHeaders.add("Content-Type", "application/octet-stream")
                // Suffix ranges like bytes=-500 don't match, so the whole object comes back with
                // 200, unlike S3, which sends the last 500 bytes.
                val range = RANGE.matchEntire(ex.requestHeaders.getFirst("Range").orEmpty())
                // A start past the end is clamped, giving an empty 206 reply, whereas S3 answers
                // 416 InvalidRange.
                val from = range?.groupValues?.get(1)?.toInt()?.coerceAtMost(data.size) ?: 0
                val to = range?.groupValues?.get(2)?.toIntOrNull()?.plus(1)?.coerceAtMost(data.size) ?: data.size
                val slice = data.copyOfRange(from, to)
                if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-${to - 1}/${data.size}")
                if (ex.requestMethod == "HEAD") {
                    ex.responseHeaders.add("Content-Length", slice.size.toString())
                    ex.sendResponseHeaders(if (range != null) 206 else 200, -1)
                } else {
                    ex.sendResponseHeaders(if (range != null) 206 else 200, slice.size.toLong())
                    ex.responseBody.write(slice)
                }
            }
            else -> error(ex, 405, "MethodNotAllowed")
        }
    }

    /** Strips the SDK's streaming-signature framing: `<hex size>;chunk-signature=...\r\n<data>\r\n`, up to a 0-size chunk. */
    private fun unchunk(input: InputStream): ByteArray {
        val out = ByteArrayOutputStream()
        while (true) {
            val header = StringBuilder()
            while (true) {
                val c = input.read()
                if (c < 0) return out.toByteArray()
                if (c == '\n'.code) break
                if (c != '\r'.code) header.append(c.toChar())
            }
            val size = header.toString().substringBefore(';').trim().toInt(16)
            if (size == 0) return out.toByteArray()
            out.write(input.readNBytes(size))
            input.readNBytes(2)
        }
    }

    private fun etag(data: ByteArray) = "\"" + MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) } + "\""

    private fun error(ex: HttpExchange, status: Int, code: String) {
        if (ex.requestMethod == "HEAD") return ex.sendResponseHeaders(status, -1)
        val body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>$code</Code><Message>$code</Message></Error>".toByteArray()
        ex.responseHeaders.add("Content-Type", "application/xml")
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.write(body)
    }
}
