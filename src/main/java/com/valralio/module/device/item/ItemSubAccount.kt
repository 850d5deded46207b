/*
 * Shows one sub-account row with a fixed grey background and 10dp of top padding. setAccountName
 * sets the label text. When the text equals the localized add-sub-account string, the label is
 * centred and grey; any other name gets the layout's own gravity and colours back.
 */
package com.valralio.module.device.item

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.valralio.coremodel.viewbinding.ViewBindingDelegate
import com.valralio.lib.common.R
import com.valralio.module.device.databinding.ItemSubAccountBinding

/**
 * 子账号列表的item
 */
class ItemSubAccount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by ViewBindingDelegate(ItemSubAccountBinding::class.java, this)

    /**
     * Read at construction, before any setAccountName call can change them, so the else branch can
     * restore the inflated values.
     */
    private val defaultGravity = binding.tvUserName.gravity

    /**
     * Kept as the full colour state list rather than a single colour, so pressed or disabled
     * colours come back too.
     */
    private val defaultTextColors = binding.tvUserName.textColors

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f6f7))
        setPadding(0, SizeUtils.dp2px(10f), 0, 0)
    }

    fun setAccountName(name: CharSequence?) {
        binding.tvUserName.text = name
        // Other names get the layout's original gravity and colour back, so a recycled view does
        // not keep the centred grey style.
        if (name == context.getString(com.valralio.module.device.R.string.device_add_sub_account)) {
            binding.tvUserName.gravity = Gravity.CENTER
            binding.tvUserName.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.valralio.lib.common.R.color.color_999999
                )
            )
        } else {
            binding.tvUserName.gravity = defaultGravity
            binding.tvUserName.setTextColor(defaultTextColors)
        }
    }

    fun setClickListener(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }
}
