package app.face.verify.ui.camera;

import app.face.camera.core.config.CameraFeature;

/**
 * Exposure compensation: a feature the live check asks the camera for.
 */
public class ExposureFeature implements CameraFeature {}
