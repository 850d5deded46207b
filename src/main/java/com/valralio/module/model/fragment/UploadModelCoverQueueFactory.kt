/*
 * Supplies a new empty LinkedList of upload requests on each call, so callers never share a queue.
 */
package com.valralio.module.model.fragment

import com.valralio.lib.network.request.UploadFileRequest
import java.util.LinkedList

internal object UploadModelCoverQueueFactory : () -> LinkedList<UploadFileRequest> {

    override fun invoke(): LinkedList<UploadFileRequest> {
        return LinkedList<UploadFileRequest>()
    }
}
