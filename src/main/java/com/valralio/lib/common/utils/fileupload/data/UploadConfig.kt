/*
 * Holds the settings and results of one upload job, filled in by FileUploadUtil.Builder. It
 * carries the file type, the queue of requests, the callbacks and the callback mode, plus lists
 * for the urls and file ids gathered after upload.
 */
package com.valralio.lib.common.utils.fileupload.data

import com.valralio.lib.common.utils.fileupload.interfaces.OnUploadCallback
import com.valralio.lib.common.utils.fileupload.interfaces.OnUploadProgressCallback
import com.valralio.lib.network.request.UploadFileRequest
import java.util.ArrayDeque

class UploadConfig {
    /**
     * 上传文件的type
     */
    var type: Int = 0

    /**
     * 待上传的文件
     */
    val uploadFileRequests: ArrayDeque<UploadFileRequest> by lazy {
        // java.util.ArrayDeque rejects null elements, so a null request in setPath throws.
        ArrayDeque()
    }

    /**
     * 上传成功/失败回调
     */
    var callback: OnUploadCallback? = null
    /**
     * 控制是每一个文件上传成功之后回调[callback]，还是所有文件上传成功后回调[callback]
     */
    var isCallbackOneByOne: Boolean = false
    /**
     * 上传进度回调
     */
    var progressCallback: OnUploadProgressCallback? = null

    /**
     * 上传成功后对应的url
     */
    var urls: MutableList<String> = arrayListOf()


    /**
     * 上传成功后的文件id
     */
    var fileId: MutableList<Int> = arrayListOf()
}
