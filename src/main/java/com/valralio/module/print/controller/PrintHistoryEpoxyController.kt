/*
 * Asynchronous Epoxy controller that hands all model building to the receiver lambda given at
 * construction. The default lambda builds nothing.
 */
package com.valralio.module.print.controller

import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.EpoxyController

class PrintHistoryEpoxyController(
    val buildModelsCallback: EpoxyController.() -> Unit = {}
) : AsyncEpoxyController() {
    override fun buildModels() {
        buildModelsCallback()
    }
}
