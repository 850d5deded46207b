// Stand-in for the app's cloud backend (the real one is a server that commands printers): DeviceApi's
// endpoints — device types, binding by QR code and printer-shown code, the device list and details,
// rename, unbind, sub-accounts, commands, speed, fast print and firmware.
package com.valralio.stubs.backend

private const val MAX_SUB_ACCOUNTS = 10

private fun State.ownDevice(u: User, deviceId: Int?): Printer {
    val p = myDevice(u, deviceId)
    if (p.ownerId != u.id) fail(403, "Only the device's administrator can do this")
    return p
}

private fun State.printerByNo(deviceNo: String?): Printer =
    printers.values.firstOrNull { it.deviceNo == deviceNo } ?: fail(404, "This device does not exist")

internal fun State.newPending(p: Printer, u: User): String {
    val code = randomDigits(4)
    pending[p.deviceNo] = PendingBind(u.id, code)
    return code
}

private fun State.deviceTypeInfo(t: DeviceType) = mapOf(
    "deviceType" to t.name, "hotendMaxTemp" to t.hotendMax, "hotendMinTemp" to t.hotendMin, "bedMaxTemp" to t.bedMax,
    "bedMinTemp" to t.bedMin, "size" to size(t.size), "material" to MATERIALS, "config" to printConfigs(),
    "speedConfig" to speedConfigs(),
)

internal fun printConfigs() = listOf(
    mapOf("text" to "Standard quality (0.2 mm)", "default" to 1, "value" to "standard_0.2.ini"),
    mapOf("text" to "Fine quality (0.1 mm)", "default" to 0, "value" to "fine_0.1.ini"),
    mapOf("text" to "Draft (0.3 mm)", "default" to 0, "value" to "draft_0.3.ini"),
)

internal fun speedConfigs() = SPEEDS.map { (speed, value) -> mapOf("speed" to speed, "speedValue" to value) }

internal fun lastFirmware() = mapOf(
    "version" to FIRMWARE_LATEST.replace(".", ""), "document" to "https://valralio.example/firmware/vp-1/$FIRMWARE_LATEST",
    "versionDesc" to "Better first-layer adhesion; quieter fans when idle.", "versionName" to FIRMWARE_LATEST,
    "lastUpdatedAt" to "2026-11-02 10:00:00",
)

internal fun Backend.deviceRoutes() {
    get("/v1/app_config/device_config", auth = false) { st.deviceTypes.map { st.deviceTypeInfo(it) } }

    post("/v1/device/list") { c ->
        val me = c.me()
        val b = c.body
        val name = b.str("device_name")?.trim()
        val type = b.str("device_type")?.takeIf { it.isNotBlank() }
        val statuses = b.ints("device_status")?.takeIf { it.isNotEmpty() }
        val printerTypes = b.ints("printer_type")?.takeIf { it.isNotEmpty() }
        val found = st.devicesOf(me).filter {
            (name.isNullOrEmpty() || it.name.contains(name, ignoreCase = true)) && (type == null || it.type == type) &&
                (statuses == null || st.deviceStatus(it) in statuses) && (printerTypes == null || st.deviceType(it.type).printerType in printerTypes)
        }
        st.page(found, b.int("current_page"), b.int("per_page")) { p ->
            val status = st.deviceStatus(p)
            val print = st.activePrint(p)
            val printerType = st.deviceType(p.type).printerType
            mapOf(
                "deviceId" to p.id, "deviceName" to p.name, "level" to st.level(p, me), "deviceNo" to p.deviceNo,
                "deviceType" to p.type, "printerType" to printerType, "deviceStatus" to status,
                "levelText" to if (st.level(p, me) == 1) "Administrator" else "Sub-account", "printerTypeText" to printerTypeText(printerType),
                "deviceStatusText" to deviceStatusText(status),
                "printingRecordNum" to st.prints.values.count { it.deviceId == p.id && (it.active || it.status == WAIT) },
                "firmwareUpdate" to if (p.firmware != FIRMWARE_LATEST) 1 else 0,
                "deviceTypeIcon" to st.url("seed/devices/${p.type.lowercase()}.png"),
                "progress" to print?.progress?.toString(), "thumbnail" to st.pic(print?.thumbnail),
                "cameraId" to p.cameraId, "cameraKey" to p.cameraId?.let { "admin" },
            )
        }
    }

    get("/v1/device/get") { c ->
        val me = c.me()
        val p = st.printerByNo(c.qStr("device_no"))
        st.myDevice(me, p.id)
        val t = st.deviceType(p.type)
        val print = st.activePrint(p)
        val status = st.deviceStatus(p)
        mapOf(
            "createdAt" to dateText(p.createdAt), "deviceName" to p.name, "deviceNo" to p.deviceNo, "deviceStatus" to status,
            "deviceStatusText" to deviceStatusText(status), "deviceType" to p.type, "id" to p.id, "printerType" to t.printerType,
            "printerTypeText" to printerTypeText(t.printerType), "updatedAt" to dateText(p.updatedAt), "fastPrintSupport" to 1,
            "deviceInfo" to mapOf(
                "speed" to p.speed, "bedTemp" to p.bedTemp, "hotendTemp" to p.hotendTemp, "targetHotendTemp" to p.targetHotendTemp,
                "targetBedTemp" to p.targetBedTemp, "material" to "PLA", "compensation" to null, "taskId" to (print?.id ?: 0),
                "task" to print?.fileName, "fastPrint" to p.fastPrint, "hotendPrintingMaxTemp" to t.hotendPrintingMax,
                "hotendPrintingMinTemp" to t.hotendPrintingMin, "hotendMaxTemp" to t.hotendMax, "hotendMinTemp" to t.hotendMin,
            ),
        )
    }

    post("/v1/device/rename") { c ->
        val p = st.ownDevice(c.me(), c.qInt("device_id"))
        val name = c.qStr("device_name").trim()
        if (name.isEmpty() || name.length > 30) fail(400, "The device name must have 1 to 30 characters")
        p.name = name
        p.updatedAt = now()
        mapOf("res" to true)
    }

    get("/v1/device/sub_account/list") { c ->
        val p = st.ownDevice(c.me(), c.qInt("device_id"))
        val subs = p.subs.mapNotNull { st.users[it] }
        st.page(subs, 1, MAX_SUB_ACCOUNTS) {
            mapOf("deviceId" to p.id, "level" to 2, "levelText" to "Sub-account", "userId" to it.id, "nickname" to it.nickname)
        }
    }

    post("/v1/device/sub_account/bind") { c ->
        val me = c.me()
        val p = st.ownDevice(me, c.qInt("device_id"))
        val u = st.users.values.firstOrNull { it.uuid == c.qStr("uuid").trim() } ?: fail(404, "This user does not exist")
        when {
            u.id == me.id -> fail(400, "You are already the device's administrator")
            u.id in p.subs -> fail(400, "This user is already a sub-account of the device")
            p.subs.size >= MAX_SUB_ACCOUNTS -> fail(400, "A device can have at most $MAX_SUB_ACCOUNTS sub-accounts")
        }
        p.subs += u.id
        mapOf("res" to true)
    }

    post("/v1/device/sub_account/unbind") { c ->
        val p = st.ownDevice(c.me(), c.qInt("device_id"))
        if (!p.subs.remove(c.qInt("user_id"))) fail(404, "This user is not a sub-account of the device")
        mapOf("res" to true)
    }

    post("/v1/device/unbind") { c ->
        val me = c.me()
        val p = st.myDevice(me, c.qInt("device_id"))
        if (p.ownerId == me.id) {
            p.ownerId = null
            p.subs.clear()
        } else {
            p.subs.remove(me.id)
        }
        mapOf("res" to true)
    }

    // scanning the printer's QR code: tells whether it is bound and, if not, starts a bind the printer shows a code for
    post("/v1/device/user/bind") { c ->
        val me = c.me()
        val p = st.printerByNo(c.qStr("device_no"))
        val bound = p.ownerId != null
        if (!bound && p.online) st.newPending(p, me)
        mapOf("deviceStatus" to st.deviceStatus(p), "bindStatus" to if (bound) 1 else 0, "deviceName" to p.name)
    }

    post("/v1/device/verify_code") { c ->
        val me = c.me()
        val p = st.printerByNo(c.qStr("device_no"))
        if (p.ownerId != null) fail(400, "This device is already bound")
        if (!p.online) fail(400, "The device is offline")
        st.newPending(p, me)
        mapOf("res" to true)
    }

    post("/v1/device/bind") { c ->
        val me = c.me()
        val p = st.printerByNo(c.qStr("device_no"))
        if (p.ownerId != null) fail(400, "This device is already bound")
        val bind = st.pending[p.deviceNo]
        if (bind == null || bind.userId != me.id || bind.code != c.q("verify_code")?.trim()) fail(400, "The verification code is incorrect")
        st.pending.remove(p.deviceNo)
        p.ownerId = me.id
        p.updatedAt = now()
        mapOf("deviceId" to p.id)
    }

    post("/v1/device/command") { c ->
        val p = st.myDevice(c.me(), c.body.int("device_id"))
        val commands = c.body.list("commands").orEmpty().filter { it.isJsonObject }.map { it.asJsonObject }
        if (commands.isEmpty()) fail(400, "No command given")
        val done = commands.map { cmd ->
            val name = cmd.str("command_name")?.trim()?.uppercase() ?: fail(400, "A command has no name")
            val s = cmd.obj("parameter")?.int("S")
            val t = st.deviceType(p.type)
            when (name) {
                "M104", "M109" -> p.targetHotendTemp = (s ?: 0).also { if (it !in t.hotendMin..t.hotendMax) fail(400, "Nozzle temperature out of range") }
                "M140", "M190" -> p.targetBedTemp = (s ?: 0).also { if (it !in t.bedMin..t.bedMax) fail(400, "Bed temperature out of range") }
                "M106" -> p.fan = s ?: 255
                "M107" -> p.fan = 0
            }
            if (s == null) name else "$name S$s"
        }
        p.updatedAt = now()
        mapOf("commandValue" to done.joinToString(";"))
    }

    post("/v1/device/speed/set") { c ->
        val p = st.myDevice(c.me(), c.qInt("device_id"))
        val speed = c.qInt("speed")
        if (speed !in SPEEDS) fail(400, "Unknown speed $speed")
        p.speed = speed
        mapOf("res" to true)
    }

    post("/v1/device/fast_print") { c ->
        val p = st.myDevice(c.me(), c.qInt("device_id"))
        val fast = c.qInt("fast_print")
        if (fast !in 0..1) fail(400, "Unknown fast print value $fast")
        p.fastPrint = fast
        mapOf("res" to true)
    }

    get("/v1/device/firmware") { c ->
        val p = st.myDevice(c.me(), c.qInt("device_id"))
        mapOf("currentVersion" to p.firmware, "lastVersion" to lastFirmware())
    }

    get("/v1/device/user/summary") { c ->
        val devices = st.devicesOf(c.me())
        val first = devices.firstOrNull()
        mapOf(
            "deviceNum" to devices.size, "onlineDeviceNum" to devices.count { st.deviceStatus(it) != 1 },
            "deviceId" to first?.id?.toString(), "deviceNo" to first?.deviceNo, "deviceStatus" to first?.let { st.deviceStatus(it) },
        )
    }
}
