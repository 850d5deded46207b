/*
 * Renders one print task as a history row. setItem copies a PrintTaskListResponse into the bound
 * views. It builds a three-line summary of the start or joining time, the device name and the time
 * taken, and picks a status background through getPrintStatusIcon. Row and delete click handlers
 * are attached separately and can be set in any order.
 */
package com.valralio.module.print.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.valralio.coremodel.ext.millis2FitTimeSpan
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.R
import com.valralio.lib.network.response.PrintTaskListResponse
import com.valralio.module.print.databinding.ItemPrintHistoryBinding

class ItemPrintHistory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemPrintHistoryBinding by ViewBindingDelegate(ItemPrintHistoryBinding::class.java, this)

    init {
        // The background is set once at construction and setItem never changes it, so rebinding
        // keeps the colour.
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f6f7))
    }

    fun setItem(item: PrintTaskListResponse) {
        binding.tvTitle.text = item.fileName
        binding.tvPrintStatus.text = item.printStatusText
        binding.tvPrintStatus.setBackgroundResource(getPrintStatusIcon(item.printStatus))
        val content = StringBuffer("")
        // Timestamps are in seconds and are multiplied by 1000 for the millisecond formatter. A
        // startTime of 0 or less falls back to createdAt under the joining-time label.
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
        // Lines are joined with newlines, giving three lines: time, device name and time taken.
        content.append("\n")
        content.append(
            String.format(
                context.getString(com.valralio.module.print.R.string.print_print_history_device_name),
                item.deviceName
            )
        )
        content.append("\n")
        // printingTime is also in seconds, so 90 becomes 90000 ms before millis2FitTimeSpan(3)
        // formats it.
        content.append(
            String.format(
                context.getString(com.valralio.module.print.R.string.print_print_history_time_consuming),
                (item.printingTime * 1000).millis2FitTimeSpan(3)
            )
        )
        binding.tvContent.text = content
        // A null thumbnail passes a null url on to GlideUtil.loadRadiusImage.
        GlideUtil.loadRadiusImage(binding.ivPicture, item.thumbnail?.url, 4)
    }

    /**
     * Maps a status code to a badge drawable: 1 is wait, 5 is fail and 6 is suspension. Every
     * other code, including 2 to 4, gets the success drawable.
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

    fun setDeleteClickListener(clickListener: View.OnClickListener?) {
        binding.btnDelete.setOnClickListener(clickListener)
    }
}
