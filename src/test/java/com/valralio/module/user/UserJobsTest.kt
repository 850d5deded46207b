package com.valralio.module.user

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.valralio.coremodel.HttpConstant
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.LoginRequest
import com.valralio.module.user.ui.fragment.AccountSecurityFragment
import com.valralio.module.user.ui.fragment.CheckEmailFragment
import com.valralio.module.user.ui.fragment.MessageDetailsFragment
import com.valralio.module.user.ui.fragment.SetPasswordFragment
import com.valralio.module.user.ui.fragment.UpdatePasswordFragment
import com.valralio.module.user.ui.fragment.VerificationCodeFragment
import com.valralio.printer.MqttHost
import com.valralio.printer.NavigationActivity
import com.valralio.printer.Stands
import com.valralio.printer.ui.MainActivity
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.valralio.lib.common.R as CommonR

/** The user module's jobs against the backend stand-in, driven through the screens as a user would. */
@RunWith(RobolectricTestRunner::class)
class UserJobsTest {
    private val users get() = UserRepository.getInstance()
    private val login get() = LoginManager.getInstance()
    private lateinit var nav: NavigationActivity

    @Before
    fun setUp() {
        Stands.pointAppAtStandIns()
        MqttHost.start(RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        Stands.arouterOnThisTestsApp()
        login.loginOut()
    }

    private fun newEmail() = "u${UUID.randomUUID().toString().take(8)}@test.example"

    /** A signed-in account whose profile the app holds, as after logging in on the login screen. */
    private fun signedIn(email: String = newEmail()): String {
        val id = Stands.signIn(email).id
        login.userInfo = runBlocking { users.getUserInfo(id) }.data()
        return email
    }

    private fun canLogIn(email: String, password: String) = runBlocking {
        users.login(LoginRequest().apply { setLogin_type("email"); setEmail(email); setPassword(password) })
    }.isSuccess()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Bounded wait for a reply from the stand-in (the looper runs meanwhile). */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.nanoTime() + 10_000_000_000L
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    private fun open(uri: Int) {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NavigationEntrance.launch(main, main.getString(uri))
        idle()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == NavigationActivity::class.java.name }
        nav = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
    }

    private fun shown(): Fragment = nav.supportFragmentManager.fragments.first { it is NavHostFragment }
        .childFragmentManager.primaryNavigationFragment!!

    private inline fun <reified F : Fragment> screen(): View {
        waitUntil(F::class.java.simpleName) { shown() is F && shown().view != null }
        return shown().requireView()
    }

    private fun View.type(id: Int, text: String) { findViewById<TextView>(id).text = text }
    private val tapped = mutableMapOf<View, Long>()
    private fun View.tap(id: Int) = tap(findViewById<View>(id))
    /**
     * Taps a view. onClickNoRepeat drops a second tap on a view within 500 ms of System.currentTimeMillis,
     * which the looper's clock does not move: a repeated tap first waits that out, as a user retyping would.
     */
    private fun tap(v: View) {
        tapped[v]?.let { last -> waitUntil("500 ms since the last tap") { System.currentTimeMillis() - last >= 500 } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); v.performClick(); tapped[v] = System.currentTimeMillis(); idle()
    }
    private fun confirmDialog() = tap(nav.window.decorView.findViewById<View>(CommonR.id.tv_confirm))

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun lastToast(): String? = ShadowToast.getLatestToast()?.view
        ?.let { findFirstText(it) } ?: ShadowToast.getTextOfLatestToast()
    private fun findFirstText(v: View): String? = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findFirstText(v.getChildAt(it)) }
        else -> null
    }

    /** Waits for the code the stand-in e-mailed for the open code screen, and for the screen's toast of it. */
    private fun codeSentTo(email: String, before: String?): String {
        waitUntil("code for $email") { Stands.backend.emailCode(email).let { it != null && it != before } }
        waitUntil("code sent toast") { lastToast() == nav.getString(R.string.user_verification_code_send_success) }
        return Stands.backend.emailCode(email)!!
    }

    private fun wrong(code: String) = if (code == "0000") "1111" else "0000"

    /** Types a code on the code screen and taps Next. */
    private fun enterCode(code: String) = screen<VerificationCodeFragment>().run {
        ShadowToast.reset(); type(R.id.mCodeInputView, code); tap(R.id.btnNext)
    }

    // Job 1: register with an e-mail code; a wrong code is refused, the right one registers
    @Test
    fun registerWithEmailCode() {
        val email = newEmail()
        open(CommonR.string.navigationToLoginFragment)
        val root = screen<com.valralio.module.user.ui.fragment.LoginFragment>()
        root.tap(R.id.btnRegister)
        root.type(R.id.etEmailAccounts, email)
        root.type(R.id.etEmailPassword, "abc12345")
        root.type(R.id.etConfirmPassword, "abc12345")
        root.tap(R.id.tvRegister)
        val code = codeSentTo(email, null)
        screen<VerificationCodeFragment>().run {
            type(R.id.mCodeInputView, "")
            assertFalse("an empty code cannot be sent", findViewById<View>(R.id.btnNext).isEnabled)
        }
        enterCode(wrong(code))
        waitUntil("wrong code refused") { lastToast() != null }
        assertFalse(login.isLogin())
        assertFalse(canLogIn(email, "abc12345"))
        enterCode(code)
        waitUntil("registered") { login.isLogin() }
        assertTrue(canLogIn(email, "abc12345"))
    }

    // Job 2: log in (a wrong password is refused; the token is kept and sent), log out in Settings
    @Test
    fun logInAndOut() {
        val email = signedIn(); login.loginOut()
        open(CommonR.string.navigationToLoginFragment)
        val root = screen<com.valralio.module.user.ui.fragment.LoginFragment>()
        root.tap(R.id.ivUserAgreement)
        root.type(R.id.etEmailAccounts, email)
        root.type(R.id.etEmailPassword, "wrong-pass")
        ShadowToast.reset(); root.tap(R.id.tvLogin)
        waitUntil("wrong password refused") { lastToast() != null }
        assertFalse(login.isLogin())
        root.type(R.id.etEmailPassword, "abc12345")
        ShadowToast.reset(); root.tap(R.id.tvLogin)
        // the profile comes from /v1/user/info, which answers only with the kept token
        waitUntil("profile fetched") { login.isLogin() && login.userInfo?.email == email }
        assertTrue(login.token.isNotEmpty())

        open(CommonR.string.navigationToSettingFragment)
        screen<com.valralio.module.user.ui.fragment.SettingFragment>().tap(R.id.llLogout)
        confirmDialog()
        assertFalse(login.isLogin())
    }

    // Job 3: forgotten password: check e-mail -> code -> new password; the new password logs in
    @Test
    fun forgottenPassword() {
        com.blankj.utilcode.util.LogUtils.getConfig().isLogSwitch = true // requests are logged as in a debug build
        val email = signedIn(); login.loginOut()
        open(CommonR.string.navigationToLoginFragment)
        screen<com.valralio.module.user.ui.fragment.LoginFragment>().run {
            type(R.id.etEmailAccounts, email); tap(R.id.tvForgetPassword)
        }
        val before = Stands.backend.emailCode(email)
        screen<CheckEmailFragment>().tap(R.id.btnNext)
        enterCode(codeSentTo(email, before))
        screen<SetPasswordFragment>().run {
            type(R.id.etEmailPassword, "newpass123"); type(R.id.etConfirmPassword, "newpass123"); tap(R.id.btnNext)
        }
        waitUntil("password reset") { lastToast() == nav.getString(R.string.user_set_password_success) }
        assertTrue(canLogIn(email, "newpass123"))
        assertFalse(canLogIn(email, "abc12345"))
        com.blankj.utilcode.util.LogUtils.getConfig().isLogSwitch = false
        assertFalse("the new password stays out of logged URLs", org.robolectric.shadows.ShadowLog.getLogs().any { "newpass123" in it.msg })
    }

    // Job 4: change the password (a wrong old one is refused), then change the e-mail
    @Test
    fun changePasswordAndEmail() {
        com.blankj.utilcode.util.LogUtils.getConfig().isLogSwitch = true // requests are logged as in a debug build
        val email = signedIn()
        open(CommonR.string.navigationToSettingFragment)
        screen<com.valralio.module.user.ui.fragment.SettingFragment>().tap(R.id.tvAccountSecurity)
        screen<AccountSecurityFragment>().tap(R.id.tvModifyPassword)
        val root = screen<UpdatePasswordFragment>()
        root.type(R.id.etOldPassword, "not-the-old")
        root.type(R.id.etEmailPassword, "changed123"); root.type(R.id.etConfirmPassword, "changed123")
        val save = root.findViewById<View>(CommonR.id.right_tv)
        ShadowToast.reset(); tap(save)
        waitUntil("wrong old password refused") { lastToast() != null }
        assertTrue(canLogIn(email, "abc12345"))
        root.type(R.id.etOldPassword, "abc12345"); tap(save)
        waitUntil("password changed") { !login.isLogin() }
        assertTrue(canLogIn(email, "changed123"))
        com.blankj.utilcode.util.LogUtils.getConfig().isLogSwitch = false
        assertFalse("passwords stay out of logged URLs", org.robolectric.shadows.ShadowLog.getLogs().any { "changed123" in it.msg || "not-the-old" in it.msg })

        val newEmail = signedIn(newEmail()).let { old ->
            open(CommonR.string.navigationToSettingFragment)
            screen<com.valralio.module.user.ui.fragment.SettingFragment>().tap(R.id.tvAccountSecurity)
            screen<AccountSecurityFragment>().tap(R.id.tvModifyEmail)
            screen<CheckEmailFragment>().tap(R.id.btnNext)
            enterCode(codeSentTo(old, null))
            val next = newEmail()
            screen<CheckEmailFragment>().run { type(R.id.etEmailAccounts, next); tap(R.id.btnNext) }
            // the new address gets its own code at once, though the old one had a code a moment ago
            enterCode(codeSentTo(next, null))
            waitUntil("e-mail bound") { !login.isLogin() }
            next
        }
        assertTrue(canLogIn(newEmail, "abc12345"))
    }

    // Job 5: edit profile: nickname, gender, birthday and brief are saved and come back from the server
    @Test
    fun editProfileSaved() {
        signedIn()
        open(CommonR.string.navigationToEditUserInfoFragment)
        val root = screen<com.valralio.module.user.ui.fragment.EditUserInfoFragment>()
        root.type(R.id.etNickname, "Printer Pat")
        root.type(R.id.etPersonalIntroduction, "Prints boats")
        root.tap(R.id.llGender)
        var item: View = findText(nav.window.decorView, nav.getString(R.string.user_gender_woman))!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        tap(item)
        root.tap(R.id.llBirthday)
        val picker = nav.window.decorView.findViewById<ViewGroup>(CommonR.id.date_picker)
        (picker.getChildAt(0) as NumberPicker).value = 1990
        (picker.getChildAt(1) as NumberPicker).value = 5
        (picker.getChildAt(2) as NumberPicker).value = 17
        tap(nav.window.decorView.findViewById<View>(CommonR.id.tv_sure))
        root.tap(R.id.btnSave)
        val id = login.userId
        waitUntil("profile saved") { runBlocking { users.getUserInfo(id) }.data()?.nickname == "Printer Pat" }
        val info = runBlocking { users.getUserInfo(id) }.data()!!
        assertEquals(1, info.gender)
        assertEquals("Prints boats", info.brief)
        assertEquals("1990-05-17", info.birthday)
    }

    // Job 5: a picked avatar is uploaded to the object store and the server keeps its URL
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decoded to their pixels
    fun editProfileAvatarUpload() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        // the S3 TransferService the app started at launch, run as the host would
        Robolectric.buildService(TransferService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        open(CommonR.string.navigationToEditUserInfoFragment)
        screen<com.valralio.module.user.ui.fragment.EditUserInfoFragment>().tap(R.id.llAvatar)
        val started = generateSequence { shadowOf(nav).nextStartedActivityForResult }.toList()
        val picker = started.firstOrNull { it.intent.component?.className?.startsWith("com.luck.picture.lib") == true }
        assertNotNull(started.joinToString { "${it.intent} ${it.intent.extras?.let { b -> b.keySet().associateWith { k -> b.get(k) } }}" }, picker)
        val picture = File(app.cacheDir, "me.png").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val media = LocalMedia().apply { fileName = picture.name; realPath = picture.path; mimeType = "image/png"; size = picture.length() }
        shadowOf(nav).receiveResult(picker!!.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        val id = login.userId
        waitUntil("avatar saved") { runBlocking { users.getUserInfo(id) }.data()?.avatar != null }
        val url = runBlocking { users.getUserInfo(id) }.data()!!.avatar!!.url
        val key = url.substringAfter("${Stands.store.url}/valralio/", "")
        assertArrayEquals(picture.readBytes(), Stands.store.get("valralio", key))

        // Me draws it, read from the store's URL as from a public bucket
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(com.valralio.printer.R.id.navigation_me).performClick()
        waitUntil("Me shows the avatar") {
            val avatar = main.findViewById<ImageView>(R.id.ivAvatar)?.drawable as? BitmapDrawable
            avatar?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == Color.RED
        }
    }

    // Job 6: account security: deleting the account logs out, and the account can no longer log in
    @Test
    fun deleteAccount() {
        val email = signedIn()
        open(CommonR.string.navigationToSettingFragment)
        screen<com.valralio.module.user.ui.fragment.SettingFragment>().tap(R.id.tvAccountSecurity)
        screen<AccountSecurityFragment>().tap(R.id.tvCancelAccount)
        confirmDialog()
        waitUntil("account deleted") { !login.isLogin() }
        assertFalse(canLogIn(email, "abc12345"))
    }

    // Job 6: privacy settings show the camera permission's state and open the app's system settings page
    @Test
    fun privacySettings() {
        open(CommonR.string.navigationToSettingFragment)
        screen<com.valralio.module.user.ui.fragment.SettingFragment>().tap(R.id.tvPrivacySettings)
        val root = screen<com.valralio.module.user.ui.fragment.PrivacySettingFragment>()
        assertEquals(nav.getString(R.string.user_message_purview_close), root.findViewById<TextView>(R.id.tvCameraMsg).text.toString())
        root.tap(R.id.clCamera)
        val settings = shadowOf(nav).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${nav.packageName}", settings.dataString)
    }

    // Job 7: About: checking for updates shows the app config's latest version
    @Test
    fun aboutShowsAppConfig() {
        open(CommonR.string.navigationToAboutFragment)
        ShadowToast.reset()
        screen<com.valralio.module.user.ui.fragment.AboutFragment>().tap(R.id.btnCheckUpdate)
        val latest = runBlocking { users.queryAppConfig() }.data()!!.latestVersion!!.android
        waitUntil("latest version shown") { lastToast() == String.format(nav.getString(R.string.user_app_version), latest) }
    }

    // Job 7: About: a long press on the logo offers the servers; picking one stores it and logs out
    @Test
    fun aboutServerChoice() {
        signedIn()
        open(CommonR.string.navigationToAboutFragment)
        screen<com.valralio.module.user.ui.fragment.AboutFragment>().findViewById<View>(R.id.ivLogo).performLongClick()
        idle()
        val dialog = nav.window.decorView
        // the custom (stand-in) address is neither of the two
        assertFalse(dialog.findViewById<View>(R.id.ivOfficialCheck).isShown)
        assertFalse(dialog.findViewById<View>(R.id.ivDebugCheck).isShown)
        dialog.findViewById<View>(R.id.llDebugAddress).performClick()
        // only idle(): the app's relaunch is posted 1 s later and would end the test JVM; Robolectric
        // drops the main looper's queue when the test ends
        idle()
        assertEquals(HttpConstant.SERVER_ADDRESS_MODE_DEBUG, XKeyValue.getInt(HttpConstant.KEY_SERVER_ADDRESS_MODE))
        assertFalse(login.isLogin())
    }

    // Job 9: messages: the list, a message's details, and the message marked read on the server
    @Test
    fun messagesListDetailsRead() {
        signedIn()
        open(CommonR.string.navigationToMessageListFragment)
        val list = screen<com.valralio.module.user.ui.fragment.MessageListFragment>().findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("messages listed") { (list.adapter?.itemCount ?: 0) > 0 }
        val row = list.findViewHolderForAdapterPosition(0)?.itemView
        assertTrue("the first row is on the screen", row != null && row.width > 0 && row.height > 0)
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        val details = screen<MessageDetailsFragment>()
        val id = details.let { shown().requireArguments().getInt(MessageDetailsFragment.MESSAGE_ID) }
        val message = runBlocking { users.queryMessageInfo(id) }.data()!!
        waitUntil("details shown") { details.findViewById<TextView>(R.id.tv_abnormal_cause).text.toString() == message.message }
        assertTrue(details.findViewById<TextView>(R.id.tv_time).text.isNotEmpty())
        waitUntil("marked read") { runBlocking { users.queryMessageInfo(id) }.data()!!.isRead == 1 }
    }
}
