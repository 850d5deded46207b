/*
 * Renders each MessageListResponse as a row. The type text and message body fill the text views,
 * and an icon is chosen from messageType by getMsgStatusIcon. The creation time is shown as a span
 * relative to now, and a dot marks messages not yet read.
 */
package com.valralio.module.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.common.Constants
import com.valralio.lib.network.response.MessageListResponse
import com.valralio.module.user.R

class MessageListAdapter :
    BaseQuickAdapter<MessageListResponse, BaseViewHolder>(R.layout.item_message_list, null) {
    override fun convert(holder: BaseViewHolder, item: MessageListResponse) {
        holder.setText(R.id.ivTitle, item.messageTypeText)
        holder.setText(R.id.ivContent, item.message)

        val ivPicture = holder.getView<ImageView>(R.id.ivPicture)
        // GlideUtil gets a drawable resource id here, not a URL.
        GlideUtil.loadImage(ivPicture, getMsgStatusIcon(item.messageType))

        // createdAt is scaled by 1000, treating it as seconds; for example, 1,700,000 becomes
        // 1,700,000,000 ms before conversion.
        holder.setText(R.id.ivTime, Constants.getFriendlyTimeSpanByNow(item.createdAt * 1000))
        // Only isRead == 1 hides the dot; 0 or any other value leaves it shown.
        holder.setGone(R.id.viewDot, item.isRead == 1)
    }

    /**
     * 根据消息类型获取图标
     */
    private fun getMsgStatusIcon(state: Int): Int {
        // Types 3 and 5 share the failed icon; 0, negatives and anything above 5 fall through to
        // the canel icon.
        return when (state) {
            1 -> com.valralio.lib.common.R.mipmap.common_icon_message_system
            2 -> com.valralio.lib.common.R.mipmap.common_icon_message_service
            3 -> com.valralio.lib.common.R.mipmap.common_icon_print_state_failed
            4 -> com.valralio.lib.common.R.mipmap.common_icon_print_state_succeed
            5 -> com.valralio.lib.common.R.mipmap.common_icon_print_state_failed
            else -> com.valralio.lib.common.R.mipmap.common_icon_print_state_canel
        }
    }
}
