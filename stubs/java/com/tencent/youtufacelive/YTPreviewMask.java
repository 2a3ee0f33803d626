// Stand-in for Tencent YouTu face SDK (bundled in the WbCloudFaceLiveSdk AAR, native engine, not served): only the
// members this app calls, written for this project. The coloured light the screen shows during the check. No engine drives it here.
package com.tencent.youtufacelive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class YTPreviewMask extends View {
    private boolean running;

    public YTPreviewMask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the colour sequence. */
    public void cancel() {
        running = false;
    }

    /** Hears each colour step. */
    public interface TickCallback {
        void onTick(int index, int warnIndex, int faceIndex);
    }
}
