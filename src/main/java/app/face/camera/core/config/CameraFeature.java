package app.face.camera.core.config;

/**
 * A camera capability the settings can ask for (a feature, an option value, or a group of them).
 */
public interface CameraFeature {
}
