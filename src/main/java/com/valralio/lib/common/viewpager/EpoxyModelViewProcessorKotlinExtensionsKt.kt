package com.valralio.lib.common.viewpager

import com.airbnb.epoxy.ModelCollector

/** Generated extension to add a [LoadingRowModel] to an [EpoxyController]. */
inline fun ModelCollector.loadingRow(
  modelInitializer: LoadingRowModelBuilder.() -> Unit
) {
  // The builder runs on the model before it is added, so its settings are in place when the
  // controller collects it.
  add(LoadingRowModel_().also(modelInitializer))
}
