/*
 * Binds one model group record into a vertical list row. setItem fills the title, upload time,
 * file summary, thumbnail and print button from the response. The set...Listener methods attach
 * caller-supplied click handlers to the row and its buttons. A group with more than one model
 * shows a count and a blank size. A group with one model or none shows its extension and the first
 * model's size, if there is one. The update button keeps its layout visibility until showUpdateBtn
 * is called.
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
class ItemModelGroup @JvmOverloads constructor(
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
        // createdAt is multiplied by 1000 because millis2String takes milliseconds, so the field
        // is treated as seconds.
        binding.tvCreatedAt.text = String.format(
            context.getString(R.string.model_details_upload_time),
            TimeUtils.millis2String(item.createdAt * 1000)
        )

        // 模型数量大于1，多文件
        if (item.modelsNum > 1) {
            binding.tvFileType.text =
                String.format(context.getString(R.string.model_details_file_num), item.modelsNum)
            // Cleared explicitly so a size written by an earlier setItem on the same row does not
            // remain.
            binding.tvFileSize.text = ""
            binding.tvFileNum.text = item.modelsNum.toString()
            binding.tvFileNum.visibility = View.VISIBLE
        } else {
            binding.tvFileType.text = String.format(
                context.getString(R.string.model_details_file_type), item.fileExt
            )
            // Only reached when modelsNum is 1 or less; an empty model list leaves the size blank.
            binding.tvFileSize.text = if (item.models.isEmpty()) "" else String.format(
                context.getString(R.string.model_details_file_size),
                DataCleanManager.getFormatSize(item.models[0].fileSize)
            )
            binding.tvFileNum.visibility = View.GONE
        }


        // 单个模型才显示打印按钮
        binding.btnPrint.visibility = if (item.modelsNum == 1) View.VISIBLE else View.GONE

        // The corner radius of 4 is passed straight to GlideUtil, and a null itemImg passes a null
        // url.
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

    fun setUpdateClickListener(clickListener: OnClickListener?) {
        binding.btnUpdate.setOnClickListener(clickListener)
    }

    fun showUpdateBtn(isShow: Boolean) {
        // setItem never touches the update button, so the visibility set here persists across
        // later setItem calls on the same row.
        binding.btnUpdate.visibility = if (isShow) VISIBLE else GONE
    }
}
