/*
 * Releases the auto-white-balance and auto-exposure locks that MaskStartConfigListener sets,
 * working on the parameters passed to configure.
 */
package app.face.verify.ui;

import android.hardware.Camera;

import app.camera.device.v1.CameraSession;
import app.camera.device.v1.ParameterConfigurator;

/**
 * The colour sequence is over: white balance and exposure follow the scene again.
 */
public class MaskEndConfigListener implements ParameterConfigurator {
    public final FaceLiveFragment fragment;

    public MaskEndConfigListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        // Each lock is released only where the camera reports support for it, and the two checks
        // are separate, so a camera with just one supported lock still has that one released.
        if (parameters.isAutoWhiteBalanceLockSupported()) {
            parameters.setAutoWhiteBalanceLock(false);
        }
        if (parameters.isAutoExposureLockSupported()) {
            parameters.setAutoExposureLock(false);
        }
    }
}
