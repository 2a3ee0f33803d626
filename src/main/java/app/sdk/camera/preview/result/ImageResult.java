package app.sdk.camera.preview.result;

import android.graphics.Bitmap;

/**
 * A still taken from the camera.
 */
public class ImageResult {
    public final Bitmap bitmap;

    public ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
