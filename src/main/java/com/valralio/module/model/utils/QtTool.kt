/*
 * Bridges Kotlin and native code in both directions. The external functions send commands that
 * move, rotate, zoom, mirror, stack, copy or delete a model, and they query model state as flags
 * or float and int arrays. The native side calls back through the @JvmStatic plain functions at
 * the end, and each one forwards to mQtMonitorListener.
 */
package com.valralio.module.model.utils

import android.util.Log
import kotlin.jvm.JvmStatic

object QtTool {
    /**
     * Only one listener is held at a time, and setting a new one replaces the old. Any callback
     * that arrives while this is null is dropped silently.
     */
    var mQtMonitorListener: QtMonitorListener? = null

    external fun autoLayout()

    external fun writeIndex(index: Int)

    external fun removeLast()

    external fun getModelID(): IntArray

    external fun copyModel()

    external fun deleteModel()

    external fun reset()

    external fun flatFromFace()

    external fun mirror()

    external fun hasModel(): Int

    external fun setView(index: Int)

    external fun getThreePng(width: Int, height: Int)

    external fun getModelInfo(): FloatArray

    external fun insertBinary(id: Int, array: ByteArray): Boolean

    @JvmStatic
    external fun getModelZoomRange(): FloatArray

    @JvmStatic
    external fun moveModel(x: Float, y: Float, touchDown: Boolean)

    @JvmStatic
    external fun getMovingRange(): FloatArray

    @JvmStatic
    external fun rotateModel(x: Float, y: Float, z: Float, touchDown: Boolean)

    @JvmStatic
    external fun zoomModel(z: Float, touchDown: Boolean)

    @JvmStatic
    external fun jpushUp(pointedPlatform: Boolean)

    /**
     * This overload takes a Boolean, so it needs its own native symbol, separate from the
     * parameterless getMovingRange.
     */
    @JvmStatic
    external fun getMovingRange(pointedPlatform: Boolean): FloatArray

    external fun setPlatform(x: Float, y: Float, z: Float): Boolean

    @JvmStatic
    external fun stackBackWard(islift: Boolean)

    @JvmStatic
    external fun stackInsert(StackIsLift: Boolean)

    @JvmStatic
    external fun stackToBottom(StackToBottom: Boolean)

    external fun isModelOverlay():Boolean

    external fun isModelTransboundary():Boolean

    external fun isPile():Boolean

    external fun isPick():Boolean

    @JvmStatic
    fun onProcessPNG(a: ByteArray, b: ByteArray, c: ByteArray) {
        Log.d("=======", "onProcessPNG")
        mQtMonitorListener?.onProcessPNG(a, b, c)
    }

    @JvmStatic
    fun qtInitFinish() {
        Log.d("=======", "qtInitFinish")
        mQtMonitorListener?.onQtInitFinish()
    }

    @JvmStatic
    fun modelInitFinish() {
        mQtMonitorListener?.onModelInitFinish()
    }

    @JvmStatic
    fun viewChanged() {
        mQtMonitorListener?.onViewChanged()
    }

    @JvmStatic
    fun error(code: Int) {
        mQtMonitorListener?.onError(code)
    }
}
