/*
 * Gets a fragment-scoped PrintState view model when Mavericks calls it with a state factory. It
 * wraps the fragment's activity, its arguments and the fragment itself in a
 * FragmentViewModelContext. It then asks MavericksViewModelProvider for the view model of
 * viewModelClass, using the state factory for the initial state.
 */
@file:OptIn(com.airbnb.mvrx.InternalMavericksApi::class)

package com.valralio.module.print.fragment

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.valralio.module.print.viewmodel.PrintState
import kotlin.reflect.KClass

class PrintStateViewModelFactory<VM : MavericksViewModel<PrintState>>(
    private val viewModelClass: KClass<VM>,
    private val thisFragment: Fragment,
    private val viewModelClassInlined: KClass<*>
) : (MavericksStateFactory<VM, PrintState>) -> VM {
    override fun invoke(stateFactory: MavericksStateFactory<VM, PrintState>): VM {
        return MavericksViewModelProvider.get(
            viewModelClass = viewModelClass.java,
            stateClass = PrintState::class.java,
            viewModelContext = FragmentViewModelContext(
                activity = thisFragment.requireActivity(),
                args = thisFragment._fragmentArgsProvider(),
                fragment = thisFragment
            ),
            key = viewModelClassInlined.java.name,
            initialStateFactory = stateFactory
        )
    }
}
