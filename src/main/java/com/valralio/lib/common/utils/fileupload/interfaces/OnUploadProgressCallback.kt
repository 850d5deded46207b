package com.valralio.lib.common.utils.fileupload.interfaces

import com.valralio.lib.network.response.UploadFileResponse

/**
 * @description
 *  监听单个文件文件上传进度
 */
interface OnUploadProgressCallback {
    /**
     * 上传进度
     * @param currentSize 当前上传的大小
     * @param totalSize 文件总大小
     */
    fun progressCallback(fileResponse: UploadFileResponse, currentSize: Long, totalSize: Long)
}
