package com.valralio.module.user

import com.valralio.printer.Stands
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.coremodel.utils.language.LanguageType
import com.valralio.lib.common.WebUrls
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.lib.common.view.X5WebView
import com.valralio.module.user.ui.fragment.AboutFragment
import com.valralio.module.user.ui.fragment.EditUserInfoFragment
import com.valralio.module.user.ui.fragment.LoginFragment
import com.valralio.module.user.ui.fragment.SettingFragment
import com.valralio.module.user.ui.fragment.SwitchLanguageFragment
import com.valralio.printer.NavigationActivity
import com.valralio.printer.ui.MainActivity
import java.io.File
import java.time.Duration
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.valralio.lib.common.R as CommonR

/** User module screens opened the way the app opens them: MainActivity -> deep link -> NavigationActivity. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {

    /**
     * Runs only the tasks already due on the paused main looper; the clock does not move, so
     * delayed posts stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done] or 10 s pass (Mavericks state comes from a background thread). */
    private fun waitFor(done: () -> Boolean) {
        // Gives up silently after 10 s, so callers assert the condition themselves afterwards.
        val end = System.currentTimeMillis() + 10_000
        // The 5 ms sleep lets the background thread publish state between idles.
        while (!done() && System.currentTimeMillis() < end) { idle(); Thread.sleep(5) }
    }

    /** ARouter keeps the first test's Application in a static (it inits once per JVM): give it this test's. */
    @Before
    fun arouterOnThisTestsApp() = Stands.arouterOnThisTestsApp()

    /** Bounded wait for work the screen hands to a background thread. */
    private fun waitUntil(what: String, condition: () -> Boolean) {
        // Unlike waitFor, this one fails the test on timeout with the name of what it waited for.
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            // Checked before each idle, so a condition already true returns at once without
            // running the looper.
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            // idleFor moves the clock 10 ms per round, so posts delayed on the main thread also
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * The uri is a string resource id whose text is the deep link.
     */
    private fun open(uri: Int): NavigationActivity {
        com.valralio.printer.MqttHost.start(RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        NavigationEntrance.launch(main, main.getString(uri))
        // The start is only recorded after the looper runs.
        idle()
        // MainActivity may first have started utilcode's permission activity (notifications)
        val intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className != "com.blankj.utilcode.util.UtilsTransActivity" }
        // first() throws if every recorded start was the permission activity; otherwise the first
        // other start must be NavigationActivity.
        assertEquals(NavigationActivity::class.java.name, intent.component?.className)
        // Built with the recorded intent so it reads the same deep link.
        val nav = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        idle()
        return nav
    }

    private fun shown(nav: NavigationActivity): Fragment {
        val host = nav.supportFragmentManager.fragments.first { it is NavHostFragment }
        // The screen on top is the nav host's primary navigation fragment; !! fails here if no
        // destination was shown.
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Depth-first; only shown views count, and the first exact match wins.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The text of the last toast (utilcode's ToastUtils shows it in its own view). */
    private fun lastToast(): String? = ShadowToast.getLatestToast()?.view
        ?.let { find(it, TextView::class.java)?.text?.toString() } ?: ShadowToast.getTextOfLatestToast()

    /**
     * The root itself counts when it is of the type.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    // Job 1/2: the login screen opens from the app's login link (as a token error or a login check does)
    @Test
    fun loginLinkOpensLoginScreen() {
        val nav = open(CommonR.string.navigationToLoginFragment)
        val login = shown(nav)
        assertTrue(login is LoginFragment)
        val root = login.requireView()
        assertTrue(root.findViewById<TextView>(R.id.tvLogin).isShown)
        // In login mode the confirm-password row is hidden.
        assertFalse(root.findViewById<View>(R.id.clConfirmPassword).isShown)
        assertNotNull(findText(root, login.getString(R.string.user_login_forget_password)))
    }

    // Jobs 1/2: logging in refuses a bad email and registering a weak password, before any request
    // (each button once: onClickNoRepeat drops a second tap within 500 ms)
    @Test
    fun loginAndRegisterRefuseBadInputLocally() {
        val login = shown(open(CommonR.string.navigationToLoginFragment))
        val root = login.requireView()
        // The password is set so that only the email check can refuse.
        root.findViewById<TextView>(R.id.etEmailAccounts).text = "not-an-email"
        root.findViewById<TextView>(R.id.etEmailPassword).text = "abc12345"
        root.findViewById<View>(R.id.tvLogin).performClick()
        idle()
        // The toast appears without any request being made.
        assertEquals(login.getString(R.string.user_login_email_accounts_incorrect_format), lastToast())

        root.findViewById<View>(R.id.btnRegister).performClick()
        // The switch to register mode reaches the view through state from a background thread.
        waitFor { root.findViewById<View>(R.id.clConfirmPassword).isShown }
        assertTrue(root.findViewById<View>(R.id.clConfirmPassword).isShown)
        assertFalse(root.findViewById<View>(R.id.tvLogin).isShown)
        // A valid email, so only the password check can refuse.
        root.findViewById<TextView>(R.id.etEmailAccounts).text = "a@b.example"
        root.findViewById<TextView>(R.id.etEmailPassword).text = "short"
        root.findViewById<TextView>(R.id.etConfirmPassword).text = "short"
        root.findViewById<View>(R.id.tvRegister).performClick()
        idle()
        assertEquals(login.getString(R.string.user_login_password_incorrect_format), lastToast())
        // The refusal leaves the login screen in place.
        assertTrue(shown(login.requireActivity() as NavigationActivity) is LoginFragment)
    }

    // Job 6: settings, clear cache empties the app's cache and shows the new size
    @Test
    fun settingsClearCache() {
        val nav = open(CommonR.string.navigationToSettingFragment)
        val settings = shown(nav)
        assertTrue(settings is SettingFragment)
        // 4096 bytes, so the cache is non-empty before clearing.
        File(nav.cacheDir, "old.bin").writeBytes(ByteArray(4096))
        val root = settings.requireView()
        root.findViewById<View>(R.id.btnClearCache).performClick()
        idle()
        // the confirm dialog
        nav.window.decorView.findViewById<View>(CommonR.id.tv_confirm).performClick()
        // Clearing finishes off the main thread, hence the bounded wait on its toast.
        waitUntil("cache cleared") { lastToast() == settings.getString(R.string.user_set_clear_cache_success) }
        assertFalse(File(nav.cacheDir, "old.bin").exists())
        // An empty cache is shown as "0B".
        assertEquals("0B", root.findViewById<TextView>(R.id.tvCacheSize).text.toString())
    }

    // Job 6: switching the language to Chinese stores it and the app's texts follow
    @Test
    fun switchLanguageAppTextsFollow() {
        val nav = open(CommonR.string.navigationToSwitchLanguageFragment)
        val fragment = shown(nav)
        assertTrue(fragment is SwitchLanguageFragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // RecyclerView binds no view holders until it is measured and laid out; without this the
        // lookup below returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The list position of each language is taken to be its LanguageType ordinal.
        list.findViewHolderForAdapterPosition(LanguageType.CHINESE.ordinal)!!.itemView.performClick()
        // Applying the language finishes off the main thread; the wait ends once the application's
        // own resources return the new text.
        waitUntil("language applied") {
            RuntimeEnvironment.getApplication()
                .getString(R.string.user_me_item_switch_language) == "语言"
        }
        // The choice is stored as the ordinal under this key.
        assertEquals(LanguageType.CHINESE.ordinal, XKeyValue.getInt("KEY_CURRENT_LANGUAGE"))
        assertEquals("首页", RuntimeEnvironment.getApplication().getString(com.valralio.printer.R.string.title_home)) // beyond the user screens
    }

    // Job 5: the birthday is picked in DateWheelDialog and shown as yyyy-MM-dd
    @Test
    fun editProfileBirthdayFromDateWheel() {
        val nav = open(CommonR.string.navigationToEditUserInfoFragment)
        val edit = shown(nav)
        assertTrue(edit is EditUserInfoFragment)
        edit.requireView().findViewById<View>(R.id.llBirthday).performClick()
        idle()
        val picker = nav.window.decorView.findViewById<ViewGroup>(CommonR.id.date_picker)
        // The three wheels are set in the order year, month, day.
        assertNotNull("the date wheel shows", picker)
        (picker.getChildAt(0) as NumberPicker).value = 1990
        (picker.getChildAt(1) as NumberPicker).value = 5
        (picker.getChildAt(2) as NumberPicker).value = 17
        nav.window.decorView.findViewById<View>(CommonR.id.tv_sure).performClick()
        // One second of clock lets the work the confirm button posts with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The month is zero-padded: 5 becomes "05".
        assertEquals("1990-05-17", edit.requireView().findViewById<TextView>(R.id.tvBirthday).text.toString())
    }

    // Job 8: the agreement links of About open their web pages in WebFragment
    @Test
    fun aboutOpensAgreementInWebFragment() {
        val nav = open(CommonR.string.navigationToAboutFragment)
        val about = shown(nav)
        assertTrue(about is AboutFragment)
        about.requireView().findViewById<View>(R.id.tvUserAgreement).performClick()
        idle()
        // The agreement opens inside the same NavigationActivity, replacing About as the shown
        // fragment.
        val web = shown(nav)
        assertTrue(web is WebFragment)
        val webView = find(web.requireView(), X5WebView::class.java)
        assertNotNull(webView)
        // The web view was asked to load exactly the agreement URL.
        assertEquals(WebUrls.userAgreement, webView!!.url)
    }
}
