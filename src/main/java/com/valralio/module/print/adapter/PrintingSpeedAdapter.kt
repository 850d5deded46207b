/*
 * Draws speed options as a stepper in which every option up to `selectedPosition` is filled and
 * the connecting lines are coloured up to that option. Taps on a speed circle reach the host
 * through the child click listener. The host sets `selectedPosition` and must refresh the rows
 * afterwards.
 */
package com.valralio.module.print.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.SpeedConfig
import com.valralio.module.print.R

class PrintingSpeedAdapter :
    BaseQuickAdapter<SpeedConfig, BaseViewHolder>(R.layout.item_printing_speed) {

    var selectedPosition = 0

    init {
        addChildClickViewIds(R.id.tvSpeed)
    }

    override fun convert(holder: BaseViewHolder, item: SpeedConfig) {
        holder.setText(R.id.tvSpeed, item.speed.toString())
        // With 5 items and a selected position of 2, items 0 to 2 are filled and items 3 and 4
        // stay white.
        if (selectedPosition >= holder.layoutPosition) {
            //选中、当前、已完成
            holder.setBackgroundResource(R.id.tvSpeed, com.valralio.lib.common.R.drawable.common_circular_bg_23e8c2)
            holder.setTextColorRes(R.id.tvSpeed, com.valralio.lib.common.R.color.white)
        } else {
            //未完成
            holder.setBackgroundResource(R.id.tvSpeed, com.valralio.lib.common.R.drawable.common_circular_bg_white)
            holder.setTextColorRes(R.id.tvSpeed, com.valralio.lib.common.R.color.color_23e8c2)
        }
        // The start line is coloured for positions up to and including the selected one.
        holder.setBackgroundColor(
            R.id.vLineStart,
            ContextCompat.getColor(
                context,
                if (selectedPosition >= holder.layoutPosition) com.valralio.lib.common.R.color.color_23e8c2 else com.valralio.lib.common.R.color.white
            )
        )

        // The end line uses a strict comparison, so the selected item's outgoing line stays white.
        // With a selected position of 2, item 2's end line is white while items 0 and 1 have
        // coloured end lines.
        holder.setBackgroundColor(
            R.id.vLineEnd,
            ContextCompat.getColor(
                context,
                if (selectedPosition > holder.layoutPosition) com.valralio.lib.common.R.color.color_23e8c2 else com.valralio.lib.common.R.color.white
            )
        )

        // `setVisible` keeps the view's space. The first item has no start line and the last item
        // has no end line.
        holder.setVisible(R.id.vLineStart, holder.layoutPosition != 0)
        holder.setVisible(R.id.vLineEnd, holder.layoutPosition != itemCount - 1)
    }
}
