// Stand-in for the WeBank video recorder (com.webank.record, bundled in the WbCloudFaceLiveSdk AAR, not served): only
// the members this app calls, written for this project.
package com.webank.record.h264;

public class Util {

    /** An NV21 frame of width x height turned 90 degrees clockwise (height x width). */
    public static byte[] rotateNV21Degree90(byte[] data, int width, int height) {
        byte[] out = new byte[width * height * 3 / 2];
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[i++] = data[y * width + x];
            }
        }
        int frame = width * height;
        for (int x = 0; x < width; x += 2) {
            for (int y = height / 2 - 1; y >= 0; y--) {
                out[i++] = data[frame + y * width + x];
                out[i++] = data[frame + y * width + x + 1];
            }
        }
        return out;
    }
}
