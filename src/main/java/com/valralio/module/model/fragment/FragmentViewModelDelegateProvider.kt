/*
 * Supplies the Lazy view model behind a delegated property on UpdateModelGroupFragment. It passes
 * the view model class, a key supplier, the state class, the existing-view-model flag and the
 * creation function to the Mavericks delegate factory.
 */
@file:OptIn(InternalMavericksApi::class)

package com.valralio.module.model.fragment

import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.valralio.module.model.viewmodel.UpdateModelGroupState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

internal class FragmentViewModelDelegateProvider<VM : MavericksViewModel<UpdateModelGroupState>>(
    private val viewModelClass: KClass<VM>,
    private val existingViewModel: Boolean,
    private val viewModelProvider: (MavericksStateFactory<VM, UpdateModelGroupState>) -> VM,
    private val viewModelClassInlined: KClass<*>
) : MavericksDelegateProvider<UpdateModelGroupFragment, VM>() {

    override operator fun provideDelegate(
        thisRef: UpdateModelGroupFragment,
        property: KProperty<*>
    ): Lazy<VM> {
        // The key supplier yields the JVM name of viewModelClassInlined. viewModelProvider
        // receives the state factory only when the view model is actually built.
        return Mavericks.viewModelDelegateFactory.createLazyViewModel(
            thisRef,
            property,
            viewModelClass,
            ViewModelClassName(viewModelClassInlined),
            UpdateModelGroupState::class,
            existingViewModel,
            viewModelProvider
        )
    }
}
