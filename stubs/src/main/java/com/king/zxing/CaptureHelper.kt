// Part of the ZXingLite 1.x replacement (see CaptureFragment): takes the camera's frames while
// resumed, decodes QR codes in them with zxing core and passes the text on.
package com.king.zxing

import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.king.zxing.camera.CameraManager

class CaptureHelper(val cameraManager: CameraManager?, private val callback: OnCaptureCallback) {

    private var scanning = false

    fun onResume() {
        scanning = true
        cameraManager?.open { onFrame(it) }
    }

    fun onPause() {
        scanning = false
        cameraManager?.close()
    }

    /** Decodes a frame; a frame without a QR code is skipped. */
    fun onFrame(frame: Bitmap) {
        if (!scanning) return
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        val text = try {
            QRCodeReader().decode(
                BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels))),
                mapOf(DecodeHintType.TRY_HARDER to true)
            ).text
        } catch (e: Exception) {
            return
        }
        if (callback.onResultCallback(text)) scanning = false
    }
}
