package com.valralio.lib.common.ext

import android.content.Context
import android.graphics.BitmapFactory

import com.valralio.lib.common.activity.NavigationEntrance
import com.valralio.lib.network.request.UploadFileRequest

import java.io.File
import java.util.HashMap

/**
 * @description: 导航至其他Fragment
 * @param context 当前Context
 * @param fragmentDeepLink 导航信息(the deep link of destination fragment)
 *      格式定义 : 需添加在 navigation xml 的 deepLink 属性
 *      {main.module}://{deepLinkPath}
 * @param params 需要传递的参数(params,by optional)
 *      Fragment使用时: 通过 'getNavigateParams()' 方法获取传递过来的参数
 */
fun toDeepFragment(context: Context, fragmentDeepLink: String, params: HashMap<String, Any>? = null) {
    NavigationEntrance.launch(context, fragmentDeepLink, params)
}

@Suppress("UNCHECKED_CAST")
@JvmName("toDeepFragmentFrom")
fun Context.toDeepFragment(fragmentDeepLink: String, params: HashMap<String, *>? = null) =
    toDeepFragment(this, fragmentDeepLink, params as HashMap<String, Any>?)

/**
 * @description: 初始化 UploadFileRequest
 */
fun UploadFileRequest.init(file: File, fileType: Int, action: String) {
    this.file_name = file.name
    this.file_size = file.length()
    // The storage driver is fixed to "s3" regardless of fileType or action.
    this.driver = "s3"
    this.file_type = fileType
    this.action = action
    // file_ext is derived from file_name set above, so this must follow that assignment.
    this.file_ext = getFileExt(file_name)
    this.local_path = file.path
    if (isSupportedImageFormats(file_ext)) {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds the decode returns no bitmap and only fills outWidth/outHeight;
        // if the file cannot be decoded both stay -1.
        options.inJustDecodeBounds = true
        // 仅读取图片宽高, 不加载像素
        BitmapFactory.decodeFile(file.path, options)
        this.width = options.outWidth
        this.height = options.outHeight
    }
}
