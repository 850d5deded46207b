/*
 * Looks up or creates a view model holding UpdateModelGroupState for one fragment through
 * MavericksViewModelProvider. It serves as a creation function that can be passed to Mavericks as
 * viewModelProvider.
 */
@file:OptIn(InternalMavericksApi::class)

package com.valralio.module.model.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.InternalMavericksApi
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.valralio.module.model.viewmodel.UpdateModelGroupState
import kotlin.reflect.KClass

internal class FragmentViewModelFactory<VM : MavericksViewModel<UpdateModelGroupState>>(
    private val viewModelClass: KClass<VM>,
    private val thisFragmentViewModel: Fragment,
    private val viewModelClassInlined: KClass<*>
) : (MavericksStateFactory<VM, UpdateModelGroupState>) -> VM {

    override fun invoke(stateFactory: MavericksStateFactory<VM, UpdateModelGroupState>): VM {
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment. The key is the JVM name of viewModelClassInlined, the same string
        // ViewModelClassName returns for that class, so both resolve the same keyed instance.
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = UpdateModelGroupState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = thisFragmentViewModel.requireActivity(),
                args = thisFragmentViewModel._fragmentArgsProvider(),
                fragment = thisFragmentViewModel
            ),
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }
}
