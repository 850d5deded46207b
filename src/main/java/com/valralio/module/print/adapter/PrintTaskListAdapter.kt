/*
 * Lists task file names one per row. The first row hides its divider, and every later row shows
 * it.
 */
package com.valralio.module.print.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.PrintTaskListResponse
import com.valralio.module.print.R

class PrintTaskListAdapter :
    BaseQuickAdapter<PrintTaskListResponse, BaseViewHolder>(R.layout.item_printing_task) {

    override fun convert(holder: BaseViewHolder, item: PrintTaskListResponse) {
        holder.setText(R.id.tvTaskName, item.fileName)
        holder.setGone(R.id.viewLine, holder.layoutPosition == 0)
    }
}
