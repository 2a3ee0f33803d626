// Stand-in for Tencent's card-scan native library (bundled in the WbCloudOcrSdk AAR, native, not served): only the
// members this app calls, written for this project. No native code here: a frame is taken, scores 0 for sharpness,
// and no card border is found in it.
package com.tencent.fujikoli.recdetectdemo.Jni;

public class ScanRecNative {
    private static byte[] frame;

    /** Takes the part left, top, right, bottom of an NV21 frame of width x height for the calls below. */
    public static void nativeYUV2RGB(byte[] data, int width, int height, int left, int top, int right, int bottom) {
        frame = data;
    }

    /** Sharpness of the taken frame, 0..1. */
    public static double nativeBlurDetect() {
        return 0;
    }

    /** Writes the four corners of an ID card found in the taken frame into ret (x, y pairs); none found. */
    public static void nativeIDCardDetect(int[] ret, double minRatio, double maxRatio) {
    }

    /** Writes the four corners of a bank card found in the taken frame into ret (x, y pairs); none found. */
    public static void nativeBankCardDetect(int[] ret, double minRatio, double maxRatio) {
    }
}
