/*
 * Camera parameter step requesting NV21 preview frames, whose luma plane is followed by
 * interleaved V/U chroma. Its constructor keeps no reference to the fragment.
 */
package app.face.verify.ui;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import app.camera.device.v1.ParameterConfigurator;
import app.camera.device.v1.CameraSession;

public class PreviewFormatConfigurator implements ParameterConfigurator {
    public PreviewFormatConfigurator(FaceLiveFragment faceLiveFragment) {
    }

    @Override // app.camera.device.v1.ParameterConfigurator
    public void configure(Camera.Parameters parameters, CameraSession cameraSession) {
        // NV21 is the layout PreviewFrameListener rotates and converts.
        parameters.setPreviewFormat(ImageFormat.NV21);
    }
}
