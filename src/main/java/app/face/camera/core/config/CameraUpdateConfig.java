package app.face.camera.core.config;

import java.util.List;

import app.face.camera.core.config.option.CameraOptionGroup;
import app.face.camera.core.config.option.CameraOptionSet;

/**
 * A change to an open camera: new option choices (null: unchanged) and the configurators to apply.
 */
public class CameraUpdateConfig {
    public final CameraOptionGroup features;
    public final CameraOptionSet options;
    public final List<CameraEventListener> listeners;

    public CameraUpdateConfig(CameraOptionGroup features, CameraOptionSet options, List<CameraEventListener> listeners) {
        this.features = features;
        this.options = options;
        this.listeners = listeners;
    }
}
