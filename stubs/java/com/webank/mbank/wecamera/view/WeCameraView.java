// Stand-in for the WeBank camera library WeCamera (com.webank.mbank.wecamera, bundled in the WbCloudFaceLiveSdk AAR,
// not served): only the members this app calls, written for this project. The surface the camera preview is shown
// on; with no camera it stays empty.
package com.webank.mbank.wecamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

public class WeCameraView extends FrameLayout {
    public final SurfaceView surfaceView;

    public WeCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }
}
