/*
 * Shows each LanguageType as a row, labelled by the text Constants returns for its ordinal, and
 * puts a check mark on the row matching currentLanguage.
 */
package com.valralio.module.user.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valralio.coremodel.utils.language.LanguageType
import com.valralio.lib.common.Constants
import com.valralio.module.user.R

class LanguageAdapter :
    BaseQuickAdapter<LanguageType, BaseViewHolder>(R.layout.item_language_list, null) {
    /**
     * 当前选中的语言
     */
    var currentLanguage = LanguageType.SYSTEM

    override fun convert(holder: BaseViewHolder, item: LanguageType) {
        // Hides the divider only on the last row; with three items, position 2 equals size - 1.
        holder.setGone(R.id.viewLine, holder.layoutPosition == data.size - 1)
        holder.setText(R.id.tvLanguage, Constants.getLanguageText(item.ordinal))
        holder.setVisible(R.id.ivCheck, item == currentLanguage)
    }
}
