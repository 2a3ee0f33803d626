package app.face.camera.core.config;

/**
 * Something told of camera configuration steps; the parameter configurators are the ones a controller applies.
 */
public interface CameraEventListener {
}
