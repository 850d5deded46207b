/*
 * Creates a ViewBindingDelegate for the receiver group from the reified binding type.
 */
package com.valralio.coremodel.viewbinding

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

inline fun<reified T : ViewBinding> ViewGroup.viewBinding() = ViewBindingDelegate(T::class.java, this)
