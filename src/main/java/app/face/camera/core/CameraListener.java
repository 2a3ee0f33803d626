package app.face.camera.core;

import app.camera.device.CameraWrapper;
import app.camera.device.ImageResult;
import app.camera.preview.PreviewInfo;

/**
 * Hears the camera's life: opened (with the device and the preview size chosen), preview started.
 */
public abstract class CameraListener {

    public void onCameraOpened(ImageResult imageResult, CameraWrapper cameraWrapper, PreviewInfo previewInfo) {
    }

    public void onCameraStarted(ImageResult imageResult) {
    }
}
