/*
 * A read-only property delegate that yields a fragment's ViewBinding. On first read it calls the
 * binding class's static bind(View) by reflection with the fragment's view. It caches the result
 * until the view lifecycle reaches onDestroy, so the next view gets a fresh binding.
 */
package com.valralio.coremodel.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment类ViewBinding装载器代理：绑定到 fragment 的 view，view 销毁时释放
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Null both before the first read and after the view is destroyed.
     */
    private var binding: T? = null

    /**
     * requireView throws if the fragment has no view yet, so the property must not be read before
     * onCreateView returns or after onDestroyView.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = binding ?: bindingClass
        .getMethod("bind", View::class.java)
        .invoke(null, thisRef.requireView())
        .let { it as T }
        .also {
            val lifecycle = thisRef.viewLifecycleOwner.lifecycle
            // Every state except DESTROYED passes; after destruction the binding is returned but
            // not cached or observed.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                binding = it
                lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // Clearing here drops references to the old views, and the next read binds
                        // the new view.
                        binding = null
                    }
                })
            }
        }
}
