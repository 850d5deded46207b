/*
 * Returns the JVM class name of viewModelClassInlined, used as the view model's lookup name.
 */
package com.valralio.module.print.fragment

import kotlin.reflect.KClass

class ViewModelNameProvider(
    private val viewModelClassInlined: KClass<*>
) : () -> String {
    override fun invoke(): String = viewModelClassInlined.java.name
}
