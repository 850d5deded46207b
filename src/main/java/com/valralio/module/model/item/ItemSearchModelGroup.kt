/*
 * Binds one model group into a vertical row for search results, using the same layout and the same
 * title, time, file summary and thumbnail logic as the group row in this package. Unlike that row,
 * setItem also controls the edit button, and there is no update button handling. The edit button
 * shows only for a single model whose extension is exactly the lowercase string stl. Click
 * handlers are attached separately and persist across later setItem calls.
 */
package com.valralio.module.model.item

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.TimeUtils
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.network.response.ModelGroupListResponse
import com.valralio.module.model.R
import com.valralio.module.model.databinding.ItemModelGroupBinding

/**
 * 我的模型
 */
class ItemSearchModelGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding by ViewBindingDelegate(ItemModelGroupBinding::class.java, this)

    init {
        orientation = VERTICAL
    }

    @SuppressLint("StringFormatInvalid")
    fun setItem(item: ModelGroupListResponse) {
        binding.tvTitle.text = item.modelsGroupName
        // Multiplying by 1000 turns a seconds value into the milliseconds that millis2String
        // expects.
        binding.tvCreatedAt.text = String.format(
            context.getString(R.string.model_details_upload_time),
            TimeUtils.millis2String(item.createdAt * 1000)
        )

        // 模型数量大于1，多文件
        if (item.modelsNum > 1) {
            binding.tvFileType.text =
                String.format(context.getString(R.string.model_details_file_num), item.modelsNum)
            // Blanked so a size from an item previously bound to this row is not left visible.
            binding.tvFileSize.text = ""
            binding.tvFileNum.text = item.modelsNum.toString()
            binding.tvFileNum.visibility = View.VISIBLE
        } else {
            binding.tvFileType.text = String.format(
                context.getString(R.string.model_details_file_type), item.fileExt
            )
            // Reached when modelsNum is 1 or less; an empty model list leaves the size blank.
            binding.tvFileSize.text = if (item.models.isEmpty()) "" else String.format(
                context.getString(R.string.model_details_file_size),
                DataCleanManager.getFormatSize(item.models[0].fileSize)
            )
            binding.tvFileNum.visibility = View.GONE
        }


        // 只有单个stl模型显示编辑按钮
        binding.btnModelEdit.visibility =
            if ("stl" == item.fileExt && item.modelsNum == 1) View.VISIBLE else View.GONE
        // With modelsNum 3, both edit and print are hidden. With modelsNum 1 and fileExt stl, both
        // show. With modelsNum 1 and fileExt obj, only print shows. With modelsNum 0, neither
        // shows.
        binding.btnPrint.visibility = if (item.modelsNum == 1) View.VISIBLE else View.GONE

        GlideUtil.loadRadiusImage(binding.ivPicture, item.itemImg?.url, 4)
    }

    fun setItemClickListener(clickListener: OnClickListener?) {
        binding.itemView.setOnClickListener(clickListener)
    }

    fun setEditModelClickListener(clickListener: OnClickListener?) {
        binding.btnModelEdit.setOnClickListener(clickListener)
    }

    fun setPrintModelClickListener(clickListener: OnClickListener?) {
        binding.btnPrint.setOnClickListener(clickListener)
    }

    fun setDeleteClickListener(clickListener: OnClickListener?) {
        binding.btnDelete.setOnClickListener(clickListener)
    }
}
