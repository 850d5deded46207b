package com.valralio.printer

import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.LoginRequest
import com.valralio.lib.network.request.RegisterRequest
import com.valralio.lib.network.response.LoginResponse
import com.valralio.stubs.backend.Backend
import com.valralio.stubs.s3.ObjectStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * The stand-ins the jobs' tests run against, one of each per test JVM (RetrofitClient keeps the
 * first base URL it reads), and the app pointed at them through the custom server address mode.
 */
object Stands {
    val backend: Backend get() = Backend.shared
    /**
     * Lazy, so the object store starts on first use. Pointing the backend's storageUrl at it
     * happens once per JVM, like the store itself.
     */
    val store: ObjectStore by lazy { ObjectStore.start().also { backend.storageUrl = it.url + "/valralio/" } }

    /** Call in @Before: every test gets fresh preferences, so the setting is stored again. */
    fun pointAppAtStandIns() {
        XKeyValue.putInt(HttpConstant.KEY_SERVER_ADDRESS_MODE, HttpConstant.SERVER_ADDRESS_MODE_CUSTOM)
        XKeyValue.putString(HttpConstant.KEY_CUSTOM_HTTP_URL, backend.url)
        XKeyValue.putString(HttpConstant.KEY_CUSTOM_S3_URL, store.url)
        // Read for its effect, as in MqttHost.start: the getter picks up the mode just stored.
        HttpConstant.serverAddressMode
    }

    /** ARouter keeps the first test's Application in a static (it inits once per JVM): give it this test's. */
    fun arouterOnThisTestsApp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /** A new account registered and logged in through the app's repository and LoginManager. */
    fun signIn(email: String = "user${System.nanoTime()}@test.example", password: String = "abc12345"): LoginResponse =
        runBlocking {
            val users = UserRepository.getInstance()
            users.sendVerifyCode(email, "register")
            users.register(RegisterRequest().apply {
                setEmail(email); setPassword(password); setRegister_type("email")
                // The code exists only after sendVerifyCode above; emailCode gives null for an
                // address that was never sent one.
                setVerify_code(backend.emailCode(email))
            })
            val response = users.login(LoginRequest().apply {
                setLogin_type("email"); setEmail(email); setPassword(password)
            }).data()!!
            LoginManager.getInstance().loginIn(response)
            response
        }
}
