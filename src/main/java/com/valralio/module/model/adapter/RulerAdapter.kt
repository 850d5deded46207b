/*
 * Draws a horizontal ruler in which each Int item is one tick, with the first and last items
 * acting as blank spacers. Every fifth value gets a taller tick and a number label, and the other
 * ticks stay short and unlabelled.
 */
package com.valralio.module.model.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.module.model.R

class RulerAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_edit_model_ruler){

    override fun convert(holder: BaseViewHolder, item: Int) {
        val viewLine = holder.getView<View>(R.id.viewLine)
        val viewLineLp = viewLine.layoutParams
        // The first and last positions are spacers, each half the RecyclerView's width minus
        // 7.5dp, which is half of a 15dp tick segment. This needs recyclerView to be laid out
        // already, since its width is read here.
        if(holder.layoutPosition == 0 || holder.layoutPosition == data.size -1){
            viewLineLp.width = recyclerView.width/2 - SizeUtils.dp2px(7.5f)
            viewLine.setBackgroundColor(ContextCompat.getColor(context,android.R.color.transparent))
            holder.setGone(R.id.viewScaleLine,true)
            holder.setGone(R.id.tvScaleValue,true)
        }else{
            // Each inner tick segment is 15dp wide with a grey baseline.
            viewLineLp.width = SizeUtils.dp2px(15f)
            viewLine.setBackgroundColor(ContextCompat.getColor(context,com.valralio.lib.common.R.color.color_a5a9b2))
            holder.setGone(R.id.viewScaleLine,false)
            holder.setGone(R.id.tvScaleValue,false)
            val view = holder.getView<View>(R.id.viewScaleLine)
            val lp = view.layoutParams
            // Multiples of 5 get a 20dp tick and a label: item 10 shows "10", while item 12 gets a
            // 14dp tick and no label.
            if(item % 5 == 0){
                lp.height = SizeUtils.dp2px(20f)
                holder.setGone(R.id.tvScaleValue,false)
                holder.setText(R.id.tvScaleValue,item.toString())
            }else{
                lp.height = SizeUtils.dp2px(14f)
                holder.setGone(R.id.tvScaleValue,true)
            }
            // The params are assigned back so the changed height is applied to the view.
            view.layoutParams = lp
        }
    }

}
