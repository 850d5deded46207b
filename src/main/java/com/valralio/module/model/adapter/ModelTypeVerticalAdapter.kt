/*
 * Renders model types as a vertical list, marking the type whose id equals selectedTypeId with
 * bold white 14sp text on a solid colour. Other rows use grey 12sp text on white.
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
 * 商城垂直模型类型Adapter
 */
class ModelTypeVerticalAdapter : BaseQuickAdapter<ModelsTypeEntity, BaseViewHolder>(R.layout.item_model_type_vertica) {

    /**
     * This holds the id of the selected type, and it takes effect only when rows are rebound.
     */
    var selectedTypeId = 0

    override fun convert(holder: BaseViewHolder, item: ModelsTypeEntity) {
        val tvType = holder.getView<TextView>(R.id.tvTypeName)
        tvType.text = item.modelsTypeName
        // Unlike the horizontal chips, this uses solid background colours rather than drawables,
        // and the text size changes between the two states.
        if (item.id == selectedTypeId) {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.BOLD)
            tvType.textSize = 14f
            tvType.setTextColor(ContextCompat.getColor(context, com.valralio.lib.common.R.color.white))
            tvType.setBackgroundColor( ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_23e8c2))
        } else {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.NORMAL)
            tvType.textSize = 12f
            tvType.setTextColor(ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_a5a9b2))
            // The white background is set explicitly so that a recycled row loses the selected
            // colour.
            tvType.setBackgroundColor( ContextCompat.getColor(context, com.valralio.lib.common.R.color.white))
        }
    }

}
