/*
 * Lets module code pass a Kotlin lambda to EpoxyRecyclerView.buildModelsWith by wrapping it in a
 * ModelBuilderCallback that forwards the controller.
 */
package com.valralio.module.model.fragment

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * buildModelsWith 的 lambda 写法
 */
internal fun EpoxyRecyclerView.buildModelsWith(build: (EpoxyController) -> Unit) =
    buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
        override fun buildModels(controller: EpoxyController) {
            build(controller)
        }
    })
