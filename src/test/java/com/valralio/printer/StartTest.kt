/*
 * Drives SplashActivity under Robolectric through its three start paths: confirming the agreement
 * dialog on a first launch, dismissing it on a first launch, and a later launch where the
 * agreement flag is already stored. Each test builds the activity, runs the main looper's queued
 * work, finds the dialog by walking the window's view tree, then checks the stored XKeyValue flag,
 * the next started activity and whether the splash is finishing. trapExit swaps in a temporary
 * SecurityManager so the exit path can be observed while the test JVM keeps running.
 */
package com.valralio.printer

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.valralio.coremodel.utils.XKeyValue
import com.valralio.lib.common.dialog.ServiceAgreementDialog
import com.valralio.printer.ui.MainActivity
import com.valralio.printer.ui.SplashActivity
import java.security.Permission
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: Splash -> agreement (first launch) -> Main. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Gives null when no ServiceAgreementDialog is in the decor view's tree, which the
     * later-launch test asserts.
     */
    private fun agreementDialog(activity: SplashActivity): ServiceAgreementDialog? =
        findView(activity.window.decorView) { it is ServiceAgreementDialog } as ServiceAgreementDialog?

    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is android.view.ViewGroup) {
            // The return inside let leaves findView as soon as any child subtree yields a match.
            for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    @Test
    fun firstLaunchConfirmSavesFlagAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Runs the tasks queued on the paused main looper before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = agreementDialog(splash)
        assertNotNull("agreement dialog shows on first launch", dialog)

        dialog!!.findViewById<TextView>(com.valralio.lib.common.R.id.tvConfirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(XKeyValue.getBoolean("KEY_SHOW_USER_AGREEMENT", false))
        // nextStartedActivity removes the intent it returns, so each started activity can be read
        // only once.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstLaunchDismissExitsWithoutFlag() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = agreementDialog(splash)!!

        // AppUtils.exitApp ends with System.exit: trap it so the test JVM lives on
        val exited = trapExit {
            dialog.findViewById<TextView>(com.valralio.lib.common.R.id.tvCancel).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertTrue("the app exits", exited)
        assertTrue(splash.isFinishing)
        assertFalse(XKeyValue.getBoolean("KEY_SHOW_USER_AGREEMENT", false))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunchOpensMainAfterDelayWithoutDialog() {
        XKeyValue.putBoolean("KEY_SHOW_USER_AGREEMENT", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(agreementDialog(splash))
        // Advances the looper clock by 1000 ms and runs the tasks that fall due in that time, so
        // the Main start must be scheduled within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)

        MqttHost.start(splash) // MainFragment binds the MQTT service
        // Builds MainActivity from the intent the splash started, so it receives the same extras.
        Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    @Suppress("DEPRECATION", "removal")
    private fun trapExit(block: () -> Unit): Boolean {
        var exited = false
        val previous = System.getSecurityManager()
        // The empty checkPermission lets every other check pass, so only exits are blocked.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exited = true
                // Throwing here stops System.exit from halting the JVM.
                throw SecurityException("exit $status")
            }
        })
        // The catch swallows the exception from the trapped exit, and finally restores the
        // previous manager even if block throws something else.
        try {
            block()
        } catch (e: SecurityException) {
        } finally {
            System.setSecurityManager(previous)
        }
        return exited
    }
}
