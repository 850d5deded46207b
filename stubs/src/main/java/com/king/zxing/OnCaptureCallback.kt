// Part of the ZXingLite 1.x replacement (see CaptureFragment): receives a decoded text.
package com.king.zxing

interface OnCaptureCallback {
    fun onResultCallback(result: String?): Boolean
}
