package app.face.camera.core.config.option;

import app.face.camera.core.config.CameraFeature;

/**
 * One option value, e.g. the flash or focus mode "auto".
 */
public class CameraOption<T> implements CameraFeature {
    public final T value;

    public CameraOption(T value) {
        this.value = value;
    }
}
