/*
 * Fills a swipeable history row for each print task: file name, progress, status label, thumbnail
 * and a multi-line details block. The details block holds a time line, the device line and, for
 * some statuses, a duration line. The delete button is registered as a child click, so the host
 * handles deletion through the adapter's child click listener. Swiping is turned off while the
 * task counts as printing, so the delete button cannot be reached then.
 */
package com.valralio.module.print.adapter

import android.annotation.SuppressLint
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.valralio.coremodel.ext.millis2FitTimeSpan
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.network.enum_.PrintStatus
import com.valralio.lib.network.response.PrintTaskListResponse
import com.valralio.module.print.R

class PrintHistoryAdapter :
    BaseQuickAdapter<PrintTaskListResponse, BaseViewHolder>(R.layout.item_print_history_new) {

    init {
        // Clicks on `btnDelete` are passed to the host through the item child click listener, not
        // handled in this adapter.
        addChildClickViewIds(R.id.btnDelete)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PrintTaskListResponse) {
        holder.setText(R.id.tvTitle, item.fileName)
        // A null progress is shown as "0%".
        holder.setText(R.id.tvPrintProgress, "${item.printProgress ?: 0}%")
        holder.setText(R.id.tvPrintStatus, item.printStatusText)
        holder.setBackgroundResource(R.id.tvPrintStatus, getPrintStatusIcon(item.printStatus))

        val content = StringBuffer("")
        // Timestamps are in seconds and are multiplied by 1000 before formatting. A `startTime` of
        // 0 or less falls back to the creation time, which uses the joining-time label instead.
        if (item.startTime > 0) {
            val start = String.format(
                context.getString(R.string.print_print_history_start_time),
                TimeUtils.millis2String(item.startTime * 1000, "yyyy-MM-dd HH:mm")
            )
            content.append(start)
        } else {
            val start = String.format(
                context.getString(R.string.print_print_history_joining_time),
                TimeUtils.millis2String(item.createdAt * 1000, "yyyy-MM-dd HH:mm")
            )
            content.append(start)
        }
        content.append("\n")
        val deviceName =
            String.format(context.getString(R.string.print_print_history_device_name), item.deviceName)
        content.append(deviceName)
        // The duration line is added only for statuses 4, 5 and 6, with `printingTime` converted
        // from seconds to milliseconds.
        if (item.printStatus == 4 || item.printStatus == 5 || item.printStatus == 6) {
            content.append("\n")
            val time =
                String.format(context.getString(R.string.print_print_history_time_consuming), millis2FitTimeSpan(item.printingTime * 1000, 3))
            content.append(time)
        }
        val swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipeMenuLayout)
        //正在打印，不能左滑删除
        swipeMenuLayout.isSwipeEnable = !PrintStatus.isPrinting(item.printStatus)
        holder.setText(R.id.tvContent, content)
        // The details button is visible only for statuses 1, 2 and 3.
        holder.setGone(
            R.id.btnPrintDetails,
            item.printStatus != 1 && item.printStatus != 2 && item.printStatus != 3
        )
        // The progress percentage is visible only for statuses 2 and 3.
        holder.setGone(R.id.tvPrintProgress, item.printStatus != 2 && item.printStatus != 3)
        // The image is loaded with a corner radius of 4. A missing thumbnail passes a null URL.
        GlideUtil.loadRadiusImage(holder.getView(R.id.ivPicture), item.thumbnail?.url, 4)
    }

    /**
     * Any status other than 1, 5 or 6 falls through to the success background.
     */
    private fun getPrintStatusIcon(status: Int): Int {
        return when (status) {
            1 -> R.drawable.print_icon_print_status_wait
            5 -> R.drawable.print_icon_print_status_fail
            6 -> R.drawable.print_icon_print_status_suspension
            else -> R.drawable.print_icon_print_status_success

        }
    }
}
