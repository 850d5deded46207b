package com.valralio.module.model.fragment

import java.util.ArrayList

internal object UploadSuccessModelCoverIdsFactory : () -> MutableList<Int> {
    override fun invoke(): MutableList<Int> {
        // A new mutable ArrayList on every call.
        return ArrayList();
    }
}
