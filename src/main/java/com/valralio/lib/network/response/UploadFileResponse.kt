/*
 * filePath and localPath can be reassigned; localPath and credentials have no defaults and may be
 * null.
 */
package com.valralio.lib.network.response

data class UploadFileResponse(
    val fileName: String="",
    var filePath: String="",
    val id: Int=0,
    var localPath: String?,
    val url: String="",
    val credentials: Credentials?
)
