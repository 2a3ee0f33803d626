package app.sdk.camera.preview.config.params;

/**
 * How an image fills its target.
 */
public enum ScaleType {
    CROP_CENTER, FIT_CENTER
}
