package app.face.verify.ui.camera;

import app.face.camera.core.config.CameraFeature;

/**
 * Zoom: a feature the live check asks the camera for.
 */
public class ZoomFeature implements CameraFeature {}
