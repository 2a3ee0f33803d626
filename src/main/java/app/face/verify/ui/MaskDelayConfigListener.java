/*
 * Locks auto-exposure on the camera parameters handed to configure and leaves white balance and
 * every other setting unchanged.
 */
package app.face.verify.ui;

import android.hardware.Camera;

import app.camera.device.v1.CameraSession;
import app.camera.device.v1.ParameterConfigurator;

/**
 * The engine measures the camera's delay: exposure stays locked while it does.
 */
public class MaskDelayConfigListener implements ParameterConfigurator {
    public final FaceLiveFragment fragment;

    public MaskDelayConfigListener(FaceLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        // The lock is requested only when the camera reports support for it, so cameras without it
        // pass through unchanged.
        if (parameters.isAutoExposureLockSupported()) {
            parameters.setAutoExposureLock(true);
        }
    }
}
