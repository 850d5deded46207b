// Stand-in for the app's cloud backend (the real one is a server that commands printers): UserApi's
// endpoints — accounts, e-mail codes, profile, attachments, messages, app config and guides.
package com.valralio.stubs.backend

private const val CODE_SECONDS = 600L
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

private fun email(raw: String?): String {
    val e = raw?.trim()?.lowercase().orEmpty()
    if (!EMAIL.matches(e)) fail(400, "Please enter a valid email address")
    return e
}

/** True when [code] is the live code sent to [email] for [action]; [consume] uses it up. */
private fun State.codeOk(email: String, action: String, code: String?, consume: Boolean = false): Boolean {
    val sent = codes[email to action] ?: return false
    val ok = sent.first == code?.trim() && now() - sent.second <= CODE_SECONDS
    if (ok && consume) codes.remove(email to action)
    return ok
}

private fun State.needCode(email: String, action: String, code: String?) {
    if (!codeOk(email, action, code, consume = true)) fail(400, "The verification code is incorrect or has expired")
}

private fun Backend.Call.self(): User {
    val me = me()
    val id = q("user_id")?.toIntOrNull() ?: body.int("user_id")
    if (id != null && id != me.id) fail(403, "You can only change your own account")
    return me
}

private fun State.newPassword(p: String?): String {
    if (p.isNullOrEmpty() || p.length < 6) fail(400, "The password must have at least 6 characters")
    return p
}

internal fun Backend.userRoutes() {
    post("/v1/login", auth = false) { c ->
        val email = email(c.body.str("email"))
        val u = st.userByEmail(email) ?: fail(404, "This account does not exist")
        if (u.password.isEmpty() || u.password != c.body.str("password")) fail(400, "Email or password is incorrect")
        st.loginResponse(u)
    }

    post("/v1/register", auth = false) { c ->
        val email = email(c.body.str("email"))
        if (st.userByEmail(email) != null) fail(400, "This email is already registered")
        val password = st.newPassword(c.body.str("password"))
        st.needCode(email, "register", c.body.str("verify_code"))
        st.loginResponse(st.addUser(email, password, email.substringBefore('@')))
    }

    post("/v1/email/verify_code/get", auth = false) { c ->
        val email = email(c.q("email"))
        val action = c.q("action").orEmpty()
        val known = st.userByEmail(email) != null
        when (action) {
            "register", "bindEmail" -> if (known) fail(400, "This email is already registered")
            "resetPassword", "checkEmail" -> if (!known) fail(404, "This account does not exist")
        }
        // This stub sends no e-mail. The four-digit code is only stored in codes, where it is
        // checked, and in lastCode, where a test can read it back.
        val code = randomDigits(4)
        st.codes[email to action] = code to now()
        st.lastCode[email] = code
        mapOf("res" to true)
    }

    post("/v1/email/verify_code/verify", auth = false) { c ->
        mapOf("res" to st.codeOk(email(c.q("email")), c.q("action").orEmpty(), c.q("verify_code")))
    }

    post("/v1/user/email/bind") { c ->
        val me = c.self()
        val email = email(c.q("email"))
        if (st.userByEmail(email)?.let { it.id != me.id } == true) fail(400, "This email is already registered")
        st.needCode(email, "bindEmail", c.q("verify_code"))
        me.email = email
        mapOf("res" to true)
    }

    post("/v1/password/reset", auth = false) { c ->
        val email = email(c.q("email"))
        val u = st.userByEmail(email) ?: fail(404, "This account does not exist")
        val password = st.newPassword(c.q("password"))
        st.needCode(email, "resetPassword", c.q("verify_code"))
        u.password = password
        st.sessions.values.removeIf { it == u.id }
        mapOf("res" to true)
    }

    post("/v1/user/password/update") { c ->
        val me = c.self()
        if (me.password.isNotEmpty() && me.password != c.q("old_password")) fail(400, "The old password is incorrect")
        me.password = st.newPassword(c.q("password"))
        st.sessions.values.removeIf { it == me.id }
        mapOf("res" to true)
    }

    post("/v1/email/exists", auth = false) { c -> mapOf("res" to (st.userByEmail(email(c.q("email"))) != null)) }

    get("/v1/user/info") { c ->
        val id = c.q("user_id")?.toIntOrNull() ?: c.me().id
        st.userInfo(st.users[id] ?: fail(404, "This account does not exist"))
    }

    post("/v1/user/info/update") { c ->
        val me = c.self()
        val b = c.body
        val nickname = b.str("nickname")?.trim()
        if (nickname != null && nickname.isEmpty()) fail(400, "The nickname cannot be empty")
        val gender = b.int("gender")
        if (gender != null && gender !in 0..2) fail(400, "Unknown gender $gender")
        val avatar = st.attachment(b.int("avatar"), me, "Avatar")
        nickname?.let { me.nickname = it }
        gender?.let { me.gender = it }
        b.str("birthday")?.let { me.birthday = it }
        b.str("brief")?.let { me.brief = it }
        avatar?.let { me.avatar = it.id }
        mapOf("res" to true)
    }

    post("/v1/user/delete") { c ->
        val me = c.self()
        st.users.remove(me.id)
        st.sessions.values.removeIf { it == me.id }
        st.printers.values.forEach { p ->
            p.subs.remove(me.id)
            if (p.ownerId == me.id) { p.ownerId = null; p.subs.clear() }
        }
        st.pending.values.removeIf { it.userId == me.id }
        st.groups.values.forEach { it.collectors.remove(me.id) }
        st.groups.values.removeIf { it.ownerId == me.id }
        st.models.values.removeIf { it.groupId !in st.groups }
        mapOf("res" to true)
    }

    post("/v1/attachment/upload") { c ->
        val me = c.me()
        val b = c.body
        val name = b.str("file_name")?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: fail(400, "file_name is required")
        val ext = (b.str("file_ext") ?: name.substringAfterLast('.', "")).lowercase()
        val key = "attachments/${me.uuid}/${randomText(16, "abcdefghijklmnopqrstuvwxyz0123456789")}" + if (ext.isEmpty()) "" else ".$ext"
        val a = st.addAttachment(me.id, name, key, b.long("file_size") ?: 0, b.int("width") ?: 0, b.int("height") ?: 0, b.str("action"))
        mapOf("fileName" to a.fileName, "filePath" to a.key, "id" to a.id, "localPath" to b.str("local_path"), "url" to st.url(a.key), "credentials" to credentials())
    }

    get("/v1/attachment/token") { c ->
        c.me()
        mapOf("fileName" to "", "filePath" to "", "id" to 0, "url" to "", "credentials" to credentials())
    }

    post("/v1/message/list") { c ->
        val me = c.me()
        val type = c.body.int("message_type")?.takeIf { it > 0 }
        val all = st.messagesOf(me).filter { type == null || it.type == type }
        st.page(all, c.body.int("current_page"), c.body.int("per_page")) { st.message(it, me) }
    }

    get("/v1/message/get") { c ->
        val me = c.me()
        val m = st.messagesOf(me).firstOrNull { it.id == c.qInt("message_id") } ?: fail(404, "This message does not exist")
        st.message(m, me)
    }

    post("/v1/message/read") { c ->
        val me = c.me()
        val mine = st.messagesOf(me)
        val ids = c.body.ints("message_ids").orEmpty().toSet()
        mine.filter { c.body.int("is_all") == 1 || it.id in ids }.forEach { it.readBy += me.id }
        mapOf("res" to true)
    }

    get("/v1/message/new") { c ->
        val me = c.me()
        mapOf("res" to st.messagesOf(me).any { me.id !in it.readBy })
    }

    post("/v1/user/umeng/token/upload") { c ->
        c.me().pushToken = c.qStr("device_token")
        mapOf("res" to true)
    }

    get("/v1/app_config/list", auth = false) { mapOf("latestVersion" to mapOf("android" to "0.1.1")) }

    get("/v1/app_config/manual", auth = false) {
        st.guides.map { mapOf("icon" to st.url(it.iconKey), "title" to it.title, "summary" to it.summary, "url" to it.url) }
    }
}

/** Temporary object-store credentials for one upload or download. */
private fun credentials() = mapOf(
    "AccessKeyId" to "ASIA" + randomText(16),
    "SecretAccessKey" to randomText(40, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"),
    "SessionToken" to randomText(64, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"),
    "Bucket" to "valralio",
    "Region" to "us-east-1",
)
