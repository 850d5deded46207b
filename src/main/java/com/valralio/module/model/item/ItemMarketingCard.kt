/*
 * A card that shows only the image of a HotModelResponse. Its radius of 8 is given without a
 * corner type, unlike ItemHotModel, and its click handler is attached to the whole view.
 */
package com.valralio.module.model.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.network.response.HotModelResponse
import com.valralio.module.model.databinding.ItemMarketingCardBinding

class ItemMarketingCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding:ItemMarketingCardBinding by ViewBindingDelegate(ItemMarketingCardBinding::class.java,this)

    fun setItem(item: HotModelResponse) {
        GlideUtil.loadRadiusImage(binding.ivMarketingCard,item.itemImg?.url,8)
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

}
