/*
 * Glide loading into an ImageView in three forms: plain, rounded corners and circular. Each
 * request is tied to the ImageView, so Glide follows that view's lifecycle.
 */
package com.valralio.coremodel.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 图片加载
 */
object GlideUtil {

    /**
     * 加载图片：网络地址、本地路径或资源 id
     */
    fun loadImage(imageView: ImageView, url: Any?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * 圆角图片，radius 单位 dp
     */
    fun loadRadiusImage(
        imageView: ImageView,
        url: String?,
        radius: Int,
        cornerType: RoundedCornersTransformation.CornerType = RoundedCornersTransformation.CornerType.ALL
    ) {
        // Converts dp to pixels, truncating: 8 dp at density 2.75 gives 22 px.
        val px = (radius * imageView.resources.displayMetrics.density).toInt()
        // CenterCrop runs first, so the corners are cut from the already cropped image; margin 0
        // puts them at the edge.
        Glide.with(imageView).load(url)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCornersTransformation(px, 0, cornerType)))
            .into(imageView)
    }

    /**
     * 圆形图片
     */
    fun loadCircleImage(imageView: ImageView, url: String?, placeholder: Int, error: Int) {
        // The placeholder shows while loading and the error image shows if the load fails; both
        // get the circle crop.
        Glide.with(imageView).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(error))
            .into(imageView)
    }
}
