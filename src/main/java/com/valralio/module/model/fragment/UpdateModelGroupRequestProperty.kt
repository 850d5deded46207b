/*
 * Acts as a property reference to UpdateModelGroupState.updateModelGroupRequest. get casts its
 * receiver, so any other receiver type throws ClassCastException.
 */
package com.valralio.module.model.fragment

import com.valralio.module.model.viewmodel.UpdateModelGroupState
import kotlin.jvm.internal.PropertyReference1Impl

internal object UpdateModelGroupRequestProperty :
    PropertyReference1Impl(UpdateModelGroupState::class.java, "updateModelGroupRequest", "getUpdateModelGroupRequest()Lcom/airbnb/mvrx/Async;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as UpdateModelGroupState).updateModelGroupRequest
    }
}
