package com.valralio.printer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/** Every fragment in [fragments] and, depth first, the fragments each of them holds. */
fun all(fragments: List<Fragment>): List<Fragment> =
    fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

/** The texts of every TextView under [view]. */
fun texts(view: View): List<String> = when (view) {
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    is TextView -> listOf(view.text.toString())
    else -> emptyList()
}
