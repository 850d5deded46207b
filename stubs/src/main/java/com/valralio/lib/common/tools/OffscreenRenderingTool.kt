// Stand-in for the native offscreen model renderer (a renderer: not run here): a plain host class
// with the called members; it renders nothing, each Draw gives a solid-colour PNG.
package com.valralio.lib.common.tools

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream

object OffscreenRenderingTool {

    private var width = 0
    private var height = 0
    private var modelBytes: ByteArray? = null

    fun renderBegin(width: Int, height: Int, transparent: Boolean) {
        this.width = width
        this.height = height
    }

    fun addModel(bytes: ByteArray, matrix: FloatArray) {
        modelBytes = bytes
    }

    /**
     * A PNG of the session's size: grey for the thumbnail, blue for the first layer (progress below
     * 0), green for the last (progress above 100); null with no model added.
     */
    fun Draw(progress: Float, thumbnail: Boolean): ByteArray? {
        if (modelBytes == null || width <= 0 || height <= 0) return null
        val colour = when {
            thumbnail -> Color.GRAY
            progress < 0 -> Color.BLUE
            else -> Color.GREEN
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(colour)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }

    /** x, y, z of the model in mm; zeros here. */
    fun getModelSize(): FloatArray = floatArrayOf(0f, 0f, 0f)

    fun clear() {
        modelBytes = null
    }

    fun renderEnd() {
        width = 0
        height = 0
    }
}
