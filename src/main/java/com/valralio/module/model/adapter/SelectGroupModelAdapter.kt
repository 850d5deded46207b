/*
 * Shows a list of models, each with its file name, formatted size and rounded thumbnail, plus a
 * check icon that is drawn only while isSelectMode is true. selectedModelIds is the selection
 * state: convert picks the checked or unchecked icon from it, and selectAllModel rebuilds it and
 * redraws every row. Code that changes isSelectMode or edits selectedModelIds directly must
 * refresh the adapter itself.
 */
package com.valralio.module.model.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.network.response.ModelEntity
import com.valralio.module.model.R

class SelectGroupModelAdapter : BaseQuickAdapter<ModelEntity, BaseViewHolder>(R.layout.item_select_group_model){

    init {
        // Taps on both the check icon and the whole row go to the child-click listener, so one
        // handler must tell them apart by view id.
        addChildClickViewIds(R.id.ivSelected,R.id.clItem)
    }

    var isSelectMode = false
    val selectedModelIds = mutableListOf<Int>()

    override fun convert(holder: BaseViewHolder, item: ModelEntity) {
        holder.setText(R.id.tvTitle, item.fileName)
        holder.setText(R.id.tvFileSize, DataCleanManager.getFormatSize(item.fileSize).toString())
        GlideUtil.loadRadiusImage(holder.getView(R.id.ivPicture), item.thumbnail?.url ?: "", 4)
        holder.setImageResource(R.id.ivSelected, if (selectedModelIds.contains(item.id)) com.valralio.lib.common.R.mipmap.common_icon_check_selected else com.valralio.lib.common.R.mipmap.common_icon_check_selected_false)
        holder.setGone(R.id.ivSelected, !isSelectMode)
    }

    fun selectAllModel(isSelectAll: Boolean){
        selectedModelIds.clear()
        // Passing false leaves the list empty, which clears the whole selection.
        if(isSelectAll)data.forEach {
            selectedModelIds.add(it.id)
        }
        notifyDataSetChanged()
    }
}
