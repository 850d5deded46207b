/*
 * Shows hot search words, each with a "hot" icon that appears depending on the entry's hotTag.
 */
package com.valralio.module.model.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.lib.network.response.SearchHotWordResponse
import com.valralio.module.model.R

class HotSearchAdapter : BaseQuickAdapter<SearchHotWordResponse, BaseViewHolder>(R.layout.item_hot_search){

    override fun convert(holder: BaseViewHolder, item: SearchHotWordResponse) {
        holder.setText(R.id.tvContent,item.hotWord)
        // The icon is hidden only when hotTag is 0, and any other value shows it.
        holder.setGone(R.id.ivHot,item.hotTag == 0)
    }

}
