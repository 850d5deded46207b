/*
 * Binds one row of an upload list, showing the file name, a delete button and either progress or a
 * completed size. While an upload is incomplete the right-hand size and the progress bar show;
 * once it is complete only the left-hand size shows.
 */
package com.valralio.module.model.item

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.network.request.UploadFileEntity
import com.valralio.module.model.databinding.ItemUpdateModelNewBinding

class ItemUploadModelFile @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemUpdateModelNewBinding by ViewBindingDelegate(ItemUpdateModelNewBinding::class.java, this)

    init {
        setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(4f), SizeUtils.dp2px(12f), SizeUtils.dp2px(4f))
    }

    fun setItem(item: UploadFileEntity) {
        binding.tvName.text = item.fileName
        binding.tvRightFileSize.isVisible = !item.isComplete
        binding.progressBar.isVisible = !item.isComplete
        binding.tvLeftFileSize.isVisible = item.isComplete
        // The check avoids dividing by zero; when totalSize is 0 the bar keeps its old value. For
        // example, 512 of 2048 gives 25 percent.
        if (item.totalSize > 0) {
            binding.progressBar.progress = (item.currentSize / item.totalSize.toDouble() * 100).toInt()
        }
    }

    fun setDeleteClickListener(clickListener: OnClickListener?) {
        binding.ivDelete.setOnClickListener(clickListener)
    }

}
