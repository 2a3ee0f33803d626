/*
 * Runnable that recolours the tip text by colour mode and sets the head border to the base blue
 * resource. It does nothing once the fragment is no longer added. White mode gives blue text; any
 * other mode gives white text.
 */
package app.face.verify.ui;

import android.widget.TextView;
import wbcf.resources.Colors;

public class SafeTextColorUpdater implements Runnable {
    public final FaceLiveFragment fragment;

    public SafeTextColorUpdater(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        FaceLiveFragment faceLiveFragment;
        TextView textView;
        int colorId;
        // The isAdded check guards getResources and the view lookups below, which need an attached
        // fragment.
        if (this.fragment.isAdded()) {
            if (this.fragment.verifySdk.getColorMode().equals("white")) {
                faceLiveFragment = this.fragment;
                textView = this.fragment.tipText;
                colorId = Colors.wbcf_sdk_base_blue;
            } else {
                faceLiveFragment = this.fragment;
                textView = this.fragment.tipText;
                colorId = Colors.wbcf_white;
            }
            textView.setTextColor(faceLiveFragment.getColorById(colorId));
            this.fragment.previewLayout.headBorderView.setBorderColor(this.fragment.getResources().getColor(Colors.wbcf_sdk_base_blue));
        }
    }
}
