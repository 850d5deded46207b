/*
 * A RecyclerView that tracks local images waiting for upload and reports how many there are
 * through LiveData. addLocalImageUrls appends requests, shows the view and posts the new total.
 * getImageWidthHeight reads the image dimensions, corrects them for EXIF rotation, writes them
 * into the request and returns them as a query string.
 */
package com.valralio.module.model.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.valralio.lib.network.request.UploadFileRequest
import com.valralio.module.model.adapter.SelectImageAdapter
import java.io.IOException

class SendPostImageView : RecyclerView {
    /**
     * Emits the running size of locaImageUrls. Because postValue is used, this can be called off
     * the main thread, but rapid posts may deliver only the latest count.
     */
    val addImageLiveData by lazy { MutableLiveData<Int>() }

    private val selectorPictureAdapter by lazy { SelectImageAdapter() }

    /**
     * 正在本地上传的图片url
     */
    var locaImageUrls: MutableList<UploadFileRequest> = mutableListOf()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Duplicates are not filtered. An empty list still makes the view visible and reposts the
     * unchanged count.
     */
    fun addLocalImageUrls(urls: List<UploadFileRequest>) {
        locaImageUrls.addAll(urls)
        visibility = View.VISIBLE
        addImageLiveData.postValue(locaImageUrls.size)
    }

    private fun openGallery() {
    }

    private fun getImageWidthHeight(
        filePath: String,
        request: UploadFileRequest
    ): String {
        val options = BitmapFactory.Options()
        // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without allocating
        // pixels. If the file cannot be decoded, both stay -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        //读取照片的宽和高
        var width: Int = options.outWidth
        var height: Int = options.outHeight
        //找到歪了的照片的正确width和height
        var orientation = ExifInterface.ORIENTATION_NORMAL
        // If the EXIF read fails, orientation stays ORIENTATION_NORMAL, so the decoded dimensions
        // are kept.
        try {
            val exifInterface = ExifInterface(filePath)
            orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            );
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // For example, a 4000x3000 file tagged ROTATE_90 gives width 3000 and height 4000. Every
        // other tag leaves the sizes as decoded.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90,
            ExifInterface.ORIENTATION_ROTATE_270 -> {
                width = options.outHeight
                height = options.outWidth
            }
            else -> {
            }
        }
        // The request is changed in place and also returned as text, for example
        // "?width=3000&height=4000".
        request.width = width
        request.height = height
        return "?width=$width&height=$height"
    }

}
