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

    private val out = File("target/screens").apply { mkdirs() }
    private var shot = 0

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun show(activity: Activity, name: String) {
        idle()
        val root = activity.window.decorView
        println("== screen ${++shot}: $name (${activity.javaClass.simpleName})")
        texts(root).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    private fun <T : View> find(view: View, id: Int): T? =
        view.findViewById<T>(id)?.takeIf { it.isShown }

    @Test
    fun start() {
        MqttHost.start(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(splash, "agreement")
        find<TextView>(splash.window.decorView, com.valralio.lib.common.R.id.tvConfirm)!!.performClick()
        idle()
        val main = Robolectric.buildActivity(Activity::class.java, shadowOf(splash).nextStartedActivity)
        show(Robolectric.buildActivity(Class.forName(main.intent.component!!.className)
            .asSubclass(Activity::class.java), main.intent).setup().get(), "main")
    }
}
