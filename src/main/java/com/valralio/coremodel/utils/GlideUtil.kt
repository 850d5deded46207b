package com.valralio.coremodel.utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * Glide 加载图片
 */
object GlideUtil {

    fun loadImage(imageView: ImageView, url: Any?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * 圆角图片, radius 单位 dp
     */
    fun loadRadiusImage(
        imageView: ImageView,
        url: String?,
        radius: Int,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        val px = (radius * imageView.resources.displayMetrics.density).toInt()
        Glide.with(imageView).load(url)
            .transform(RoundedCornersTransformation(px, 0, cornerType))
            .into(imageView)
    }

    /**
     * 圆形图片
     */
    fun loadCircleImage(
        imageView: ImageView,
        url: String?,
        @DrawableRes placeholder: Int,
        @DrawableRes error: Int
    ) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(error)
            .transform(CircleCrop()).into(imageView)
    }
}
