/*
 * Receives an ImageResult through onResult and accepts a ScaleType setting.
 */
package app.net.target;

import app.sdk.camera.preview.config.params.ScaleType;
import app.sdk.camera.preview.result.ImageResult;

public interface ImageTarget {

    void onResult(ImageResult bitmap);

    void setScaleType(ScaleType scaleType);
}
