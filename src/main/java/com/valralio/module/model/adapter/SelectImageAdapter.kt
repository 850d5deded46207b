package com.valralio.module.model.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.module.model.R

class SelectImageAdapter : BaseQuickAdapter<UploadFileRequest, BaseViewHolder>(R.layout.circle_item_imageselest) {

    private var limit = 9

    init {
        addChildClickViewIds(R.id.ivAddImage, R.id.ivDelete)
        // Seeds one entry with no local path, which convert draws as the add-image tile.
        setDate(UploadFileRequest())
    }

    override fun convert(holder: BaseViewHolder, item: UploadFileRequest) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        val ivAddImage = holder.getView<ImageView>(R.id.ivAddImage)
        val ivDelete = holder.getView<ImageView>(R.id.ivDelete)
        // With at least two items, the row at position limit (index 9) is drawn with all three
        // views hidden.
        if (itemCount >= 2 && holder.adapterPosition == limit) {
            ivAddImage.visibility = View.GONE
            ivIcon.visibility = View.GONE
            ivDelete.visibility = View.GONE
        } else {
            // An entry with a null or empty local path is treated as the add button rather than a
            // picture.
            if (item.local_path.isNullOrEmpty()) {
                //添加图片图标
                ivAddImage.visibility = View.VISIBLE
                ivIcon.visibility = View.GONE
                ivDelete.visibility = View.GONE
            } else {
                ivAddImage.visibility = View.GONE
                ivIcon.visibility = View.VISIBLE
                ivDelete.visibility = View.VISIBLE
                GlideUtil.loadRadiusImage(ivIcon, item.local_path, 4)
            }
        }
    }

    fun setDate(list: List<UploadFileRequest>) {
        // New entries go in before the trailing add tile, in pick order, as the caller's list of
        // picked images appends them, so both keep the same indexes.
        addData(addIndex(), list)
        // Only one trailing item is removed, so the list is trimmed back to nine only when a
        // single call overflows by one.
        if (data.size > 9) {
            removeAt(data.size - 1)
        }
    }
    fun setDate(date: UploadFileRequest) {
        addData(addIndex(), date)
        if (data.size > 9) {
            removeAt(data.size - 1)
        }
        notifyDataSetChanged()
    }

    // Index of the add tile (an entry without a local path) when it is last, else the end
    private fun addIndex() = if (data.lastOrNull()?.local_path.isNullOrEmpty() && data.isNotEmpty()) data.size - 1 else data.size


}
