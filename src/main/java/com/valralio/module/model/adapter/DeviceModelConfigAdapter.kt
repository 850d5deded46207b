/*
 * Lists Config entries by their text, using the same row layout and last-row divider rule as the
 * device model list.
 */
package com.valralio.module.model.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.Config
import com.valralio.module.model.R

class DeviceModelConfigAdapter : BaseQuickAdapter<Config, BaseViewHolder>(R.layout.item_device_model){

    override fun convert(holder: BaseViewHolder, item: Config) {
        holder.setText(R.id.tvModelName, item.text.toString())
        // Only the row whose position is itemCount - 1 loses its divider.
        holder.setGone(R.id.viewLine, holder.layoutPosition == itemCount -1 )
    }

}
