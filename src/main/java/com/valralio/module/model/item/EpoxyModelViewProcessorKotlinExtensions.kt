/*
 * Lets Epoxy build code add each item view through a DSL block. Each function creates the matching
 * generated model class and runs the block on it through its builder interface. It then hands the
 * model to the ModelCollector, so models are collected in call order.
 */
package com.valralio.module.model.item

import com.airbnb.epoxy.ModelCollector

fun ModelCollector.itemHotModel(modelInitializer: ItemHotModelModelBuilder.() -> Unit) {
    // The initializer runs before add, so the model is fully configured when it is collected.
    add(ItemHotModelModel_().apply(modelInitializer))
}

fun ModelCollector.itemMarketingCard(modelInitializer: ItemMarketingCardModelBuilder.() -> Unit) {
    add(ItemMarketingCardModel_().apply(modelInitializer))
}

fun ModelCollector.itemModelDetailsModels(modelInitializer: ItemModelDetailsModelsModelBuilder.() -> Unit) {
    add(ItemModelDetailsModelsModel_().apply(modelInitializer))
}

fun ModelCollector.itemModelGroup(modelInitializer: ItemModelGroupModelBuilder.() -> Unit) {
    add(ItemModelGroupModel_().apply(modelInitializer))
}

fun ModelCollector.itemSearchModelGroup(modelInitializer: ItemSearchModelGroupModelBuilder.() -> Unit) {
    add(ItemSearchModelGroupModel_().apply(modelInitializer))
}

fun ModelCollector.itemSelectModel(modelInitializer: ItemSelectModelModelBuilder.() -> Unit) {
    add(ItemSelectModelModel_().apply(modelInitializer))
}

fun ModelCollector.itemSelectPrintModel(modelInitializer: ItemSelectPrintModelModelBuilder.() -> Unit) {
    add(ItemSelectPrintModelModel_().apply(modelInitializer))
}

fun ModelCollector.itemUploadModelFile(modelInitializer: ItemUploadModelFileModelBuilder.() -> Unit) {
    add(ItemUploadModelFileModel_().apply(modelInitializer))
}
