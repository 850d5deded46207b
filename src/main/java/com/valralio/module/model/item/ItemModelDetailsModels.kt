/*
 * A vertical row with a model's picture, title and file size on a white background, padded 10dp at
 * the top. Each field has its own setter taking a CharSequence, and the file size is placed into a
 * localized format string.
 */
package com.valralio.module.model.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.R
import com.valralio.module.model.databinding.ItemModelDetailsModelsBinding

class ItemModelDetailsModels @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemModelDetailsModelsBinding by ViewBindingDelegate(
        ItemModelDetailsModelsBinding::class.java,
        this
    )

    fun setTitle(title:CharSequence?){
        binding.tvTitle.text = title
    }

    fun setFileSize(fileSize:CharSequence?){
        // The size text is inserted into the model_details_file_size format. For example, "2.5MB"
        // fills its placeholder.
        binding.tvFileSize.text = String.format(context.getString(com.valralio.module.model.R.string.model_details_file_size),fileSize)
    }

    fun setPicture(itemImg:CharSequence?){
        // toString is applied before loading, so a null itemImg becomes the text "null" rather
        // than a null URL. Radius 4 is used here.
        GlideUtil.loadRadiusImage(binding.ivPicture,itemImg.toString(),4)
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

    init {
        orientation = VERTICAL
        // Only the top gets padding: 10dp converted to pixels. Left and right are dp2px(0), and
        // the bottom is a raw 0.
        setPadding(SizeUtils.dp2px(0f),SizeUtils.dp2px(10f),SizeUtils.dp2px(0f),0)
        setBackgroundColor(ContextCompat.getColor(context,R.color.white))
    }
}
