/*
 * Lists device entries by their deviceType text, with a divider line under each row except the
 * last.
 */
package com.valralio.module.model.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.DeviceModelResponse
import com.valralio.module.model.R

class DeviceModelAdapter : BaseQuickAdapter<DeviceModelResponse, BaseViewHolder>(R.layout.item_device_model){

    override fun convert(holder: BaseViewHolder, item: DeviceModelResponse) {
        holder.setText(R.id.tvModelName,item.deviceType.toString())
        // The divider is hidden only when the layout position equals itemCount - 1, and it is
        // shown again on rebinding for every other row.
        holder.setGone(R.id.viewLine,holder.layoutPosition == itemCount -1 )
    }

}
