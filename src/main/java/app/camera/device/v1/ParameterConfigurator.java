package app.camera.device.v1;

import android.hardware.Camera;

import app.face.camera.core.config.CameraEventListener;

/**
 * Sets camera parameters when the camera opens or its config is updated; the controller then applies them.
 */
public interface ParameterConfigurator extends CameraEventListener {
    void configure(Camera.Parameters parameters, CameraSession cameraSession);
}
