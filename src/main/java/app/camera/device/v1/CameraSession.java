/*
 * Pairs an opened legacy camera with its id so that a listener given a CameraWrapper can reach
 * both; both fields are final.
 */
package app.camera.device.v1;

import android.hardware.Camera;

import app.camera.device.CameraWrapper;

/**
 * An open android.hardware.Camera and its id.
 */
public class CameraSession implements CameraWrapper {
    public final Camera camera;
    public final int cameraId;

    public CameraSession(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
    }
}
