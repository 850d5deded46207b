/*
 * Lets Kotlin code build a print-history or print-queue model, run the caller's initializer on it,
 * and add it to a ModelCollector.
 */
package com.valralio.module.print.item

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.itemPrintHistory(modelInitializer: ItemPrintHistoryModelBuilder.() -> Unit) =
    add(ItemPrintHistoryModel_().apply(modelInitializer))

fun ModelCollector.itemPrintQueue(modelInitializer: ItemPrintQueueModelBuilder.() -> Unit) =
    add(ItemPrintQueueModel_().apply(modelInitializer))
