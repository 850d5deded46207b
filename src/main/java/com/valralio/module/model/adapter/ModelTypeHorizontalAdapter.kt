/*
 * Renders model types as horizontal chips, marking the type whose id equals selectedTypeId with
 * white text on a filled background.
 */
package com.valralio.module.model.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.ModelsTypeEntity
import com.valralio.module.model.R

/**
 * 商城水平模型类型 Adapter
 */
class ModelTypeHorizontalAdapter : BaseQuickAdapter<ModelsTypeEntity, BaseViewHolder>(R.layout.item_model_type_horizontal) {

    /**
     * This holds the id of the selected type, and rows restyle only after they are rebound.
     */
    var selectedTypeId = 0

    override fun convert(holder: BaseViewHolder, item: ModelsTypeEntity) {
        val tvType = holder.getView<TextView>(R.id.tvTypeName)
        tvType.text = item.modelsTypeName
        // Every attribute is set in both branches because rows are reused.
        if (item.id == selectedTypeId) {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.BOLD)
            // The text size is 12sp in both states, so only weight, colour and background mark the
            // selected chip.
            tvType.textSize = 12f
            tvType.setTextColor(ContextCompat.getColor(context, com.valralio.lib.common.R.color.white))
            tvType.setBackgroundResource(com.valralio.lib.common.R.drawable.common_bg_23e8c2_radius_4)
        } else {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.NORMAL)
            tvType.textSize = 12f
            // Unselected chips use the grey text colour and a matching grey background drawable.
            tvType.setTextColor(ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_a5a9b2))
            tvType.setBackgroundResource(com.valralio.lib.common.R.drawable.common_bg_a5a9b2_radius_4)
        }
    }

}
