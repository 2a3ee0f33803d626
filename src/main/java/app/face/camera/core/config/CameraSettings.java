package app.face.camera.core.config;

import java.util.List;

import app.face.camera.core.config.option.CameraOptionGroup;
import app.face.camera.core.config.option.CameraOptionSet;

/**
 * What a CameraController is set up with: feature and option choices, zoom, and the configurators applied when the
 * camera opens.
 */
public class CameraSettings {
    public CameraOptionGroup features;
    public CameraOptionSet zoomOptions;
    public CameraOptionSet exposureOptions;
    public CameraOptionGroup flashOptions;
    public CameraOptionGroup focusOptions;
    public CameraOptionGroup wbOptions;
    public float zoomLevel;
    public List<CameraEventListener> listeners;
    public CameraOptionGroup builtInZoomAndExposureSelector;
}
