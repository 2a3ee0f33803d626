package app.face.verify.ui.camera;

import app.face.camera.core.config.CameraFeature;

/**
 * Auto white balance: a feature the live check asks the camera for.
 */
public class WhiteBalanceFeature implements CameraFeature {}
