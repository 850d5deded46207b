/*
 * Offers a fluent API for uploading files to S3: FileUploadUtil.with() returns a Builder whose
 * setters fill a single UploadConfig. start() rejects an empty file list or a missing network
 * connection and otherwise hands the config to AmazonS3Tool.start. cancel() goes to the same
 * AmazonS3Tool instance, so it reaches the job started by this builder.
 */
package com.valralio.lib.common.utils.fileupload

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.valralio.lib.common.utils.fileupload.data.UploadConfig
import com.valralio.lib.common.utils.fileupload.interfaces.OnUploadCallback
import com.valralio.lib.common.utils.fileupload.interfaces.OnUploadProgressCallback
import com.valralio.lib.network.request.UploadFileRequest

/**
 * 上传文件工具类
 */
class FileUploadUtil {


    class Builder {
        /**
         * One config per builder, so calling start() again reuses it along with any settings
         * changed since.
         */
        private val config = UploadConfig()
        /**
         * Created lazily, on the first start() or cancel().
         */
        private val amazonS3Tool: AmazonS3Tool by lazy { AmazonS3Tool() }

        /**
         * 上传类型，如UPLOAD_TYPE_IMG
         */
        fun setUploadType(uploadType: Int): Builder {
            config.type = uploadType
            return this
        }

        /**
         * 设置文件路径，需要包含需要上传到亚马逊s3的路径
         */
        fun setPath(path: UploadFileRequest): Builder {
            // Replaces rather than appends, so calling setPath twice keeps only the last request.
            config.uploadFileRequests.clear()
            config.uploadFileRequests.add(path)
            return this
        }

        /**
         * 设置文件路径，需要包含需要上传到亚马逊s3的路径
         */
        fun setPath(paths: List<UploadFileRequest>): Builder {
            config.uploadFileRequests.clear()
            config.uploadFileRequests.addAll(paths)
            return this
        }

        /**
         * 控制是每一个文件上传成功之后回调[setCallback]，还是所有文件上传成功后回调[setCallback]
         *
         * 默认为false，即所有文件上传成功后回调，有一个文件上传失败，即整个任务上传失败
         *
         * true为一个文件上传成功回调[setCallback]一次，一个文件上传失败回调[setCallback]一次
         *
         * 根据自己业务场景决定恶意需不需要设置成true
         */
        fun isCallbackOneByOne(isCallbackOneByOne: Boolean): Builder {
            config.isCallbackOneByOne = isCallbackOneByOne
            return this
        }

        /**
         * 上传成功/失败回调
         */
        fun setCallback(callback: OnUploadCallback): Builder {
            config.callback = callback
            return this
        }

        /**
         * 上传进度回调
         */
        fun setProgressCallback(progressCallback: OnUploadProgressCallback): Builder {
            config.progressCallback = progressCallback
            return this
        }

        /**
         * 开始上传
         */
        fun start() {
            //待上传的文件列表
            val uploadFileRequests = config.uploadFileRequests
            //没有上传文件
            if (uploadFileRequests.isEmpty()) {
                ToastUtils.showLong("请添加上传文件")
                // A failure is reported synchronously from start(), with null as the first
                // argument and 0 as the code, and the same message that is shown in the toast.
                config.callback?.onFailure(null, "请添加上传文件", 0)
                return
            }
            //没有网络
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showLong("网络不可用")
                // Same failure shape as the empty-list case, differing only in the message.
                config.callback?.onFailure(null, "网络不可用", 0)
                return
            }

            //上传到亚马逊
            this.amazonS3Tool.start(config)
        }

        /**
         * 取消上传
         */
        fun cancel() {
            this.amazonS3Tool.cancel()
        }
    }

    /**
     * Values passed to setUploadType and stored in UploadConfig.type.
     */
    companion object {
        //上传文件类型，照片类型
        const val UPLOAD_TYPE_IMG = 0

        //上传文件类型，视频类型
        const val UPLOAD_TYPE_VIDEO = 1

        //上传文件类型，头像类型
        const val UPLOAD_TYPE_AVATAR = 2

        //上传文件类型，apk安装包类型
        const val UPLOAD_TYPE_APK = 3


        /**
         * JvmStatic so Java callers can write FileUploadUtil.with() without going through
         * Companion.
         */
        @JvmStatic
        fun with(): Builder {
            return Builder()
        }
    }
}
