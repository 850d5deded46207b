// The MQTT broker on this machine: a real one (Moquette, from Maven Central) started in-process on
// 127.0.0.1 with TLS and client-certificate authentication by the local test CA, whose files are
// the app's raw resources (src/main/res/raw) and stubs/mqtt/certs. Used by tests and the start command.
package com.valralio.stubs.mqtt

import io.moquette.broker.ISslContextCreator
import io.moquette.broker.Server
import io.moquette.broker.config.MemoryConfig
import io.moquette.interception.AbstractInterceptHandler
import io.moquette.interception.messages.InterceptSubscribeMessage
import io.netty.handler.ssl.ClientAuth
import io.netty.handler.ssl.SslContextBuilder
import io.netty.handler.ssl.SslProvider
import java.io.File
import java.net.ServerSocket
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap

object Broker {

    /** The test CA's certificate, the one the app trusts. */
    val caFile = File("src/main/res/raw/amazonca1.pem")
    val certs = File("stubs/mqtt/certs")

    /** Topic filters the clients have subscribed, "clientId topicFilter". */
    val subscriptions: MutableSet<String> = ConcurrentHashMap.newKeySet()

    private var server: Server? = null
    private var port = 0

    /** Starts the broker once per class loader; returns its URI, e.g. ssl://127.0.0.1:40123. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            port = ServerSocket(0).use { it.localPort }
            val props = Properties().apply {
                setProperty("host", "127.0.0.1")
                setProperty("port", "disabled")
                setProperty("ssl_port", port.toString())
                setProperty("need_client_auth", "true")
                setProperty("allow_anonymous", "true")
                setProperty("persistence_enabled", "false")
                setProperty("telemetry_enabled", "false")
            }
            val ssl = ISslContextCreator {
                SslContextBuilder.forServer(File(certs, "server.pem"), File(certs, "server.key"))
                    .trustManager(caFile)
                    .clientAuth(ClientAuth.REQUIRE)
                    .sslProvider(SslProvider.JDK)
                    .build()
            }
            val record = object : AbstractInterceptHandler() {
                override fun getID() = "record"
                override fun onSessionLoopError(error: Throwable) {}
                override fun onSubscribe(msg: InterceptSubscribeMessage) {
                    subscriptions.add("${msg.clientID} ${msg.topicFilter}")
                }
            }
            server = Server().apply { startServer(MemoryConfig(props), listOf(record), ssl, null, null) }
        }
        return uri()
    }

    fun uri() = "ssl://127.0.0.1:$port"

    fun isSubscribed(topicFilter: String) = subscriptions.any { it.endsWith(" $topicFilter") }
}
