package com.valralio.coremodel.utils.picture

import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType

/**
 * 相册选图（PictureSelector），结果经 onActivityResult 的 requestCode 返回
 */
object PictureSelectorUtil {

    fun selectImage(fragment: Fragment, maxNum: Int, requestCode: Int) {
        PictureSelector.create(fragment)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxNum)
            .forResult(requestCode)
    }
}
