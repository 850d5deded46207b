/*
 * Recycler adapter that binds each DeviceLocalModelEntity to an item_device_local_model row.
 */
package com.valralio.module.model.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.entity.DeviceLocalModelEntity
import com.valralio.module.model.R

/**
 * 打印机本地模型文件
 */
class DeviceLocalModelAdapter :
    BaseQuickAdapter<DeviceLocalModelEntity, BaseViewHolder>(R.layout.item_device_local_model) {

    /**
     * Only tvModelName is filled, from the entity's Name as-is. No other view in the row is bound
     * here.
     */
    override fun convert(holder: BaseViewHolder, item: DeviceLocalModelEntity) {
        holder.setText(R.id.tvModelName, item.Name)
    }
}
