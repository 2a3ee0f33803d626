package app.face.verify.ui;

import android.hardware.Camera;

import app.camera.device.v1.ParameterConfigurator;
import app.camera.device.v1.CameraSession;

public class PreviewFormatConfigurator implements ParameterConfigurator {
    public PreviewFormatConfigurator(FaceLiveFragment faceLiveFragment) {
    }

    @Override // app.camera.device.v1.ParameterConfigurator
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        // 17 is ImageFormat.NV21, the layout PreviewFrameListener rotates and converts.
        parameters.setPreviewFormat(17);
    }
}
