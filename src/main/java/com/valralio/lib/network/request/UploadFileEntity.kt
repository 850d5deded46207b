/*
 * Holds the mutable, Serializable state of one file upload: name and path, bytes sent against
 * total size, a completion flag, and related strings and ids. Equality and hashing cover all
 * thirteen fields, so two instances match only when every field matches.
 */
package com.valralio.lib.network.request

import java.io.Serializable

/**
 * 创建模型的上传数据
 * */
class UploadFileEntity : Serializable {
    /** 原始文件名 */
    var fileName: String? = null

    /** 文件路径 */
    var filePath: String? = null

    /** 和OSS文件上传关联id */
    var uploadTaskId: Int? = null

    /**已上传大小**/
    var currentSize: Long = 0

    /**总大小**/
    var totalSize: Long = 0

    /**是否上传完成**/
    var isComplete: Boolean = false

    /** 图片缩略图 */
    var thumbnail: String? = null

    /** 开始状态 */
    var startProgress: String? = null

    /** 结束状态 */
    var endProgress: String? = null

    /** 模型文件Id */
    var modelFileId: Int? = null

    /** 图片缩略Id */
    var thumbnailId: Int? = null

    /** 开始状态Id */
    var startProgressId: Int? = null

    /** 结束状态id */
    var endProgressId: Int? = null

    /**
     * True only for another UploadFileEntity whose thirteen fields are all equal, where two nulls
     * count as equal; null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is UploadFileEntity) {
            (fileName == other.fileName &&
                    filePath == other.filePath &&
                    uploadTaskId == other.uploadTaskId &&
                    currentSize == other.currentSize &&
                    totalSize == other.totalSize &&
                    isComplete == other.isComplete &&
                    thumbnail == other.thumbnail &&
                    startProgress == other.startProgress &&
                    endProgress == other.endProgress &&
                    modelFileId == other.modelFileId &&
                    thumbnailId == other.thumbnailId &&
                    startProgressId == other.startProgressId &&
                    endProgressId == other.endProgressId)
        } else {
            false
        }
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step. Null strings and
     * null ids add 0, so a null id and a 0 id hash alike while equals still tells them apart. All
     * fields are var, so changing one after the object is used as a set or map key changes its
     * hash.
     */
    override fun hashCode(): Int {
        var result = fileName?.hashCode() ?: 0
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (uploadTaskId ?: 0)
        // toInt keeps only the low 32 bits, e.g. 4294967301 (2^32 + 5) adds 5.
        result = 31 * result + currentSize.toInt()
        result = 31 * result + totalSize.toInt()
        result = 31 * result + isComplete.hashCode()
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + (startProgress?.hashCode() ?: 0)
        result = 31 * result + (endProgress?.hashCode() ?: 0)
        result = 31 * result + (modelFileId ?: 0)
        result = 31 * result + (thumbnailId ?: 0)
        result = 31 * result + (startProgressId ?: 0)
        result = 31 * result + (endProgressId ?: 0)
        return result
    }


}
