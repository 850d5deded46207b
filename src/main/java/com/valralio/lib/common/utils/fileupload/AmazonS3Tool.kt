/*
 * Processes a queue of file requests one at a time, uploading local files to S3 or downloading
 * remote ones depending on the configured type. The public start(config) resets the counter and
 * calls the private start, which takes the next request and, in a coroutine, fetches either an
 * upload response or a token through UserRepository. That result goes to uploadFile or download,
 * which hand a TransferListener to AmazonTool. Every finished or failed file re-enters start on
 * the UI thread, so the queue drains in order until complete receives the collected ids and URLs.
 */
package com.valralio.lib.common.utils.fileupload

import android.util.Log
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valralio.coremodel.helper.CoroutineHelper
import com.valralio.lib.common.Constants
import com.valralio.lib.common.utils.fileupload.data.UploadConfig
import com.valralio.lib.network.api.user.UserRepository
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.lib.network.response.UploadFileResponse
import java.io.File

/**
 * 亚马逊 云上传文件管理类 （使用此工具类上传文件，需要开通亚马逊云服务 ）
 * 此类方法可以上传多个文件。
 * 非面向过程编程实现。（此类所有属性和方法只对外暴露的start方法，其余方法或属性一律不能被调用，否则请改为面向过程方式开发)
 */
class AmazonS3Tool {

    /**
     * Passed to every callback for the current file. It is incremented right after dispatch, so
     * the first request reports 0, the second 1, and so on.
     */
    private var uploadPosition =0   //当前正在上传第几个文件
    private val coroutineHelper: CoroutineHelper by lazy { CoroutineHelper() }
    private val amazonTool: AmazonTool by lazy { AmazonTool() }

    /**
     * 上传列表文件
     * @param config 上传配置（待处理的请求列表及回调）
     * */
    fun start(config: UploadConfig) {
        // Shared state for the whole run: the private start reads the queue from it on every call,
        // and the listeners append to its fileId and urls lists.
        this.config = config
        uploadPosition = 0
        start()
    }

    /**
     * Being lateinit, any private method reached before start(config) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: UploadConfig

    // Every upload type of FileUploadUtil uploads; any other type downloads
    private val isUpload get() = config.type in FileUploadUtil.UPLOAD_TYPE_IMG..FileUploadUtil.UPLOAD_TYPE_APK

    /**
     * Drives the loop. An empty queue ends the run; otherwise exactly one request is removed and
     * dispatched. The next request is taken only when a listener or validation path calls start
     * again.
     */
    private fun start(){
        val requests = config.uploadFileRequests
        if(requests.isEmpty()){
            Log.d("AliyunOosManage", "uploadFilePath----complete")
            // Transfers and the coroutine helper are shut down before the completion callback is
            // invoked.
            cancel()
            config.callback?.complete(config.fileId,config.urls)
        } else{
            // poll removes the head, so the next call to start sees only the remaining requests.
            val request = config.uploadFileRequests.poll()
            //开始上传
            getAmazonS3Credentials(request,uploadPosition)
            uploadPosition++
        }
    }

    //获取Amazon S3临时密钥
    private fun getAmazonS3Credentials(request:UploadFileRequest,position: Int) {
        // Upload types get a server response carrying credentials and the target key. Download
        // types only fetch a token, and the request's local_path is reused as the remote path.
        coroutineHelper.launchOnlyResult(
            block = {
                if (isUpload) {
                     UserRepository.getInstance().uploadFile(request)
                } else {
                     UserRepository.getInstance().getAmazonS3Token()
                }
            },
            success = {
                if(it!=null){
                    if (isUpload) {
                        it.localPath=request.local_path
                        uploadFile(it,position )
                    } else {
                        // In download mode local_path holds the remote path, which download later
                        // splits to build the local file name.
                        it.filePath=request.local_path ?: ""
                        download(it, position)
                    }
                } else {
                    // A null result counts as a failure for this file only, and the loop moves on
                    // to the next request.
                    ThreadUtils.runOnUiThread {
                        onFailure(null, "get amazon s3 credentials result is null", position)
                        start()
                    }
                }
            },
            error = {
                ThreadUtils.runOnUiThread {
                    // Unlike the other failures, a request error ends the whole run. Remaining
                    // requests are skipped, and complete reports only what succeeded so far.
                    val msg = "get amazon s3 credentials failure.  message:${it.message}"
                    onFailure(null, msg,position)
                    cancel()
                    config.callback?.complete(config.fileId,config.urls)
                }
            }
        )
    }

    //上传文件
    private fun uploadFile(fileResponse: UploadFileResponse,position:Int) {
        // Each check below reports the failure, advances the queue and returns, so no transfer is
        // started for this file.
        if(fileResponse.credentials==null){
            val message="credentials is null"
            Log.d(TAG, message)
            ThreadUtils.runOnUiThread {
                onFailure(fileResponse,message,position)
                start()
            }
            return
        }
        val filePath=fileResponse.localPath
        if(filePath.isNullOrEmpty()){
            val message="filePath is null"
            Log.d(TAG, message)
            ThreadUtils.runOnUiThread {
                onFailure(fileResponse,message,position)
                start()
            }
            return
        }
        val file = File(filePath)
        // isFile is false for directories and for paths that do not exist.
        if (!file.isFile || !file.exists()) {
            val message="file does not exist"
            Log.d(TAG, message)
            ThreadUtils.runOnUiThread {
                onFailure(fileResponse,message,position)
                start()
            }
            return
        }


        //上传文件
        val listener = object : TransferListener {
            override fun onStateChanged(id: Int, transferState: TransferState) {
                Log.d(TAG, "onStateChanged transferState:$transferState")
                if (transferState == TransferState.COMPLETED) {
                    Log.i(TAG, "upload success.  filePath:${fileResponse.filePath}")
                    // The results are recorded before start runs, so they are already present if
                    // that call finds the queue empty and invokes complete.
                    config.fileId.add(fileResponse.id)
                    config.urls.add(fileResponse.url)
                    ThreadUtils.runOnUiThread {
                        onSuccess(fileResponse,position)
                        start()
                    }
                } else if (transferState == TransferState.IN_PROGRESS) {
                    ThreadUtils.runOnUiThread {
                        config.callback?.onStart(fileResponse,position)
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                ThreadUtils.runOnUiThread {
                    config.progressCallback?.progressCallback(fileResponse,bytesCurrent,bytesTotal)
                    Log.d(TAG, "onProgressChanged  id:$id  bytesCurrent:$bytesCurrent  bytesTotal:$bytesTotal")
                }
            }

            override fun onError(id: Int, e: Exception) {
                val message=e.message?:""
                Log.d(TAG, "onError:$message")
                // This message cancels every transfer and closes the coroutine helper, yet the
                // failure is still reported and start is still called for the next request.
                if(message.contains("The AWS Access Key Id you provided does not exist in our records")){
                    cancel()
                }
                ThreadUtils.runOnUiThread {
                    val msg="filePath:${fileResponse.localPath}\n:message:${e.message}"
                    onFailure(fileResponse,msg,position)
                    start()
                }
            }
        }

        //开始上传文件
        amazonTool.uploadFile(fileResponse.credentials!!, fileResponse.filePath, file, listener)
    }

    /**
     * Downloads the object at filePath into a temporary file in the model save directory, then
     * renames it once the transfer completes.
     */
    private fun download(fileResponse: UploadFileResponse,position:Int) {
        val url = fileResponse.filePath

        val fileDir = Constants.getModelFileSavePath()
        val nameArr = url.split("/")
        var name = ""
        // The name is the last path segment plus ".tmp", so "a/b/model.bin" yields
        // "model.bin.tmp". A path without "/" splits into one element, and the name stays empty.
        if (nameArr.isNotEmpty() && nameArr.size > 1) {
            name = nameArr[nameArr.size - 1] + ".tmp"
        }

        // fileDir is concatenated directly, so it must already end with a path separator.
        val file = File(fileDir + name)
        if (file.exists()) {
            // A stale file is removed first, because createNewFile returns false when the file
            // already exists.
            file.delete()
        }
        if (!file.createNewFile() || fileResponse.credentials == null) {
            ThreadUtils.runOnUiThread {
                onFailure(fileResponse, "download file or credentials missing", position)
                start()
            }
            return
        }

        //下载文件
        val listener = object : TransferListener {
            override fun onStateChanged(id: Int, transferState: TransferState) {
                Log.d(TAG, "download onStateChanged transferState:$transferState")
                if (transferState == TransferState.COMPLETED) {
                    // Drops the ".tmp" suffix, turning "model.bin.tmp" back into "model.bin" in
                    // the same directory.
                    FileUtils.rename(file, name.replace(".tmp", ""))
                    Log.i(TAG, "download success.  url:$url")
                    // Downloads add only to urls; fileId is filled by uploads alone.
                    config.urls.add(url)
                    ThreadUtils.runOnUiThread {
                        onSuccess(fileResponse,position)
                        start()
                    }
                } else if (transferState == TransferState.IN_PROGRESS) {
                    ThreadUtils.runOnUiThread {
                        config.callback?.onStart(fileResponse,position)
                    }
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                ThreadUtils.runOnUiThread {
                    config.progressCallback?.progressCallback(fileResponse,bytesCurrent,bytesTotal)
                    Log.d(TAG, "download onProgressChanged  id:$id  bytesCurrent:$bytesCurrent  bytesTotal:$bytesTotal")
                }
            }

            override fun onError(id: Int, e: Exception) {
                val message=e.message?:""
                Log.d(TAG, "onError:$message")
                if(message.contains("The AWS Access Key Id you provided does not exist in our records")){
                    cancel()
                }
                val msg="download "+"url:$url\n:message:${e.message}"
                ThreadUtils.runOnUiThread {
                    onFailure(fileResponse,msg,position)
                    start()
                }
            }
        }
        //开始下载文件
        amazonTool.download(fileResponse.credentials!!, fileResponse.filePath, file, listener)
    }

    private fun onSuccess(fileResponse: UploadFileResponse,position: Int){
        config.callback?.onSuccess(fileResponse, position)
    }

    /**
     * fileResponse is null when the failure happened before any server result existed.
     */
    private fun onFailure(fileResponse: UploadFileResponse?,msg:String,position: Int){
        Log.d(TAG, "uploadFile failure ----$msg")
        config.callback?.onFailure(fileResponse, msg, position)
    }

    /**
     * 取消上传
     * @param id 上传文件对应的ID
     * */
    fun cancel(id: Int) {
        // Passes the transfer id to AmazonTool without touching the queue or the coroutine helper.
        amazonTool.cancel(id)
    }

    /**
     * 取消上传
     * */
    fun cancel() {
        amazonTool.cancel()
        // Closing the helper after the transfers also ends any credentials request still in
        // flight.
        coroutineHelper.close()
    }

    companion object {
        /**
         * Log tag for this class; the empty-queue log in start uses its own literal tag instead.
         */
        const val TAG = "AmazonS3Tool"
    }
}
