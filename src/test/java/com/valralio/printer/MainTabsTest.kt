/*
 * Drives MainActivity under Robolectric to check the bottom tabs, the login gate on the device
 * tab, the MQTT subscription that follows sign-in, logout on token errors, push bodies in the
 * launch intent, the double-back exit and the shortcuts on each tab. setUp resets shared
 * singletons first, and main() builds the activity and runs its posted work. Each test then acts
 * and calls idle() to run the main-looper work the action queued before asserting. Opened screens
 * are read from the activity's queue of started intents: nextDeepLink drains it up to the next
 * NavigationActivity and returns that intent's deep-link extra.
 */
package com.valralio.printer

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valralio.coremodel.network.BaseResult
import com.valralio.coremodel.network.NetworkError
import com.valralio.lib.common.TopicManager
import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.common.manager.LoginManager
import com.valralio.lib.common.mqtt.MqttClientManage
import com.valralio.module.model.activity.SearchModelActivity
import com.valralio.module.model.fragment.HomeFragment
import com.valralio.module.model.fragment.ModelFragment
import com.valralio.module.device.ui.fragment.DeviceFragment
import com.valralio.module.user.ui.fragment.MeFragment
import androidx.fragment.app.Fragment
import com.valralio.printer.ui.MainActivity
import com.valralio.printer.ui.MainFragment
import com.valralio.stubs.mqtt.Broker
import java.time.Duration
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response
import com.valralio.lib.common.R as CommonR
import com.valralio.module.model.R as ModelR
import com.valralio.module.user.R as UserR

/** MainActivity hosts MainFragment: the tabs and the app-wide handlers. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    /**
     * Runs before every test; LoginManager and MqttClientManage are reached through getInstance(),
     * so state left by an earlier test in the same JVM is reset here.
     */
    @Before
    fun setUp() {
        Stands.arouterOnThisTestsApp()
        Stands.pointAppAtStandIns()
        MqttHost.start(RuntimeEnvironment.getApplication()) // MainFragment binds the MQTT service
        // Each test starts signed out and signs in itself where it needs to.
        LoginManager.getInstance().loginOut()
    }

    /**
     * idleFor advances the main looper's clock by ms and runs every task due by then; with the
     * default 0 only tasks already due run, and the clock does not move.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * setup() takes the activity through create, start and resume, and the idle() after it runs
     * what those steps posted, such as building the tab fragments.
     */
    private fun main(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    /** The deep link of the next NavigationActivity the activity started (skipping utilcode's permission activity). */
    private fun nextDeepLink(main: MainActivity): String? =
        generateSequence { shadowOf(main).nextStartedActivity }
            .firstOrNull { it.component?.className == NavigationActivity::class.java.name }
            ?.getStringExtra(NavigationActivity.FRAGMENT_DEEP_LINK_URI)

    @Test
    fun job1_tabsSwitchPagesAndDeviceAsksForLogin() {
        val main = main()
        val root = main.window.decorView
        val nav = root.findViewById<BottomNavigationView>(R.id.nav_view)
        val pager = root.findViewById<ViewPager2>(R.id.viewPager)
        // Pages can change only through the navigation view, so each click below is the sole cause
        // of the page moving.
        assertFalse("no swiping", pager.isUserInputEnabled)

        nav.findViewById<View>(R.id.navigation_model).performClick(); idle()
        assertEquals(MainFragment.INDEX_MODEL, pager.currentItem)
        nav.findViewById<View>(R.id.navigation_me).performClick(); idle()
        assertEquals(MainFragment.INDEX_ME, pager.currentItem)
        nav.findViewById<View>(R.id.navigation_home).performClick(); idle()
        assertEquals(MainFragment.INDEX_HOME, pager.currentItem)

        // Signed out, the device tab is refused: the page stays on home, the selection goes back
        // to home, and a login deep link is started instead.
        nav.findViewById<View>(R.id.navigation_device).performClick(); idle()
        assertEquals("logged out: page stays", MainFragment.INDEX_HOME, pager.currentItem)
        assertEquals(R.id.navigation_home, nav.selectedItemId)
        assertEquals(main.getString(CommonR.string.navigationToLoginFragment), nextDeepLink(main))

        // The same click after signing in passes the gate, which shows that login state alone
        // decides the outcome.
        Stands.signIn()
        nav.findViewById<View>(R.id.navigation_device).performClick(); idle()
        assertEquals(MainFragment.INDEX_DEVICE, pager.currentItem)
    }

    @Test
    fun job2_loginStartsMqttAndSubscribesTheWarningTopic() {
        // The finally disconnects the shared MQTT client, so a connection opened by this test does
        // not carry into the next one.
        try {
            main()
            Stands.signIn()
            val topic = TopicManager.deviceErrorTopic
            // The warning topic is per user: it embeds the signed-in user's uuid.
            assertTrue(topic.contains(LoginManager.getInstance().getUserUuid()))
            // The subscription is checked through MqttHost.awaitMain rather than by a single read
            // right after sign-in.
            assertTrue("subscribed", MqttHost.awaitMain { Broker.isSubscribed(topic) })
        } finally {
            MqttClientManage.getInstance().disconnect()
        }
    }

    @Test
    fun job3_tokenErrorLogsOutAndOpensLogin() {
        // Signing in before the activity is built means it starts in the logged-in state.
        Stands.signIn()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
        val main = controller.get()
        assertTrue(LoginManager.getInstance().isLogin())

        // A Retrofit HttpException with status 401 and an empty body goes to NetworkError.error;
        // this must log out and start the login deep link from the main activity.
        NetworkError.error(HttpException(Response.error<Any>(401, "".toResponseBody(null)))) // HTTP 401
        idle()
        assertFalse(LoginManager.getInstance().isLogin())
        assertEquals(main.getString(CommonR.string.navigationToLoginFragment), nextDeepLink(main))

        Stands.signIn()
        // isSuccess is called for its effect as well as its value: the checks after it expect the
        // same logout and login link that the HTTP 401 produced.
        assertFalse(BaseResult<Any>(code = 401).isSuccess()) // body code 401
        idle()
        assertFalse(LoginManager.getInstance().isLogin())
        assertEquals(main.getString(CommonR.string.navigationToLoginFragment), nextDeepLink(main))

        // the same on a deep-linked screen, MainActivity stopped behind it
        Stands.signIn()
        // Opens the settings screen through NavigationEntrance so that a NavigationActivity is in
        // front.
        NavigationEntrance.launch(main, main.getString(CommonR.string.navigationToSettingFragment))
        idle()
        // first() throws if no NavigationActivity was started, which fails the test at this point.
        val front = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component?.className == NavigationActivity::class.java.name }
        Robolectric.buildActivity(NavigationActivity::class.java, front).setup()
        // With MainActivity paused and stopped behind the deep-linked screen, the 401 below must
        // still log out and start the login link from main.
        controller.pause().stop()
        NetworkError.error(HttpException(Response.error<Any>(401, "".toResponseBody(null))))
        idle()
        assertFalse(LoginManager.getInstance().isLogin())
        assertEquals(main.getString(CommonR.string.navigationToLoginFragment), nextDeepLink(main))
    }

    @Test
    fun job4_pushMessageInBodyExtraIsHandled() {
        // The push JSON asks, through after_open go_activity, to open NavigationActivity by its
        // class name.
        val body = """{"msg_id":"m-1","display_type":"notification","body":{"title":"Print done",
            "text":"Your print finished","after_open":"go_activity",
            "activity":"${NavigationActivity::class.java.name}"}}"""
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra(MainActivity.EXTRA_BODY, body)).setup().also { idle() }
        // Every started class name is collected because other activities, such as a permission
        // screen, may be started before the push target.
        val started = generateSequence { shadowOf(controller.get()).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue("the push opens its page: $started", NavigationActivity::class.java.name in started)

        // a second push tapped while the main screen runs: the activity keeps its intent for the
        // relaunch to read (Robolectric relaunches with its first intent, so it is read before)
        val second = body.replace("m-1", "m-2")
        // newIntent delivers a second push while the activity runs; the assertion checks that the
        // activity now holds that intent.
        controller.newIntent(Intent().putExtra(MainActivity.EXTRA_BODY, second))
        assertEquals(second, controller.get().intent.getStringExtra(MainActivity.EXTRA_BODY))
        idle()
    }

    @Test
    fun job5_backTwiceWithinTwoSecondsExits() {
        val main = main()
        // The first back press only shows the prompt toast.
        main.onBackPressed(); idle()
        assertFalse("once: only the prompt", main.isFinishing)
        // When getTextOfLatestToast gives null, the text is read from the toast's own view
        // instead.
        assertEquals(main.getString(R.string.main_exit_app_prompt), ShadowToast.getTextOfLatestToast()
            ?: lastToastText())
        // No idle() runs between the two presses, so the looper clock has moved 0 ms, well inside
        // the 2 s window.
        main.onBackPressed()
        assertTrue("twice within 2 s: exits", main.isFinishing)
    }

    @Test
    fun job6_homeShortcutsOpenTheirScreens() {
        Stands.signIn()
        // CAMERA is granted before launch; the shortcut list below includes QR scanning.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = main()
        // MainFragment lives in the nav host container, and the tab pages are its child fragments.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as MainFragment
        // single() fails unless exactly one HomeFragment has been created.
        val home = tabs.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView()
        // count() drains the intents started during launch, so that each nextDeepLink below sees
        // only what its own click started.
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what the start opened
        listOf(ModelR.id.llOnlineDeviceNum to CommonR.string.navigationToDeviceFragment,
            ModelR.id.btnScanQRCode to CommonR.string.navigationToScanQRCodeFragment,
            ModelR.id.btnPrint to CommonR.string.navigationToModelFragment,
            ModelR.id.btnGuide to CommonR.string.navigationToGuideFragment,
            ModelR.id.btnMessage to CommonR.string.navigationToMessageListFragment).forEach { (button, link) ->
            home.findViewById<View>(button).performClick(); idle()
            assertEquals(main.getString(link), nextDeepLink(main))
        }
        // Search starts SearchModelActivity directly rather than through NavigationActivity, so
        // the next raw started intent is read.
        home.findViewById<View>(ModelR.id.btnSearchModel).performClick(); idle()
        assertEquals(SearchModelActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
    }

    @Test
    fun job6_modelDeviceAndMeShortcutsOpenTheirScreens() {
        Stands.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = main()
        val tabs = main.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as MainFragment
        val nav = main.window.decorView.findViewById<BottomNavigationView>(R.id.nav_view)
        generateSequence { shadowOf(main).nextStartedActivity }.count() // what the start opened
        // Clicks a tab, finds that page's fragment, then clicks each shortcut on it and expects
        // the paired deep link to be started.
        fun tab(item: Int, page: Class<out Fragment>, vararg shortcuts: Pair<Int, Int>) {
            nav.findViewById<View>(item).performClick(); idle()
            // Pages are created only once their tab has been shown, so the lookup follows the
            // click and idle().
            val view = tabs.childFragmentManager.fragments.single { page.isInstance(it) }.requireView()
            shortcuts.forEach { (button, link) ->
                view.findViewById<View>(button).performClick(); idle()
                assertEquals(main.getString(link), nextDeepLink(main))
            }
        }
        tab(R.id.navigation_model, ModelFragment::class.java,
            ModelR.id.ivAddModelGroup to CommonR.string.navigationToAddModelGroupFragment)
        // The device page opens only because the test signed in at the start; signed out, the tab
        // would be refused.
        tab(R.id.navigation_device, DeviceFragment::class.java,
            CommonR.id.right_iv to CommonR.string.navigationToScanQRCodeFragment)
        tab(R.id.navigation_me, MeFragment::class.java,
            UserR.id.ivAvatar to CommonR.string.navigationToEditUserInfoFragment,
            UserR.id.ivSetting to CommonR.string.navigationToSettingFragment,
            UserR.id.btnMyCollection to CommonR.string.navigationToMyModelFragment,
            UserR.id.btnPrintRecords to CommonR.string.navigationToPrintHistoryFragment,
            UserR.id.llFunctionGuide to CommonR.string.navigationToGuideFragment,
            UserR.id.llHelpAndFeedback to CommonR.string.navigationToWebFragment,
            UserR.id.llSwitchLanguage to CommonR.string.navigationToSwitchLanguageFragment,
            UserR.id.llAbout to CommonR.string.navigationToAboutFragment)
    }

    /**
     * Reads the text of a toast that carries its own view.
     */
    private fun lastToastText(): String? = ShadowToast.getLatestToast()?.view?.let { findText(it) }

    /**
     * Searches depth-first and returns the text of the first TextView found, or null when the tree
     * has none.
     */
    private fun findText(v: View): String? = when (v) {
        is android.widget.TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it)) }
        else -> null
    }
}
