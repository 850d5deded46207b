/*
 * Static native entry points into one native library, which the static block loads once when the
 * class first initializes; draw returns its result as bytes.
 */
package com.valralio.module.model.utils;

public class NativeEGL {

    static {
        System.loadLibrary("AndroidOffscreen_armeabi-v7a");
    }

    public static native void  setParam(boolean isShowSupport, boolean isOpenAdsorption);

    public static native void  addModel(byte[] filePathBytes, float[] color);

    public static native void clear();

    public static native byte [] draw();

    public static native void renderBegin(int with, int height);

    public static native void renderEnd();

}
