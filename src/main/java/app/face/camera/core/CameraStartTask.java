/*
 * Wraps CameraController.start() as a Runnable, so opening the camera runs on the controller's
 * executor in submit order.
 */
package app.face.camera.core;

/**
 * Runs CameraController.start() on the controller's executor.
 */
public class CameraStartTask implements Runnable {
    public final CameraController controller;

    public CameraStartTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.start();
    }
}
