/*
 * Feeds the top carousel with rounded, centre-cropped images that open a web page when tapped.
 * Each holder wraps a single ImageView created in code, and binding loads the image and sets the
 * click target.
 */
package com.valralio.module.model.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valralio.coremodel.utils.GlideUtil
import com.valralio.lib.common.fragment.WebFragment
import com.valralio.lib.network.response.BannerEntity
import com.youth.banner.adapter.BannerAdapter

/**
 * 首页顶部轮播广告Adapter
 */
class HomeBannerAdapter(dataList: List<BannerEntity>?) :
    BannerAdapter<BannerEntity, HomeBannerAdapter.BannerViewHolder>(dataList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // The ImageView is built in code to fill the banner, so no layout file is inflated.
        return BannerViewHolder(ImageView(parent.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerEntity,
        position: Int,
        size: Int
    ) {
        // The image is loaded with a corner radius of 8 through GlideUtil.
        GlideUtil.loadRadiusImage(holder.imageView, data.url, 8)

        holder.imageView.setOnClickListener {
            // When linkUrl is null or empty, a fixed shop address is opened instead, so every
            // banner opens some page when tapped.
            WebFragment.launch(it.context, if (!data.linkUrl.isNullOrEmpty()) data.linkUrl else "https://www.shop.example/")
        }
    }


    /**
     * The holder keeps a reference to the ImageView so onBindView can reach it without a view
     * lookup.
     */
    inner class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
