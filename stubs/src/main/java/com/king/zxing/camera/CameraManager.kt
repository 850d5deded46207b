// Part of the ZXingLite 1.x replacement (see CaptureFragment). The camera is a device: a plain
// stand-in whose frames are pictures put in front of it with show(); it keeps the torch state.
package com.king.zxing.camera

import android.content.Context
import android.graphics.Bitmap

class CameraManager(val context: Context) {

    var isTorchOn = false
        private set

    private var onFrame: ((Bitmap) -> Unit)? = null

    fun open(onFrame: (Bitmap) -> Unit) {
        this.onFrame = onFrame
    }

    fun close() {
        onFrame = null
    }

    fun setTorch(on: Boolean) {
        isTorchOn = on
    }

    /** What the lens sees: each picture shown is one preview frame. */
    fun show(frame: Bitmap) {
        onFrame?.invoke(frame)
    }
}
