package app.camera.device;

/**
 * An open camera device, as listeners are handed it.
 */
public interface CameraWrapper {
}
