// Stand-in for the app's cloud backend (the real one is a server that commands printers): ModelApi's
// endpoints — model groups and models, collections, hot models, banners, types and search.
package com.valralio.stubs.backend

import com.google.gson.JsonObject

private fun State.group(id: Int, me: User?): Group =
    groups[id]?.takeIf { visible(it, me) } ?: fail(404, "This model group does not exist")

private fun State.ownGroup(id: Int?, me: User): Group {
    val g = groups[id ?: 0] ?: fail(404, "This model group does not exist")
    if (g.ownerId != me.id) fail(403, "Only the model group's author can change it")
    return g
}

private fun State.heat(g: Group) = g.heat + g.collectors.size + g.prints

private fun State.matches(g: Group, name: String?, typeId: Int?) =
    (name.isNullOrBlank() || g.name.contains(name.trim(), ignoreCase = true)) && (typeId == null || typeId <= 0 || g.typeId == typeId)

private fun State.banners(ids: List<Int>?, me: User): List<Attachment>? = ids?.map { attachment(it, me, "Cover")!! }

private fun State.groupList(c: Backend.Call, all: List<Group>): Map<String, Any?> {
    val b = c.body
    val found = all.filter { matches(it, b.str("models_group_name"), b.int("models_type_id")) }.sortedByDescending { it.id }
    return page(found, b.int("current_page"), b.int("per_page")) { groupItem(it, c.user) } + deviceSummary(c.user)
}

internal fun Backend.modelRoutes() {
    // type 1 uploaded by the user, 2 collected by the user (the app's tab types); user_id lists another author's public groups
    post("/v1/models/group/list") { c ->
        val me = c.me()
        val b = c.body
        val author = b.str("user_id")?.toIntOrNull()?.takeIf { it != me.id }
        val all = when {
            author != null -> st.groups.values.filter { it.ownerId == author && it.isPublic }
            b.int("type") == 2 -> st.groups.values.filter { me.id in it.collectors && st.visible(it, me) }
            else -> st.groups.values.filter { it.ownerId == me.id }
        }.filter { g -> b.int("is_public")?.let { (if (g.isPublic) 1 else 0) == it } ?: true }
        st.groupList(c, all)
    }

    post("/v1/models/group/online", auth = false) { c -> st.groupList(c, st.groups.values.filter { it.isPublic }) }

    get("/v1/models/group/get", auth = false) { c ->
        val me = c.user
        val g = st.group(c.qInt("models_group_id"), me)
        mapOf(
            "id" to g.id, "modelsGroupName" to g.name, "banner" to g.banner.mapNotNull { st.pic(it) },
            "description" to g.description, "models" to g.models.map { st.model(it, me) }, "modelsNum" to g.models.size,
            "createdAt" to dateText(g.createdAt), "isCollect" to if (me != null && me.id in g.collectors) 1 else 0,
            "thumbnail" to g.models.mapNotNull { st.pic(it.thumbnail) },
        ) + st.deviceSummary(me)
    }

    post("/v1/models/group/add") { c ->
        val me = c.me()
        val b = c.body
        val name = b.str("models_group_name")?.trim()?.takeIf { it.isNotEmpty() } ?: fail(400, "Please enter the model group's name")
        val typeId = b.int("models_type_id") ?: 1
        if (typeId !in st.modelTypes) fail(400, "Unknown model type $typeId")
        val infos = b.list("models").orEmpty().filter { it.isJsonObject }.map { it.asJsonObject }
        if (infos.isEmpty()) fail(400, "Please add at least one model file")
        val files = infos.map { m: JsonObject ->
            val original = st.attachment(m.int("original"), me, "Model") ?: fail(400, "A model file has not been uploaded")
            listOf(original, st.attachment(m.int("thumbnail"), me, "Thumbnail"), st.attachment(m.int("start_progress"), me, "Start picture"),
                st.attachment(m.int("end_progress"), me, "End picture"))
        }
        val g = Group(st.id(), me.id, name, b.str("description"), b.int("is_public") != 0, typeId, st.banners(b.ints("models_banner"), me).orEmpty(), now())
        files.forEach { (original, thumb, start, end) ->
            val m = ModelFile(st.id(), g.id, original!!, thumb, start, end, g.createdAt, null)
            g.models += m
            st.models[m.id] = m
        }
        st.groups[g.id] = g
        mapOf("id" to g.id)
    }

    post("/v1/models/group/delete") { c ->
        val g = st.ownGroup(c.qInt("models_group_id"), c.me())
        st.groups.remove(g.id)
        g.models.forEach { st.models.remove(it.id) }
        mapOf("res" to true)
    }

    post("/v1/models/group/update") { c ->
        val me = c.me()
        val b = c.body
        val g = st.ownGroup(b.int("models_group_id"), me)
        val name = b.str("models_group_name")?.trim()
        if (name != null && name.isEmpty()) fail(400, "Please enter the model group's name")
        val banner = st.banners(b.ints("models_banner"), me)
        name?.let { g.name = it }
        b.str("description")?.let { g.description = it }
        banner?.let { g.banner = it }
        mapOf("res" to true)
    }

    get("/v1/models/get", auth = false) { c ->
        val m = st.models[c.qInt("models_id")]?.takeIf { st.groups[it.groupId]?.let { g -> st.visible(g, c.user) } == true }
            ?: fail(404, "This model does not exist")
        st.model(m, c.user)
    }

    get("/v1/models/hot", auth = false) { c ->
        val hot = st.groups.values.filter { it.isPublic }.sortedWith(compareByDescending<Group> { st.heat(it) }.thenByDescending { it.id })
        st.page(hot, c.q("current_page")?.toIntOrNull(), c.q("per_page")?.toIntOrNull()) { st.hotItem(it) }
    }

    get("/v1/app_config/banner", auth = false) {
        fun list(l: List<Pair<Attachment, String?>>) = l.map { (a, link) -> mapOf("id" to a.id, "url" to st.url(a.key), "linkUrl" to link) }
        mapOf("middle" to list(st.middleBanners), "scroll" to list(st.scrollBanners))
    }

    post("/v1/models/group/collect") { c ->
        val me = c.me()
        val collect = (c.body.int("is_collect") ?: 1) == 1
        val ids = c.body.ints("models_group_ids").orEmpty()
        if (ids.isEmpty()) fail(400, "No model group chosen")
        val gs = ids.map { st.group(it, me) }
        gs.forEach { if (collect) it.collectors += me.id else it.collectors -= me.id }
        mapOf("res" to true)
    }

    get("/v1/models/type/list", auth = false) { st.modelTypes.map { (id, name) -> mapOf("id" to id, "modelsTypeName" to name) } }

    get("/v1/index/search/hotword", auth = false) {
        val top = st.hotWords.entries.sortedByDescending { it.value }.take(10)
        mapOf("items" to top.mapIndexed { i, e -> mapOf("hotWord" to e.key, "hotTag" to if (i < 3) 1 else 0) }, "pageInfo" to null)
    }

    post("/v1/index/search", auth = false) { c ->
        val b = c.body
        val word = b.str("models_group_name")?.trim()?.lowercase().orEmpty()
        if (word.isNotEmpty() && (b.int("current_page") ?: 1) <= 1) st.hotWords[word] = (st.hotWords[word] ?: 0) + 1
        val found = st.groups.values.filter { it.isPublic && st.matches(it, word, b.int("models_type_id")) }
            .sortedWith(compareByDescending<Group> { st.heat(it) }.thenByDescending { it.id })
        st.page(found, b.int("current_page"), b.int("per_page")) { st.hotItem(it) }
    }

    post("/v1/index/search/type", auth = false) { c ->
        val word = c.q("models_group_name")
        val typeIds = st.groups.values.filter { it.isPublic && st.matches(it, word, null) }.map { it.typeId }.toSet()
        mapOf("modelsTypeList" to st.modelTypes.filterKeys { it in typeIds }.map { (id, name) -> mapOf("id" to id, "modelsTypeName" to name) })
    }
}
