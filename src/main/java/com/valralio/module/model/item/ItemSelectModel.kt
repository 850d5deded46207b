/*
 * Binds one model file into a selectable vertical row, showing its name, formatted size and
 * thumbnail, and attaches a click handler. An occlusion overlay covers gcode files when the view
 * type is 1. Because setItem reads viewType at bind time, setViewType must be called before
 * setItem to take effect.
 */
package com.valralio.module.model.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.network.response.ModelEntity
import com.valralio.module.model.R
import com.valralio.module.model.databinding.ItemSelectModelBinding

/**
 * 选择模型文件
 */
class ItemSelectModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding by ViewBindingDelegate(ItemSelectModelBinding::class.java, this)

    private var viewType = "0"
    private var item: ModelEntity? = null

    init {
        orientation = VERTICAL
    }

    fun setItem(item: ModelEntity) {
        binding.tvTitle.text = item.fileName
        binding.tvFileSize.text = String.format(
            context.getString(R.string.model_details_file_size),
            DataCleanManager.getFormatSize(item.fileSize)
        )
        GlideUtil.loadRadiusImage(binding.ivPicture, item.thumbnail?.url, 4)
        binding.viewOcclusion.visibility =
            if ("gcode" == item.fileExt && "1" == viewType) VISIBLE else GONE
    }

    fun setItemClickListener(clickListener: OnClickListener?) {
        binding.itemView.setOnClickListener(clickListener)
    }

    fun setViewType(viewType: CharSequence?) {
        // A null argument becomes the string null, which keeps the overlay hidden like any value
        // other than 1.
        this.viewType = viewType.toString()
    }
}
