/*
 * Renders plain string tabs and highlights the tab at index selectedTypeId with bold 16sp text and
 * a visible underline.
 */
package com.valralio.module.model.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.module.model.R

/**
 * 商城模型类型tab Adapter
 */
class ModelTypeTabAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_model_type_tab) {

    /**
     * Despite its name, this holds a position: it is compared with layoutPosition, not an id, so 0
     * highlights the first tab.
     */
    var selectedTypeId: Int = 0

    override fun convert(holder: BaseViewHolder, item: String) {
        val tvType = holder.getView<TextView>(R.id.tvModelType)
        tvType.text = item
        // Because the match is by position, reordering or inserting tabs moves the highlight
        // unless selectedTypeId is updated as well.
        if (holder.layoutPosition == selectedTypeId) {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.BOLD)
            tvType.textSize = 16f
            holder.setVisible(R.id.line, true)
        } else {
            tvType.typeface = Typeface.defaultFromStyle( Typeface.NORMAL)
            tvType.textSize = 14f
            holder.setVisible(R.id.line, false)
        }

    }

}
