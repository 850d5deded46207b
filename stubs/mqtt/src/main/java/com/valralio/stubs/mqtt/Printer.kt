// The printer: a device, so a plain stand-in. One printer (its device number) connected to the
// broker with its own Paho client and test-CA client certificate; it answers the app's commands
// {env}/app/device/{uuid}/{deviceNo}/{action} on {env}/cloud/device_res/{uuid}/{deviceNo}/{action}
// with {Data, Code, Message, Timestamp, SessionId} (the request's SessionId) and reports its state
// on {env}/cloud/device/{deviceNo}/status. Values come from what was asked: a set temperature is
// the one reported back. Its print: pause/resume/abort on {env}/app/print/{uuid}/{deviceNo}/{recordId}/
// are answered on {env}/cloud/print_res/{deviceNo}/{recordId}/{action}; detail, progress and
// temperature of the running print go to {env}/cloud/print/{deviceNo}/{recordId}/.
package com.valralio.stubs.mqtt

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class Printer(val deviceNo: String) {

    private val gson = Gson()
    private var client: MqttClient? = null

    var name = deviceNo
    var hotendTemp = 25
    var targetHotendTemp = 0
    var bedTemp = 25
    var targetBedTemp = 0
    var fastPrint = 0
    var leveled = false
    var verifyCode = ""
    var firmware = "1.0.0"
    val files = listOf(
        mapOf("Name" to "cube.gcode", "FilePath" to "/local/cube.gcode", "Size" to "1.2MB", "Estimate" to "00:42:00"),
        mapOf("Name" to "vase.gcode", "FilePath" to "/local/vase.gcode", "Size" to "3.4MB", "Estimate" to "02:10:00"),
    )

    /** The print it runs: PrintStatus codes 2 printing, 3 paused, 4 complete, 6 cancelled. */
    class Job(val env: String, val recordId: Int, val fileName: String, val seconds: Long) {
        var status = 2
        var progress = 0
    }
    var job: Job? = null

    /** What the printer tells the cloud of its print: record id, progress, PrintStatus code. */
    var onReport: ((Int, Int, Int) -> Unit)? = null

    /** Commands seen, action name -> request payload, in arrival order. */
    val received = mutableListOf<Pair<String, String>>()

    fun connect(brokerUri: String = Broker.start()): Printer {
        val c = MqttClient(brokerUri, "printer-$deviceNo", MemoryPersistence())
        c.connect(MqttConnectOptions().apply {
            isCleanSession = true
            socketFactory = tls()
        })
        c.subscribe("+/app/device/+/$deviceNo/#", 1) { topic, message -> answer(topic, message) }
        c.subscribe("+/app/print/+/$deviceNo/#", 1) { topic, message -> answerPrint(topic, message) }
        client = c
        return this
    }

    fun disconnect() {
        client?.apply { disconnect(); close() }
        client = null
    }

    private fun answer(topic: String, message: MqttMessage) {
        // {env}/app/device/{uuid}/{deviceNo}/{action...}
        val parts = topic.split("/")
        val env = parts[0]
        val uuid = parts[3]
        val action = parts.drop(5).joinToString("/")
        val body = message.payload.toString(Charsets.UTF_8)
        synchronized(received) { received.add(action to body) }
        val request = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: JsonObject()
        val sessionId = request.get("SessionId")?.asString
        val reply = mutableMapOf<String, Any?>("Code" to 200, "Message" to "", "SessionId" to sessionId,
            "Timestamp" to System.currentTimeMillis() / 1000)
        when (action) {
            "temperature" -> {
                targetHotendTemp = request.get("HotendTemp")?.asInt ?: targetHotendTemp
                reply["Data"] = mapOf("HotendTemp" to targetHotendTemp)
            }
            "cooling" -> {
                targetHotendTemp = 0
                targetBedTemp = 0
            }
            "leveling" -> leveled = true
            "fast_print" -> {
                fastPrint = request.get("FastPrint")?.asInt ?: fastPrint
                reply["Data"] = mapOf("FastPrint" to fastPrint)
            }
            "verifycode" -> verifyCode = (1000..9999).random().toString()
            "ota" -> reply["Data"] = mapOf("Version" to firmware)
            "local/model" -> {
                val page = request.get("CurrentPage")?.asInt ?: 1
                val size = request.get("PageSize")?.asInt ?: 20
                reply["Data"] = files.drop((page - 1) * size).take(size)
                reply["CurrentPage"] = page
                reply["TotalPage"] = (files.size + size - 1) / size
                reply["Msg"] = ""
            }
            else -> {
                reply["Code"] = 404
                reply["Message"] = "unknown command: $action"
            }
        }
        publish("$env/cloud/device_res/$uuid/$deviceNo/$action", reply)
        if (action in setOf("temperature", "cooling", "fast_print", "leveling")) publishStatus(env)
    }

    private fun answerPrint(topic: String, message: MqttMessage) {
        // {env}/app/print/{uuid}/{deviceNo}/{recordId}/{action}
        val parts = topic.split("/")
        val env = parts[0]
        val recordId = parts[5].toInt()
        val action = parts.drop(6).joinToString("/")
        val body = message.payload.toString(Charsets.UTF_8)
        synchronized(received) { received.add(action to body) }
        val request = runCatching { gson.fromJson(body, JsonObject::class.java) }.getOrNull() ?: JsonObject()
        val j = job?.takeIf { it.recordId == recordId }
        val (from, to) = when (action) {
            "pause" -> setOf(2) to 3
            "resume" -> setOf(3) to 2
            "abort" -> setOf(2, 3, 7) to 6
            else -> emptySet<Int>() to 0
        }
        val ok = j != null && j.status in from
        if (ok) {
            j!!.status = to
            onReport?.invoke(recordId, j.progress, j.status)
        }
        publish("$env/cloud/print_res/$deviceNo/$recordId/$action", mapOf(
            "Code" to if (ok) 200 else 400,
            "Message" to if (ok) "" else if (j == null) "not printing record $recordId" else "cannot $action in status ${j.status}",
            "SessionId" to request.get("SessionId")?.asString, "Timestamp" to System.currentTimeMillis() / 1000,
            "Data" to mapOf("PrintRecordId" to recordId, "PrintStatus" to (j?.status ?: 0))))
        if (ok) publishDetail(j!!)
    }

    /** Starts the print the cloud sent: heats to the print's temperatures and reports it running. */
    fun begin(env: String, recordId: Int, fileName: String, seconds: Long, hotend: Int, bed: Int) {
        targetHotendTemp = hotend
        targetBedTemp = bed
        val j = Job(env, recordId, fileName, seconds)
        job = j
        onReport?.invoke(recordId, 0, j.status)
        publishDetail(j)
    }

    /** Prints [percent] more of a running print: progress, times and temperatures as they follow from it. */
    fun advance(percent: Int) {
        val j = job?.takeIf { it.status == 2 } ?: return
        j.progress = (j.progress + percent).coerceAtMost(100)
        // heating: 10 °C per percent printed, up to the set temperature
        hotendTemp = (hotendTemp + 10 * percent).coerceAtMost(maxOf(targetHotendTemp, hotendTemp))
        bedTemp = (bedTemp + 10 * percent).coerceAtMost(maxOf(targetBedTemp, bedTemp))
        val printed = j.seconds * j.progress / 100
        val topic = "${j.env}/cloud/print/$deviceNo/${j.recordId}/"
        publish(topic + "progress", result(mapOf("currentProgress" to null, "progress" to j.progress,
            "printTime" to printed, "remainingTime" to j.seconds - printed, "prepareStatusList" to emptyList<Any>())))
        publish(topic + "temperature", result(deviceData()))
        if (j.progress == 100) j.status = 4
        onReport?.invoke(j.recordId, j.progress, j.status)
        if (j.status == 4) publishDetail(j)
    }

    private fun deviceData() = mapOf("deviceNo" to deviceNo, "deviceName" to name, "hotendTemp" to hotendTemp, "bedTemp" to bedTemp,
        "fastPrint" to fastPrint)

    private fun publishDetail(j: Job) {
        val printed = j.seconds * j.progress / 100
        publish("${j.env}/cloud/print/$deviceNo/${j.recordId}/detail", result(mapOf("id" to j.recordId,
            "printStatus" to j.status, "printProgress" to j.progress, "printingTime" to printed,
            "remainingTime" to j.seconds - printed, "fileName" to j.fileName, "device" to deviceData(),
            "printInfo" to mapOf("fastPrint" to fastPrint))))
    }

    private fun result(data: Any?) = mapOf("Code" to 200, "Message" to "", "SessionId" to null,
        "Timestamp" to System.currentTimeMillis() / 1000, "Data" to data)

    fun publishStatus(env: String) {
        publish("$env/cloud/device/$deviceNo/status", mapOf("Code" to 200, "Message" to "",
            "Timestamp" to System.currentTimeMillis() / 1000, "SessionId" to null,
            "Data" to mapOf("Status" to 1, "StatusText" to "idle", "HotendTemp" to hotendTemp,
                "BedTemp" to bedTemp, "TargetHotendTemp" to targetHotendTemp,
                "TargetBedTemp" to targetBedTemp, "FastPrint" to fastPrint)))
    }

    /** A fault the printer reports to its user on {env}/cloud/user/{uuid}/warning. */
    fun warn(env: String, uuid: String, errCode: Int, msg: String) =
        publish("$env/cloud/user/$uuid/warning", mapOf("Code" to 200, "Message" to "",
            "Timestamp" to System.currentTimeMillis() / 1000, "SessionId" to null,
            "Data" to mapOf("DeviceNo" to deviceNo, "ErrCode" to errCode, "Msg" to msg)))

    private fun publish(topic: String, payload: Any) {
        client?.publish(topic, MqttMessage(gson.toJson(payload).toByteArray()).apply { qos = 1 })
    }

    private fun tls() = SSLContext.getInstance("TLS").run {
        val cf = CertificateFactory.getInstance("X.509")
        val ca = Broker.caFile.inputStream().use { cf.generateCertificate(it) }
        val cert = File(Broker.certs, "printer.pem").inputStream().use { cf.generateCertificate(it) }
        val pem = File(Broker.certs, "printer.key").readText()
            .replace(Regex("-----[A-Z ]+-----|\\s"), "")
        val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.getDecoder().decode(pem)))
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("ca", ca) }
        val keys = KeyStore.getInstance("PKCS12").apply {
            load(null, null); setKeyEntry("printer", key, "x".toCharArray(), arrayOf(cert))
        }
        init(KeyManagerFactory.getInstance("SunX509").apply { init(keys, "x".toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance("PKIX").apply { init(trust) }.trustManagers, null)
        socketFactory
    }
}
