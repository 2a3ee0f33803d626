package app.face.camera.core.config.option;

import app.face.camera.core.config.CameraFeature;

/**
 * Features in order of preference: the first the camera supports is used.
 */
public class CameraOptionGroup<T extends CameraFeature> implements CameraFeature {
    public final T[] choices;

    public CameraOptionGroup(T[] choices) {
        this.choices = choices;
    }
}
