/*
 * Native hooks for smoothing and skin whitening; the static block loads the library on class
 * initialisation, before any call.
 */
package com.net.mashangjian.classroot.preprocessing;

public class VideoPreProcessing {
    public native void enablePreProcessing(boolean bEnable);

    public native void setSmoothLevel(int nLevel);

    public native void enableSkinWhite(boolean bEnable);

    public native void setSkinWhiteLevel(int nLevel);

    static {
        System.loadLibrary("apm-plugin-video-preprocessing");
    }
}
