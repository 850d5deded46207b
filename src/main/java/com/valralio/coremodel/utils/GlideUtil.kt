package com.valralio.coremodel.utils

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Glide 图片加载
 */
object GlideUtil {

    /**
     * 圆角图片，radius 单位 dp
     */
    fun loadRadiusImage(imageView: ImageView, url: String?, radius: Int) {
        Glide.with(imageView)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(SizeUtils.dp2px(radius.toFloat())))
            .into(imageView)
    }
}
