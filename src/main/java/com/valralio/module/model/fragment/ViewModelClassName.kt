/*
 * Yields the class's fully qualified JVM name, which is passed to Mavericks as the view model key.
 */
package com.valralio.module.model.fragment

import kotlin.reflect.KClass

internal class ViewModelClassName(private val viewModelClassInlined: KClass<*>) : () -> String {

    override fun invoke(): String {
        return viewModelClassInlined.java.name;
    }
}
