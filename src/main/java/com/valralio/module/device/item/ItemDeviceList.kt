/*
 * Renders one device card from a DeviceListEntity. setItem fills the name, level, model and number
 * labels, loads the icon and thumbnail images, and uses deviceStatus to choose the progress area
 * or the state label, plus the background, dot and text colour. Other setters attach click
 * listeners to the whole card and to its settings and camera buttons. setShowLowerLeftQuarterBtn
 * also sets the camera button's visibility, so whichever of it and setItem runs last decides
 * whether that button shows.
 */
package com.valralio.module.device.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.network.entity.DeviceListEntity
import com.valralio.module.device.R
import com.valralio.module.device.databinding.ItemDeviceListBinding

/**
 * 设备列表的item
 */
class ItemDeviceList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(ItemDeviceListBinding::class.java, this)

    init {
        // Adds 10dp of horizontal padding on both sides and none vertically, set once per view
        // instance.
        setPadding(SizeUtils.dp2px(10f), 0, SizeUtils.dp2px(10f), 0)
    }

    /**
     * Every field is written on each call, both visible and gone states included, so a reused view
     * keeps nothing from the previous item.
     */
    fun setItem(item: DeviceListEntity) {
        GlideUtil.loadRadiusImage(binding.ivDevicePicture, item.deviceTypeIcon, 4)
        binding.tvDeviceName.text = item.deviceName
        binding.tvIdentity.text = item.levelText
        binding.tvDeviceModel.text =
            "${context.getString(R.string.device_device_model)}:${item.deviceType}"
        binding.tvDeviceNo.text = "${context.getString(R.string.device_device_no)}:${item.deviceNo}"
        // The update badge shows only when firmwareUpdate is exactly 1; any other value hides it.
        binding.tvDeviceUpdate.isVisible = item.firmwareUpdate == 1
        // An empty or null cameraId hides the camera button.
        binding.btnCardCamera.isVisible = item.cameraId.isNullOrEmpty().not()
        // Statuses 3 and 4 swap the state label for the progress layout with a thumbnail. Every
        // other status hides that layout and shows the label instead.
        if (item.deviceStatus == 3 || item.deviceStatus == 4) {
            GlideUtil.loadRadiusImage(binding.ivThumbnail, item.thumbnail?.url, 4)
            // For example, status 3 with progress 40 shows "40%", while status 4 shows
            // deviceStatusText.
            binding.tvProgress.text =
                if (item.deviceStatus == 3) "${item.progress}%" else item.deviceStatusText
            binding.layoutProgress.visibility = View.VISIBLE
            binding.tvDeviceState.visibility = View.GONE
        } else {
            binding.layoutProgress.visibility = View.GONE
            binding.tvDeviceState.visibility = View.VISIBLE
        }

        // Status 1 gets the grey background and grey text. Every other status, including 3 and 4,
        // gets the green pair.
        if (item.deviceStatus == 1) {
            binding.itemBg.setBackgroundResource(com.valralio.lib.common.R.drawable.common_radius_bg_12_f2f2f2)
            binding.tvDeviceState.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.valralio.lib.common.R.color.color_999999
                )
            )
        } else {
            binding.itemBg.setBackgroundResource(com.valralio.lib.common.R.drawable.common_radius_bg_12_e9fdf9)
            binding.tvDeviceState.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.valralio.lib.common.R.color.color_23e8c2
                )
            )
        }
        // The status dot has three colours: grey for 1, orange for 3 or 4, and green for
        // everything else.
        val deviceStatusImageResource = when (item.deviceStatus) {
            1 -> com.valralio.lib.common.R.drawable.common_circular_bg_999999
            3, 4 -> com.valralio.lib.common.R.drawable.common_circular_bg_ff9c28
            else -> com.valralio.lib.common.R.drawable.common_circular_bg_23e8c2
        }
        binding.ivDeviceState.setBackgroundResource(deviceStatusImageResource)
        binding.tvDeviceState.text = item.deviceStatusText
    }

    /**
     * Shows or hides the settings and camera buttons together, overriding the camera visibility
     * that setItem derived from cameraId.
     */
    fun setShowLowerLeftQuarterBtn(isShow: Boolean) {
        binding.btnCardSet.isVisible = isShow
        binding.btnCardCamera.isVisible = isShow
    }

    fun setCardSetClickListener(clickListener: OnClickListener?) {
        binding.btnCardSet.setOnClickListener(clickListener)
    }

    fun setCardCameraClickListener(clickListener: OnClickListener?) {
        binding.btnCardCamera.setOnClickListener(clickListener)
    }

    fun setClickListener(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }
}
