/*
 * Passes the layout to BaseFragment and adds the Mavericks MavericksView contract.
 */
package com.valralio.coremodel.mvi

import com.airbnb.mvrx.MavericksView
import com.valralio.coremodel.base.BaseFragment

abstract class BaseMviFragment(private val layout: Int) : BaseFragment(layout), MavericksView {
}
