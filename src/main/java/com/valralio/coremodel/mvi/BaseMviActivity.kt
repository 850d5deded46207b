/*
 * Passes the layout to BaseActivity and adds the Mavericks MavericksView contract.
 */
package com.valralio.coremodel.mvi

import com.airbnb.mvrx.MavericksView
import com.valralio.coremodel.base.BaseActivity

abstract class BaseMviActivity(private val layout: Int) : BaseActivity(layout), MavericksView {
}
