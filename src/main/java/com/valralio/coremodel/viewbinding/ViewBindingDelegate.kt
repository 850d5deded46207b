/*
 * Lazily inflates a ViewBinding for a ViewGroup property. On first read it reflectively calls the
 * binding class's static inflate(LayoutInflater, ViewGroup) with the owning group as parent, then
 * caches that instance for every later read.
 */
package com.valralio.coremodel.viewbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * ViewGroup类ViewBinding装载器代理
 */
class ViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    val fragment: ViewGroup
) : ReadOnlyProperty<ViewGroup, T> {
    private var binding: T? = null

    override fun getValue(thisRef: ViewGroup, property: KProperty<*>): T = binding ?: bindingClass
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
        .invoke(null, LayoutInflater.from(thisRef.context), thisRef)
        .let { it as T }
        .also { binding = it }
}
