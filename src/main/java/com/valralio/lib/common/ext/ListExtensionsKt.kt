/*
 * Returns new lists for insert-or-replace and remove-first edits, leaving the receiver unchanged;
 * upsert builds on copy. Also adds a long Snackbar shortcut and a lazy sequence over a ViewGroup's
 * child views.
 */
package com.valralio.lib.common.ext

import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.snackbar.Snackbar

import kotlin.sequences.Sequence

/**
 * @description: 集合添加或更新数据
 * @param value 要添加或更新的 数据
 * @param finder 要更新的数据 查找条件
 **/
fun <T> List<T>.upsert(value: T, finder: (T) -> Boolean): List<T> {
    val index = indexOfFirst(finder)
    // Only the first match is replaced. For example, [1,2,3] with a finder matching 2 and value 5
    // gives [1,5,3], and with no match it gives [1,2,3,5].
    return if (index >= 0) copy(index, value) else plus(value)
}

/**
 * @description: 集合指定index,更新数据
 */
fun <T> List<T>.copy(index: Int, value: T): List<T> {
    // The change is made on a copy. An index outside 0 until size throws.
    return toMutableList().apply { set(index, value) }
}

/**
 * @description: 集合删除第一个满足 filter 的数据
 */
fun <T> List<T>.delete(filter: (T) -> Boolean): List<T> {
    return toMutableList().apply {
        val index = indexOfFirst(filter)
        // With no match, the returned copy has the same contents as the receiver.
        if (index >= 0) removeAt(index)
    }
}

fun CoordinatorLayout.showLongSnackbar(
    stringRes: Int
) = Snackbar.make(
    this, stringRes,
    Snackbar.LENGTH_LONG
).show()

/**
 * The index range is fixed from childCount when this is called, and getChildAt runs only as the
 * sequence is iterated.
 */
fun ViewGroup.asSequence(): Sequence<View> = (0 until childCount)
    .asSequence()
    .map(::getChildAt)
