/*
 * Shows model groups with a name, a file count and a thumbnail with rounded corners. The count is
 * visible only for groups that hold several models.
 */
package com.valralio.module.model.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.network.response.ModelGroupListResponse
import com.valralio.module.model.R

/**
 * 网络模型列表分组 Adapter
 *
 */
class NetworkModelListAdapter :
    BaseQuickAdapter<ModelGroupListResponse, BaseViewHolder>(R.layout.item_model_network_group) {
    override fun convert(holder: BaseViewHolder, item: ModelGroupListResponse) {
        holder.setText(R.id.tvTitle, item.modelsGroupName)
        holder.setText(R.id.tvFileNum, item.modelsNum.toString())
        // Groups with fewer than 2 models hide the count: for example, 1 is hidden and 2 shows
        // "2".
        if(item.modelsNum <2){
            holder.setGone(R.id.tvFileNum,true)
        }else{
            holder.setGone(R.id.tvFileNum,false)
        }

        // When itemImg is null, a null URL is passed, so what gets shown then depends on
        // GlideUtil.
        GlideUtil.loadRadiusImage(
            holder.getView<ImageView>(R.id.ivPicture),
            item.itemImg?.url,
            4
        )

    }
}
