/*
 * Renders one print task as a queue row from the same PrintTaskListResponse as the history row,
 * and adds a progress percentage. setItem fills the title, progress, status text and status
 * background. It then writes a two-line summary of the start or joining time and the device name,
 * and loads the thumbnail. Only a row click listener can be attached.
 */
package com.valralio.module.print.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.R
import com.valralio.lib.network.response.PrintTaskListResponse
import com.valralio.module.print.databinding.ItemPrintQueueBinding

class ItemPrintQueue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemPrintQueueBinding by ViewBindingDelegate(ItemPrintQueueBinding::class.java, this)

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f6f7))
    }

    fun setItem(item: PrintTaskListResponse) {
        binding.tvTitle.text = item.fileName
        // A null printProgress shows "0%", and 42 shows "42%".
        binding.tvPrintProgress.text = "${item.printProgress ?: 0}%"
        binding.tvPrintStatus.text = item.printStatusText
        binding.tvPrintStatus.setBackgroundResource(getPrintStatusIcon(item.printStatus))
        val content = StringBuffer("")
        // Seconds times 1000 gives milliseconds. A startTime of 0 or below uses createdAt with the
        // joining-time label instead.
        if (item.startTime > 0) {
            content.append(
                String.format(
                    context.getString(com.valralio.module.print.R.string.print_print_history_start_time),
                    TimeUtils.millis2String(item.startTime * 1000, "yyyy-MM-dd HH:mm")
                )
            )
        } else {
            content.append(
                String.format(
                    context.getString(com.valralio.module.print.R.string.print_print_history_joining_time),
                    TimeUtils.millis2String(item.createdAt * 1000, "yyyy-MM-dd HH:mm")
                )
            )
        }
        // Unlike the history row, the summary stops after the device name and has no time-taken
        // line.
        content.append("\n")
        content.append(
            String.format(
                context.getString(com.valralio.module.print.R.string.print_print_history_device_name),
                item.deviceName
            )
        )
        binding.tvContent.text = content
        GlideUtil.loadRadiusImage(binding.ivPicture, item.thumbnail?.url, 4)
    }

    /**
     * Status 1, 5 and 6 get the wait, fail and suspension badges. Any other code falls through to
     * success.
     */
    private fun getPrintStatusIcon(status: Int): Int {
        return when (status) {
            1 -> com.valralio.module.print.R.drawable.print_icon_print_status_wait
            5 -> com.valralio.module.print.R.drawable.print_icon_print_status_fail
            6 -> com.valralio.module.print.R.drawable.print_icon_print_status_suspension
            else -> com.valralio.module.print.R.drawable.print_icon_print_status_success
        }
    }

    fun setItemClickListener(clickListener: View.OnClickListener?) {
        binding.itemView.setOnClickListener(clickListener)
    }
}
