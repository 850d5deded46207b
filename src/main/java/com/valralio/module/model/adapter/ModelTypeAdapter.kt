/*
 * Lists model types and highlights the one whose id equals selectedTypeId with bold 16sp text and
 * a visible underline. All other rows are shown in normal 14sp text without the line.
 */
package com.valralio.module.model.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.ModelsTypeEntity
import com.valralio.module.model.R

class ModelTypeAdapter : BaseQuickAdapter<ModelsTypeEntity, BaseViewHolder>(R.layout.item_model_type) {

    /**
     * This holds an item id, not a list position, and its default of 0 highlights any type whose
     * id is 0. Rows change only when they are rebound, so callers must refresh the adapter after
     * changing it.
     */
    var selectedTypeId: Int = 0

    override fun convert(holder: BaseViewHolder, item: ModelsTypeEntity) {
        holder.setText(R.id.tvType, item.modelsTypeName)
        val tvType = holder.getView<TextView>(R.id.tvType)
        // Both branches set every styled property, so a recycled row never keeps the look of its
        // previous item.
        if (item.id == selectedTypeId) {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.BOLD)
            tvType.textSize = 16f
            holder.setVisible(R.id.ivLine, true)
        } else {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.NORMAL)
            tvType.textSize = 14f
            holder.setVisible(R.id.ivLine, false)
        }

    }

}
