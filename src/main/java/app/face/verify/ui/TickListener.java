/*
 * Forwards each tick of the preview mask, with its index, warning index and face index, to the
 * fragment's preview thread, which must already exist.
 */
package app.face.verify.ui;

import com.tencent.youtufacelive.YTPreviewMask;

public class TickListener implements YTPreviewMask.TickCallback {
    public final FaceLiveFragment fragment;

    public TickListener(FaceLiveFragment faceLiveFragment) {
        this.fragment = faceLiveFragment;
    }

    @Override
    public void onTick(int index, int warnIndex, int faceIndex) {
        this.fragment.previewThread.setIndex(index, warnIndex, faceIndex);
    }
}
