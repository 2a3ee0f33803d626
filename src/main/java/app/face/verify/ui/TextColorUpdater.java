/*
 * Runnable with the same tip-text colouring as SafeTextColorUpdater, but without the isAdded
 * check. It also sets the head border to a fixed translucent white instead of the blue resource.
 */
package app.face.verify.ui;

import android.widget.TextView;
import wbcf.resources.Colors;

public class TextColorUpdater implements Runnable {
    public final FaceLiveFragment fragment;

    public TextColorUpdater(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        FaceLiveFragment faceLiveFragment;
        TextView textView;
        int colorId;
        // White mode gives blue text; any other mode gives white text.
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
        // translucent white (0xB3FFFFFF)
        this.fragment.previewLayout.headBorderView.setBorderColor(-1275068417);
    }
}
