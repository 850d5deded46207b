/*
 * Binds each GuideResponse to an item_guide_list row: title and summary fill the two text views,
 * and the icon is loaded into the picture view through GlideUtil.
 */
package com.valralio.module.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.network.response.GuideResponse
import com.valralio.module.user.R

/**
 * Starts with no data; rows appear once items are supplied through the base adapter.
 */
class GuideListAdapter :
    BaseQuickAdapter<GuideResponse, BaseViewHolder>(R.layout.item_guide_list, null) {
    override fun convert(holder: BaseViewHolder, item: GuideResponse) {
        holder.setText(R.id.ivTitle, item.title)
        holder.setText(R.id.ivContent, item.summary)
        val ivPicture = holder.getView<ImageView>(R.id.ivPicture)
        GlideUtil.loadImage(ivPicture, item.icon)
    }
}
