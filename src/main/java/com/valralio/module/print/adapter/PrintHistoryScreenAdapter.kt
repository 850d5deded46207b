/*
 * Shows a single-choice list of filter labels, where the row at `selectedPosition` gets the check
 * mark and dark text and the others get grey text. The host must refresh rows after changing
 * `selectedPosition`, because the value is only read while binding.
 */
package com.valralio.module.print.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.module.print.R

class PrintHistoryScreenAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_print_history_screen) {

    /**
     * Starts at 0, so the first row appears selected until the host changes it.
     */
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvScreenCondition, item)
        if (selectedPosition == holder.layoutPosition) {
            holder.setGone(R.id.ivSelected, false)
            holder.setTextColorRes(R.id.tvScreenCondition, com.valralio.lib.common.R.color.color_333333)
        } else {
            holder.setGone(R.id.ivSelected, true)
            holder.setTextColorRes(R.id.tvScreenCondition, com.valralio.lib.common.R.color.color_999999)
        }

        // The last row hides its divider line.
        holder.setGone(R.id.viewLine, holder.layoutPosition == itemCount - 1)
    }
}
