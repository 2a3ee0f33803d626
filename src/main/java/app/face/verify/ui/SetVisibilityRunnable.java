/*
 * Shows or hides the live fragment's light view. A value of 0, which equals View.VISIBLE, shows
 * it; any other value hides it with GONE, so even INVISIBLE removes it from the layout.
 */
package app.face.verify.ui;

import android.view.View;

public class SetVisibilityRunnable implements Runnable {
    public final int visibility;
    public final FaceLiveFragment fragment;

    public SetVisibilityRunnable(FaceLiveFragment faceLiveFragment, int i) {
        this.fragment = faceLiveFragment;
        this.visibility = i;
    }

    @Override
    public void run() {
        if (this.visibility == 0) {
            this.fragment.lightView.setVisibility(View.VISIBLE);
        } else {
            this.fragment.lightView.setVisibility(View.GONE);
        }
    }
}
