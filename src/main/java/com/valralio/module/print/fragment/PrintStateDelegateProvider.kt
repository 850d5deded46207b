/*
 * Lets a Fragment that is also a MavericksView get a PrintState view model through Kotlin property
 * delegation. When the delegated property is declared, provideDelegate passes the fragment, the
 * property, the view model class, the state class, the existingViewModel flag and the provider
 * function to the Mavericks delegate factory. The factory returns a Lazy that yields the view
 * model on first access.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.valralio.module.print.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.valralio.module.print.viewmodel.PrintState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class PrintStateDelegateProvider<T, VM : MavericksViewModel<PrintState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, PrintState>) -> VM,
    private val viewModelClassInlined: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
    override fun provideDelegate(
        thisRef: T,
        property: KProperty<*>
    ): Lazy<VM> = Mavericks.viewModelDelegateFactory.createLazyViewModel(
        thisRef,
        property,
        viewModelClass,
        ViewModelNameProvider(viewModelClassInlined),
        PrintState::class,
        existingViewModel,
        viewModelProvider
    )
}
