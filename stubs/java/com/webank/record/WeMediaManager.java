// Stand-in for the WeBank video recorder (com.webank.record, bundled in the WbCloudFaceLiveSdk AAR, not served): only
// the members this app calls, written for this project. Records no video: with no camera no frame arrives, and the
// frames it is given are only counted.
package com.webank.record;

import android.content.Context;

import java.io.File;

public class WeMediaManager {
    private static final WeMediaManager INSTANCE = new WeMediaManager();

    private File dir;
    private boolean recording;
    private int frames;

    public static WeMediaManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        dir = context.getCacheDir();
        recording = true;
        frames = 0;
    }

    /** Where the H.264 stream of the current recording goes. */
    public String getH264Path() {
        return dir == null ? null : new File(dir, "wbcf_video.h264").getAbsolutePath();
    }

    public void onPreviewFrame(byte[] data, int width, int height) {
        if (recording && data != null) {
            frames++;
        }
    }

    /** Ends the recording; keep false drops it. */
    public void stop(boolean keep) {
        recording = false;
        if (!keep) {
            frames = 0;
        }
    }
}
