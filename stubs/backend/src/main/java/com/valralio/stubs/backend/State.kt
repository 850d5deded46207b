// Stand-in for the app's cloud backend (the real one is a server that commands printers): what it
// keeps in memory (accounts, attachments, model groups, printers, prints, messages), the data it
// owns from the start (types, banners, guides, messages, firmware) and the JSON shapes it answers.
package com.valralio.stubs.backend

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class ApiError(val code: Int, message: String) : RuntimeException(message)

internal fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

internal class User(
    val id: Int,
    val uuid: String,
    var email: String,
    var password: String,
    var nickname: String,
) {
    var avatar: Int? = null
    var gender = 2 // 0 man, 1 woman, 2 secret (the app's popup order)
    var birthday: String? = null
    var brief: String? = null
    var pushToken: String? = null
}

internal class Attachment(
    val id: Int,
    val ownerId: Int,
    val fileName: String,
    val key: String,
    val ext: String?,
    val size: Long,
    val width: Int,
    val height: Int,
    val action: String?,
)

internal class Size3(val x: Double, val y: Double, val z: Double)

internal class ModelFile(
    val id: Int,
    var groupId: Int,
    val original: Attachment,
    val thumbnail: Attachment?,
    val startProgress: Attachment?,
    val endProgress: Attachment?,
    val createdAt: Long,
    val size: Size3?,
) {
    /** Print time in seconds at standard speed: from the model's height when known, else its file size. */
    val estimate: Long get() = size?.let { (it.z * 60 + 600).toLong() } ?: (600 + original.size / 200)
    val totalLayers: Int get() = size?.let { (it.z / 0.2).toInt() } ?: 0
}

internal class Group(
    val id: Int,
    val ownerId: Int,
    var name: String,
    var description: String?,
    val isPublic: Boolean,
    val typeId: Int,
    var banner: List<Attachment>,
    val createdAt: Long,
) {
    val models = mutableListOf<ModelFile>()
    val collectors = linkedSetOf<Int>()
    var prints = 0
    /** popularity the server had before this run (collections and prints elsewhere) */
    var heat = 0
}

internal class Printer(
    val id: Int,
    val deviceNo: String,
    var name: String,
    val type: String,
    val cameraId: String?,
    val createdAt: Long,
) {
    var ownerId: Int? = null
    val subs = linkedSetOf<Int>()
    var online = true
    var firmware = FIRMWARE_CURRENT
    var hotendTemp = 25
    var bedTemp = 25
    var targetHotendTemp = 0
    var targetBedTemp = 0
    var fan = 0
    var speed = 1
    var fastPrint = 0
    var updatedAt = createdAt
}

internal class PendingBind(val userId: Int, val code: String)

internal class PrintRecord(
    val id: Int,
    val userId: Int,
    val deviceId: Int,
    val batchNo: String,
    val printType: Int,
    val modelIds: List<Int>,
    val editData: List<Double>?,
    val localModelPath: String?,
    val modelsGroupName: String?,
    val fileName: String,
    val thumbnail: Attachment?,
    val startProgress: Attachment?,
    val endProgress: Attachment?,
    val baseEstimate: Long,
    val totalLayers: Int,
    val createdAt: Long,
) {
    var speed = 1
    var speedValue = ""
    var hotendTemp = 0
    var bedTemp = 0
    var configFile: String? = null
    var support = 0
    var sizeType: Int? = null
    var ratio: Int? = null
    var fastPrint = 0
    var status = WAIT
    var progress = 0
    var startTime = 0L
    var printedSeconds = 0L
    var runningSince = 0L
    var reason: String? = null
    val logs = mutableListOf<String>()

    val estimate: Long get() = (baseEstimate * speedFactor(speed)).toLong()
    fun printingTime(now: Long) = printedSeconds + if (status == PRINTING) now - runningSince else 0
    val active: Boolean get() = status == PRINTING || status == PAUSE || status == PREPARE
}

internal class Message(
    val id: Int,
    val userId: Int?, // null: sent to everyone
    val type: Int,
    val title: String,
    val text: String,
    val createdAt: Long,
    val printRecordId: Int?,
) {
    val readBy = mutableSetOf<Int>()
}

internal class DeviceType(
    val name: String,
    val hotendMin: Int, val hotendMax: Int,
    val hotendPrintingMin: Int, val hotendPrintingMax: Int,
    val bedMin: Int, val bedMax: Int,
    val size: Size3,
    val printerType: Int = 1, // 1 FDM, 2 resin
)

// print states (the app's PrintStatus codes)
internal const val WAIT = 1
internal const val PRINTING = 2
internal const val PAUSE = 3
internal const val COMPLETE = 4
internal const val FAILED = 5
internal const val CANCEL = 6
internal const val PREPARE = 7

internal const val FIRMWARE_CURRENT = "1.1.0"
internal const val FIRMWARE_LATEST = "1.2.0"

// the app picks a speed by its value as a position in this list (SetPrintParameterDialog)
internal val SPEEDS = linkedMapOf(0 to "Silent", 1 to "Standard", 2 to "Sport", 3 to "Ludicrous")
internal fun speedFactor(speed: Int) = when (speed) { 0 -> 1.5; 2 -> 0.75; 3 -> 0.5; else -> 1.0 }
internal val MATERIALS = listOf("PLA", "PETG", "ABS", "TPU")

internal fun printStatusText(status: Int) = when (status) {
    WAIT -> "Waiting"; PRINTING -> "Printing"; PAUSE -> "Paused"; COMPLETE -> "Completed"
    FAILED -> "Failed"; CANCEL -> "Cancelled"; PREPARE -> "Preparing"; else -> "Unknown"
}

internal fun printerTypeText(type: Int) = if (type == 2) "Resin" else "FDM"

internal fun deviceStatusText(status: Int) = when (status) {
    1 -> "Offline"; 2 -> "Idle"; 3 -> "Printing"; 4 -> "Paused"; else -> "Unknown"
}

internal fun now() = System.currentTimeMillis() / 1000
internal fun dateText(seconds: Long): String =
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(seconds * 1000))

private val random = SecureRandom()
internal fun randomDigits(n: Int) = (1..n).map { '0' + random.nextInt(10) }.joinToString("")
internal fun randomText(n: Int, chars: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789") =
    (1..n).map { chars[random.nextInt(chars.length)] }.joinToString("")

internal class State {
    @Volatile var storageUrl = ""
    private var nextId = 100

    fun id() = ++nextId

    val users = linkedMapOf<Int, User>()
    val sessions = mutableMapOf<String, Int>()
    /** email codes by (email, action) -> code and the second it was sent */
    val codes = mutableMapOf<Pair<String, String>, Pair<String, Long>>()
    val lastCode = mutableMapOf<String, String>()
    val attachments = mutableMapOf<Int, Attachment>()
    val groups = linkedMapOf<Int, Group>()
    val models = mutableMapOf<Int, ModelFile>()
    val printers = linkedMapOf<Int, Printer>()
    val pending = mutableMapOf<String, PendingBind>()
    val prints = linkedMapOf<Int, PrintRecord>()
    val messages = linkedMapOf<Int, Message>()
    val hotWords = linkedMapOf<String, Int>()

    val modelTypes = linkedMapOf(1 to "Everyday", 2 to "Toys & Games", 3 to "Tools", 4 to "Art", 5 to "Education")
    val deviceTypes = listOf(DeviceType("VP-1", 0, 300, 170, 260, 0, 110, Size3(220.0, 220.0, 250.0)),
        DeviceType("VR-1", 0, 0, 0, 0, 0, 0, Size3(130.0, 80.0, 160.0), printerType = 2))
    val guides = listOf(
        Guide("seed/guide/bind.png", "Bind a printer", "Scan the QR code on the printer's screen and enter the code it shows.", "https://valralio.example/guide/bind"),
        Guide("seed/guide/print.png", "Start a print", "Pick a model, choose the printer and confirm the print settings.", "https://valralio.example/guide/print"),
        Guide("seed/guide/upload.png", "Upload models", "Create a model group from STL or G-code files and cover pictures.", "https://valralio.example/guide/upload"),
    )
    val scrollBanners = mutableListOf<Pair<Attachment, String?>>()
    val middleBanners = mutableListOf<Pair<Attachment, String?>>()

    class Guide(val iconKey: String, val title: String, val summary: String, val url: String)

    fun url(key: String) = storageUrl + key

    fun pic(a: Attachment?): Map<String, Any?>? =
        a?.let { mapOf("attachmentId" to it.id, "url" to url(it.key), "width" to it.width, "height" to it.height) }

    fun size(s: Size3?) = s?.let { mapOf("X" to it.x, "Y" to it.y, "Z" to it.z) }

    fun deviceType(name: String) = deviceTypes.firstOrNull { it.name == name } ?: deviceTypes[0]

    fun userByEmail(email: String) = users.values.firstOrNull { it.email == email }

    fun attachment(id: Int?, owner: User, what: String): Attachment? {
        if (id == null || id == 0) return null
        val a = attachments[id] ?: fail(404, "$what attachment $id does not exist")
        if (a.ownerId != owner.id) fail(403, "$what attachment $id belongs to another account")
        return a
    }

    fun addUser(email: String, password: String, nickname: String): User {
        val u = User(id(), java.util.UUID.randomUUID().toString().replace("-", ""), email, password, nickname)
        users[u.id] = u
        return u
    }

    fun addAttachment(owner: Int, fileName: String, key: String, size: Long, width: Int = 0, height: Int = 0, action: String? = null): Attachment {
        val ext = fileName.substringAfterLast('.', "").ifEmpty { null }
        val a = Attachment(id(), owner, fileName, key, ext, size, width, height, action)
        attachments[a.id] = a
        return a
    }

    fun addMessage(userId: Int?, type: Int, title: String, text: String, printRecordId: Int? = null, createdAt: Long = now()) {
        val m = Message(id(), userId, type, title, text, createdAt, printRecordId)
        messages[m.id] = m
    }

    // ---- printers the user may use ----

    fun devicesOf(u: User) = printers.values.filter { it.ownerId == u.id || u.id in it.subs }

    fun myDevice(u: User, deviceId: Int?): Printer {
        val p = printers[deviceId ?: 0] ?: fail(404, "Device does not exist")
        if (p.ownerId != u.id && u.id !in p.subs) fail(403, "This device is not bound to your account")
        return p
    }

    fun activePrint(p: Printer) = prints.values.firstOrNull { it.deviceId == p.id && it.active }

    fun deviceStatus(p: Printer): Int = when {
        !p.online -> 1
        activePrint(p)?.status == PAUSE -> 4
        activePrint(p) != null -> 3
        else -> 2
    }

    fun level(p: Printer, u: User) = if (p.ownerId == u.id) 1 else 2

    /** userDeviceNum / deviceId / deviceStatus the model screens use to route a print */
    fun deviceSummary(u: User?): Map<String, Any?> {
        val devices = u?.let { devicesOf(it) } ?: emptyList()
        val first = devices.firstOrNull()
        return mapOf("userDeviceNum" to devices.size, "deviceId" to first?.id, "deviceStatus" to first?.let { deviceStatus(it) })
    }

    // ---- shapes ----

    fun loginResponse(u: User): Map<String, Any?> {
        val token = randomText(40, "abcdef0123456789")
        sessions[token] = u.id
        return mapOf("status" to 0, "token" to token, "id" to u.id, "uuid" to u.uuid)
    }

    fun userInfo(u: User): Map<String, Any?> {
        val total = 1024L * 1024 * 1024
        val used = attachments.values.filter { it.ownerId == u.id }.sumOf { it.size }
        return mapOf(
            "email" to u.email, "id" to u.id, "nickname" to u.nickname, "qq" to null, "status" to 1,
            "userName" to u.email, "uuid" to u.uuid, "avatar" to pic(attachments[u.avatar ?: 0]),
            "gender" to u.gender, "genderText" to when (u.gender) { 0 -> "Male"; 1 -> "Female"; else -> "Secret" },
            "birthday" to u.birthday, "brief" to u.brief, "isSetPassword" to if (u.password.isEmpty()) 0 else 1,
            "memorySizeTotal" to bytesText(total), "memorySizeUsed" to bytesText(used),
            "memorySizeUsable" to bytesText(total - used), "memoryRatio" to (used.toDouble() / total).toFloat(),
        )
    }

    fun model(m: ModelFile, me: User?): Map<String, Any?> {
        val summary = deviceSummary(me)
        return mapOf(
            "id" to m.id, "fileName" to m.original.fileName, "fileExt" to m.original.ext,
            "filePath" to url(m.original.key), "fileSize" to m.original.size, "thumbnail" to pic(m.thumbnail),
            "extraInfo" to mapOf(
                "defaultMaterial" to "PLA", "estimate" to m.estimate, "layerHeight" to 0.2, "support" to 0,
                "size" to size(m.size), "speed" to SPEEDS[1], "totalLayers" to m.totalLayers,
            ),
            "createdAt" to m.createdAt, "userDeviceNum" to summary["userDeviceNum"],
            "deviceId" to summary["deviceId"], "deviceStatus" to summary["deviceStatus"],
        )
    }

    fun cover(g: Group) = g.banner.firstOrNull() ?: g.models.firstNotNullOfOrNull { it.thumbnail }

    fun groupItem(g: Group, me: User?): Map<String, Any?> = mapOf(
        "id" to g.id, "modelsGroupName" to g.name, "printerType" to listOf(1), "modelsNum" to g.models.size,
        "fileExt" to g.models.mapNotNull { it.original.ext?.lowercase() }.distinct().joinToString(","),
        "itemImg" to pic(cover(g)), "createdAt" to g.createdAt, "canEdit" to if (g.ownerId == me?.id) 1 else 0,
        "models" to g.models.map { model(it, me) },
    )

    fun hotItem(g: Group): Map<String, Any?> {
        val owner = users[g.ownerId]
        return mapOf(
            "modelsGroupId" to g.id, "itemName" to g.name, "itemImg" to pic(cover(g)), "img" to pic(g.banner.firstOrNull()),
            "itemAuthor" to owner?.nickname, "itemAvatar" to owner?.avatar?.let { attachments[it] }?.let { url(it.key) },
            "itemType" to "model", "itemUrl" to null, "marketingCardId" to 0, "modelsNum" to g.models.size,
        )
    }

    fun visible(g: Group, me: User?) = g.isPublic || g.ownerId == me?.id

    fun message(m: Message, me: User): Map<String, Any?> = mapOf(
        "id" to m.id, "messageTypeText" to m.title, "messageType" to m.type, "message" to m.text,
        "createdAt" to m.createdAt, "isRead" to if (me.id in m.readBy) 1 else 0, "printRecordId" to m.printRecordId,
    )

    fun messagesOf(u: User) = messages.values.filter { it.userId == null || it.userId == u.id }.sortedByDescending { it.id }

    fun bytesText(b: Long): String = when {
        b >= 1L shl 30 -> String.format(Locale.US, "%.2fGB", b / (1L shl 30).toDouble())
        b >= 1L shl 20 -> String.format(Locale.US, "%.2fMB", b / (1L shl 20).toDouble())
        b >= 1L shl 10 -> String.format(Locale.US, "%.2fKB", b / (1L shl 10).toDouble())
        else -> "${b}B"
    }

    /** Items of one page (pages count from 1) and the page info the app reads. */
    fun <T> page(all: List<T>, currentPage: Int?, perPage: Int?, map: (T) -> Any?): Map<String, Any?> {
        val per = (perPage ?: 10).coerceIn(1, 100)
        val cur = (currentPage ?: 1).coerceAtLeast(1)
        val items = all.drop((cur - 1) * per).take(per).map(map)
        val totalPage = (all.size + per - 1) / per
        return mapOf("items" to items, "pageInfo" to mapOf("total" to all.size, "currentPage" to cur, "totalPage" to totalPage, "perPage" to per))
    }

    // ---- data the server owns from the start ----

    fun seed() {
        val t = now() - 7 * 86400
        val valralio = addUser("official@valralio.example", "", "Valralio")
        valralio.brief = "Official models"
        fun img(name: String, w: Int, h: Int) = addAttachment(valralio.id, name, "seed/images/$name", 40_000L, w, h, "seed")
        fun group(name: String, type: Int, desc: String, files: List<Pair<String, Size3>>, heat: Int): Group {
            val g = Group(id(), valralio.id, name, desc, true, type, listOf(img(name.lowercase().replace(' ', '_') + ".jpg", 800, 600)), t)
            files.forEach { (file, size) ->
                val original = addAttachment(valralio.id, file, "seed/models/$file", 1_500_000L, action = "seed")
                val base = file.substringBeforeLast('.')
                val m = ModelFile(id(), g.id, original, img("${base}_thumb.png", 256, 256), img("${base}_start.png", 256, 256), img("${base}_end.png", 256, 256), t, size)
                g.models += m
                models[m.id] = m
            }
            g.heat = heat
            groups[g.id] = g
            return g
        }
        group("Calibration Cube", 3, "A 20 mm cube to check dimensions and extrusion.", listOf("calibration_cube.stl" to Size3(20.0, 20.0, 20.0)), 12)
        group("Harbour Boat", 2, "A small boat that tests overhangs and bridges.", listOf("harbour_boat.stl" to Size3(60.0, 31.0, 48.0)), 30)
        group("Phone Stand", 1, "A foldable stand for phones up to 8 mm thick.", listOf("phone_stand_base.stl" to Size3(80.0, 70.0, 12.0), "phone_stand_arm.stl" to Size3(75.0, 20.0, 8.0)), 7)
        group("Spiral Vase", 4, "A single-wall vase printed in vase mode.", listOf("spiral_vase.gcode" to Size3(90.0, 90.0, 150.0)), 18)

        scrollBanners += img("banner_new_models.jpg", 1080, 420) to "https://valralio.example/models/new"
        scrollBanners += img("banner_printer.jpg", 1080, 420) to "https://valralio.example/printer"
        middleBanners += img("banner_guide.jpg", 1080, 300) to "https://valralio.example/guide"

        listOf("cube" to 40, "boat" to 35, "phone stand" to 20, "vase" to 18, "gear" to 12, "keychain" to 9).forEach { hotWords[it.first] = it.second }

        addMessage(null, 1, "Welcome to Valralio", "Bind your printer from the Device tab to start printing from the cloud.", createdAt = t)
        addMessage(null, 1, "New models", "Four new official model groups are in the model library.", createdAt = t + 3600)
        addMessage(null, 1, "Firmware $FIRMWARE_LATEST", "Firmware $FIRMWARE_LATEST for the VP-1 improves first-layer adhesion.", createdAt = t + 7200)
    }
}
