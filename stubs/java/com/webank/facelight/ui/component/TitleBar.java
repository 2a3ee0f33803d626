// Stand-in for the WeBank cloud face-verify SDK (WbCloudFaceLiveSdk AAR, not served): only the members this app calls,
// written for this project. The SDK screens' title bar.
package com.webank.facelight.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TitleBar extends RelativeLayout {

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
