package com.valralio.printer

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.valralio.printer.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): runs the app from its launcher activity, SplashActivity, as a user
 * would, and for each screen it reaches prints the visible texts and writes a screenshot to
 * target/screens/. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppStart {

    /**
     * The path is relative to the working directory of the run.
     */
    private val out = File("target/screens").apply { mkdirs() }
    private var shot = 0

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * shot is incremented before use, so files start at 01: shot 3 named "tab-home" gives
     * "03-tab-home.png".
     */
    private fun show(activity: Activity, name: String) {
        idle()
        val root = activity.window.decorView
        println("== screen ${++shot}: $name (${activity.javaClass.simpleName})")
        texts(root).forEach { println("   $it") }
        // With qualifiers w360dp-h640dp-mdpi (density 1) the decor view is 360 x 640 px; a zero
        // size would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    /**
     * A hidden view hides its whole subtree; blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Runs the app until the screen's texts stop changing for 1 s (the stand-ins answer on real threads), at most 10 s. */
    private fun settle(root: View) {
        var last = texts(root)
        var since = System.currentTimeMillis()
        val end = since + 10_000
        // Returns after 1 s with no change in texts, or at 10 s. A change at 4 s means it returns
        // no earlier than 5 s.
        while (System.currentTimeMillis() - since < 1_000 && System.currentTimeMillis() < end) {
            // idle(50) moves the clock; the sleep gives real threads time to answer.
            idle(50); Thread.sleep(20)
            texts(root).takeIf { it != last }?.let { last = it; since = System.currentTimeMillis() }
        }
    }

    /**
     * A view that exists but is not shown counts as absent.
     */
    private fun <T : View> find(view: View, id: Int): T? =
        view.findViewById<T>(id)?.takeIf { it.isShown }

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    @Test
    fun start() {
        MqttHost.start(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash, "agreement")
        find<TextView>(splash.window.decorView, com.valralio.lib.common.R.id.tvConfirm)!!.performClick()
        idle()
        // The agreement confirm starts the next activity; it is only built after sign-in below.
        val next = shadowOf(splash).nextStartedActivity
        // a user who has an account (on the backend stand-in) and is logged in: the Device tab needs it
        Stands.pointAppAtStandIns()
        Stands.signIn()
        val main = Robolectric.buildActivity(Class.forName(next.component!!.className)
            .asSubclass(Activity::class.java), next).setup().get()
        show(main, "main")
        // the first-run guide: one tap per page until it is gone
        generateSequence { find(main.window.decorView) { it is com.app.hubert.guide.core.GuideLayout } }
            .take(10).forEach { it.performClick(); idle() }
        val tabs = main.window.decorView.findViewById<View>(R.id.nav_view)
        listOf(R.id.navigation_home to "tab-home", R.id.navigation_device to "tab-device",
            R.id.navigation_model to "tab-model", R.id.navigation_me to "tab-me").forEach { (id, name) ->
            tabs.findViewById<View>(id).performClick()
            // Each tab loads its content asynchronously, so texts are read only once they settle.
            settle(main.window.decorView)
            show(main, name)
        }
    }
}
