/*
 * Shows the model's pictures, loading each image through GlideUtil and labelling it with its place
 * in the list.
 */
package com.valralio.module.model.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.network.entity.PictureEntity
import com.valralio.module.model.R

/**
 * 商城模型图片
 */
class ModelPictureAdapter : BaseQuickAdapter<PictureEntity, BaseViewHolder>(R.layout.item_model_picture) {
    override fun convert(holder: BaseViewHolder, item: PictureEntity) {
        GlideUtil.loadImage(holder.getView<ImageView>(R.id.ivPicture),item.url)
        // The counter is 1-based: for example, the first of five pictures reads "1/5".
        holder.setText(R.id.tvPosition,"${holder.layoutPosition + 1}/$itemCount")
    }


}
