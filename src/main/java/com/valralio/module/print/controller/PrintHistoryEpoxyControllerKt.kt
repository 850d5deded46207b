/*
 * Wraps a fragment's model building in a PrintHistoryEpoxyController, which rebuilds models from
 * the view model's current state.
 */
@file:JvmName("PrintHistoryEpoxyControllerKt")

package com.valralio.module.print.controller

import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.withState
import com.valralio.coremodel.base.BaseFragment
import com.valralio.coremodel.base.BaseViewModel

fun <S : MavericksState, A : BaseViewModel<S>> BaseFragment.simpleController(
    viewModel: A,
    buildModels: EpoxyController.(state : S) -> Unit
) = PrintHistoryEpoxyController {
    // This skips rebuilding once the view is gone or the fragment is leaving, because models may
    // be built off the main thread after that point.
    if(view != null && !isRemoving){
        withState(viewModel) {
            buildModels(it)
        }
    }
}
