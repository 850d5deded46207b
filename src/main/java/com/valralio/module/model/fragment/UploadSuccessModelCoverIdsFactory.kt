package com.valralio.module.model.fragment

import java.util.ArrayList

internal object UploadSuccessModelCoverIdsFactory : () -> List<Int> {
    override fun invoke(): List<Int> {
        // A new mutable ArrayList, exposed read-only as List<Int>.
        return ArrayList();
    }
}
