/*
 * Adds device-list and sub-account item models to an Epoxy collector: each call configures a fresh
 * generated model, then adds it.
 */
package com.valralio.module.device.item

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.itemDeviceList(modelInitializer: ItemDeviceListModelBuilder.() -> Unit) {
    add(ItemDeviceListModel_().apply(modelInitializer))
}

fun ModelCollector.itemSubAccount(modelInitializer: ItemSubAccountModelBuilder.() -> Unit) {
    add(ItemSubAccountModel_().apply(modelInitializer))
}
