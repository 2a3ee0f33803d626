package app.face.verify.ui;

import android.hardware.Camera;

import app.camera.device.v1.CameraSession;
import app.camera.device.v1.ParameterConfigurator;

/**
 * The colour sequence starts: white balance and exposure are locked, so the screen's light is what changes on the face.
 */
public class MaskStartConfigListener implements ParameterConfigurator {
    public final FaceLiveFragment fragment;

    public MaskStartConfigListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        if (parameters.isAutoWhiteBalanceLockSupported()) {
            parameters.setAutoWhiteBalanceLock(true);
        }
        if (parameters.isAutoExposureLockSupported()) {
            parameters.setAutoExposureLock(true);
        }
    }
}
