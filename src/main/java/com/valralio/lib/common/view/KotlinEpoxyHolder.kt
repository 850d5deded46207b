/*
 * Lets Epoxy holders declare view fields with "by bind(id)": bindView stores the item view, and
 * each bound property looks its view up by id on first read and caches it. bindView must therefore
 * run before any bound property is read, and a missing id throws with the id and property name.
 */
package com.valralio.lib.common.view

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var view: View
    override fun bindView(itemView: View) {
        view = itemView
    }

    protected fun <V : View?> bind(id: Int): ReadOnlyProperty<KotlinEpoxyHolder, V> =
        Lazy { holder: KotlinEpoxyHolder, prop -> checkNotNull(holder.view.findViewById(id)) { "View ID $id for '${prop.name}' not found." } }

    private class Lazy<V>(
        private val initializer: (KotlinEpoxyHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<KotlinEpoxyHolder, V> {

        /**
         * EMPTY is a private sentinel marking "not yet looked up", so the lookup runs once per
         * delegate and later reads return the cached view.
         */
        private var _value: Any? = EMPTY

        override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V {
            if (_value == EMPTY) {
                _value = initializer(thisRef, property)
            }
            @Suppress("UNCHECKED_CAST")
            return _value as V
        }

        private object EMPTY
    }
}
