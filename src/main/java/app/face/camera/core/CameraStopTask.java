/*
 * Wraps CameraController.stop() as a Runnable for the controller's executor; it stops the preview
 * but keeps the camera open.
 */
package app.face.camera.core;

/**
 * Runs CameraController.stop() on the controller's executor.
 */
public class CameraStopTask implements Runnable {
    public final CameraController controller;

    public CameraStopTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.stop();
    }
}
