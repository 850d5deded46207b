/*
 * Lists model files being uploaded. Each row shows a progress bar with current and total size
 * until the entry is complete, and only the total size after that. Position lookups by file path
 * or upload task id let progress callbacks find the row to update. getModelFiles collects the
 * uploaded ids of every row for a group request. getModelThumbnails turns each row's local preview
 * images into upload actions. All results are read from the adapter's data list in its current
 * order.
 */
package com.valralio.module.model.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.common.ext.init
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.network.request.AddModelsGroupsRequest
import com.valralio.lib.network.request.UploadFileEntity
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.module.model.R
import com.valralio.module.model.fragment.AddModelGroupFragment
import java.io.File

class UploadModelAdapter : BaseQuickAdapter<UploadFileEntity, BaseViewHolder>(R.layout.item_update_model) {

    init {
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun convert(holder: BaseViewHolder, item: UploadFileEntity) {
        holder.setText(R.id.tvName, item.fileName)
        holder.setText(
            R.id.tvRightFileSize,
            "${DataCleanManager.getFormatSize(item.currentSize)}/${DataCleanManager.getFormatSize(item.totalSize)}"
        )
        holder.setText(R.id.tvLeftFileSize, DataCleanManager.getFormatSize(item.totalSize).toString())
        // The delete icon appears only for rows that have a file path.
        holder.setGone(R.id.ivDelete,item.filePath.isNullOrEmpty())
        // Exactly one of two size displays is visible: the total size alone once complete, or the
        // progress bar and current/total text while uploading.
        if(item.isComplete) {
            //上传完成
            holder.setGone(R.id.tvRightFileSize, true)
            holder.setGone(R.id.progressBar, true)
            holder.setGone(R.id.tvLeftFileSize, false)
        }else {
            holder.setGone(R.id.tvRightFileSize, false)
            holder.setGone(R.id.progressBar, false)
            holder.setGone(R.id.tvLeftFileSize, true)
        }
        item.thumbnail?.apply {
            GlideUtil.loadImage(holder.getView(R.id.ivPicture), this)
        }
        // The percentage is computed in double before truncating, for example currentSize 512 and
        // totalSize 2048 give 25.
        if(item.currentSize > 0)holder.getView<ProgressBar>(R.id.progressBar).progress=(item.currentSize.toDouble()/item.totalSize * 100).toInt()
    }

    /**
     * Returns true for an empty list, since no row is incomplete.
     */
    fun isCompleteAll() :Boolean{
        data.forEach {
            if (!it.isComplete)return false
        }
        return true
    }

    /**
     * Lets callers check whether a path is already listed before adding it again.
     */
    fun isUrlExistence(url: String) :Boolean{
        data.forEach {
            if (it.filePath == url)return true
        }
        return false
    }


    /**
     * Builds one ModelsInfo per row in list order, copying the row's file, thumbnail and start/end
     * progress ids as they stand.
     */
    fun getModelFiles(): List<AddModelsGroupsRequest.ModelsInfo> {
        val modelIds = mutableListOf<AddModelsGroupsRequest.ModelsInfo>()
        data.forEach {
            val modelIdInfo = AddModelsGroupsRequest.ModelsInfo()
            modelIdInfo.original = it.modelFileId
            modelIdInfo.thumbnail = it.thumbnailId
            modelIdInfo.start_progress = it.startProgressId
            modelIdInfo.end_progress = it.endProgressId
            modelIds.add(modelIdInfo)
        }
        return modelIds
    }

    /**
     * Each row yields up to three actions, for its thumbnail, start progress and end progress
     * images. Images that are null are skipped. Each action carries the row's filePath, or an
     * empty string, so that a finished upload can be matched back to its row.
     */
    fun getModelThumbnails(): List<AddModelGroupFragment.AddModelGroupUploadFileAction> {
        val modelThumbnails = mutableListOf<AddModelGroupFragment.AddModelGroupUploadFileAction>()
        data.forEach {
            it.thumbnail?.let { path ->
                UploadFileRequest().apply {
                    init(File(path), 2, "uploadModelThumbnail")
                }.also { file ->
                    AddModelGroupFragment.AddModelGroupUploadFileAction("uploadModelThumbnail", file, it.filePath ?: "").apply {
                        modelThumbnails.add(this)
                    }
                }
            }

            it.startProgress?.let { path ->
                UploadFileRequest().apply {
                    init(File(path), 2, "uploadModelProgress")
                }.also { file ->
                    AddModelGroupFragment.AddModelGroupUploadFileAction("uploadModelStartProgress", file, it.filePath ?: "").apply {
                        modelThumbnails.add(this)
                    }
                }
            }

            it.endProgress?.let { path ->
                UploadFileRequest().apply {
                    init(File(path), 2, "uploadModelProgress")
                }.also { file ->
                    AddModelGroupFragment.AddModelGroupUploadFileAction("uploadModelEndProgress", file, it.filePath ?: "").apply {
                        modelThumbnails.add(this)
                    }
                }
            }
        }
        return modelThumbnails
    }

    /**
     * Returns the index of the first row whose path matches, or -1 when none does.
     */
    fun getItemPositionForPath(filePath: String): Int {
        for (i in data.indices) {
            if (data[i].filePath == filePath) {
                return i
            }
        }
        return -1
    }

    /**
     * Returns the first row with this upload task id, or -1, so a progress event for an unknown
     * task can be ignored.
     */
    fun getItemPositionForTaskId(id: Int): Int {
        for (i in data.indices) {
            if (data[i].uploadTaskId==id) {
                return i
            }
        }
        return -1
    }


}
