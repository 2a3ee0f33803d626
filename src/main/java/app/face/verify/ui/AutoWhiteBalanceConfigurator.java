/*
 * Camera parameter step that locks auto white balance so colours stay fixed during the session. A
 * device that rejects the lock only has its exception printed, and configuration continues.
 */
package app.face.verify.ui;

import android.hardware.Camera;
import app.camera.device.v1.ParameterConfigurator;
import app.camera.device.v1.CameraSession;

public class AutoWhiteBalanceConfigurator implements ParameterConfigurator {
    public AutoWhiteBalanceConfigurator(FaceLiveFragment faceLiveFragment) {
    }

    @Override // app.camera.device.v1.ParameterConfigurator
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        try {
            parameters.setAutoWhiteBalanceLock(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
