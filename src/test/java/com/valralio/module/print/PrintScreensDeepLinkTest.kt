package com.valralio.module.print

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.flyco.tablayout.SlidingTabLayout
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.printer.NavigationActivity
import com.valralio.printer.Stands
import com.valralio.printer.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job: print history. The screen opens from the app through its deep link, as MeFragment opens it. */
@RunWith(RobolectricTestRunner::class)
class PrintScreensDeepLinkTest {

    @Test
    fun historyOpensThroughDeepLinkWithTwoTabs() {
        val app: Application = RuntimeEnvironment.getApplication()
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
        Stands.pointAppAtStandIns()
        com.valralio.printer.MqttHost.start(app) // MainFragment binds the MQTT service
        // The sign-in comes before MainActivity starts, so the app starts signed in.
        Stands.signIn() // the history is the user's: logged out, the link leads to login
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // the intent NavigationEntrance.launch has ARouter start (ARouter's interceptor service has no
        // route table under Robolectric, so the route is started here with the same extras)
        val intent = Intent(app, NavigationActivity::class.java)
            .putExtra("FRAGMENT_DEEP_LINK_URI", app.getString(R.string.navigationToPrintHistoryFragment))
            .putExtra("PARAMS", hashMapOf<String, Any>())
        // Set up directly with the same extras NavigationEntrance puts on the intent, rather than
        // through ARouter.
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().get()
        // Lets the navigation to the link's destination finish before the destination is read.
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        assertEquals(R.id.printHistoryFragment, host.navController.currentDestination?.id)
        // The primary navigation fragment is the one showing the current destination.
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val tabs = view.findViewById<SlidingTabLayout>(R.id.tabLayout)
        // The queue tab comes first and the history tab second. PrintJobsTest relies on index 1
        // being the history tab.
        assertEquals(2, tabs.tabCount)
        assertEquals(app.getString(R.string.print_print_records_queue), tabs.getTitleView(0).text.toString())
        assertEquals(app.getString(R.string.print_print_records_history), tabs.getTitleView(1).text.toString())
    }
}
