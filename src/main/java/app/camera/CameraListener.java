package app.camera;

/**
 * The camera listener the SDK's screens extend (same as app.face.camera.core.CameraListener).
 */
public abstract class CameraListener extends app.face.camera.core.CameraListener {
}
