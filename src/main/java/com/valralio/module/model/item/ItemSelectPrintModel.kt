/*
 * Binds one model group as a list row: title, upload time, thumbnail, and either its file count or
 * its file type and size, with a nested Epoxy list of its models that can be expanded. setItem
 * stores the group, fills the views and, when there are several models, wires btnOpenAll to show
 * or hide the nested list. buildModels reads the stored group to add one child row per model, and
 * tapping a child posts that model on the live bus under "KEY_SELECT_PRINT_MODEL". setViewType has
 * to come before setItem, because the occlusion overlay and the child rows read viewType during
 * the bind.
 */
package com.valralio.module.model.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.valralio.coremodel.ext.onClickNoRepeat
import com.valralio.coremodel.ext.sendLiveBus
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.utils.DataCleanManager
import com.valralio.lib.network.response.ModelGroupListResponse
import com.valralio.module.model.R
import com.valralio.module.model.databinding.ItemSelectPrintModelBinding

class ItemSelectPrintModel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ItemSelectPrintModelBinding by ViewBindingDelegate(ItemSelectPrintModelBinding::class.java, this)

    init {
        orientation = VERTICAL
        setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(10f), SizeUtils.dp2px(12f), 0)
        setBackgroundColor(ContextCompat.getColor(context, com.valralio.lib.common.R.color.color_f5f6f7))
    }

    /**
     * Flipped by btnOpenAll; setItem never resets it, so a rebound view keeps the expansion state
     * left by the last toggle.
     */
    private var isShowModelFile = false
    private var viewType: String = "0"
    private var item: ModelGroupListResponse? = null

    fun setItem(item: ModelGroupListResponse) {
        this.item = item
        binding.tvTitle.text = item.modelsGroupName
        // createdAt is in seconds and is multiplied by 1000 to get the milliseconds that
        // millis2String expects.
        binding.tvCreatedAt.text = String.format(context.getString(R.string.model_details_upload_time), TimeUtils.millis2String(item.createdAt * 1000))
        //处理多切片模型
        if (item.modelsNum!! > 1) {
            // With several models the count takes the place of the file type, and the size is left
            // blank.
            binding.tvFileType.text = String.format(context.getString(R.string.model_details_file_num), item.modelsNum)
            binding.tvFileSize.text = ""
            binding.tvFileNum.text = item.modelsNum.toString()
            binding.tvFileNum.isVisible = true
            binding.btnOpenAll.isVisible = true
        } else {
            binding.tvFileType.text = String.format(context.getString(R.string.model_details_file_type), item.fileExt)
            // The single-file branch reads models[0]; an empty model list leaves the size blank.
            binding.tvFileSize.text = if (item.models.isEmpty()) "" else String.format(context.getString(R.string.model_details_file_size), DataCleanManager.getFormatSize(item.models[0].fileSize))
            binding.tvFileNum.isVisible = false
            binding.btnOpenAll.isVisible = false
        }
        // The nested list shows only when the row is expanded and the group has at least two
        // models.
        binding.rvModels.isVisible = isShowModelFile && !item.models.isNullOrEmpty() && item.models.size > 1
        // The listener is set again on each bind; each tap flips the flag, shows or hides the list
        // and switches the label between the stow and expand texts.
        binding.btnOpenAll.onClickNoRepeat {
            isShowModelFile = !isShowModelFile
            binding.rvModels.isVisible = isShowModelFile
            binding.btnOpenAll.text = context.getString(if (isShowModelFile) R.string.model_select_print_model_stow_all else R.string.model_select_print_model_expand_all)
        }
        GlideUtil.loadRadiusImage(binding.ivPicture, item.itemImg?.url, 4)
        // The callback goes through this view's buildModels, so each build reads whatever item was
        // stored last.
        binding.rvModels.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
            override fun buildModels(controller: EpoxyController) {
                this@ItemSelectPrintModel.buildModels(controller)
            }
        })
        // 设置布局管理器
        binding.rvModels.layoutManager = LinearLayoutManager(context)
        // gcode文件且viewType为1时显示遮罩层
        binding.viewOcclusion.isVisible = "gcode" == item.fileExt && "1" == viewType
        // A build is requested only for groups with two or more models, the only case where the
        // nested list can show.
        if (!item.models.isNullOrEmpty() && item.models.size > 1) {
            binding.rvModels.requestModelBuild()
        }
    }

    fun setItemClickListener(clickListener: OnClickListener?) {
        binding.itemView.setOnClickListener(clickListener)
    }

    fun setViewType(viewType: CharSequence) {
        this.viewType = viewType.toString()
    }

    /**
     * Adds one child per model in the stored group, keyed by model id, and passes on the current
     * viewType; does nothing if setItem has not run yet.
     */
    private fun buildModels(epoxyController: EpoxyController) {
        item?.let {
            for (item in it.models) {
                epoxyController.add(ItemSelectModelModel_().apply {
                        id(item.id)
                        viewType(viewType)
                        item(item)
                        itemClickListener {
                            sendLiveBus("KEY_SELECT_PRINT_MODEL", item)
                        }
                    })
            }
        }
    }
}
