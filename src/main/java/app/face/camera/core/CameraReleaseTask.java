/*
 * Wraps CameraController.release() as a Runnable. On the controller's executor it is queued behind
 * any start or stop submitted before it.
 */
package app.face.camera.core;

/**
 * Runs CameraController.release() on the controller's executor.
 */
public class CameraReleaseTask implements Runnable {
    public final CameraController controller;

    public CameraReleaseTask(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.release();
    }
}
