/*
 * Receives camera failures; the exception's code tells which step failed.
 */
package app.camera.error;

public interface CameraErrorListener {
    void onError(CameraException cameraException);
}
