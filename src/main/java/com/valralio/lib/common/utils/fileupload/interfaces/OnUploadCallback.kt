package com.valralio.lib.common.utils.fileupload.interfaces

import com.valralio.lib.network.response.UploadFileResponse

/**
 * @description
 *  上传文件的回调
 */
interface OnUploadCallback {
    /**
     * 上传结束后的回调
     * @param ids 拥有所有已经上传好了的文件对应的IDs
     * @param urls 所有上传文件的链接集合
     */
    fun complete(ids: List<Int>,urls:List<String>)

    /**
     * 单个文件开始上传时的回调
     */
    fun onStart(fileResponse: UploadFileResponse, position: Int)

    /**
     * 文件上传成功时的回调
     */
    fun onSuccess(fileResponse: UploadFileResponse, position: Int)

    /**
     * 文件上传失败的回调
     */
    fun onFailure(fileResponse: UploadFileResponse?, error: String, position: Int)
}
