/*
 * Runnable that hides the live page's bottom tip layout with GONE, so the layout also gives up its
 * space.
 */
package app.face.verify.ui;

import android.view.View;

public class HideViewRunnable implements Runnable {
    public final FaceLiveFragment fragment;

    public HideViewRunnable(FaceLiveFragment faceLiveFragment) {
        this.fragment = faceLiveFragment;
    }

    @Override
    public void run() {
        this.fragment.bottomTipLayout.setVisibility(View.GONE);
    }
}
