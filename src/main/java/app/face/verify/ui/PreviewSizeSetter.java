package app.face.verify.ui;

/**
 * Fits the preview area to the camera's preview size (height over width, portrait), on the UI thread.
 */
public class PreviewSizeSetter implements Runnable {
    public final FaceLiveFragment fragment;

    public PreviewSizeSetter(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.previewWidth > 0 && fragment.previewLayout != null) {
            fragment.previewLayout.setAspectRatio(fragment.previewHeight / (double) fragment.previewWidth);
        }
    }
}
