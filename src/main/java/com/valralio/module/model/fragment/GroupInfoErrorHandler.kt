/*
 * Forwards any throwable to NetworkError without rethrowing it.
 */
package com.valralio.module.model.fragment

import com.valralio.coremodel.network.NetworkError

internal class GroupInfoErrorHandler {
    suspend operator fun invoke(it: Throwable) {
        NetworkError.error(it);
    }
}
