package com.valralio.coremodel.utils.picture

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine

/**
 * 相册选图，结果在 fragment 的 onActivityResult(requestCode) 中取
 */
object PictureSelectorUtil {

    fun selectImage(fragment: Fragment, maxNum: Int, requestCode: Int) =
        selectImage(fragment, SelectMimeType.ofImage(), maxNum, requestCode)

    fun selectImage(fragment: Fragment, mimeType: Int, maxNum: Int, requestCode: Int) {
        PictureSelector.create(fragment)
            .openGallery(mimeType)
            .setImageEngine(GlideEngine)
            .setMaxSelectNum(maxNum)
            .forResult(requestCode)
    }

    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
        }

        override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        override fun pauseRequests(context: Context) {
            Glide.with(context).pauseRequests()
        }

        override fun resumeRequests(context: Context) {
            Glide.with(context).resumeRequests()
        }
    }
}
