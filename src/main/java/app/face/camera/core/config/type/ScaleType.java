package app.face.camera.core.config.type;

/**
 * How the preview fills its view.
 */
public enum ScaleType {
    CROP_CENTER, FIT_CENTER
}
