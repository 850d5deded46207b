package com.valralio.module.model.fragment

import com.valralio.coremodel.network.NetworkError
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.UploadFileRequest
import kotlinx.coroutines.CancellationException

/**
 * Uploads a file; when no file data comes back or the request fails, falls back to uploading the cover.
 */
internal class UploadFileTask(
    private val request: UploadFileRequest,
    private val fragment: UpdateModelGroupFragment
) {

    /**
     * Every outcome but a cancellation ends in exactly one next step: uploadModelFile with the
     * data, or uploadModelCover.
     */
    suspend fun run() {
        runCatching {
            UserRepository.getInstance().uploadFile(request)
        }.onSuccess {
            if (it.isSuccess()) {
                // A successful response without data falls back to the cover upload, the same as a
                // failed one.
                it.data()?.let { data ->
                    fragment.uploadModelFile(data)
                } ?: fragment.uploadModelCover()
            } else {
                fragment.uploadModelCover()
            }
        }.onFailure {
            if (it is CancellationException) throw it
            // Upload continues with the cover before the error is reported, so reporting never
            // blocks the chain.
            fragment.uploadModelCover()
            NetworkError.error(it)
        }
    }
}
