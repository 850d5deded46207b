package com.valralio.module.model.fragment

import com.valralio.coremodel.network.NetworkError

/**
 * Failure callback for the update request. The fragment hides loading before calling it.
 */
internal class UpdateGroupErrorHandler {
    /**
     * Same as GroupInfoErrorHandler: the throwable goes to NetworkError and is not rethrown.
     */
    suspend operator fun invoke(it: Throwable) {
        NetworkError.error(it);
    }
}
