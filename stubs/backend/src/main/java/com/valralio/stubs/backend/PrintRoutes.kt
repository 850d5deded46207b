// Stand-in for the app's cloud backend (the real one is a server that commands printers): PrintApi's
// endpoints — default print settings, estimates, print records and their states, lists and logs.
package com.valralio.stubs.backend

import com.google.gson.JsonObject

private const val DEFAULT_HOTEND = 210
private const val DEFAULT_BED = 60

/** The defaults, within what this printer type prints at (a resin printer heats nothing). */
private fun DeviceType.defaultHotend() = DEFAULT_HOTEND.coerceIn(hotendPrintingMin, hotendPrintingMax)
private fun DeviceType.defaultBed() = DEFAULT_BED.coerceIn(bedMin, bedMax)

private fun PrintRecord.log(text: String) { logs += "${dateText(now())} $text" }

private fun State.record(id: Int?, me: User): PrintRecord {
    val r = prints[id ?: 0] ?: fail(404, "This print record does not exist")
    val p = printers[r.deviceId]
    if (r.userId != me.id && (p == null || (p.ownerId != me.id && me.id !in p.subs))) fail(403, "This print record belongs to another account")
    return r
}

private fun State.visibleModel(id: Int, me: User): ModelFile =
    models[id]?.takeIf { groups[it.groupId]?.let { g -> visible(g, me) } == true } ?: fail(404, "Model $id does not exist")

/** Changes a print's state and what follows from it: times, the log, the report messages. */
internal fun Backend.setPrintStatus(r: PrintRecord, status: Int, reason: String? = null) {
    val t = now()
    if (r.status == PRINTING) r.printedSeconds += t - r.runningSince
    if (status == PRINTING) r.runningSince = t
    if ((status == PRINTING || status == PREPARE) && r.startTime == 0L) r.startTime = t
    val was = r.status
    r.status = status
    when (status) {
        PRINTING -> r.log(if (was == PAUSE) "Print resumed" else "Print started")
        PREPARE -> r.log("Printer preparing")
        PAUSE -> r.log("Print paused")
        COMPLETE -> {
            r.progress = 100
            r.log("Print completed")
            st.addMessage(r.userId, 2, "Print report", "The print of ${r.fileName} is complete; its report is ready.", r.id)
        }
        FAILED -> {
            r.reason = reason ?: "The printer reported an error"
            r.log("Print failed: ${r.reason}")
            st.addMessage(r.userId, 3, "Print failed", "The print of ${r.fileName} failed: ${r.reason}", r.id)
        }
        CANCEL -> {
            r.reason = reason ?: "Cancelled by the user"
            r.log("Print cancelled")
        }
    }
}

private fun Backend.startPrint(r: PrintRecord) {
    val p = st.printers[r.deviceId] ?: fail(404, "The printer of this print no longer exists")
    if (r.status != WAIT) fail(400, "This print is not waiting to start")
    if (!p.online) fail(400, "The printer is offline")
    if (st.activePrint(p) != null) fail(400, "The printer is busy with another print")
    p.targetHotendTemp = r.hotendTemp
    p.targetBedTemp = r.bedTemp
    p.speed = r.speed
    p.fastPrint = r.fastPrint
    setPrintStatus(r, PRINTING)
    send(p, r)
}

private fun Backend.records(c: Backend.Call, me: User): List<PrintRecord> {
    val ids = c.body.ints("print_record_ids").orEmpty()
    if (ids.isEmpty()) fail(400, "No print record chosen")
    return ids.map { st.record(it, me) }
}

/** After a cancel with is_automate_print_tasks = 1, the printer goes on with its next waiting print. */
private fun Backend.startNext(deviceIds: Set<Int>) = deviceIds.forEach { id ->
    val p = st.printers[id] ?: return@forEach
    if (st.activePrint(p) == null && p.online) st.prints.values.firstOrNull { it.deviceId == id && it.status == WAIT }?.let { startPrint(it) }
}

internal fun Backend.printRoutes() {
    post("/v1/print/config/default") { c ->
        val me = c.me()
        val b = c.body
        val printer = b.int("device_id")?.let { st.myDevice(me, it) }
        val t = st.deviceType(printer?.type ?: "")
        val model = b.int("models_id")?.let { st.visibleModel(it, me) }
        val localPath = b.str("local_model_path")
        if (model == null && localPath.isNullOrBlank()) fail(400, "No model chosen")
        mapOf(
            "bedMaxTemp" to t.bedMax, "bedMinTemp" to t.bedMin, "compensation" to null, "config" to printConfigs(),
            "defaultBedTemp" to t.defaultBed(), "defaultHotendTemp" to t.defaultHotend(), "defaultMaterial" to "PLA",
            "deviceName" to (printer?.name ?: ""), "deviceType" to t.name,
            "fileName" to (model?.original?.fileName ?: localPath!!.substringAfterLast('/')),
            "hotendMaxTemp" to t.hotendPrintingMax, "hotendMinTemp" to t.hotendPrintingMin, "material" to MATERIALS,
            "modelsGroupName" to (model?.let { st.groups[it.groupId]?.name } ?: ""),
            "speed" to (printer?.speed ?: 1), "speedValue" to SPEEDS[printer?.speed ?: 1],
            "thumbnail" to st.pic(model?.thumbnail), "startProgress" to st.pic(model?.startProgress), "endProgress" to st.pic(model?.endProgress),
            "size" to st.size(model?.size ?: Size3(0.0, 0.0, 0.0)), "deviceSize" to st.size(t.size), "speedConfig" to speedConfigs(),
            "cameraId" to printer?.cameraId, "fastPrintSupport" to 1,
        )
    }

    post("/v1/print/estimate") { c ->
        val me = c.me()
        val ids = c.body.list("models").orEmpty().mapNotNull { runCatching { it.asString.trim().toInt() }.getOrNull() }
        val base = ids.sumOf { st.visibleModel(it, me).estimate }
        mapOf("estimate" to (base * speedFactor(c.body.int("speed") ?: 1)).toLong())
    }

    // print_type 1: models from the cloud or (model id 0) a file on the printer, 2: cloud models edited on
    // the phone (pictures uploaded by the app) or a model file on the printer, 3: again as an earlier record
    post("/v1/print/add") { c ->
        val me = c.me()
        val b = c.body
        val printers = b.ints("device_ids").orEmpty().distinct().map { st.myDevice(me, it) }
        if (printers.isEmpty()) fail(400, "Please choose a printer")
        val type = b.int("print_type") ?: 1
        val num = b.int("print_num") ?: 1
        if (num !in 1..10) fail(400, "The number of copies must be 1 to 10")
        val from = if (type == 3) st.record(b.int("print_record_id"), me) else null
        val modelIds = from?.modelIds ?: b.obj("models")?.ints("ids").orEmpty().filter { it > 0 }
        val editData = from?.editData ?: b.obj("models")?.list("editData")?.map { it.asDouble }
        val models = modelIds.map { st.visibleModel(it, me) }
        val localPath = from?.localModelPath ?: b.str("local_model_path")?.takeIf { it.isNotBlank() }
        when (type) {
            1, 2 -> if (models.isEmpty() && localPath == null) fail(400, "Please choose a model")
            3 -> {}
            else -> fail(400, "Unknown print type $type")
        }
        val info = b.obj("print_info") ?: JsonObject()
        val t = st.deviceType(printers[0].type)
        val hotend = info.int("hotend_temp")?.takeIf { it > 0 } ?: from?.hotendTemp ?: t.defaultHotend()
        val bed = info.int("bed_temp")?.takeIf { it > 0 } ?: from?.bedTemp ?: t.defaultBed()
        if (hotend !in t.hotendPrintingMin..t.hotendPrintingMax) fail(400, "Nozzle temperature must be ${t.hotendPrintingMin} to ${t.hotendPrintingMax} °C")
        if (bed !in t.bedMin..t.bedMax) fail(400, "Bed temperature must be ${t.bedMin} to ${t.bedMax} °C")
        val speed = info.int("speed")?.takeIf { it in SPEEDS } ?: from?.speed ?: 1
        val first = models.firstOrNull()
        val batch = "P" + java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(java.util.Date()) + randomDigits(3)
        val ids = mutableListOf<Int>()
        for (p in printers) repeat(num) {
            val r = PrintRecord(
                st.id(), me.id, p.id, batch, type, modelIds, editData, localPath,
                from?.modelsGroupName ?: first?.let { st.groups[it.groupId]?.name },
                from?.fileName ?: first?.original?.fileName ?: localPath!!.substringAfterLast('/'),
                st.attachment(b.int("thumbnail"), me, "Thumbnail") ?: from?.thumbnail ?: first?.thumbnail,
                st.attachment(b.int("start_progress"), me, "Start picture") ?: from?.startProgress ?: first?.startProgress,
                st.attachment(b.int("end_progress"), me, "End picture") ?: from?.endProgress ?: first?.endProgress,
                from?.baseEstimate ?: models.sumOf { it.estimate }, from?.totalLayers ?: models.maxOfOrNull { it.totalLayers } ?: 0, now(),
            )
            r.speed = speed
            r.speedValue = SPEEDS[speed] ?: ""
            r.hotendTemp = hotend
            r.bedTemp = bed
            r.configFile = info.str("config_file") ?: from?.configFile
            r.support = info.int("support") ?: from?.support ?: 0
            r.sizeType = info.obj("print_size")?.int("size_type") ?: from?.sizeType
            r.ratio = info.obj("print_size")?.int("ratio") ?: from?.ratio
            r.fastPrint = info.int("fast_print") ?: from?.fastPrint ?: 0
            r.log("Print added for ${p.name}" + (from?.let { " (again as record ${it.id})" } ?: ""))
            st.prints[r.id] = r
            ids += r.id
        }
        models.mapNotNull { st.groups[it.groupId] }.distinct().forEach { it.prints++ }
        mapOf("printRecordIds" to ids)
    }

    get("/v1/print/get") { c ->
        val me = c.me()
        val r = st.record(c.qInt("print_record_id"), me)
        val p = st.printers[r.deviceId]
        val t = st.deviceType(p?.type ?: "")
        val user = st.users[r.userId]
        val printing = r.printingTime(now())
        mapOf(
            "id" to r.id, "deviceId" to r.deviceId, "estimatedTime" to r.estimate, "modelsGroupName" to r.modelsGroupName,
            "printInfo" to mapOf(
                "bedTemp" to r.bedTemp, "configFile" to r.configFile, "hotendTemp" to r.hotendTemp, "speed" to r.speed,
                "speedValue" to r.speedValue, "support" to r.support, "fastPrint" to r.fastPrint,
                "printSize" to if (r.sizeType == null && r.ratio == null) null else mapOf("size_type" to r.sizeType, "ratio" to r.ratio),
            ),
            "printProgress" to r.progress, "printStatus" to r.status, "thumbnail" to st.pic(r.thumbnail),
            "printedLayers" to r.totalLayers * r.progress / 100, "printingTime" to printing,
            "remainingTime" to if (r.status == COMPLETE) 0L else (r.estimate - printing).coerceAtLeast(0),
            "startTime" to r.startTime, "createdAt" to r.createdAt, "totalLayers" to r.totalLayers, "printType" to r.printType,
            "printStatusText" to printStatusText(r.status), "batchNo" to r.batchNo, "fileName" to r.fileName, "printerType" to t.printerType,
            "user" to user?.let { mapOf("nickname" to it.nickname, "avatar" to st.pic(st.attachments[it.avatar ?: 0])) },
            "startProgress" to st.pic(r.startProgress), "endProgress" to st.pic(r.endProgress),
            "device" to mapOf(
                "deviceNo" to (p?.deviceNo ?: ""), "deviceName" to (p?.name ?: ""), "deviceType" to t.name,
                "bedTemp" to (p?.bedTemp ?: 0), "hotendTemp" to (p?.hotendTemp ?: 0), "cameraId" to (p?.cameraId ?: ""),
                "fastPrint" to (p?.fastPrint ?: 0), "hotendMaxTemp" to t.hotendPrintingMax, "hotendMinTemp" to t.hotendPrintingMin,
                "bedMaxTemp" to t.bedMax, "bedMinTemp" to t.bedMin, "speedConfig" to speedConfigs(), "compensation" to null,
                "defaultMaterial" to "PLA", "fastPrintSupport" to 1,
            ),
            "photo" to null, "reason" to r.reason, "prepareStatusData" to null,
        )
    }

    post("/v1/print/update") { c ->
        val me = c.me()
        val r = st.record(c.body.int("print_record_id"), me)
        if (r.status in listOf(COMPLETE, FAILED, CANCEL)) fail(400, "This print has ended")
        val info = c.body.obj("print_info") ?: fail(400, "No print settings given")
        val t = st.deviceType(st.printers[r.deviceId]?.type ?: "")
        info.int("speed")?.let {
            if (it !in SPEEDS) fail(400, "Unknown speed $it")
            r.speed = it
            r.speedValue = SPEEDS[it]!!
        }
        info.int("hotendTemp")?.takeIf { it > 0 }?.let {
            if (it !in t.hotendPrintingMin..t.hotendPrintingMax) fail(400, "Nozzle temperature must be ${t.hotendPrintingMin} to ${t.hotendPrintingMax} °C")
            r.hotendTemp = it
        }
        info.int("bedTemp")?.takeIf { it > 0 }?.let {
            if (it !in t.bedMin..t.bedMax) fail(400, "Bed temperature must be ${t.bedMin} to ${t.bedMax} °C")
            r.bedTemp = it
        }
        r.log("Settings changed: speed ${r.speedValue}, nozzle ${r.hotendTemp} °C, bed ${r.bedTemp} °C")
        mapOf("res" to true)
    }

    post("/v1/print/start") { c ->
        startPrint(st.record(c.qInt("print_record_id"), c.me()))
        mapOf("res" to true)
    }

    post("/v1/print/pause") { c ->
        val rs = records(c, c.me())
        if (rs.any { it.status != PRINTING }) fail(400, "Only a running print can be paused")
        rs.forEach { setPrintStatus(it, PAUSE) }
        mapOf("res" to true)
    }

    post("/v1/print/resume") { c ->
        val rs = records(c, c.me())
        if (rs.any { it.status != PAUSE }) fail(400, "Only a paused print can be resumed")
        rs.forEach { setPrintStatus(it, PRINTING) }
        mapOf("res" to true)
    }

    post("/v1/print/cancel") { c ->
        val rs = records(c, c.me())
        if (rs.any { !it.active && it.status != WAIT }) fail(400, "This print has already ended")
        rs.forEach { setPrintStatus(it, CANCEL) }
        if (c.body.int("is_automate_print_tasks") == 1) startNext(rs.map { it.deviceId }.toSet())
        mapOf("res" to true)
    }

    post("/v1/print/delete") { c ->
        val rs = records(c, c.me())
        if (rs.any { it.active }) fail(400, "A running print cannot be deleted; cancel it first")
        rs.forEach { st.prints.remove(it.id) }
        mapOf("res" to true)
    }

    post("/v1/print/list") { c ->
        val me = c.me()
        val b = c.body
        val device = b.int("device_id")?.takeIf { it > 0 }
        val statuses = b.ints("print_status")?.takeIf { it.isNotEmpty() }
        val mine = st.devicesOf(me).map { it.id }.toSet()
        val found = st.prints.values.filter {
            (it.userId == me.id || it.deviceId in mine) && (device == null || it.deviceId == device) && (statuses == null || it.status in statuses)
        }.sortedByDescending { it.id }
        val t = now()
        st.page(found, b.int("current_page"), b.int("per_page")) { r ->
            mapOf(
                "id" to r.id, "batchNo" to r.batchNo, "deviceName" to (st.printers[r.deviceId]?.name ?: ""), "startTime" to r.startTime,
                "printingTime" to r.printingTime(t), "printStatus" to r.status, "printStatusText" to printStatusText(r.status),
                "printProgress" to r.progress.toString(), "thumbnail" to st.pic(r.thumbnail), "fileName" to r.fileName,
                "createdAt" to r.createdAt,
            )
        }
    }

    get("/v1/print/logs") { c ->
        val r = st.record(c.qInt("print_record_id"), c.me())
        mapOf("printRecordId" to r.id, "logs" to r.logs.joinToString("<br>"))
    }
}
