/*
 * Binds each preparation-status entry to a row showing its text and either a progress spinner or
 * an icon, all chosen from `prepareStatus`.
 */
package com.valralio.module.print.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.PrintDetailsResponse
import com.valralio.module.print.R

class PrepareStatusAdapter :
    BaseQuickAdapter<PrintDetailsResponse.PrepareStatusEntity, BaseViewHolder>(R.layout.item_print_prepare_status) {

    override fun convert(holder: BaseViewHolder, item: PrintDetailsResponse.PrepareStatusEntity) {
        holder.setText(R.id.tvStatusTxt, item.prepareStatusText)
        // Status 1 shows only the spinner. Every other status hides the spinner and shows the
        // icon.
        if (item.prepareStatus == 1) {
            holder.setGone(R.id.ivStatus, true)
            holder.setGone(R.id.pbStatus, false)
        } else {
            holder.setGone(R.id.ivStatus, false)
            holder.setGone(R.id.pbStatus, true)
        }
        // The icon is set even when it is hidden, so a recycled row never keeps another entry's
        // image. Status 3 gets the warning icon, and any other status gets the ready icon.
        holder.setImageResource(
            R.id.ivStatus,
            if (item.prepareStatus == 3) R.mipmap.print_icon_printing_warning else R.mipmap.print_icon_printing_ready
        )
    }
}
