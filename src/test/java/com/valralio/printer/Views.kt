package com.valralio.printer

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Every fragment in [fragments] and, depth first, the fragments each of them holds. */
fun all(fragments: List<Fragment>): List<Fragment> =
    fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

/** The texts of every TextView under [view]. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

/** Idles the main looper 50 ms at a time until [done], failing after 10 s (replies come on background threads). */
fun waitFor(what: String, done: () -> Boolean) {
    // Wall-clock deadline, 10 s from the first call.
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        // idleFor moves the looper's clock 50 ms; the 5 ms sleep gives background threads real
        // time to post their replies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5)
    }
}
