// The printer: a device, so a plain stand-in. One printer (its device number) connected to the
// broker with its own Paho client and test-CA client certificate; it answers the app's commands
// {env}/app/device/{uuid}/{deviceNo}/{action} on {env}/cloud/device_res/{uuid}/{deviceNo}/{action}
// with {Data, Code, Message, Timestamp, SessionId} (the request's SessionId) and reports its state
// on {env}/cloud/device/{deviceNo}/status. Its state is the cloud's record of it (the backend
// stand-in's, in this JVM): what it is asked changes that record, and the cloud's answers show it.
// The prints the cloud starts on it come to it, and it runs them on its own clock ([pace]);
// pause/resume/abort on {env}/app/print/{uuid}/{deviceNo}/{recordId}/ are answered on
// {env}/cloud/print_res/{deviceNo}/{recordId}/{action}; detail, progress and temperature of the
// running print go to {env}/cloud/print/{deviceNo}/{recordId}/, and the cloud learns each change of it.
package com.valralio.stubs.mqtt

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.valralio.stubs.backend.Backend
import com.valralio.stubs.backend.FIRMWARE_LATEST
import com.valralio.stubs.backend.PrintRecord
import com.valralio.stubs.backend.Printer as CloudPrinter
import com.valralio.stubs.backend.deviceStatusText
import com.valralio.stubs.backend.newPending
import com.valralio.stubs.backend.now
import java.io.File
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.concurrent.thread
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

class Printer(val deviceNo: String, private val env: String = "dev", private val cloud: Backend = Backend.shared) {

    private val gson = Gson()
    @Volatile private var client: MqttClient? = null
    private val st = cloud.st

    /** This printer's record in the cloud (made when the cloud does not know it yet); use under synchronized(st). */
    private fun record(): CloudPrinter = st.printers.values.firstOrNull { it.deviceNo == deviceNo }
        ?: cloud.addPrinter(deviceNo, deviceNo).let { record() }

    private fun <T> device(block: (CloudPrinter) -> T): T = synchronized(st) { block(record()) }

    val hotendTemp get() = device { it.hotendTemp }
    val targetHotendTemp get() = device { it.targetHotendTemp }
    /** The code its screen shows: the one the cloud checks. */
    val verifyCode get() = cloud.bindCode(deviceNo)
    var leveled = false

    /** The print it runs: PrintStatus codes 2 printing, 3 paused, 4 complete, 6 cancelled. */
    class Job(val recordId: Int, val fileName: String, val seconds: Long) {
        @Volatile var status = 2
        @Volatile var progress = 0
    }
    @Volatile var job: Job? = null
    /** Real milliseconds it takes to print each percent (a whole print in 5 s); a test may change it. */
    @Volatile var pace = 50L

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
        cloud.connected[deviceNo] = { begin(it) }
        return this
    }

    fun disconnect() {
        cloud.connected.remove(deviceNo)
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
            "temperature" -> device {
                it.targetHotendTemp = request.get("HotendTemp")?.asInt ?: it.targetHotendTemp
                reply["Data"] = mapOf("HotendTemp" to it.targetHotendTemp)
            }
            "cooling" -> device {
                it.targetHotendTemp = 0
                it.targetBedTemp = 0
            }
            "leveling" -> leveled = true
            "fast_print" -> device { p ->
                p.fastPrint = request.get("FastPrint")?.asInt ?: p.fastPrint
                st.activePrint(p)?.fastPrint = p.fastPrint
                reply["Data"] = mapOf("FastPrint" to p.fastPrint)
            }
            "verifycode" -> device { p -> st.users.values.firstOrNull { it.uuid == uuid }?.let { st.newPending(p, it) } }
            "ota" -> device {
                // This stub downloads and installs nothing. It sets the record's firmware straight
                // to FIRMWARE_LATEST and answers at once.
                it.firmware = FIRMWARE_LATEST
                reply["Data"] = mapOf("Version" to it.firmware)
            }
            "local/model" -> {
                val files = files()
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
        device { it.updatedAt = now() }
        publish("$env/cloud/device_res/$uuid/$deviceNo/$action", reply)
        if (action in setOf("temperature", "cooling", "fast_print", "leveling")) publishStatus()
    }

    /** The files it holds: those of the prints it was sent. */
    private fun files() = synchronized(st) {
        val p = record()
        st.prints.values.filter { it.deviceId == p.id }.distinctBy { it.fileName }.map { r ->
            val bytes = r.modelIds.mapNotNull { st.models[it]?.original?.size }.sum()
            mapOf("Name" to r.fileName, "FilePath" to (r.localModelPath ?: "/local/${r.fileName}"), "Size" to st.bytesText(bytes),
                "Estimate" to "%02d:%02d:%02d".format(r.estimate / 3600, r.estimate / 60 % 60, r.estimate % 60))
        }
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
        val ok = j != null && synchronized(j) {
            (j.status in from).also { if (it) { j.status = to; cloud.reportPrint(recordId, j.progress, j.status) } }
        }
        publish("$env/cloud/print_res/$deviceNo/$recordId/$action", mapOf(
            "Code" to if (ok) 200 else 400,
            "Message" to if (ok) "" else if (j == null) "not printing record $recordId" else "cannot $action in status ${j.status}",
            "SessionId" to request.get("SessionId")?.asString, "Timestamp" to System.currentTimeMillis() / 1000,
            "Data" to mapOf("PrintRecordId" to recordId, "PrintStatus" to (j?.status ?: 0))))
        if (ok) publishDetail(j!!)
    }

    /**
     * Starts the print the cloud sent (the cloud has it running and has set the printer's targets to the
     * record's temperatures): prints a percent each [pace] while printing (held while paused) until it ends.
     */
    private fun begin(r: PrintRecord) {
        val j = Job(r.id, r.fileName, r.estimate)
        job = j
        thread(isDaemon = true, name = "printer-$deviceNo") {
            while (client != null && job === j && j.status != 4 && j.status != 6) {
                Thread.sleep(pace)
                advance(j)
            }
        }
    }

    /** Prints a percent more of [j] if it is printing: progress, times and temperatures as they follow from it. */
    private fun advance(j: Job) {
        synchronized(j) {
            if (j.status != 2) return
            j.progress++
            // heating: 10 °C per percent printed, up to the set temperature
            device {
                it.hotendTemp = (it.hotendTemp + 10).coerceAtMost(maxOf(it.targetHotendTemp, it.hotendTemp))
                it.bedTemp = (it.bedTemp + 10).coerceAtMost(maxOf(it.targetBedTemp, it.bedTemp))
            }
            if (j.progress == 100) j.status = 4
            cloud.reportPrint(j.recordId, j.progress, j.status) // the cloud first, then the app
        }
        val printed = j.seconds * j.progress / 100
        val topic = "$env/cloud/print/$deviceNo/${j.recordId}/"
        publish(topic + "progress", result(mapOf("currentProgress" to null, "progress" to j.progress,
            "printTime" to printed, "remainingTime" to j.seconds - printed, "prepareStatusList" to emptyList<Any>())))
        publish(topic + "temperature", result(deviceData()))
        if (j.status == 4) publishDetail(j)
    }

    private fun deviceData() = device { mapOf("deviceNo" to deviceNo, "deviceName" to it.name, "hotendTemp" to it.hotendTemp,
        "bedTemp" to it.bedTemp, "fastPrint" to it.fastPrint) }

    private fun publishDetail(j: Job) {
        val printed = j.seconds * j.progress / 100
        val device = deviceData()
        publish("$env/cloud/print/$deviceNo/${j.recordId}/detail", result(mapOf("id" to j.recordId,
            "printStatus" to j.status, "printProgress" to j.progress, "printingTime" to printed,
            "remainingTime" to j.seconds - printed, "fileName" to j.fileName, "device" to device,
            "printInfo" to mapOf("fastPrint" to device["fastPrint"]))))
    }

    private fun result(data: Any?) = mapOf("Code" to 200, "Message" to "", "SessionId" to null,
        "Timestamp" to System.currentTimeMillis() / 1000, "Data" to data)

    fun publishStatus() {
        val data = device { p ->
            val status = st.deviceStatus(p)
            val print = st.activePrint(p)
            mapOf("Status" to status, "StatusText" to deviceStatusText(status), "HotendTemp" to p.hotendTemp,
                "BedTemp" to p.bedTemp, "TargetHotendTemp" to p.targetHotendTemp, "TargetBedTemp" to p.targetBedTemp,
                "Speed" to p.speed, "FastPrint" to p.fastPrint, "Fan" to p.fan, "CameraId" to (p.cameraId ?: ""),
                "Task" to (print?.fileName ?: ""), "TaskId" to (print?.id ?: 0))
        }
        publish("$env/cloud/device/$deviceNo/status", mapOf("Code" to 200, "Message" to "",
            "Timestamp" to System.currentTimeMillis() / 1000, "SessionId" to null, "Data" to data))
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
