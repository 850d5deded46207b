/*
 * A card view for one hot model. setItem fills it from a HotModelResponse: the picture with its
 * top corners rounded, the author avatar clipped to a circle, and the title and author name. Views
 * are reached through a binding created by ViewBindingDelegate.
 */
package com.valralio.module.model.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.R
import com.valralio.lib.network.response.HotModelResponse
import com.valralio.module.model.databinding.ItemHotModelBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class ItemHotModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding:ItemHotModelBinding by ViewBindingDelegate(ItemHotModelBinding::class.java,this)


    fun setItem(item: HotModelResponse) {
        // A radius of 8 is applied to the top corners only. A null itemImg passes a null URL to
        // the loader.
        GlideUtil.loadRadiusImage(binding.ivPicture,item.itemImg?.url,8,
            RoundedCornersTransformation.CornerType.TOP)
        // The same default avatar is given for both fallback image arguments.
        GlideUtil.loadCircleImage(binding.ivUserHead,item.itemAvatar,
            R.mipmap.common_icon_default_avatar,R.mipmap.common_icon_default_avatar)
        binding.tvTitle.text = item.itemName
        binding.tvUserName.text = item.itemAuthor
    }

    /**
     * Sets the click handler of the whole card. Passing null removes it.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

}
