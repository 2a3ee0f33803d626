package app.face.verify.ui.camera;

import app.face.camera.core.config.CameraFeature;

/**
 * Sharpness: a feature the live check asks the camera for.
 */
public class SharpnessFeature implements CameraFeature {}
